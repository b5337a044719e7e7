/*
 * Android extension helpers: they turn a Play services Task into a suspending call, read
 * Parcelable and Serializable extras through the API-33 typed calls or the older untyped ones,
 * check and request permissions, resize views in dp, and handle visibility, tint, typeface, title
 * casing and coupon discounts. Most functions stand alone, but several build on others. hideView
 * and showView go through setVisibilityBool, hasPermissions and notHasPermission use
 * hasPermission, Fragment.startActivitySafe delegates to the Context version, and
 * withValidContextCheck relies on isValidActivityContext.
 */
@file:JvmName("KotlinExtensionKt")

package `in`.co.caltazo.caltazo.core.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.tasks.Task

import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CouponType
import `in`.co.caltazo.caltazo.core.fragments.WorkFunction
import `in`.co.caltazo.caltazo.util.UIUtils

import java.io.Serializable
import java.time.Duration
import java.util.Date
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until exactly one listener fires: success resumes with the result, failure rethrows the
 * task's exception, and cancellation surfaces as CancellationException. Because suspendCoroutine
 * is not cancellable, cancelling the calling coroutine does not end the wait early.
 */
suspend inline fun <T> Task<T>.await() : T = suspendCoroutine { cont ->
    this.addOnSuccessListener { cont.resume(it) }.addOnFailureListener { cont.resumeWithException(it)  }
        .addOnCanceledListener { cont.resumeWithException(CancellationException("Task was cancelled")) }
}

/**
 * Counts whole 365-day years with integer division, ignoring leap days. A date 730 days back gives
 * 2, 729 days back gives 1, and a date 100 days in the future gives 0 because truncation goes
 * toward zero.
 */
fun Date.calculateAge(): Long {
    val current = Date().time
    val timeDiff = current - this.time
    val yearInMillis = Duration.ofDays(365L)

    return timeDiff / yearInMillis.toMillis()
}

/**
 * Runs the work only while the fragment is attached. A null result can therefore mean either that
 * the fragment was detached or that the work itself returned null.
 */
inline fun <T, R> Fragment.doWorkIfAdded(
    dataToWorkUpon: T?,
    workFunction: WorkFunction<T, R>
): R? {
    return if (isAdded) {
        workFunction.doWork(dataToWorkUpon)
    } else null
}

/**
 * Method to convert DP to PX
 * */
@Suppress("unused")
inline fun Number.dpToPx(context: Context): Float {
    return UIUtils.dpToPx(context, this.toFloat())
}


/**
 * A null theme is passed, so theme attributes inside the color resource are not resolved against
 * any activity theme. The same holds for the next two functions.
 */
@ColorInt
fun Context.getColorCompat(@ColorRes colorResource: Int): Int {
    return ResourcesCompat.getColor(resources, colorResource, null)
}

fun ViewBinding.getColorFromResource(@ColorRes colorResourceId: Int): Int {
    return ResourcesCompat.getColor(this.root.context.resources, colorResourceId, null)
}

inline fun Context.getDrawableCompat(@DrawableRes drawableResource: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, drawableResource, null)
}

/**
 * Method to extract the data from the manifest file using key
 * */
inline fun Context.getManifestMetadata(
    key: String
): String? {
    // metaData is null when the manifest declares no meta-data, and getString yields null for a
    // missing key or a non-string value, so every such case returns null.
    return this.packageManager
        .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(key)
}


@Suppress("DEPRECATION")
inline fun <reified T : Any> Intent.getParcelable(key: String): T? {
    // On API 33 and above the typed lookup is used. Below it, the value is fetched untyped and
    // cast to the reified T, which throws ClassCastException if the stored object is a different
    // type.
    if (Build.VERSION.SDK_INT >= 33) {
        return getParcelableExtra(key, T::class.java)
    } else {
        return getParcelableExtra<android.os.Parcelable>(key) as T?
    }
}

/**
 * Same API split as Intent.getParcelable, but it reads from a Bundle.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Any> Bundle.getParcelableExtra(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        this.getParcelable(key, T::class.java)
    } else {
        this.getParcelable<android.os.Parcelable>(key) as T?
    }

/**
 * Same API split for Serializable values. On older APIs a stored value of another Serializable
 * type makes the cast throw.
 */
@Suppress("DEPRECATION")
inline fun <reified T: Serializable> Intent.getSerializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        getSerializableExtra(key, T::class.java)
    } else {
        getSerializableExtra(key) as T?
    }
}

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.getSerializableExtra(key: String): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        getSerializable(key, T::class.java)
    } else {
        getSerializable(key) as T?
    }
}


/**
 * Returns if the permission has been granted or not
 * */
fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Returns a list of elements in the same order as passed in the permission string
 * and returns a true or false based on if the permission has been given or not
 * @param permissions array of string, which are the permissions whose status needs to be
 * checked i.e. Android.Manifest.permission.CAMERA, android.Manifest.permission.READ_CONTACT
 * */
inline fun Context.hasPermissions(vararg permissions: String): BooleanArray {
    // The result is index-aligned with the arguments, so permissions[i] maps to result[i]. Each
    // slot starts true and is overwritten by the loop, and no arguments give an empty array.
    val returnValue = BooleanArray(permissions.size) { true }
    if (permissions.size == 0) return returnValue
    permissions.forEachIndexed { index, s ->
        returnValue[index] = hasPermission(s)
    }
    return returnValue
}

inline fun Activity.requestPermissions(
    requestCode: Int,
    vararg permissions: String
) {
    // An empty request returns without calling ActivityCompat. Otherwise the outcome arrives later
    // in onRequestPermissionsResult, tagged with requestCode.
    if (permissions.isEmpty()) return

    ActivityCompat.requestPermissions(
        this,
        permissions,
        requestCode
    )
}

/**
 * Starts this intent only if some activity can handle it
 * */
fun Intent.safeStart(context: Context) {
    // When no activity matches, resolveActivity returns null and the intent is silently dropped,
    // so callers get no signal that nothing started.
    if (this.resolveActivity(context.packageManager) != null) {
        context.startActivity(this)
    }
}

inline fun View.hideView() {
    this.setVisibilityBool(false)
}

inline fun View.showView() {
    this.setVisibilityBool(true)
}

/**
 * Returns true if the permission has not been given
 * @param permission the permission whose status needs to be
 * checked i.e. Android.Manifest.permission.CAMERA, android.Manifest.permission.READ_CONTACT
 * */
fun Context.notHasPermission(
    permission: String
): Boolean = !hasPermission(permission)

inline fun View.setNewHeight(heightInDp: Float) {
    // TextView and all its subclasses, such as Button and EditText, are rejected. The non-null
    // cast throws if the view has no layout params yet, so call this only after the view has been
    // inflated into a parent.
    if (this is TextView) throw UnsupportedOperationException("do not use this function to set layout params of textview")
    val params = this.layoutParams as ViewGroup.LayoutParams
    // Converts dp to pixels by screen density and truncates. For example, 48dp at density 2.75
    // gives 132px.
    val heightInPixel = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        heightInDp,
        this.resources.displayMetrics
    ).toInt()
    params.height = heightInPixel
    // Assigning layoutParams again is what triggers a relayout; changing the height field alone
    // would not.
    this.layoutParams = params
}

/**
 * Same preconditions as setNewHeight, but both dimensions change before the single reassignment,
 * so only one relayout is requested.
 */
inline fun View.setNewSize(widthInDp: Float, heightInDp: Float) {
    if (this is TextView) throw UnsupportedOperationException("do not use this function to set layout params of textview")
    val params = this.layoutParams as ViewGroup.LayoutParams
    params.height = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        heightInDp,
        this.resources.displayMetrics
    ).toInt()
    params.width = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        widthInDp,
        this.context.resources.displayMetrics
    ).toInt()
    this.layoutParams = params
}

inline fun View.setNewWidth(widthInDp: Float) {
    if (this is TextView) throw UnsupportedOperationException("do not use this function to set layout params of textview")
    val params = this.layoutParams as ViewGroup.LayoutParams
    params.width = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        widthInDp,
        this.context.resources.displayMetrics
    ).toInt()
    this.layoutParams = params
}

/**
 * A single-color list applies the tint to every drawable state, replacing any existing tint list.
 */
inline fun ImageView.setTint(@ColorInt color: Int) {
    val colorState = ColorStateList.valueOf(color)
    ImageViewCompat.setImageTintList(this, colorState)
}

inline fun View.setVisibilityBool(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Null returns false, and so does an Activity that is finishing or destroyed. Any other non-null
 * context returns true, including an application context or a wrapper around a destroyed activity.
 */
fun Context?.isValidActivityContext(): Boolean {
    if (this != null) {
        if (this is Activity) {
            if (this.isFinishing || this.isDestroyed) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Passing a null typeface falls back to the default family in the given style, so any custom font
 * on the TextView is lost.
 */
inline fun TextView.makeBold() = this.setTypeface(null, Typeface.BOLD)
inline fun TextView.makeNormal() = this.setTypeface(null, Typeface.NORMAL)

inline fun Context.startActivitySafe(intent: Intent) {
    if (intent.resolveActivity(this.packageManager) != null) {
        this.startActivity(intent)
    }
}

/**
 * The isAdded check ensures requireContext does not throw for a detached fragment.
 */
inline fun Fragment.startActivitySafe(intent: Intent) {
    if (this.isAdded) {
        this.requireContext().startActivitySafe(intent)
    }
}

/**
 * A null tint list removes tinting entirely.
 */
inline fun ImageView.removeTint() {
    ImageViewCompat.setImageTintList(this, null)
}

/**
 * Each run of non-whitespace characters gets its first character title-cased and the rest
 * lowercased, so "hELLO wORLD" becomes "Hello World". Only whitespace starts a new word, which
 * turns "jean-luc" into "Jean-luc". The builder is edited in place while it is iterated, which
 * works because its length never changes.
 */
inline fun String.toTitleCase(): String {
    if(this.isBlank()) return this
    var startOfWord = true
    val result = StringBuilder(this)
    result.forEachIndexed { index, char ->
        when {
            startOfWord -> {
                if (char.isWhitespace()) {
                    startOfWord = true
                    return@forEachIndexed
                }
                result[index] = char.titlecaseChar()
                startOfWord = false
            }
            else -> {
                if (char.isWhitespace()) {
                    startOfWord = true
                    return@forEachIndexed
                }
                result[index] = char.lowercaseChar()
            }
        }
    }

    return result.toString()
}

inline fun View.toggleVisibility() {
    // INVISIBLE counts as not visible, so it becomes VISIBLE; VISIBLE becomes GONE.
    this.visibility = if(this.visibility != View.VISIBLE) View.VISIBLE
    else View.GONE
}

/**
 * Calculates the value after applying a flat or percentage discount,
 * never going below zero.
 * */
fun Number.valueAfterDiscount(
    discountValue: Double,
    discountType: CouponType,
): Double {
    val value = this.toDouble()
    // The when has no else branch, so adding a constant to CouponType requires a new branch here
    // before the code compiles.
    return when(discountType) {
        // With a value of 500 and a flat discount of 600, the result is clamped to 0. A negative
        // discount raises the value, since there is no upper clamp.
        CouponType.FLAT -> (value - discountValue).coerceAtLeast(0.0)
        // discountValue is a percent: 20 on a value of 250 gives 0.8 × 250 = 200, and 150 would
        // give a negative result that is clamped to 0.
        CouponType.PERCENTAGE -> ((1 - discountValue * 0.01) * value).coerceAtLeast(0.0)
        CouponType.NONE -> value
    }
}

/**
 * This function calls Glide.with(context) after checking if context is valid or not.
 * */
inline fun Glide.withValidContextCheck(context: Context?): RequestManager? {
    // Returns null for a null context or a finishing or destroyed Activity. Non-Activity contexts
    // pass the check, so the request is then tied to that context's lifecycle rather than to a
    // screen's.
    return if(context.isValidActivityContext()) Glide.with(context!!)
    else null
}
