/*
 * Shows one user's profile, found by the id or username in the start intent, and lets the
 * signed-in user act on it. The activity loads the user through UserProfileViewModel and hands the
 * results to UserProfileObserver instances. It keeps the shown user in uiState, and the follow,
 * block, book, share and picture actions read it there; each does nothing until a user has loaded.
 * A picture change runs from the picker to an S3 upload to a profile update, whose result goes to
 * ProfileImageUploadHandler. onCreate has to check the session and read the start data before
 * binding views and registering observers, since every later step reads startData and viewBinding.
 */
package `in`.co.caltazo.caltazo.ui.userprofile

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.aws.CDN
import `in`.co.caltazo.caltazo.core.aws.S3Folder
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.aws.UploadListenerV2
import `in`.co.caltazo.caltazo.core.data.dto.UpdateProfileDTO
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.extensions.calculateAge
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.databinding.ActivityUserProfileBinding
import `in`.co.caltazo.caltazo.post_collection.ui.UserPostCollectionsFragment
import `in`.co.caltazo.caltazo.ui.postgrid.UserFeedFragment
import `in`.co.caltazo.caltazo.ui.userprofile.professionalProfiles.AcademyProfessionalProfileFragment
import `in`.co.caltazo.caltazo.ui.userprofile.professionalProfiles.AssociationProfessionalProfileFragment
import `in`.co.caltazo.caltazo.ui.userprofile.professionalProfiles.AthleteProfessionalProfileFragment
import `in`.co.caltazo.caltazo.ui.userprofile.professionalProfiles.CoachProfessionalProfileFragment
import `in`.co.caltazo.caltazo.ui.userprofile.professionalProfiles.DoctorProfessionalProfileFragment
import `in`.co.caltazo.caltazo.ui.userprofile.professionalProfiles.SponsorProfessionalProfileFragment
import `in`.co.caltazo.caltazo.ui.userprofile.professionalProfiles.UserProfessionalProfileInterface
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.media.core.models.Media
import kotlinx.parcelize.Parcelize
import unnamed.UserProfileDialogListener
import unnamed.UserProfileObserver
import unnamed.UserProfileOnceObserver

/**
 * A user's profile: cover and profile pictures, basic details, counts and the follow button, with
 * tabs for the user's posts, collections and, when the category is known, the professional
 * profile. On one's own profile the pictures and the basic details can be changed; on another's
 * the user can be followed, booked or blocked.
 */
@AndroidEntryPoint
class UserProfileActivity : Hilt_UserProfileActivity(), UserProfileInterface {

    /**
     * Which picture an image pick will replace.
     */
    enum class ImageType { COVER_IMAGE, PROFILE_IMAGE }

    /**
     * Whom to show: a user id or a username (one of the two is set), and the category when the
     * caller knows it.
     */
    @Parcelize
    data class StartData(val userId: String?, val username: String?, val category: Int?) : Parcelable

    /**
     * The shown user. `isActiveUser` is null until the user has loaded.
     */
    class UiState {
        /**
         * Holds the shown user. The actions read its current value and skip their work while it is
         * null.
         */
        val userLiveData = MutableLiveData<User>()

        /**
         * Example: before any user is set this gives null, so callers that compare with true or
         * false treat the user as neither self nor another user.
         */
        fun isActiveUser(activeUserId: String): Boolean? = userLiveData.value?.let { it.id == activeUserId }
    }

    companion object {
        val TAG: String = UserProfileActivity::class.java.simpleName

        private const val KEY_START_DATA = "x-start-data"

        /**
         * The three factories each put one StartData under the same extra: an id only, a username
         * only, or an id with a category.
         */
        @JvmStatic
        fun getUserIdStartIntent(context: Context, userId: String): Intent =
            Intent(context, UserProfileActivity::class.java).putExtra(KEY_START_DATA, StartData(userId, null, null))

        @JvmStatic
        fun getUsernameStartIntent(context: Context, username: String): Intent =
            Intent(context, UserProfileActivity::class.java).putExtra(KEY_START_DATA, StartData(null, username, null))

        /**
         * A category given here takes precedence over the loaded user's category when the tabs are
         * built.
         */
        @JvmStatic
        fun getProfileIntent(context: Context, userId: String, userCategory: Int?): Intent =
            Intent(context, UserProfileActivity::class.java).putExtra(KEY_START_DATA, StartData(userId, null, userCategory))
    }

    val uiState = UiState()
    private lateinit var startData: StartData
    private lateinit var viewBinding: ActivityUserProfileBinding
    private val viewModel: UserProfileViewModel by viewModels()
    private val bookingViewModel: BookingViewModel by viewModels()
    /**
     * Id of the user whose tabs are built, so a later load of the same user leaves the pager
     * alone.
     */
    private var pagerUserId: String? = null
    /**
     * Kept in a field because the picker result callback receives only the picked file.
     */
    private var pendingImageType = ImageType.PROFILE_IMAGE

    /**
     * Declared as a field initializer, so the launcher is registered before the activity starts,
     * as the Activity Result API requires. A null response leaves the profile unchanged.
     */
    private val pickImageLauncher = registerForActivityResult(
        FilePickerActivity.ResultContracts.CaptureOrPickImage(false)
    ) { response ->
        if (response != null) uploadImageAndUpdateProfile(pendingImageType, response)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before any view is created when notHasActiveSession reports true.
        if (notHasActiveSession()) return
        // The result is cast to StartData?. A null result shows a toast and closes the screen.
        startData = StartDataReader.readStartData(intent) as StartData? ?: run {
            Toast.makeText(this, R.string.user_not_found, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        viewBinding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        bindUI(viewBinding.root)

        // Observers are registered before loadUser so the first result is not missed.
        uiState.userLiveData.observe(this, UserProfileObserver(this, 0))
        viewModel.requestStateMonitor.observe(this, Observer(UserProfileOnceObserver(this)))
        loadUser()
    }

    private fun loadUser() {
        val userId = startData.userId
        // The id takes precedence. The username is only read when the id is null, which the
        // factories pair with a username.
        val user = if (userId != null) viewModel.getUserById(userId) else viewModel.getUserByUsername(startData.username!!)
        // Each call, refreshes included, observes a newly returned LiveData with its own observer.
        user.observe(this, UserProfileObserver(this, 4))
    }

    override fun bindUI(rootView: View) {
        setSupportActionBar(viewBinding.toolbar)
        setShowBackNavigation()
        setToolbarTitle(R.string.activity_user_profile_toolbar_title)
        // The activity is the refresh listener, and onRefresh reloads the user.
        viewBinding.parentSwipeRefreshLayout.setOnRefreshListener(this)
        viewBinding.buttonFollow.setOnClickListener {
            // Taps before the user has loaded are ignored.
            uiState.userLiveData.value?.let { user ->
                viewModel.followUser(user.id).observe(this, UserProfileObserver(this, 2))
            }
        }
        // Both picture taps go through pickImage, which ignores them unless this is the signed-in
        // user's own profile.
        viewBinding.imageViewProfilePic.setOnClickListener { pickImage(ImageType.PROFILE_IMAGE) }
        viewBinding.imageViewCoverPic.setOnClickListener { pickImage(ImageType.COVER_IMAGE) }
    }

    override fun updateUI(state: User) {
        // This stops the pull-to-refresh spinner for both the first load and later refreshes.
        viewBinding.parentSwipeRefreshLayout.isRefreshing = false
        val self = state.id == activeUser.id
        viewBinding.textViewProfileName.text = state.name
        viewBinding.textViewProfileName.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (state.hasBlueTick == true) R.drawable.icon_verified_profile else 0, 0
        )
        viewBinding.textViewAboutMe.text = state.bio.orEmpty()
        viewBinding.textViewAddress.text = state.address?.formattedAddress.orEmpty()
        viewBinding.textViewGender.text = state.gender?.let { getString(it.stringDisplayResource) }.orEmpty()
        viewBinding.textViewAge.text = state.dateOfBirth?.calculateAge()?.toString().orEmpty()
        // Missing counts show as a formatted 0, and missing text fields show as empty text.
        viewBinding.textViewFollowersCount.text = NumberFormatUtils.format(state.followersCount ?: 0L)
        viewBinding.textViewMediaCount.text = NumberFormatUtils.format(state.mediaCount ?: 0L)
        viewBinding.textViewMediaViews.text = NumberFormatUtils.format(state.mediaViewsCount ?: 0L)
        // The follow and booking controls are hidden on one's own profile.
        viewBinding.layoutProfileInteractions.visibility = if (self) View.GONE else View.VISIBLE
        viewBinding.buttonFollow.setText(
            if (state.amIFollowing == true) R.string.activity_user_profile_following_label_txt
            else R.string.activity_user_profile_follow_button_txt
        )
        // Only the profile picture has a placeholder, so a missing cover stays blank.
        Glide.with(this).load(state.profilePic?.url()).placeholder(R.drawable.icon_avatar_athlete)
            .into(viewBinding.imageViewProfilePic)
        Glide.with(this).load(state.coverPic?.url()).into(viewBinding.imageViewCoverPic)
    }

    /**
     * The tabs are built once per shown user: posts, collections and the professional profile of
     * the known category.
     */
    fun setViewPagerAdapter(user: User) {
        // Setting a new adapter would rebuild every page, so a reload of the same user keeps the
        // existing tabs.
        if (pagerUserId == user.id) return
        pagerUserId = user.id
        val category = startData.category ?: user.category
        // Built here only to learn whether the category has a professional page. The page lambda
        // builds a fresh fragment on each call, and category is non-null whenever professional is.
        val professional = category?.let { professionalProfileFragment(user.id, it) }
        // listOfNotNull drops the third pair when there is no professional page, which leaves two
        // tabs.
        val pages = listOfNotNull<Pair<Int, () -> Fragment>>(
            R.string.user_profile_tab_posts to { UserFeedFragment.newInstance(user.id, user) },
            R.string.user_profile_tab_collections to { UserPostCollectionsFragment.newInstance(activeUser, user.id) },
            professional?.let { R.string.user_profile_tab_profile to { professionalProfileFragment(user.id, category!!)!! } },
        )
        // FragmentStateAdapter must return a new fragment from each createFragment call, so the
        // pages hold factories instead of instances.
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position].second()
        }
        // Tab titles come from the same list, so the titles and the pages stay aligned.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.setText(pages[position].first)
        }.attach()
    }

    private fun professionalProfileFragment(userId: String, category: Int): Fragment? {
        // Physiotherapists and nutritionists share one fragment. Any other result adds no
        // professional tab.
        val fragment = when (UserCategory.fromNumericCode(category)) {
            UserCategory.ATHLETE -> AthleteProfessionalProfileFragment()
            UserCategory.COACH -> CoachProfessionalProfileFragment()
            UserCategory.ACADEMY -> AcademyProfessionalProfileFragment()
            UserCategory.SPONSOR -> SponsorProfessionalProfileFragment()
            UserCategory.PHYSIOTHERAPIST, UserCategory.NUTRITIONIST -> DoctorProfessionalProfileFragment()
            UserCategory.ASSOCIATION -> AssociationProfessionalProfileFragment()
            else -> return null
        }
        // The fragment reads the user id and the numeric category from these argument keys.
        fragment.arguments = Bundle().apply {
            putString("x_user_id", userId)
            putInt("x_user_category", category)
        }
        return fragment
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_user_profile_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Example: before the user loads, self is null and all three items are hidden. On one's
        // own profile only edit shows, and on another's only book and block show.
        val self = uiState.isActiveUser(activeUser.id)
        menu.findItem(R.id.ac_edit_profile).isVisible = self == true
        menu.findItem(R.id.ac_book_user).isVisible = self == false
        menu.findItem(R.id.ac_block_user).isVisible = self == false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.ac_share_profile -> {
            onShareProfileClick()
            true
        }
        R.id.ac_edit_profile -> {
            // While the professional tab shows, its own editor (ViewPager2 tags a page "f" + position).
            val page = supportFragmentManager.findFragmentByTag("f${viewBinding.viewPager.currentItem}")
            // Any other page opens the basic profile dialog.
            if (page is UserProfessionalProfileInterface<*>) page.onEditProfessionalProfileClick() else onEditProfileClick()
            true
        }
        R.id.ac_book_user -> {
            uiState.userLiveData.value?.let { user ->
                bookingViewModel.bookAUser(user.id).observe(this) { result ->
                    if (result is `in`.co.caltazo.caltazo.core.data.models.TaskResult.Success) {
                        Toast.makeText(this, R.string.user_profile_booking_done, Toast.LENGTH_SHORT).show()
                    } else if (result is `in`.co.caltazo.caltazo.core.data.models.TaskResult.Error) {
                        // An error without a code is reported as SOMETHING_WENT_WRONG.
                        handleErrorAndShowDialog(result.errorCode ?: `in`.co.caltazo.caltazo.core.data.enums.ErrorCode.SOMETHING_WENT_WRONG)
                    }
                }
            }
            true
        }
        R.id.ac_block_user -> {
            AlertDialog.Builder(this)
                .setTitle(R.string.user_profile_block_title)
                .setMessage(R.string.user_profile_block_message)
                .setPositiveButton(R.string.user_profile_block_title, UserProfileDialogListener(this, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing until a user has loaded. The blockUser result is handled by a
     * UserProfileObserver.
     */
    fun blockUserProcess() {
        uiState.userLiveData.value?.let { user ->
            viewModel.blockUser(user.id).observe(this, UserProfileObserver(this, 1))
        }
    }

    override fun onRefresh() {
        loadUser()
    }

    override fun onShareProfileClick() {
        // Nothing is shared until a user has loaded. The link is built from the user id.
        val userId = uiState.userLiveData.value?.id ?: return
        val link = DeepLinkUtil.genUserProfileShareLink(userId)
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                    Intent.EXTRA_TEXT,
                    String.format(getString(R.string.intent_utils_content_share_intent_formate_check_profile_on_sports_app), link)
                ), null
            )
        )
    }

    override fun onEditProfileClick() {
        ProfileUpdateDialog.display(supportFragmentManager)
    }

    override fun onProfileUpdateDataSubmit(dto: UpdateProfileDTO) {
        // The update always targets the signed-in user's id.
        viewModel.updateProfile(activeUser.id, dto).observe(this, UserProfileObserver(this, 3))
    }

    private fun pickImage(imageType: ImageType) {
        // This also returns while the user is still loading, because isActiveUser is null then.
        if (uiState.isActiveUser(activeUser.id) != true) return
        pendingImageType = imageType
        // The picker is asked for a square crop for both the cover and the profile picture.
        pickImageLauncher.launch(FilePickerActivity.PickImageRequest(arrayOf(FilePickerActivity.AspectRatio.SQUARE)))
    }

    /**
     * Uploads the picked picture, then saves it as the cover or profile picture. The screen and the
     * stored session change only once the server has saved it (ProfileImageUploadHandler).
     */
    private fun uploadImageAndUpdateProfile(imageType: ImageType, picked: FilePickerActivity.PickResponse) {
        // The progress dialog is dismissed on both upload success and upload failure.
        showProgressDialog()
        // Cover and profile pictures go to different S3 folders.
        val folder = if (imageType == ImageType.COVER_IMAGE) S3Folder.USER_COVER_PICS else S3Folder.USER_PROFILE_PICS
        S3Manager.uploadImageFile(this, picked.uri, folder, object : UploadListenerV2 {
            override fun onUploadSuccess(bucket: String, key: String) {
                // The work is moved to the main thread, where dialogs and LiveData.observe have to
                // run.
                runOnUiThread {
                    dismissProgressDialog()
                    // The saved picture is described by the uploaded bucket and key, served
                    // through the default CDN.
                    val media = Media(bucket, key, null, "image/*", CDN.DEFAULT.url, false, 0L, null, null)
                    val dto = if (imageType == ImageType.COVER_IMAGE) UpdateProfileDTO(coverPic = media)
                    else UpdateProfileDTO(profilePic = media)
                    viewModel.updateProfile(activeUser.id, dto)
                        .observe(this@UserProfileActivity, ProfileImageUploadHandler(this@UserProfileActivity, imageType, media))
                }
            }

            // Only the bucket and key callback acts on an upload, so this variant and the progress
            // callback below do nothing.
            override fun onUploadSuccess(url: String) {}

            override fun onUploadError(exception: Throwable) {
                runOnUiThread {
                    dismissProgressDialog()
                    Toast.makeText(this@UserProfileActivity, R.string.image_update_failed_please_try_again, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onUploadProgressChange(percentCompleted: Double?) {}
        })
    }
}
