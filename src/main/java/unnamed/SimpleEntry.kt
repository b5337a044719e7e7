/*
 * Map entry with a fixed key and value; setValue is not implemented.
 */
package unnamed

import kotlinx.coroutines.debug.internal.noImpl

class SimpleEntry<K, V>(override val key: K, override val value: V) : MutableMap.MutableEntry<K, V> {

  override fun setValue(newValue: V): V = noImpl()
}
