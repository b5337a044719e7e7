/*
 * Exposes a BufferedReader's lines as a lazy Sequence; every iterator shares the one reader, so a
 * new iteration continues from where the last one stopped rather than restarting.
 */
package unnamed

import java.io.BufferedReader

class LinesSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextLine: String? = null
        // Set at end of stream so hasNext stops calling readLine.
        private var done = false

        // Reads ahead one line so that hasNext() can answer without consuming it
        override fun hasNext(): Boolean {
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                done = nextLine == null
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext()) throw NoSuchElementException()
            val line = nextLine!!
            // Clearing it lets the next hasNext read the following line.
            nextLine = null
            return line
        }
    }
}
