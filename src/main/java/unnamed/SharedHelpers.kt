/*
 * Gathers unrelated callbacks into one class: a node factory holding keys and values strongly, a
 * text direction check, a Retrofit converter that buffers a response body, a parameter override
 * neighbor function, a pass-through window tracker decorator, a lazily built login logger, a
 * null-checking error reporter and card shadow padding. Every instance implements all of them; the
 * companion's instances are named by role. Instances keep no state of their own, and the only
 * shared mutable state is the companion's cache fields, of which getLoginLogger fills loginLogger
 * under the calling instance's lock.
 */
package unnamed

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import com.facebook.FacebookSdk
import com.facebook.login.LoginLogger
import java.io.IOException
import java.lang.reflect.Member
import java.lang.reflect.Method
import kotlin.reflect.full.Java8RepeatableContainerLoader
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java8ParameterNamesLoader
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.safeClassLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.utils.DFS
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter

class SharedHelpers : Converter<ResponseBody, ResponseBody>, DFS.Neighbors<ValueParameterDescriptor>, WindowInfoTrackerDecorator, NodeFactory<Any, NodeMeta, StrongListNode, StrongListNodeKey>, TextDirectionCheck, ErrorReporter {

    companion object {
        /**
         * Holds a parameter names cache; loadParameterNamesCache builds one but does not store it
         * here.
         */
        @JvmField
        var parameterNamesCache: Java8ParameterNamesLoader.Cache? = null

        @JvmField
        var repeatableContainerCache: Java8RepeatableContainerLoader.Cache? = null

        /**
         * Created at most once by getLoginLogger and then returned to every later caller.
         */
        @JvmField
        var loginLogger: LoginLogger? = null

        /**
         * The eight instances below behave identically; only their names differ.
         */
        @JvmField
        val NODE_FACTORY = SharedHelpers()

        @JvmField
        val TEXT_DIRECTION = SharedHelpers()

        @JvmField
        val CONVERTER = SharedHelpers()

        @JvmField
        val NEIGHBORS = SharedHelpers()

        @JvmField
        val WINDOW_DECORATOR = SharedHelpers()

        @JvmField
        val LOGIN_LOGGER_PROVIDER = SharedHelpers()

        @JvmField
        val ERROR_REPORTER = SharedHelpers()

        @JvmField
        val CARD_PADDING = SharedHelpers()

        @JvmStatic
        fun throwIllegalArgument(i: Int): Nothing {
            val args: Array<Any?> = arrayOfNulls(3)
            when (i) {
                1 -> args[0] = "unresolvedSuperClasses"
                else -> args[0] = "descriptor"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1"
            when (i) {
                2 -> args[2] = "reportCannotInferVisibility"
                else -> args[2] = "reportIncompleteHierarchy"
            }
            val message: String = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        /**
         * Looks up getParameters on the member's runtime class; when it is absent the returned
         * cache has both methods null, otherwise it pairs getParameters with Parameter.getName.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun loadParameterNamesCache(member: Member): Java8ParameterNamesLoader.Cache {
            val memberClass: Class<*> = member::class.java
            val getParameters: Method
            try {
                getParameters = memberClass.getMethod("getParameters")
            } catch (e: NoSuchMethodException) {
                return Java8ParameterNamesLoader.Cache(null, null)
            }
            // Parameter is loaded through the member class's loader; a failure here or in the
            // getName lookup is not caught and reaches the caller.
            val parameterClass: Class<*> = memberClass.safeClassLoader.loadClass("java.lang.reflect.Parameter")
            return Java8ParameterNamesLoader.Cache(getParameters, parameterClass.getMethod("getName"))
        }
    }

    /**
     * Keys and values are both held strongly.
     */
    override fun referenceStrength(): ReferenceStrength {
        return ReferenceStrength.STRONG
    }

    override fun valueStrength(): ReferenceStrength {
        return ReferenceStrength.STRONG
    }

    /**
     * Visiting a node does nothing.
     */
    override fun visitNode(segment: StrongListNodeKey, node: StrongListNode, value: NodeMeta) {

    }

    /**
     * A new node is built from node's key and hash and linked to next, rather than relinking node
     * itself.
     */
    override fun mergeNodes(segment: StrongListNodeKey, node: StrongListNode, next: StrongListNode?): StrongListNode {
        return StrongListNode(node.key, node.hash, next)
    }

    override fun createKey(map: NodeMap, index: Int): StrongListNodeKey {
        return StrongListNodeKey(map, index)
    }

    /**
     * index is stored in the node's hash position, the same slot mergeNodes copies from node.hash.
     */
    override fun createNode(segment: StrongListNodeKey, value: Any, index: Int, next: StrongListNode?): StrongListNode {
        return StrongListNode(value, index, next)
    }

    /**
     * Returns 0 as soon as a right-to-left character is found, 1 if only left-to-right ones were found, else 2.
     */
    override fun directionality(chars: CharSequence, start: Int, count: Int): Int {
        var foundL: Boolean = false
        var i: Int = start
        // With count 0 the loop never runs and the result is 2; indexes past the end of chars
        // throw.
        val e: Int = count + start
        // For example, "ab" gives 1, "12" gives 2 because digits are neither left-to-right nor
        // right-to-left, and a Hebrew or Arabic letter gives 0 at once even after Latin letters.
        while (i < e) {
            when (Character.getDirectionality(chars[i])) {
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> return 0
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> foundL = true
            }
            i++
        }

        return if (foundL) 1 else 2
    }

    @Throws(IOException::class)
    override fun convert(from: ResponseBody): ResponseBody {
        // The whole body is read into memory, and the original is closed in finally even when
        // reading throws.
        return try {
            val buffer = Buffer()
            from.source().readAll(buffer)
            // The copy keeps the original's content type and length.
            ResponseBody.create(from.contentType(), from.contentLength(), buffer)
        } finally {
            from.close()
        }
    }

    override fun getNeighbors(current: ValueParameterDescriptor): Iterable<ValueParameterDescriptor> {
        // A parameter's neighbors are the originals of the parameters it overrides, so a DFS walks
        // up the override chain.
        return current.overriddenDescriptors.map { it.original }
    }

    override fun decorate(tracker: WindowInfoTracker): WindowInfoTracker {
        // Returns the tracker unchanged.
        return tracker
    }

    @Synchronized
    fun getLoginLogger(context: Context?): LoginLogger? {
        var context = context
        if (context == null) {
            context = FacebookSdk.getApplicationContext()
        }
        return if (context != null) {
            // Once created, the logger is kept even if a later call passes a different context.
            if (loginLogger == null) {
                loginLogger = LoginLogger(context, FacebookSdk.getApplicationId())
            }
            loginLogger
        } else {
            null
        }
    }

    /**
     * Copies elevation and the card's current compat padding and corner overlap flags into the
     * background only when one of them differs, then updates bounds and redraws; padding is
     * recomputed in every case, since it reads the same flags.
     */
    fun setCardElevation(holder: CardViewHolder, elevation: Float) {
        val bg: CardBackgroundDrawable = holder.cardBackground as CardBackgroundDrawable
        val useCompatPadding: Boolean = (holder.cardView as CardView).getUseCompatPadding()
        val preventCornerOverlap: Boolean = (holder.cardView as CardView).getPreventCornerOverlap()
        if (elevation != bg.elevation || bg.useCompatPadding != useCompatPadding || bg.preventCornerOverlap != preventCornerOverlap) {
            bg.elevation = elevation
            bg.useCompatPadding = useCompatPadding
            bg.preventCornerOverlap = preventCornerOverlap
            bg.updateBounds(null)
            bg.invalidateSelf()
        }
        this.updateCardPadding(holder)
    }

    fun updateCardPadding(holder: CardViewHolder) {
        // Without compat padding, shadow padding is zero on every side.
        if (!(holder.cardView as CardView).getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0)
        } else {
            val bg: CardBackgroundDrawable = holder.cardBackground as CardBackgroundDrawable
            val elevation: Float = bg.elevation
            val radius: Float = bg.radius
            // Paddings are rounded up, so a horizontal padding of 3.2 becomes 4; left and right
            // share the horizontal value, top and bottom the vertical one.
            val horizontal: Int =
                Math.ceil(CardShadowPadding.horizontalPadding(elevation, radius, (holder.cardView as CardView).getPreventCornerOverlap()).toDouble()).toInt()
            val vertical: Int =
                Math.ceil(CardShadowPadding.verticalPadding(elevation, radius, (holder.cardView as CardView).getPreventCornerOverlap()).toDouble()).toInt()
            holder.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    /**
     * Reports nothing; only a null descriptor leads to an IllegalArgumentException, through
     * throwIllegalArgument(2).
     */
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor?) {
        if (descriptor == null) {
            throwIllegalArgument(2)
        }
    }

    /**
     * Only checks arguments: a null descriptor throws with code 0 before the list is looked at, a
     * null list throws with code 1, and non-null arguments are accepted silently.
     */
    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor?, unresolvedSuperClasses: List<String>?) {
        if (descriptor == null) {
            throwIllegalArgument(0)
        }
        if (unresolvedSuperClasses == null) {
            throwIllegalArgument(1)
        }
    }

}
