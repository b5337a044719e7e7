/*
 * Has two constants, ADD and EDIT, and carries no other state.
 */
package unnamed

/**
 * Whether the bank account dialog adds a new account or edits the one it was given.
 */
enum class BankAccountMode {
    ADD,
    EDIT,
}
