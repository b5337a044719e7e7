/*
 * Holds a mutable page index that starts at the first page, 0.
 */
package unnamed

/**
 * The page a paged flow shows.
 */
class PageState {
    var index: Int = 0
}
