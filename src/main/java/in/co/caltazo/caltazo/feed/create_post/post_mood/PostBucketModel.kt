/*
 * Holds one bucket's display title, name and image URL.
 */
package `in`.co.caltazo.caltazo.feed.create_post.post_mood

data class PostBucketModel(
    val bucketTitle: String,
    val bucketName: String,
    val bucketImageUrl: String
)
