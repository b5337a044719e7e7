/*
 * Plain string concatenation: "feed?page=" and 3 give "feed?page=3".
 */
package unnamed;

/**
 * Appends a page number to an endpoint that ends in its page parameter.
 */
public class UrlBuilder {

    public static String concat(String endPoint, int page) {
        return endPoint + page;
    }
}
