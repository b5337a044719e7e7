/*
 * Formats a map entry as key=value and prints the contents of any primitive or object array rather
 * than its identity string.
 */
package unnamed

import java.util.Arrays

object MapEntryFormatter : (Map.Entry<String, Any>) -> String {
    override fun invoke(it: Map.Entry<String, Any>): String {
        val k = it.key
        val v = it.value
        val valueString: String
        // Each primitive array type needs its own branch because Arrays.toString is overloaded per
        // type, so an IntArray of 1 and 2 under key k gives "k=[1, 2]".
        if (v is BooleanArray) {
            valueString = Arrays.toString(v)
        } else if (v is CharArray) {
            valueString = Arrays.toString(v)
        } else if (v is ByteArray) {
            valueString = Arrays.toString(v)
        } else if (v is ShortArray) {
            valueString = Arrays.toString(v)
        } else if (v is IntArray) {
            valueString = Arrays.toString(v)
        } else if (v is FloatArray) {
            valueString = Arrays.toString(v)
        } else if (v is LongArray) {
            valueString = Arrays.toString(v)
        } else if (v is DoubleArray) {
            valueString = Arrays.toString(v)
        } else if (v is Array<*>) {
            valueString = Arrays.toString(v)
        } else {
            valueString = v.toString()
        }

        return "$k=$valueString"
    }
}
