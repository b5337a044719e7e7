/*
 * Runs one of six no-argument bodies chosen by kind, casting the untyped target, input and context
 * to what that body needs. Kinds 0 to 2 perform actions and return Unit: completing fragment
 * navigation transitions, or registering a select clause. Kinds 3 and 4 clean certificate chains
 * through a CertificatePinner. Any higher kind resolves the proxy list for a route.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavigatorState
import java.net.Proxy
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.internal.connection.RouteSelector
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

// One class backing several no-argument lambdas; [kind] selects which body runs.
class DispatchingLambda(
  private val kind: Int,
  private val target: Any,
  private val input: Any?,
  private val context: Any,
) : Function0<Any> {
  override fun invoke(): Any {
    // Action kinds fall through to return Unit, and every other kind returns the value
    // computeResult builds.
    when (kind) {
      0 -> runAction()
      1 -> runAction()
      2 -> runAction()
      else -> return computeResult()
    }
    return Unit
  }

  private fun runAction() {
    when (kind) {
      0 -> {
        val navigatorState = input as NavigatorState
        val fragment = context as Fragment
        // Every entry still in transition is marked complete, with a verbose log line per entry
        // only when FragmentManager logging allows it.
        navigatorState.transitionsInProgress.value.forEach { entry ->
          if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v(
              "FragmentNavigator",
              "Marking transition complete for entry " +
                entry +
                " due to fragment " +
                fragment +
                " viewmodel being cleared",
            )
          }
          navigatorState.markTransitionComplete(entry)
        }
      }

      1 -> {
        // Kinds 1 and 2 attach the block to the select builder's instance through the zero- or
        // one-argument clause.
        val clause = target as SelectClause0
        val select = input as UnbiasedSelectBuilderImpl<Any?>
        val block = context as suspend () -> Any?
        clause.registerSelectClause0(select.instance, block)
      }

      else -> {
        val clause = target as SelectClause1<Any?>
        val select = input as UnbiasedSelectBuilderImpl<Any?>
        val block = context as suspend (Any?) -> Any?
        clause.registerSelectClause1(select.instance, block)
      }
    }
  }

  private fun computeResult(): Any {
    when (kind) {
      3 -> {
        val pinner = target as CertificatePinner
        val certificates = input as List<Certificate>
        val hostname = context as String
        val certificateChainCleaner = pinner.certificateChainCleaner
        // Without a chain cleaner the certificates pass through unchanged, and each is then cast
        // to X509Certificate.
        val cleaned =
          certificateChainCleaner?.clean(certificates, hostname)
            ?: certificates
        return cleaned.map { it as X509Certificate }
      }

      4 -> {
        val pinner = target as CertificatePinner
        val handshake = input as Handshake
        val address = context as Address
        // This branch expects the pinner to have a chain cleaner and cleans the handshake's peer
        // chain against the address host.
        return pinner.certificateChainCleaner!!.clean(
          handshake.peerCertificates,
          address.url.host,
        )
      }

      else -> {
        // An explicit proxy short-circuits selection and becomes the only entry.
        val route = input as Proxy?
        if (route != null) return listOf(route)
        val httpUrl = context as HttpUrl
        val uri = httpUrl.toUri()
        // A URL whose URI has no host gets NO_PROXY without asking the selector.
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)
        val proxies: List<Proxy>? = (target as RouteSelector).address.proxySelector.select(uri)
        // A null or empty answer from the proxy selector also falls back to a single NO_PROXY
        // entry.
        return if (!proxies.isNullOrEmpty()) proxies.toImmutableList() else immutableListOf(Proxy.NO_PROXY)
      }
    }
  }
}
