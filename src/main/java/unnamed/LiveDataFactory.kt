/*
 * Supplies a new empty MutableLiveData on each call; the three shared instances differ only in
 * variant, which invoke ignores.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class LiveDataFactory(private val variant: Int) : () -> MutableLiveData<Any> {
    companion object {
        val FACTORY_ZERO = LiveDataFactory(0)
        val FACTORY_ONE = LiveDataFactory(1)
        val FACTORY_TWO = LiveDataFactory(2)
    }

    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
