package `in`.co.caltazo.caltazo.core.aws

/**
 * A list of cloudfront CDN links.
 */
enum class CDN(val url: String) {

    // In default case
    DEFAULT(
        url = "https://cdn.example"
    );
}
