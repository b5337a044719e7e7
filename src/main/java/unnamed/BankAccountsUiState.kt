package unnamed

data class BankAccountsUiState(
    val bankAccountList: List<*>
) {
    /**
     * Uses "UiState" in place of the class name that the data-class default would print.
     */
    override fun toString(): String = "UiState(bankAccountList=$bankAccountList)"
}
