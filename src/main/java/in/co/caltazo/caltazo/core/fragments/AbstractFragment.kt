/*
 * Gives fragments a view-binding lifecycle: the subclass inflates the binding, bindUI receives it
 * once the view exists, and the binding is cleared when the view is destroyed. The host activity
 * is cached only when it is a BaseActivity, and the progress dialog calls are forwarded to it.
 * With any other host they do nothing. Screen logging and view-model observers attach on each
 * resume and detach on each pause.
 */
package `in`.co.caltazo.caltazo.core.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

abstract class AbstractFragment<T : ViewBinding> : Fragment(), ScreenAnalytics {
    private var baseActivity: BaseActivity? = null
    private var _viewBinding: ViewBinding? = null

    abstract fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean,
    ): T

    abstract fun bindUI(viewBinding: T)

    /**
     * Throws if read before onCreateView or after onDestroyView; the cast to T is unchecked.
     */
    val viewBinding: T get() = _viewBinding!! as T

    fun dismissProgressDialog() {
        baseActivity?.dismissProgressDialog()
    }

    fun showProgressDialog(cancellable: Boolean) {
        baseActivity?.showProgressDialog(cancellable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves adding the returned root to the container to the fragment manager.
        _viewBinding = inflateViewBinding(inflater, container, savedInstanceState, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here frees the view hierarchy while a back-stack fragment instance
        // stays alive.
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding should be initialized at this point
        bindUI(viewBinding)
    }

    abstract fun attachViewModelObservers()
    abstract fun detachViewModelObservers()
    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
        attachViewModelObservers()
    }

    override fun onPause() {
        // Detaching before super mirrors attaching after super in onResume.
        detachViewModelObservers()
        super.onPause()
    }
}
