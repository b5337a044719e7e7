package unnamed

import androidx.lifecycle.LifecycleOwner
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

data class BankAccountsUiState(
    val bankAccountList: MutableList<ListItem>
) {
    /**
     * Uses "UiState" in place of the class name that the data-class default would print.
     */
    override fun toString(): String = "UiState(bankAccountList=$bankAccountList)"

    /**
     * The list is plain data, not LiveData, so no observer is registered here to remove.
     */
    fun removeObservers(owner: LifecycleOwner) {}
}
