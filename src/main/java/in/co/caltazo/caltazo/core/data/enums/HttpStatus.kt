/*
 * Maps HTTP status names to their numeric codes, so a response can be checked against a named
 * constant instead of a bare number.
 */
package `in`.co.caltazo.caltazo.core.data.enums

/**
 * HTTP status codes the app compares against or reads from the `status` field of an ApiResponse.
 * 4xx and 5xx codes count as errors.
 */
enum class HttpStatus(private val code: Int) {
    CONTINUE(100),
    SWITCHING_PROTOCOLS(101),
    OK(200),
    CREATED(201),
    ACCEPTED(202),
    NON_AUTHORITATIVE_INFORMATION(203),
    NO_CONTENT(204),
    RESET_CONTENT(205),
    PARTIAL_CONTENT(206),
    MULTIPLE_CHOICES(300),
    MOVED_PERMANENTLY(301),
    FOUND(302),
    SEE_OTHER(303),
    NOT_MODIFIED(304),
    TEMPORARY_REDIRECT(307),
    PERMANENT_REDIRECT(308),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    PAYMENT_REQUIRED(402),
    FORBIDDEN(403),
    NOT_FOUND(404),
    METHOD_NOT_ALLOWED(405),
    NOT_ACCEPTABLE(406),
    PROXY_AUTHENTICATION_REQUIRED(407),
    REQUEST_TIMEOUT(408),
    CONFLICT(409),
    GONE(410),
    LENGTH_REQUIRED(411),
    PRECONDITION_FAILED(412),
    PAYLOAD_TOO_LARGE(413),
    URI_TOO_LONG(414),
    UNSUPPORTED_MEDIA_TYPE(415),
    UNPROCESSABLE_ENTITY(422),
    LOCKED(423),
    FAILED_DEPENDENCY(424),
    UPGRADE_REQUIRED(426),
    PRECONDITION_REQUIRED(428),
    TOO_MANY_REQUESTS(429),
    INTERNAL_SERVER_ERROR(500),
    NOT_IMPLEMENTED(501),
    BAD_GATEWAY(502),
    SERVICE_UNAVAILABLE(503),
    GATEWAY_TIMEOUT(504);

    fun value(): Int = code

    /**
     * Codes 400 and above count as errors: NOT_FOUND (404) is one, and NOT_MODIFIED (304) is not.
     */
    fun isError(): Boolean = code >= 400

    /**
     * valueOf(Int) overloads the enum's generated valueOf(String). It scans values() in
     * declaration order and stops at the first match, so a code that is not listed, such as 418,
     * throws.
     */
    companion object {
        /**
         * Looks a status up by its numeric code; throws IllegalArgumentException for an unlisted one.
         */
        fun valueOf(statusCode: Int): HttpStatus =
            values().firstOrNull { it.code == statusCode }
                ?: throw IllegalArgumentException("No matching constant for [$statusCode]")
    }
}
