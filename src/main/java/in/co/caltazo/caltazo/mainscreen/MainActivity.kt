/*
 * Runs the main screen: a four-page ViewPager2 driven by a bottom navigation bar, a side drawer of
 * secondary screens, toolbar balances and a notification badge. A bidirectional map ties bottom
 * menu ids to page indices. Choosing a bottom item moves the pager, and each page change checks
 * the matching item back. Each resume starts new notification-count and wallet loads and observes
 * the session; onPause undoes the session observer and the page callback so they do not pile up.
 * An ACTION_VIEW deep link picks a bottom item, whether it arrives at creation or through
 * onNewIntent.
 */
package `in`.co.caltazo.caltazo.mainscreen

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.HashBiMap
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.databinding.ActivityMainBinding
import `in`.co.caltazo.caltazo.friendship.FriendsActivity
import `in`.co.caltazo.caltazo.notifications.NotificationActivity
import `in`.co.caltazo.caltazo.payments.PaymentsHistoryActivity
import `in`.co.caltazo.caltazo.referral.ReferralActivity
import `in`.co.caltazo.caltazo.search.SearchActivity
import `in`.co.caltazo.caltazo.settings.SettingsActivity
import `in`.co.caltazo.caltazo.ui.activities.AboutUsActivity
import `in`.co.caltazo.caltazo.ui.navigation.MenuItemModel
import `in`.co.caltazo.caltazo.ui.navigation.NavigationMenuAdapter
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileActivity
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import `in`.co.caltazo.caltazo.wallet.WalletActivity
import `in`.co.caltazo.caltazo.wallet.WalletViewModel
import unnamed.MainPagerAdapter

class MainActivity : SessionActivity(), ScreenAnalytics {
  internal lateinit var binding: ActivityMainBinding

  private val mainViewModel: MainViewModel by viewModels()
  private val walletViewModel: WalletViewModel by viewModels()

  /**
   * Guava's HashBiMap rejects a second key with the same value, so each page index belongs to
   * exactly one menu id. inverse() gives the reverse lookup used by the page callback. The ids
   * come from View.generateViewId(), so they differ between runs, but both directions read the
   * same enum constants.
   */
  private val pageIndexByMenuId: HashBiMap<Int, Int> = HashBiMap.create<Int, Int>().apply {
    put(MainMenuItem.CHALLENGES.id, 0)
    put(MainMenuItem.SEARCH.id, 1)
    put(MainMenuItem.SHOTS.id, 2)
    put(MainMenuItem.WALLET.id, 3)
  }

  /**
   * Set by the page callback. onBackPressed uses it to decide between going back to Challenges and
   * leaving the activity.
   */
  private var isFirstPage: Boolean = false

  /**
   * Four entries, so MainPagerAdapter is built with 4 pages (indices 0 to 3).
   */
  private val pageCount = pageIndexByMenuId.size

  /**
   * Drawer rows in display order. A tap closes the drawer and passes the row's itemId to
   * openMenuItemScreen.
   */
  private val drawerMenuItems: ArrayList<MenuItemModel> = arrayListOf(
    MenuItemModel(MainMenuItem.CONNECTIONS),
    MenuItemModel(MainMenuItem.PAYMENTS),
    MenuItemModel(MainMenuItem.REFERRALS),
    MenuItemModel(MainMenuItem.SETTINGS),
    MenuItemModel(MainMenuItem.ABOUT_US),
  )

  /**
   * The !! throws for an id missing from the map; all four bottom items added in setupViews are
   * present. Returning true lets the bar show the item as selected.
   */
  private val navigationItemSelectedListener = NavigationBarView.OnItemSelectedListener {
    binding.appBarMain.viewpager.currentItem = pageIndexByMenuId[it.itemId]!!
    true
  }

  private var notificationBadge: TextView? = null

  /**
   * Keeps the bar in step with the pager. For example, position 3 maps through inverse() to
   * WALLET's id, which then gets checked.
   */
  private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)
      isFirstPage = position == 0

      binding.appBarMain.navigation.menu.findItem(pageIndexByMenuId.inverse()[position]!!).isChecked = true
    }
  }

  /**
   * Attached only to the Search bottom item, where it starts SearchActivity.
   */
  private val searchItemClickListener = MenuItem.OnMenuItemClickListener {
    startActivity(Intent(this, SearchActivity::class.java))
    true
  }

  /**
   * Pairs with onResume, which registers the callback again and adds a new session observer.
   */
  override fun onPause() {
    binding.appBarMain.viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
    sessionViewModel.activeSession.removeObservers(this)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // A new LiveData is created on every resume, so the count is fetched again each time.
    // notificationBadge stays null until onCreateOptionsMenu runs, and the safe calls skip the
    // update until then.
    mainViewModel.getNotificationsCount().observe(this) {
      when (it) {
        is TaskResult.Loading -> Log.d(TAG, "LoadNotificationsCount:loading")
        is TaskResult.Error -> Log.e(TAG, "LoadNotificationsCount:error ${it.errorCode} ${it.message}")
        is TaskResult.Success -> {
          // The cap is applied to the text: a count of 7 shows "7", and 100 or 150 shows "99+".
          notificationBadge?.text = it.data.toString().takeIf { it.toInt() < 100 } ?: "99+"
          notificationBadge?.isVisible = it.data!! > 0
        }
      }
    }

    // Balances are fetched again on every resume, so they reflect spending done in WalletActivity.
    // The Wallet page (CoinWalletFragment) reads its balance from the activity's WalletViewModel.
    walletViewModel.getWalletForUser(activeUser.id)
    // A null diamond count shows as 0. Cash goes through toInt(), so a fractional amount such as
    // 12.9 is shown as 12.
    mainViewModel.getWalletByUserId(activeUser.id).observe(this) {
      when (it) {
        is TaskResult.Loading -> {
        }
        is TaskResult.Error -> Log.e(TAG, "LoadCampaigns:Wallet ${it.errorCode} ${it.message}")
        is TaskResult.Success -> {
          val wallet = it.data!!
          with(binding.appBarMain) {
            textViewDiamondAmount.text = "${wallet.diamond ?: 0}"
            textViewCoinAmount.text = "${wallet.cash?.toInt() ?: 0}"
          }
        }
      }
    }

    logScreenViewEvent()

    // The drawer header follows the active session's user.
    sessionViewModel.activeSession.observe(this) { session ->
      session?.user?.let { user ->
          binding.layoutDrawerMenu.textViewUserName.text = user.name
          // The field named for email is filled with the user's primary mobile number.
          binding.layoutDrawerMenu.textViewUserEmail.text = user.primaryMobile
          Glide.with(this)
            .load(user.profilePic?.url())
            .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
            .into(binding.layoutDrawerMenu.drawerUserProfilePic)
      }
    }

    // Re-registered here because onPause removed it.
    binding.appBarMain.viewpager.registerOnPageChangeCallback(pageChangeCallback)
  }

  /**
   * Wires the toolbar, drawer and bottom bar once, from onCreate. The pager gets its adapter and
   * listeners before selectedItemId is set at the end. That last step fires the selection
   * listener, which opens page 0.
   */
  private fun setupViews() {
    binding.appBarMain.textViewDiamondAmount.setOnClickListener {
      WalletActivity.start(this)
    }
    binding.appBarMain.textViewCoinAmount.setOnClickListener {
      WalletActivity.start(this)
    }
    // The navigation icon opens the drawer, through the click listener set below.
    binding.appBarMain.toolbar.setNavigationIcon(R.drawable.ic_nav)
    setSupportActionBar(binding.appBarMain.toolbar)

    setShowBackNavigation()

    binding.appBarMain.toolbar.setNavigationOnClickListener {
      binding.drawerLayout.openDrawer(GravityCompat.START)
    }
    binding.layoutDrawerMenu.layoutNavigationHeader.setOnClickListener {
      startActivity(UserProfileActivity.getUserIdStartIntent(this, activeUser.id))
    }
    // Initial header values. The session observer added in onResume overwrites them when the
    // session's user changes.
    binding.layoutDrawerMenu.textViewUserName.text = activeUser.name
    binding.layoutDrawerMenu.textViewUserEmail.text = activeUser.primaryMobile
    // A tap on the picture reuses the header's click, which opens the user's own profile.
    binding.layoutDrawerMenu.drawerUserProfilePic.setOnClickListener {
      binding.layoutDrawerMenu.layoutNavigationHeader.callOnClick()
    }
    Glide.with(this)
      .load(activeUser.profilePic?.url())
      .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
      .into(binding.layoutDrawerMenu.drawerUserProfilePic)

    binding.layoutDrawerMenu.listViewNavigationMenu
    binding.layoutDrawerMenu.listViewNavigationMenu.adapter = NavigationMenuAdapter(
      this,
      drawerMenuItems
    ) { _, item ->
      binding.drawerLayout.closeDrawers()
      openMenuItemScreen(item.itemId)
    }
    with(binding.appBarMain.navigation.menu) {
      // Clears items inflated from the layout, so only the four runtime-id items exist. Their
      // order values 0 to 3 match the page indices in pageIndexByMenuId.
      clear()

      val itemChallenges = addMenuItem(this, 0, MainMenuItem.CHALLENGES)

      addMenuItem(this, 1, MainMenuItem.SEARCH).setOnMenuItemClickListener(
        searchItemClickListener
      )

      addMenuItem(this, 2, MainMenuItem.SHOTS)

      addMenuItem(this, 3, MainMenuItem.WALLET)

      binding.appBarMain.navigation.setOnItemSelectedListener(navigationItemSelectedListener)
      // Swiping is off, so pages change only through the bottom bar and the back handling.
      binding.appBarMain.viewpager.isUserInputEnabled = false
      binding.appBarMain.viewpager.adapter = MainPagerAdapter(this@MainActivity, pageCount)
      binding.appBarMain.viewpager.registerOnPageChangeCallback(pageChangeCallback)

      // A null tint list lets each item's drawable keep its own colours.
      binding.appBarMain.navigation.itemIconTintList = null
      binding.appBarMain.navigation.selectedItemId = itemChallenges.itemId
    }
  }

  /**
   * A link that fails validation or has an unsupported path is logged, and the current page stays
   * as it is.
   */
  private fun navigateFromDeepLink(uri: Uri) = try {
    // Setting selectedItemId goes through the selection listener, which moves the pager.
    binding.appBarMain.navigation.selectedItemId = uri.mainMenuItem().id
  } catch (e: Exception) {
    Log.e(TAG, "navigateUsingDeeplink: error parsing deeplink data", e)
  }

  /**
   * Handles drawer rows and options-menu items. Ids not listed here start nothing.
   */
  internal fun openMenuItemScreen(menuItemId: Int) {
    when (menuItemId) {
      MainMenuItem.NOTIFICATIONS.id ->
        NotificationActivity.start(this)
      MainMenuItem.PAYMENTS.id -> startActivity(Intent(this, PaymentsHistoryActivity::class.java))
      MainMenuItem.REFERRALS.id -> startActivity(Intent(this, ReferralActivity::class.java))
      MainMenuItem.CONNECTIONS.id -> startActivity(Intent(this, FriendsActivity::class.java))
      MainMenuItem.SETTINGS.id -> startActivity(Intent(this, SettingsActivity::class.java))
      MainMenuItem.ABOUT_US.id -> startActivity(Intent(this, AboutUsActivity::class.java))
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // Back first closes an open drawer. On any page but the first, it returns to Challenges and
    // shows the bottom bar again. Only on the first page does it fall through to the default back
    // behaviour.
    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawerLayout.closeDrawers()
    } else {
      if (!isFirstPage) {
        binding.appBarMain.navigation.selectedItemId = MainMenuItem.CHALLENGES.id
        if (binding.appBarMain.navigation.visibility != View.VISIBLE) {
          binding.appBarMain.navigation.visibility = View.VISIBLE
        }
      } else {
        super.onBackPressed()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // When notHasActiveSession() is true, nothing is inflated or wired here.
    if (notHasActiveSession()) return

    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViews()

    // This runs after setupViews, so the deep-linked selection finds the pager adapter and
    // listener already in place.
    intent?.let {
      if (it.action == Intent.ACTION_VIEW && it.data != null) {
        navigateFromDeepLink(it.data!!)
      }
    }
  }

  /**
   * The toolbar's up action follows the same drawer and page rules as back.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  override fun getScreenName() = "main_screen"

  override fun getScreenClass() = "MainActivity"

  /**
   * Handles deep links that reach the activity while it already exists, before passing the intent
   * to super.
   */
  @SuppressLint("MissingSuperCall")
  override fun onNewIntent(intent: Intent?) {
    if (intent == null) {
      Log.e(TAG, "onNewIntent: intent was null")
    } else if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
      navigateFromDeepLink(intent.data!!)
    }

    super.onNewIntent(intent)
  }

  @SuppressLint("RestrictedApi")
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // The notification item uses an action layout holding the badge. The count is also observed
    // here because the onResume load can finish before this menu exists, when there is no badge to
    // update yet.
    menuInflater.inflate(R.menu.mainmenu, menu)

    val menuItem = menu?.findItem(R.id.ac_notifications)

    menuItem?.let {
      val itemLayout = it.actionView
      // The badge starts hidden; below, it shows when the count is above zero.
      menu.findItem(R.id.ac_notifications)!!.isVisible = true
      // The !! throws if the action layout has no notification_badge view.
      notificationBadge = itemLayout?.findViewById(R.id.notification_badge)!!
      notificationBadge?.visibility = View.GONE
      itemLayout.setOnClickListener { NotificationActivity.start(this) }

      mainViewModel.getNotificationsCount().observe(this) {
        when (it) {
          is TaskResult.Loading -> Log.d(TAG, "LoadNotificationsCount:loading")
          is TaskResult.Error -> Log.e(TAG, "LoadNotificationsCount:error ${it.errorCode} ${it.message}")
          is TaskResult.Success -> {
            notificationBadge?.text = it.data.toString().takeIf { it.toInt() < 100 } ?: "99+"
            notificationBadge?.isVisible = it.data!! > 0
          }
        }
      }
    }
    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Every options item id is sent to openMenuItemScreen before super handles it.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    openMenuItemScreen(item.itemId)
    return super.onOptionsItemSelected(item)
  }

  companion object {
    private const val TAG = "MainActivity"
  }

  // Maps a deep link to the bottom navigation item it should open.
  private fun Uri.mainMenuItem() = with(AppConfiguration) {
    if (notAValidDeepLinkScheme(scheme) || notAValidDeepLinkHost(host)) {
      throw IllegalArgumentException("host or scheme invalid")
    }

    when (path) {
      "/explore/search" -> {
        MainMenuItem.SEARCH
      }
      "/campaigns/home" -> {
        MainMenuItem.CHALLENGES
      }
      else -> throw IllegalArgumentException("no supported action found for uri = ${this@mainMenuItem}")
    }
  }

  /**
   * The order sets the item's position in the bar, and title and icon come from the enum constant.
   */
  private fun addMenuItem(
    menu: Menu,
    order: Int,
    item: MainMenuItem
  ) = menu.add(Menu.NONE, item.id, order, item.titleRes).setIcon(item.iconRes)

  /**
   * Ids are generated with View.generateViewId() when the enum is first loaded. They are unique
   * within the process but change from run to run. Only WALLET sets flagShowBadge and
   * badgeIconRes; the others keep false and -1.
   */
  enum class MainMenuItem(
    val id: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val flagShowBadge: Boolean = false,
    @DrawableRes val badgeIconRes: Int = -1
  ) {
    SHOTS(
      View.generateViewId(),
      R.string.activity_main_botton_shots_title,
      R.drawable.drawable_shots
    ),
    CHALLENGES(
      View.generateViewId(),
      R.string.activity_main_botton_egaming_campaign_title,
      R.drawable.drawable_challenge
    ),
    WALLET(
      View.generateViewId(),
      R.string.label_my_wallet,
      R.drawable.icon_wallet_filled,
      true,
      R.drawable.icon_new_badge
    ),

    SETTINGS(
      View.generateViewId(),
      R.string.activity_main_side_settings_title,
      R.drawable.icon_settings
    ),
    ABOUT_US(
      View.generateViewId(),
      R.string.activity_main_side_about_us_title,
      R.drawable.icon_about_us
    ),
    CONNECTIONS(
      View.generateViewId(),
      R.string.activity_main_side_connections_title,
      R.drawable.icon_connections
    ),
    PAYMENTS(
      View.generateViewId(),
      R.string.activity_main_side_payments_title,
      R.drawable.icon_payments
    ),
    REFERRALS(
      View.generateViewId(),
      R.string.activity_main_side_referrals_title,
      R.drawable.icon_share_outlined
    ),
    SEARCH(
      View.generateViewId(),
      R.string.search,
      R.drawable.drawable_search
    ),
    NOTIFICATIONS(
      View.generateViewId(),
      R.string.activity_main_side_notification_title,
      R.drawable.icon_notification_outlined
    )
  }
}
