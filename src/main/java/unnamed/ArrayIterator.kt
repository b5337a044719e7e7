/*
 * Walks a backing array or list one element at a time, with kind, fixed by the chosen constructor,
 * selecting the cast and size used on every call. hasNext compares the shared index with the
 * backing size, and next returns the element at index and then advances it. Byte, int, long and
 * short elements come back as their unsigned counterparts.
 */
package unnamed

import kotlin.collections.AbstractList

/** Iterates a primitive array, an object array or an [AbstractList], chosen by [kind]. */
class ArrayIterator private constructor(
    private val kind: Int,
    private val array: Any
) : Iterator<Any?> {

    private var index = 0

    /**
     * Kind codes: 0 byte, 1 int, 2 long, 3 short, 4 list, 5 object array.
     */
    constructor(array: ByteArray) : this(0, array)

    constructor(array: IntArray) : this(1, array)

    constructor(array: LongArray) : this(2, array)

    constructor(array: ShortArray) : this(3, array)

    constructor(array: AbstractList<*>) : this(4, array)

    constructor(array: Array<Any>) : this(5, array)

    override fun hasNext(): Boolean {
        // Any kind other than 0 to 4 is read as an object array.
        val size = when (this.kind) {
            0 -> (this.array as ByteArray).size
            1 -> (this.array as IntArray).size
            2 -> (this.array as LongArray).size
            3 -> (this.array as ShortArray).size
            4 -> (this.array as AbstractList<*>).size
            else -> (this.array as Array<*>).size
        }
        // An empty array yields false at once.
        return this.index < size
    }

    override fun next(): Any? {
        return when (this.kind) {
            0 -> {
                val bytes = this.array as ByteArray
                // The bound is checked before index moves, so a failed call leaves index
                // unchanged.
                if (this.index >= bytes.size) throw NoSuchElementException(this.index.toString())
                val current = this.index
                this.index = current + 1
                // The bits are kept, so a byte of -1 becomes 255u.
                bytes[current].toUByte()
            }
            1 -> {
                val ints = this.array as IntArray
                if (this.index >= ints.size) throw NoSuchElementException(this.index.toString())
                val current = this.index
                this.index = current + 1
                ints[current].toUInt()
            }
            2 -> {
                val longs = this.array as LongArray
                if (this.index >= longs.size) throw NoSuchElementException(this.index.toString())
                val current = this.index
                this.index = current + 1
                longs[current].toULong()
            }
            3 -> {
                val shorts = this.array as ShortArray
                if (this.index >= shorts.size) throw NoSuchElementException(this.index.toString())
                val current = this.index
                this.index = current + 1
                shorts[current].toUShort()
            }
            4 -> {
                if (!hasNext()) throw NoSuchElementException()
                val list = this.array as AbstractList<*>
                val current = this.index
                this.index = current + 1
                list[current]
            }
            else -> {
                // Here the array access itself detects the end; index has already advanced, so the
                // catch steps it back before rethrowing as NoSuchElementException.
                try {
                    val array = this.array as Array<*>
                    val current = this.index
                    this.index = current + 1
                    array[current]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    this.index--
                    throw NoSuchElementException(e.message)
                }
            }
        }
    }
}
