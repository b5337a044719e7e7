/*
 * Has just the two constants, with no fields or methods of its own.
 */
package unnamed;

/**
 * What SuggestionPresenter suggests after its trigger: #tags or @user names.
 */
public enum SuggestionType {
    TAGS,
    USERNAME
}
