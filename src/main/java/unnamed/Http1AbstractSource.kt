/*
 * Base for HTTP/1 body sources that read straight from the codec's underlying source, share its
 * timeout through a forwarding wrapper, and detach that timeout from the codec when reading ends.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

abstract class Http1AbstractSource(
  val codec: Http1ExchangeCodec,
) : Source {
  val timeout: ForwardingTimeout = ForwardingTimeout(codec.source.timeout())
  var closed: Boolean = false

  fun detach() {
    if (codec.state == 6) return // Already detached.
    if (codec.state != 5) throw IllegalStateException("state: ${codec.state}")

    codec.detachTimeout(timeout)
    codec.state = 6
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    try {
      return codec.source.read(sink, byteCount)
    } catch (e: IOException) {
      // A failed read stops the connection from taking new exchanges before detaching and
      // rethrowing.
      codec.connection.noNewExchanges()
      detach()
      throw e
    }
  }

  final override fun timeout(): Timeout = timeout
}
