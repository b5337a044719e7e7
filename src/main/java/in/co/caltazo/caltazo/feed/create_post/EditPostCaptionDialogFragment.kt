/*
 * Lets the signed-in user change the caption of an existing feed post and switch its comments on
 * or off, then sends the change through FeedRepository. The post arrives in the arguments bundle,
 * and newInstance attaches the result listener. onCreate reads the post, onViewCreated wires the
 * two bottom sheets, the toolbar and the caption box, and the first onResume fills the caption,
 * media preview and commenting switch from the post. Tapping the update menu item reads the
 * caption and commentsEnabled, runs editAPost in a coroutine, then reports to the listener and
 * dismisses. The two bottom sheets are kept opposite: whenever one expands or hides, its callback
 * moves the other to the other state.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.switchmaterial.SwitchMaterial
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.ActiveSessionHolder
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.feed.EditPostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.media.MediaItemModel
import `in`.co.caltazo.caltazo.databinding.ActivityCreatePostBinding
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt injects feedRepository through the Hilt_ base class before the lifecycle methods below use
 * it.
 */
@AndroidEntryPoint
class EditPostCaptionDialogFragment : Hilt_EditPostCaptionDialogFragment(), View.OnClickListener,
    ScreenAnalytics {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: ActivityCreatePostBinding? = null
    internal val binding get() = _binding!!
    /**
     * Sheet holding the add-media actions; it starts expanded, and its callback always drives
     * compactBottomSheetBehavior to the opposite state.
     */
    internal lateinit var expandedBottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var compactBottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    /**
     * Set only by parseIncomingData; if the arguments carry no post it stays uninitialized, and
     * any later read throws.
     */
    internal lateinit var postDetails: FeedPost
    /**
     * Attached by newInstance on the instance, not stored in the bundle; parseIncomingData may
     * call it, so it must be set before onCreate runs.
     */
    private lateinit var listener: OnCompleteListener<FeedPost>
    private lateinit var mediaItemAdapter: MediaItemAdapter
    private lateinit var switchCommenting: SwitchMaterial
    /**
     * Filled from the current user on every resume; the set drops duplicates, so repeated resumes
     * with the same user add nothing new.
     */
    private val interests = HashSet<String>()
    private var currentUser: User? = null
    /**
     * Sent as areCommentsEnabled; after any user toggle it is the negation of the switch, because
     * a checked switch means comments are off.
     */
    internal var commentsEnabled = false

    /**
     * The same list object is handed to mediaItemAdapter, so items added here show after
     * notifyDataSetChanged; onResume adds at most one item, the edited post's media.
     */
    private val mediaItems = ArrayList<MediaItemModel>()

    @Inject
    lateinit var feedRepository: FeedRepository

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided arguments.
         *
         * @return A new instance of fragment EditPostCaptionDialogFragment.
         */
        fun newInstance(
            postDetails: FeedPost,
            listener: OnCompleteListener<FeedPost>
        ): EditPostCaptionDialogFragment {
            // The post goes in under the key x-post-details, the same key parseIncomingData reads
            // back.
            return EditPostCaptionDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("x-post-details", postDetails)
                }
                this.attachListener(listener)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before DialogFragment builds its dialog, which happens after
        // onCreate.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // With missing arguments or post, this notifies the listener and dismisses instead of
        // setting postDetails.
        parseIncomingData(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = ActivityCreatePostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * onResume runs after onViewCreated, so mediaItemAdapter and switchCommenting are already
     * initialized when used below.
     */
    override fun onResume() {
        super.onResume()
        logScreenViewEvent()

        // Read on every resume so a changed session user is picked up; with no session,
        // currentUser is null and the user name text is cleared.
        currentUser = ActiveSessionHolder.getActiveSession(requireContext())?.user
        Glide.with(binding.imageViewAuthorProfilePic)
            .load(currentUser?.profilePic?.url())
            .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
            .into(binding.imageViewAuthorProfilePic)

        binding.textViewUserName.text = currentUser?.name

        currentUser?.interests?.takeIf { it.isNotEmpty() }?.let {
            interests.addAll(it)
        }

        // Only the first resume finds the list empty, so later resumes do not overwrite a caption
        // or switch the user has already changed.
        if (mediaItems.isEmpty()) {
            // Only the post's type name and media URL are filled in; the type must be non-null.
            mediaItems.add(
                MediaItemModel(
                    postDetails.type!!.name, null, null, null, null, null, null,
                    Uri.parse(postDetails.media?.url()), null
                )
            )
            mediaItemAdapter.notifyDataSetChanged()
            binding.editTextPostContent.setText(postDetails.caption)
            // Puts the cursor after the last character of the restored caption.
            binding.editTextPostContent.setSelection(binding.editTextPostContent.length())
            // Example: areCommentsEnabled true leaves the switch unchecked and commentsEnabled
            // true; false gives a checked switch and commentsEnabled false.
            switchCommenting.isChecked = postDetails.areCommentsEnabled?.let { !it } ?: false
            // Assigned directly because setting isChecked fires the switch listener only when the
            // checked state actually changes.
            commentsEnabled = postDetails.areCommentsEnabled ?: false
        }

        binding.editTextPostContent.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        // Back presses and outside touches no longer close the dialog; the toolbar navigation or a
        // finished update does.
        dialog.setCancelable(false) // Disable cancel of the dialog when outside clicked

        // Done in onStart because the dialog and its window exist by then; the dialog fills the
        // screen and slides in.
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        expandedBottomSheetBehavior =
            BottomSheetBehavior.from<LinearLayout>(view.findViewById(R.id.bottomSheet_addMedia)!!)
        // Prevents user from scrolling the BottomSheet
        expandedBottomSheetBehavior.isDraggable = false
        expandedBottomSheetBehavior.isHideable = true
        expandedBottomSheetBehavior.skipCollapsed = true
        // Keeps the sheets opposite: expanding this sheet hides the compact one, and hiding it
        // expands the compact one; other states change nothing.
        expandedBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {}
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        compactBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {

                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        compactBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    BottomSheetBehavior.STATE_SETTLING -> {

                    }

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {

                    }

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Starts expanded; with the compact sheet set hidden further down, this is the initial
        // pair of opposite states.
        expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.imageViewToggleBottomSheet.setOnClickListener {
            // Any state other than collapsed, including hidden, is treated as expanded and
            // collapses the sheet, flipping the chevron and its description.
            if (expandedBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                // Bottom Sheet is Collapsed
                expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.imageViewToggleBottomSheet.setImageResource(R.drawable.ic_chevron_down)
                binding.imageViewToggleBottomSheet.contentDescription =
                    requireContext().getString(R.string.post_chevron_down_content_description)
            } else {
                // BottomSheet is Expanded
                expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.imageViewToggleBottomSheet.setImageResource(R.drawable.ic_chevron_up)
                binding.imageViewToggleBottomSheet.contentDescription =
                    requireContext().getString(R.string.post_chevron_up_content_description)
            }
        }

        view.findViewById<ResizableDrawableTextView>(R.id.textView_addHashTag)!!.setOnClickListener(this)
        view.findViewById<ResizableDrawableTextView>(R.id.textView_tagUser)!!.setOnClickListener(this)
        switchCommenting = view.findViewById<SwitchMaterial>(R.id.switch_commenting)!!
        // A checked switch means comments off, so checking it sets commentsEnabled to false.
        switchCommenting.setOnCheckedChangeListener { _, enabled ->
            commentsEnabled = !enabled
        }

        compactBottomSheetBehavior =
            BottomSheetBehavior.from<RelativeLayout>(view.findViewById(R.id.compact_bottomsheet)!!)
        // Prevents user from scrolling the BottomSheet
        compactBottomSheetBehavior.isDraggable = false
        compactBottomSheetBehavior.isHideable = true
        compactBottomSheetBehavior.skipCollapsed = true
        // Mirror of the first callback: expanding the compact sheet shows it and hides the full
        // one, and hiding it removes it from layout and expands the full one.
        compactBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {}
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        view.findViewById<RelativeLayout>(R.id.compact_bottomsheet)!!.visibility =
                            View.VISIBLE
                        expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {

                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        view.findViewById<RelativeLayout>(R.id.compact_bottomsheet)!!.visibility =
                            View.GONE
                        expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    BottomSheetBehavior.STATE_SETTLING -> {

                    }

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {

                    }

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        compactBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Media cannot be changed here, so the add-image action is hidden; imageButtonAddMediaItem
        // is hidden below for the same reason.
        view.findViewById<ImageView>(R.id.image_view_add_image)!!.visibility = View.GONE
        view.findViewById<ImageView>(R.id.image_view_add_hashtag)!!.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.image_view_add_user_tag)!!.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.image_view_more_options)!!.setOnClickListener(this)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)!!
        // Closes without sending anything; edits are lost.
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // The shared menu's submit item keeps its ac_submit id, which the click listener below
        // matches to start the update.
        toolbar.inflateMenu(R.menu.menu_material_dialog)
        // The shared menu's first item is relabelled for updating. Its id is still ac_submit.
        toolbar.menu.getItem(0).title =
            getString(R.string.edit_post_caption_diaog_update_menu_item_title)
        toolbar.title = getString(R.string.edit_post_caption_dialog_fragment_action_bar_title)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.ac_submit) {
                updatePost()
                true
            } else {
                false
            }
        }
        binding.imageViewAuthorProfilePic.clipToOutline = true
        // Focusing the caption collapses the full sheet to give the keyboard room; other sheet
        // states are left alone.
        binding.editTextPostContent.setOnFocusChangeListener { _, focus ->
            if (focus) {
                // Focused the caption
                if (expandedBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        // The adapter wraps mediaItems directly; it must exist before onResume calls
        // notifyDataSetChanged on it.
        mediaItemAdapter = MediaItemAdapter(mediaItems, null, false)
        binding.recyclerViewMediaItems.adapter = mediaItemAdapter
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewMediaItems.layoutManager = layoutManager
        binding.imageButtonAddMediaItem.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.image_view_add_hashtag, R.id.textView_addHashTag -> {
                // Appends a space and a hash sign to start a new hashtag at the end of the
                // caption.
                binding.editTextPostContent.text.append(" #")
                // Posted so the cursor moves to the end only after the EditText has processed the
                // appended text.
                binding.editTextPostContent.post {
                    binding.editTextPostContent.setSelection(binding.editTextPostContent.length())
                }
            }

            R.id.image_view_add_user_tag, R.id.textView_tagUser -> {
                binding.editTextPostContent.text.append(" @")
                binding.editTextPostContent.post {
                    binding.editTextPostContent.setSelection(binding.editTextPostContent.length())
                }
            }

            R.id.image_view_more_options -> {
                // Hides the keyboard for whichever view has focus in the dialog, then clears that
                // focus.
                val view = dialog!!.currentFocus
                if (view != null) {
                    val manager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                }
                // Hiding the compact sheet makes its callback expand the full sheet, which brings
                // back the options.
                compactBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

            else -> {

            }
        }
    }

    private fun updatePost() {
        // The caption is read at the moment of the tap; hashtags, sports and tagged users are sent
        // as null.
        val caption = binding.editTextPostContent.text.toString()
        // lifecycleScope cancels the request if the fragment is destroyed before it returns.
        lifecycleScope.launch {
            editAPost(postDetails._id!!, EditPostRequestBody(areCommentsEnabled = commentsEnabled, caption = caption, hashTags = null, taggedSports = null, taggedUsers = null))
        }
    }

    internal suspend fun editAPost(postId: String, body: EditPostRequestBody) {
        // The progress dialog cannot be cancelled, which blocks further taps until a result
        // arrives.
        val progressDialog = ProgressDialog()
        progressDialog.isCancelable = false
        progressDialog.show(childFragmentManager, null)
        // Each result type is handled separately; only Error and Success close the screen and call
        // the listener.
        when (val result = feedRepository.editAPost(postId, body)) {
            is TaskResult.Error -> {
                progressDialog.dismissAllowingStateLoss()
                // A known error code supplies its own title string for the toast; otherwise a
                // generic failure message is shown.
                if (result.errorCode != null) {
                    Toast.makeText(
                        requireContext(),
                        result.errorCode.errorTitleResource,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.edit_post_caption_dialog_update_caption_not_success_toast_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The screen closes before the listener hears of the failure, which carries the
                // repository's message inside a RuntimeException.
                dismissAllowingStateLoss()
                listener.onComplete(null, RuntimeException("edit post error = ${result.message}"))
            }

            is TaskResult.Loading -> {
                // A Loading result shows the progress dialog again and leaves the screen open,
                // with no listener call.
                progressDialog.show(childFragmentManager, null)
            }

            is TaskResult.Success -> {
                progressDialog.dismissAllowingStateLoss()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.edit_post_caption_dialog_update_caption_success_toast_message),
                    Toast.LENGTH_SHORT
                ).show()
                dismissAllowingStateLoss()
                // The listener receives postDetails as it was passed in; nothing in this method
                // writes the new caption or comment setting into it.
                listener.onComplete(postDetails, null)
            }
        }
    }

    fun parseIncomingData(args: Bundle?) {
        // Without arguments there is no post to edit, so the caller is told through the listener
        // and the dialog closes.
        if (args == null) {
            listener.onComplete(null, InsufficientDataException("Fragment Arguments are null"))
            dismissAllowingStateLoss()
            return
        }
        // API 33 added the typed getParcelable; older versions use the deprecated untyped call.
        val post: FeedPost? = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("x-post-details", FeedPost::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable("x-post-details")
        }
        if (post == null) {
            listener.onComplete(null, InsufficientDataException("post is null"))
            dismissAllowingStateLoss()
            return
        }
        // Reached only with a non-null post; this is the only place postDetails is set.
        postDetails = post
    }

    /**
     * Must be called before the fragment's onCreate, because parseIncomingData may report errors
     * through this listener.
     */
    fun attachListener(listener: OnCompleteListener<FeedPost>) {
        this.listener = listener
    }

    /**
     * Fixed screen name returned for the ScreenAnalytics interface.
     */
    override fun getScreenName(): String {
        return "post_edit_caption_screen"
    }

    /**
     * Uses this class's simple name as the screen class for the ScreenAnalytics interface.
     */
    override fun getScreenClass(): String {
        return EditPostCaptionDialogFragment::class.java.simpleName
    }
}
