/*
 * Yields one directory level of a walk, one File per a() call: the root first, then each entry of
 * its listing, then null. The optional functions in walker.d are called along the way: c can veto
 * the root, d gets the root when the listing is used up, and e gets listing failures.
 * rootReturned, children and childIndex keep the position between calls.
 */
package unnamed

import java.io.File
import kotlin.io.AccessDeniedException

/**
 * Top-down step over a directory: first the directory itself, then each of its files in turn.
 */
class DirectoryFilesIterator(val walker: q61, rootDir: File) : m61(rootDir) {
    var rootReturned = false
    var children: Array<File>? = null
    var childIndex = 0

    override fun a(): File? {
        val rootDir = this.a
        // If c returns false, rootReturned stays false, so later calls ask c again.
        if (!this.rootReturned) {
            val onEnterFun = this.walker.d.c
            if (onEnterFun != null && !onEnterFun(rootDir)) {
                return null
            }
            this.rootReturned = true
            return rootDir
        }
        val children = this.children
        if (children != null) {
            // With two files, call 1 returns the root, calls 2 and 3 return the files, and call 4
            // calls d and returns null.
            if (this.childIndex >= children.size) {
                val onLeaveFun = this.walker.d.d
                if (onLeaveFun != null) {
                    onLeaveFun(rootDir)
                }
                return null
            }
        }
        if (this.children == null) {
            val listedFiles = rootDir.listFiles()
            this.children = listedFiles
            // listFiles gives null for an unreadable directory or a non-directory; this is passed
            // to e and then treated as an empty listing.
            if (listedFiles == null) {
                val onFailFun = this.walker.d.e
                if (onFailFun != null) {
                    onFailFun(rootDir, AccessDeniedException(this.a, null, "Cannot list files in a directory"))
                }
            }
            val listedChildren = this.children
            if (listedChildren == null || listedChildren.isEmpty()) {
                val onLeaveFun2 = this.walker.d.d
                if (onLeaveFun2 != null) {
                    onLeaveFun2(rootDir)
                }
                return null
            }
        }
        return this.children!![this.childIndex++]
    }
}
