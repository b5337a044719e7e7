/*
 * Maps any context to an empty list, ignoring the context.
 */
package unnamed

import android.content.Context

object EmptyContextListLambda : (Context) -> List<Any> {
   override fun invoke(context: Context): List<Any> {
      return emptyList();
   }
}
