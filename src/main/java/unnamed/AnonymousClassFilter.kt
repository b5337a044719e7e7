package unnamed

// Matches classes without a simple name, i.e. anonymous classes
internal object AnonymousClassFilter : (Class<*>) -> Boolean {
    override fun invoke(type: Class<*>): Boolean {
        // Class.getSimpleName yields an empty string for anonymous classes, never null.
        return type.simpleName.length == 0
    }
}
