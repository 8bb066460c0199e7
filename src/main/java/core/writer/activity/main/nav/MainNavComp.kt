/*
 * Runs the main screen's sliding navigation menu. Its buttons open backup, link, recycle bin and
 * settings screens, or rebuild the activity after the menu closes. The backup button reflects both
 * the current account and BackupService's state through LiveData observers, which are set up in
 * restoreState. restoreState also registers this comp and, on API 26 and above, requests a
 * permission. Settings opens under request code 1, and an OK result from it posts a
 * language-changed event.
 */
package core.writer.activity.main.nav

import core.kit.CoreApp
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import ab.PermissionHelper
import core.writer.R
import core.writer.activity.backup.BackupActivity
import core.writer.activity.link.LinkActivity
import core.writer.activity.recyclebin.RecycleBinActivity
import core.writer.activity.setting.SettingActivity
import core.writer.base.comp.BaseComp
import core.writer.service.backup.BackupService
import core.writer.widget.sliding.SlidingMenu
import k7.ProxyHolder
import mc.ClickDebounce
import mc.recreate
import nd.ViewStyler
import qa.AccountManager
import qa.AccountState
import x6.StartAble
import xa.EventBus
import z6.ActivityResultListener
import z6.NavHost

class MainNavComp : BaseComp(), NavCallbacks,
    NavHost, SlidingMenu.SlidingListener, ActivityResultListener {

    /**
     * Set by buttons that leave for another screen. onStop consumes it by disabling the menu and
     * clearing the flag.
     */
    private var closeMenuOnResume = false

    /**
     * Callbacks go through this proxy holder: setListener swaps the target, and notifyListener
     * dispatches to whatever target is set.
     */
    private val listener = ProxyHolder.create(NavCallbacks.NavCallbacksProxy::class.java)
    private val navContainer: ViewGroup by bindView(R.id.container_main_nav)

    private val scrollView: ScrollView by bindView(R.id.scrollView_main_nav)

    private val backupBtn: NavStateButton by bindDebounceClick(R.id.view_main_nav_backup) {
        // A second debounce check on top of bindDebounceClick; a click it rejects neither sets the
        // flag nor starts BackupActivity.
        if (ClickDebounce.isAllowed()) {
            closeMenuOnResume = true
            startActivity(
                Intent(CoreApp.instance, BackupActivity::class.java)
            )
        }
    }
    private val slidingMenu: SlidingMenu by bindView(R.id.slidingMenu_main)

    private val linkBtn: View by bindDebounceClick(R.id.view_main_nav_link) {
        closeMenuOnResume = true
        openLinkPage(false)
    }

    private val recycleBinBtn: View by bindDebounceClick(R.id.view_main_nav_recycleBin) {
        closeMenuOnResume = true
        RecycleBinActivity.open(this@MainNavComp)
    }

    private val themeToggle: View by bindDebounceClick(R.id.view_main_nav_theme) {
        closeMenu()
        // Give the menu time to close first
        this@MainNavComp.handler.postDelayed({
            recreate(requireBaseActivity())
        }, 320)
    }

    private val settingBtn: View by bindDebounceClick(R.id.view_main_nav_setting) {
        closeMenuOnResume = true
        // Request code 1 is what onActivityResult checks for the settings result.
        SettingActivity.open(
            this@MainNavComp.getActivity() as StartAble,
            1
        )
    }

    override fun notifyListener() {
        listener.getProxy().dispatch()
    }

    fun closeMenu() {
        slidingMenu.close()
    }

    fun isMenuOpen(): Boolean {
        return slidingMenu.isOpened()
    }

    /**
     * No account shows idle, a logged-in account shows an alert with its label, and any other
     * account shows the login prompt with its label.
     */
    fun updateAccountState() {
        var account = AccountManager.current()
        if (account == null) {
            backupBtn.setIdle()
        } else if (account.status().isLoggedIn) {
            backupBtn.setAlert(account.label())
        } else {
            backupBtn.setLogin(account.label())
        }
    }

    fun observeStates() {
        backupBtn.setClickable(true)
        updateAccountState()
        // Observes the status of every AccountState value, so a change to any of them refreshes
        // the button.
        for (state in AccountState.values()) {
            state.status().liveData().observe(this) {
                updateAccountState()
            }
        }

        // While backing up or restoring, the button shows progress and stops taking clicks; a null
        // state or any other state restores the account view and makes it clickable again.
        BackupService.stateLiveData().observe(this) { state ->
            if (state != null && state.isBackingUp()) {
                backupBtn.setProcessing(R.string.backing_up)
                backupBtn.setClickable(false)
            } else if (state != null && state.isRestoring()) {
                backupBtn.setProcessing(R.string.restoring)
                backupBtn.setClickable(false)
            } else {
                updateAccountState()
                backupBtn.setClickable(true)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (closeMenuOnResume) {
            slidingMenu.setMenuEnabled(false)
            closeMenuOnResume = false
        }
    }

    /**
     * Sliding stays enabled only while the menu reports itself open.
     */
    override fun onSlidingChanged(open: Boolean) {
        slidingMenu.setSlidingEnabled(open)
    }

    override fun restoreState(bundle: Parcelable?) {
        super.restoreState(bundle)
        ViewStyler.bind(scrollView, false).start()
        ViewStyler.bind(navContainer, false).stop()

        slidingMenu.setOnOpenedListener(this)
        requireBaseActivity().registered.setOwner(this)
        requireBaseActivity().context.register(this, 1L)

        observeStates()

        // The permission check runs only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!PermissionHelper.isGranted(requireBaseActivity())) {
                PermissionHelper.requestGrant(requireBaseActivity(), true)
            }
        }
    }

    override fun showContent() {
        slidingMenu.showContent()
    }

    override fun setListener(listener: NavCallbacks.NavCallbacksProxy) {
        this.listener.set(listener)
    }

    /**
     * Back is consumed only to close an open menu; otherwise it goes on to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (isMenuOpen()) {
            closeMenu()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only an OK result from settings counts. The event is posted 100 ms later, through a safe
        // call that does nothing if the activity is gone.
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {
            handler.postDelayed({
                baseActivity?.post(EventBus.Event.LANG_CHANGED)
            }, 100)
            return true
        }
        return false
    }

    override fun openLinkPage(external: Boolean) {
        LinkActivity.open(this@MainNavComp, external)
    }
}
