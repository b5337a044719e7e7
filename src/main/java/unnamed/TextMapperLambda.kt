/*
 * Maps text values as a Function1: mode 0 only casts to String, and every other mode calls
 * toString() on a CharSequence.
 */
package unnamed

class TextMapperLambda(@JvmField val switching: Int) : Function1<Any?, Any?> {


    override fun invoke(p1: Any?): Any? {
        when (switching) {
            0 -> {
                // A CharSequence that is not a String, such as a StringBuilder, throws
                // ClassCastException here.
                return p1 as String
            }
            else -> {
                return (p1 as CharSequence).toString()
            }
        }
    }
    companion object {
        @JvmField val LINE_IDENTITY: TextMapperLambda = TextMapperLambda(0)
        @JvmField val TO_STRING: TextMapperLambda = TextMapperLambda(1)
        /**
         * Switching values 2 and 3 take the else branch, so both behave exactly like TO_STRING.
         */
        @JvmField val TO_STRING_ALT: TextMapperLambda = TextMapperLambda(2)
        @JvmField val TO_STRING_DEFAULT: TextMapperLambda = TextMapperLambda(3)
    }

}
