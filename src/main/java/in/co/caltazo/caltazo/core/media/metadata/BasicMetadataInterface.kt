/*
 * Lets a richer metadata type reduce itself to the shared BasicMetadata fields.
 */
package `in`.co.caltazo.caltazo.core.media.metadata

interface BasicMetadataInterface {

  fun toBasicMetadata(): BasicMetadata
}
