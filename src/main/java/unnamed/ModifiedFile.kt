/*
 * Wraps a File with its modification time read once at construction. It orders by that time and
 * then by path, so files with equal timestamps still sort deterministically.
 */
package unnamed

import java.io.File

class ModifiedFile(val file : File): Comparable<ModifiedFile> {
    /**
     * Read only once, so later changes on disk are not seen; a missing file gives 0.
     */
    val lastModified = file.lastModified()
    fun compareByModified(other: ModifiedFile): Int =
        if (lastModified < other.lastModified) -1
        else if (lastModified > other.lastModified) 1
        else file.compareTo(other.file)

    override fun compareTo(other: ModifiedFile): Int {
        return compareByModified(other)
    }

    override fun equals(other: Any?): Boolean =
        other is ModifiedFile && compareByModified(other) == 0
    override fun hashCode(): Int =
        (1073 + file.hashCode()) * 37 + (lastModified % Int.MAX_VALUE).toInt()
}
