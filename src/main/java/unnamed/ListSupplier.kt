/*
 * Returns the same stored list on every call.
 */
package unnamed

internal class ListSupplier(
    private val listProvider: List<*>,
    private val variant: Int
) : () -> List<*> {

    override fun invoke(): List<*> = listProvider
}
