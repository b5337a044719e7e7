package `in`.co.caltazo.caltazo.discoveryandexplore.explore.model

/**
 * A call-to-action row of the explore list: an id and the text it shows.
 */
data class CTAItemModel(val id: Long, val title: String)
