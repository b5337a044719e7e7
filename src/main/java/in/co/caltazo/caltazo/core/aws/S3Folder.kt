/*
 * Maps each kind of uploaded content to a folder path inside the bucket. The key builders put
 * live/ in front, so USER_KYC gives live/users/kyc.
 */
package `in`.co.caltazo.caltazo.core.aws

enum class S3Folder(val relativeFolderPath: String) {

    // Post collection cover image
    POST_COLLECTION_COVER("feed/collection/images"),

    // Post images
    POST_IMAGES("feed/images"),

    // Post video
    POST_VIDEOS("feed/videos"),

    // Event
    EVENT_IMAGES("events/images"),
    /**
     * User's profile pic, stored under live/users/images/profile once prefixed.
     */
    USER_PROFILE_PICS("users/images/profile"),

    // User's cover pic
    USER_COVER_PICS("users/images/cover"),

    // User's athlete documents
    USER_ATHLETE_DOCUMENTS("users/athlete/documents"),

    // USER's KYC
    USER_KYC("users/kyc"),

    // USER's Bank Account
    USER_BANK_ACCOUNT("users/bank-account"),

    // Sponsor's product image
    PROFILE_SPONSOR_PRODUCT_IMAGES("users/sponsor/product");

}
