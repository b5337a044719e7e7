/*
 * Wraps a read-only map with a default function. Every map query is passed straight to the wrapped
 * map, and only getOrImplicitDefault consults the default.
 */
package unnamed

public class ReadOnlyMapWithDefault<K, V>(
  override val map: Map<K, V>,
  private val default: (K) -> V,
) : MutableMapView<K, V> {
  /**
   * Equality, hash and text all come from the wrapped map, so this equals a plain map holding the
   * same entries.
   */
  override fun equals(other: Any?): Boolean = map.equals(other)

  override fun hashCode(): Int = map.hashCode()

  override fun toString(): String = map.toString()

  override val size: Int
    get() = map.size

  override fun isEmpty(): Boolean = map.isEmpty()

  override fun containsKey(key: K): Boolean = map.containsKey(key)

  override fun containsValue(value: V): Boolean = map.containsValue(value)

  /**
   * Plain get never uses the default and returns null for a missing key.
   */
  override operator fun get(key: K): V? = map[key]

  override val entries: Set<Map.Entry<K, V>>
    get() = map.entries

  override val keys: Set<K>
    get() = map.keys

  override val values: Collection<V>
    get() = map.values

  // Falls back to [default] only when the key is absent, not when it maps to null.
  @Suppress("UNCHECKED_CAST")
  override fun getOrImplicitDefault(key: K): V {
    val value = map[key]
    return if (value == null && !map.containsKey(key)) default(key) else value as V
  }
}
