/*
 * Holds a root File and leaves both root lookup and next-file stepping to subclasses.
 */
package unnamed

import java.io.File

abstract class FileRoot (@JvmField val root: File) {
    abstract fun getRoot(): File
    abstract fun nextFile(): File?

}
