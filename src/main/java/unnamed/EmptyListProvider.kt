/*
 * Function object whose every call returns the shared empty list.
 */
package unnamed

object EmptyListProvider : () -> List<Nothing> {
    override fun invoke(): List<Nothing> = emptyList()
}
