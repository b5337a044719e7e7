/*
 * Counts every reported exception but keeps at most 64 of them. When path is set, each kept
 * exception is wrapped in a FileSystemException named after that path.
 */
package unnamed

import java.nio.file.FileSystemException
import java.nio.file.Path

class FileErrorCollector {

    var errorCount = 0

    var path: Path? = null

    val maxErrors: Int = 64

    val errors = ArrayList<Exception>()

    fun addError(exception: Exception) {

        // Counted even after the list is full, so errorCount can exceed errors.size; for example,
        // 70 reports leave errorCount at 70 and 64 stored errors.
        errorCount++

        if (errors.size < maxErrors) {

            // Wrap the error with the current path when one is known
            val error = if (path != null)
                FileSystemException(path.toString()).initCause(exception) as FileSystemException
            else
                exception

            errors.add(error)
        }
    }
}
