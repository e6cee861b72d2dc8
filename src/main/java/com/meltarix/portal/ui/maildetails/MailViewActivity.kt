package com.meltarix.portal.ui.maildetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.util.OpenedFrom
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Shows an opened mail, with the other mails of the list it was opened from to its left and
 * right, one MailViewFragment a page.
 */
class MailViewActivity :
    BaseActivity(),
    MailViewFragment.MailViewFragmentCallback,
    PrivateKeyPasswordHandler,
    ViewPager.OnPageChangeListener {

    @Inject
    internal lateinit var programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper

    @Inject
    lateinit var folderHelperWrapper: FolderHelperWrapper

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    lateinit var viewModel: MailViewActivityViewModel
        private set

    private lateinit var pager: ViewPager
    private lateinit var pagerAdapter: MailPagerAdapter
    private var currentMailId = -1L
    private var currentPosition = -1
    private var menuMailId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity only fills its own fields; this fills the mail view's.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.mail_view_activity)

        val parentFolder = IntentCompat.getParcelableExtra(intent, EXTRA_FOLDER, Folder::class.java)
            ?: Folder.InvalidFolder
        val openedFrom = OpenedFrom.getOpenedFromByValue(intent.getIntExtra(EXTRA_SECTION_OF_ORIGIN, OpenedFrom.MAIL.value))
        val filters = intent.getStringArrayListExtra(EXTRA_FILTERS).orEmpty()
            .mapNotNull { name -> MailFilter.values().firstOrNull { it.name == name } }
            .toSet()
        currentMailId = savedInstanceState?.getLong(STATE_CURRENT_MAIL_ID, -1L)
            ?.takeIf { it != -1L }
            ?: intent.getLongExtra(EXTRA_CLICKED_MAIL_ID, -1L)

        viewModel = ViewModelProvider(
            this,
            MailViewActivityViewModelFactory(
                intent.getLongExtra(EXTRA_ACCOUNT_ID, AccountTypes.ACCOUNT_ID_INVALID),
                intent.getStringExtra(EXTRA_ACCOUNT_UUID),
                intent.getLongExtra(EXTRA_CLICKED_MAIL_ID, -1L),
                parentFolder,
                folderHelperWrapper.getFolderType(parentFolder),
                filters,
                intent.getStringExtra(EXTRA_SEARCH_QUERY),
                intent.getStringArrayListExtra(EXTRA_MAIL_UUIDS),
                openedFrom
            )
        )[MailViewActivityViewModel::class.java]
        accountId = viewModel.accountId
        folder = parentFolder

        pager = findViewById(R.id.mail_view_pager)
        pagerAdapter = MailPagerAdapter(supportFragmentManager)
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(this)

        viewModel.mailsLiveData.observe(this) { mails -> showMails(mails) }

        if (isTaskRoot) {
            // Opened from outside the app (widget, notification): the list it goes back to shall
            // have its ads ready.
            programmaticInboxAdLoaderWrapper.preloadAds(viewModel.accountId)
        }
    }

    private fun showMails(mails: List<Mail>) {
        if (mails.isEmpty()) {
            finish()
            return
        }
        pagerAdapter.mails = mails
        pagerAdapter.notifyDataSetChanged()
        val position = mails.indexOfFirst { it.id == currentMailId }.takeIf { it >= 0 }
            ?: currentPosition.coerceIn(0, mails.size - 1)
        if (pager.currentItem != position) {
            pager.setCurrentItem(position, false)
        }
        onPageSelected(position)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(STATE_CURRENT_MAIL_ID, currentMailId)
    }

    override fun getScreenName(): String = SCREEN_NAME

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back to the list the mail came from; opened from outside the app, that list is started with
     * the mail's folder selected.
     */
    private fun navigateBack() {
        if (isTaskRoot) {
            navigationDrawerManager.arrangeOpeningAppFromOutside(viewModel.parentFolder, viewModel.accountId, true)
            startActivity(
                Intent(this, HostActivity::class.java)
                    .putExtra("MailListFragment.AccountId", viewModel.accountId)
                    .putExtra("MailListFragment.Folder", viewModel.parentFolder)
            )
        }
        finish()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        if (position == currentPosition) {
            return
        }
        if (currentPosition >= 0) {
            pagerAdapter.fragmentAt(currentPosition)?.mailScrolledAway()
        }
        currentPosition = position
        currentMailId = pagerAdapter.mails.getOrNull(position)?.id ?: currentMailId
        viewModel.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onMailLoaded(
        hasAttachment: Boolean,
        mailId: Long,
        accountId: Long,
        isNma: Boolean,
        mailType: String,
        isEncrypted: Boolean,
        isUnsubscribeableNewsletter: Boolean
    ) {
        if (mailId == currentMailId) {
            this.accountId = accountId
            // the page reports its mail again each time its menu is built: the menu is rebuilt once a mail
            if (mailId != menuMailId) {
                menuMailId = mailId
                invalidateOptionsMenu()
            }
        }
    }

    override fun onPrivateKeyPasswordEntered(
        enteredPassword: String,
        success: Boolean,
        checked: Boolean,
        count: Int,
        newPassword: Boolean
    ) {
        // The dialog hands over the password and whether to store it.
        pagerAdapter.fragmentAt(currentPosition)?.restartDecrypting(enteredPassword, success)
    }

    override fun onNoPrivateKeyPasswordEntered(missingPassword: Boolean, newPassword: Boolean) {
        pagerAdapter.fragmentAt(currentPosition)?.showNoPrivateKeyError()
    }

    private inner class MailPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var mails: List<Mail> = emptyList()
        private val fragments = HashMap<Int, MailViewFragment>()

        fun fragmentAt(position: Int): MailViewFragment? = fragments[position]

        override fun getCount(): Int = mails.size

        override fun getItem(position: Int): Fragment =
            MailViewFragment.newInstance(mails[position], false, viewModel.parentFolder, viewModel.openedFrom, -1L)

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { fragments[position] = it as MailViewFragment }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            fragments.remove(position)
            super.destroyItem(container, position, item)
        }

        /**
         * A page keeps its fragment while it still shows the mail at its position.
         */
        override fun getItemPosition(item: Any): Int {
            val entry = fragments.entries.firstOrNull { it.value === item } ?: return POSITION_NONE
            val mailId = (item as? Fragment)?.arguments?.getLong(FRAGMENT_ARGUMENT_MAIL_ID)
            return if (mails.getOrNull(entry.key)?.id == mailId) POSITION_UNCHANGED else POSITION_NONE
        }
    }

    companion object {
        private const val SCREEN_NAME = "mailview"
        private const val STATE_CURRENT_MAIL_ID = "MailViewActivity.CurrentMailId"
        // The argument under which MailViewFragment.newInstance stores the mail's id.
        private const val FRAGMENT_ARGUMENT_MAIL_ID = "MailViewFragment.MailId"
        const val EXTRA_CLICKED_MAIL_ID = "MailViewActivity.ClickedMailId"
        const val EXTRA_ACCOUNT_ID = "MailViewActivity.AccountId"
        const val EXTRA_ACCOUNT_UUID = "MailViewActivity.AccountUuid"
        const val EXTRA_FOLDER = "MailViewActivity.Folder"
        const val EXTRA_SECTION_OF_ORIGIN = "MailViewActivity.SECTION_OF_ORIGIN"
        const val EXTRA_FILTERS = "MailViewActivity.Filters"
        const val EXTRA_SEARCH_QUERY = "MailViewActivity.SearchQuery"
        const val EXTRA_MAIL_UUIDS = "MailViewActivity.MailUuids"

        /**
         * Opens a mail of a folder (with the list's filters), of a search or of a fixed set of
         * mails (mailUuids); the mail view pages through that list. An account uuid, where given,
         * names the account instead of the id.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            accountId: Long,
            messageId: Long,
            parentFolder: Folder,
            filters: ArrayList<String>? = null,
            searchQuery: String?,
            mailUuids: List<String>?,
            openedFrom: OpenedFrom,
            accountUuid: String? = null
        ): Intent = Intent(context, MailViewActivity::class.java)
            .putExtra(EXTRA_ACCOUNT_ID, accountId)
            .putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
            .putExtra(EXTRA_CLICKED_MAIL_ID, messageId)
            .putExtra(EXTRA_FOLDER, parentFolder)
            .putExtra(EXTRA_SECTION_OF_ORIGIN, openedFrom.value)
            .putStringArrayListExtra(EXTRA_FILTERS, filters)
            .putExtra(EXTRA_SEARCH_QUERY, searchQuery)
            .putStringArrayListExtra(EXTRA_MAIL_UUIDS, mailUuids?.let { ArrayList(it) })

        /**
         * Opens a mail clicked in the mail list, for a result.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            accountId: Long,
            mailListMailItem: MailListContentItem,
            folder: Folder,
            filterNames: ArrayList<String>
        ) {
            activity.startActivityForResult(
                createIntent(activity, accountId, mailListMailItem.id, folder, filterNames, null, null, OpenedFrom.MAIL),
                REQUEST_CODE_MAIL_VIEW
            )
        }

        private const val REQUEST_CODE_MAIL_VIEW = 1234
    }
}
