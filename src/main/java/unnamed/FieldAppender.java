/*
 * Appends the parts left to right and returns the same builder for chaining; a null part adds the
 * text null.
 */
package unnamed;

/**
 * Appends each part, in order, to a builder.
 */
public class FieldAppender {

    public static StringBuilder append(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
