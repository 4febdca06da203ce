package lj;

import java.util.List;

/** Stand-in for PermissionX's ExplainReasonCallback (not served): explains why before asking. */
public interface a_2 {
    void c(oj.c_2 scope, List<String> deniedList);
}
