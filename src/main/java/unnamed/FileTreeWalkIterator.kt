/*
 * Iterates a directory tree lazily as Files, keeping a stack of nodes whose nextFile results feed
 * computeNext. createNode picks the top-down or bottom-up node type from walk.b, and the stack
 * size is checked against walk.f before each descent.
 */
package unnamed

import java.io.File
import java.util.ArrayDeque

import kotlin.io.FileTreeWalk
import kotlin.io.FileWalkDirection

class FileTreeWalkIterator(val walk: FileTreeWalk) : AbstractIterator<File>() {

    val stack = ArrayDeque<FileRoot>()

    /**
     * The stack is seeded from walk.a: a directory gets a node from createNode, a plain file gets
     * a SingleFileNode, and anything else ends the iteration at once.
     */
    init {
        if (walk.a.isDirectory) {
            stack.push(createNode(walk.a))
        } else if (walk.a.isFile) {
            stack.push(SingleFileNode(walk.a))
        } else {
            done()
        }
    }

    override fun computeNext() {
        var file: File? = null
        while (true) {
            val node = stack.peek()
            if (node == null) {
                file = null
                break
            }
            file = node.nextFile()
            if (file == null) {
                stack.pop()
                continue
            }
            // Descend only into directories other than the node's own root, within the depth limit
            if (file == node.root || !file.isDirectory || stack.size >= walk.f) {
                break
            }
            stack.push(createNode(file))
        }

        if (file != null) {
            setNext(file)
        } else {
            done()
        }
    }

    fun createNode(file: File) =
            when(walk.b) {
                FileWalkDirection.TOP_DOWN -> DirectoryFilesIterator(this, file)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryIterator(this,file)
            }
}
