package layout;

/** The index of each key of a lazy layout's items. */
public interface LayoutConfig {
    int EMPTY_ID = -1;

    /** The index of key, or EMPTY_ID. */
    int getIndex(Object key);

    final class Defaults {
        public static final LayoutConfig EMPTY = key -> EMPTY_ID;

        private Defaults() {
        }
    }
}
