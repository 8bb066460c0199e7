/*
 * Abstract fragment that hosts a menu presenter and drives backup dialogs. The presenter is
 * created at construction with BackupPresenter and receives menu creation, item selection,
 * view-ready, resume, refresh and data-change calls from this fragment's lifecycle methods.
 * prepareInfoDialog loads account info through the repository's backup flow and then shows an info
 * dialog, whose positive button either confirms through the presenter or opens an account prompt
 * that starts the request's session. exportBackup downloads an item and hands the resulting file
 * to the app for import. LiveData observers refresh the presenter when a backup finishes or when
 * expired backups were deleted for dialogInfo's entry.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import core.kit.CoreApp
import core.writer.service.backup.BackupService
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

abstract class BaseFragment2 : BaseFragment5(), OptionsMenuCallbacks {

    open val titleResId: Int? = null
    open val messageResId: Int? = null

    abstract fun getPresenterClass(): Class<out MenuFragment>

    abstract fun getPresenterFallbackClass(): Class<out MenuFragment>

    /**
     * The factory lambda builds the presenter from the class passed to create and binds this
     * fragment as its host.
     */
    private val presenter: LazyInstance<MenuFragment> = LazyInstance { cls ->
        PresenterFactory.create(cls).apply {
            bindHost(this@BaseFragment2)
        }
    }

    abstract val dialogInfo: BackupEntry

    val viewModel: PairedCounterViewModel by activityViewModels()
    /**
     * True while observers for the current view are registered; cleared in onDestroyView so the
     * next view registers its own.
     */
    private var observersAttached = false
    /**
     * Set on the first onResume so the sync-state observer is added only once, bound to the
     * fragment's lifecycle rather than the view's.
     */
    private var resumeCallback: Observer<Boolean>? = null

    init {
        // Fixes the presenter class at construction, before any lifecycle callback calls
        // presenter.get().
        presenter.create(BackupPresenter::class.java)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        presenter.get().onCreateMenu(menu, menuInflater)
    }

    fun getPresenter(): LazyInstance<MenuFragment> = presenter

    open fun launchDialogIntent() {
        val ctx = activity ?: return
        val intent = dialogInfo.getAction().getIntent() ?: return
        ctx.startActivity(intent)
    }

    open fun getTitleText(): CharSequence? {
        return titleResId?.let { resId -> localeResources.getString(resId) }
    }

    open fun getMessageText(): CharSequence {
        // An explicit messageResId wins; otherwise the entry's state label is formatted into the
        // default message template.
        messageResId?.let { resId -> return localeResources.getString(resId) }
        val stateLabel = localeResources.getString(dialogInfo.getStateResId())
        return localeResources.getFormattedString(StringIds.defaultMessageFormat, stateLabel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.widget.FrameLayout {
        return android.widget.FrameLayout(inflater.context).also { root ->
            applyAdjustor(this, root)
        }
    }

    abstract fun setupContent()

    /**
     * Runs the backup flow in lifecycleScope, so the task follows the fragment's lifecycle, and
     * shows the info dialog with the fetched account info.
     */
    fun prepareInfoDialog(entry: RepositoryHolder, skipConfirmation: Boolean = false): TaskHandle {
        return entry.getRepository().getBackupFlow()
            .startTask(this.lifecycleScope)
            .onSuccess { accountInfo -> showInfoDialog(entry, accountInfo, skipConfirmation) }
            .onFailure { e ->
                localeResources.showResourceMessage(StringIds.operationFailed, e)
                // After the failure message the dialog still opens, with an empty StorageUser, so
                // the user can go on without account details.
                showInfoDialog(entry, StorageUser.empty(), skipConfirmation)
            }
            .launch()
    }

    fun exportBackup(entry: RepositoryHolder, item: StorageItem) {
        // Items the repository does not support are ignored without any message.
        if (!entry.getRepository().supports(item)) return
        val task = entry.downloadFile(item)
            .startTask(this.lifecycleScope)
        // Visibility is bound to the non-cancelable object from TypeDescriber.attach, or to null
        // when attach returns null.
        task.bindVisibility(TypeDescriber.attach(this)?.makeNonCancelable())
        task
            .onSuccess { file ->
                if (file.isFile) {
                    CoreApp.instance.importFile(file)
                } else {
                    localeResources.showResourceMessage(StringIds.operationFailed)
                }
            }
            .onFailure { e ->
                localeResources.showResourceMessage(StringIds.operationFailed, e)
            }
            .launch()
    }

    fun showErrorDialog(entry: RepositoryHolder) {
        // Formats the request entry's text into the account prompt; OK starts the request's
        // session, Cancel only dismisses.
        val message = localeResources.getFormattedString(StringIds.accountPromptMessage, entry.request.entry.toString())
        DialogBuilder(titleRes = StringIds.accountPromptTitle, message = message)
            .positive(StringIds.ok) { entry.request.session.start() }
            .negative(StringIds.cancel)
            .showIfNotNull(activity)
    }

    fun showInfoDialog(entry: RepositoryHolder, info: StorageUser, skipConfirmation: Boolean) {
        val backupEntry = entry.request.entry
        // Prefers the activity's inflater and falls back to one built from the app instance when
        // the fragment is detached.
        val layoutInflater = activity?.layoutInflater ?: android.view.LayoutInflater.from(activity ?: CoreApp.instance)
        val bind = ListItemBinding3.inflate(layoutInflater)
        backupEntry.loadInto(bind.imageView)
        bind.bodyView.setText(backupEntry.getStateResId())

        bind.titleView.apply {
            val acct = info.account
            if (acct.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = acct
            }
        }

        val subtitle = backupEntry.getAction().describe(info)
        bind.subtitleView.apply {
            if (subtitle.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = subtitle
            }
        }

        // skipConfirmation picks both label and action: confirm calls presenter.confirmAction
        // directly, proceed opens showErrorDialog's account prompt first.
        val buttonRes = if (skipConfirmation) StringIds.confirm else StringIds.proceed
        DialogBuilder(customView = bind.root)
            .positive(buttonRes) {
                if (skipConfirmation) presenter.get().confirmAction()
                else showErrorDialog(entry)
            }
            .negative(StringIds.close)
            .showIfNotNull(activity)
    }

    open fun showErrorMessage(message: String) {
        DialogBuilder(titleRes = StringIds.errorTitle, message = message)
            .positiveButton(StringIds.ok)
            .showIfNotNull(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.get().onViewReady()

        // The flag is reset in onDestroyView, so these observers are registered once per view
        // creation, bound to that view's lifecycle.
        if (!observersAttached) {
            observersAttached = true
            val backupStateSource = BackupService.stateLiveData()
            observeLiveData(backupStateSource, viewLifecycleOwner) { state ->
                if (state?.isBackupDone() == true && viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                    presenter.get().refresh()
                }
            }
            val expiredStateSource = StateStore.getLiveData(dialogInfo)
            observeLiveData(expiredStateSource, viewLifecycleOwner) { msg ->
                if (msg is BackupExpiredClearedMessage && msg.deleted > 0) {
                    presenter.get().onDataChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        observersAttached = false
    }

    override fun onResume() {
        super.onResume()
        presenter.get().resumed()
        if (resumeCallback == null) {
            val callback = Observer<Boolean> { presenter.get().syncData() }
            resumeCallback = callback
            // Each sync-state emission asks the presenter to sync, whatever the Boolean value.
            dialogInfo.getAction().getSyncState().observe(this, callback)
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return presenter.get().onMenuItemSelected(item)
    }

    companion object
}
