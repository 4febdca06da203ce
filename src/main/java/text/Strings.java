package text;

/** Joins a text, a number and a closing character. */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder concat(String text, int value, char end) {
        return new StringBuilder(text).append(value).append(end);
    }
}
