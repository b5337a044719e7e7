package unnamed

/**
 * The name the cart screen's observers go by: an Observer that hands each value to a block.
 */
typealias LiveDataObserverWrapper<T> = LiveDataObserver<T>
