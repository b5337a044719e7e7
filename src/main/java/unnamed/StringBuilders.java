/*
 * An uninstantiable helper whose returned builder starts with exactly the given text.
 */
package unnamed;

/**
 * Starts a StringBuilder with a first piece of text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
