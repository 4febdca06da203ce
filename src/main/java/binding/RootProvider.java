package binding;

import android.view.View;

/**
 * The project's own view binding: a class that holds the views of one layout and gives its root.
 */
public interface RootProvider {
    View getRoot();
}
