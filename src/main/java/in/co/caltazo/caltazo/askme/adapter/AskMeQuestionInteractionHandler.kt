/*
 * Callback contract through which question lists report author-profile, item and item-menu taps
 * with the item, its index and optional extras.
 */
package `in`.co.caltazo.caltazo.askme.adapter

import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion

interface AskMeQuestionInteractionHandler {
    enum class Interaction {OPEN_AUTHOR_PROFILE, CLICK_ITEM, CLICK_ITEM_MENU}

    fun onQuestionInteraction(
        interaction: Interaction,
        index: Int,
        item: AskMeQuestion,
        vararg args: Any
    )
}
