/*
 * Shows a bottom-aligned dialog that collects IMAP server, port, email, folder and password,
 * prefilled from AppConfig. On login it checks the fields in order and stops at the first bad one.
 * It then runs a FolderCreateAction task for the built ImapAccount, and only on success writes the
 * values back to AppConfig and hands the account to the listener. Login starts from the button or,
 * in landscape where the button is hidden, from a toolbar action. Picking an entry in the presets
 * submenu fills the server and port.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import core.kit.CoreApp
import core.kit.widget.state.StateLayout
import androidx.lifecycle.lifecycleScope

class ImapAccountDialog : BaseDialogFragment3(), ChangeObserver<ImapListener?> {

    private val toolbar by viewBinder<Toolbar>(R.id.toolbar)
    val imapServerLayout by viewBinder<TextInputLayout>(R.id.imapServerLayout)
    val imapPortLayout by viewBinder<TextInputLayout>(R.id.imapPortLayout)
    val emailLayout by viewBinder<TextInputLayout>(R.id.emailLayout)
    val folderLayout by viewBinder<TextInputLayout>(R.id.folderLayout)
    val passwordLayout by viewBinder<TextInputLayout>(R.id.passwordLayout)
    val imapServerTxt by viewBinder<TextInputEditText>(R.id.imapServerTxt)
    val imapPortTxt by viewBinder<TextInputEditText>(R.id.imapPortTxt)
    val emailTxt by viewBinder<TextInputEditText>(R.id.emailTxt)
    val folderTxt by viewBinder<TextInputEditText>(R.id.folderTxt)
    val passwordTxt by viewBinder<TextInputEditText>(R.id.passwordTxt)
    /**
     * Same entry point as the toolbar's action_login item; hidden in landscape, where that item is
     * added instead.
     */
    val loginBtn by clickViewBinder<View>(R.id.loginBtn) { _ -> attemptLogin() }
    val stateLayout by viewBinder<StateLayout>(R.id.stateLayout)
    override fun getLayoutRes(): Int = R.layout.dialog_account

    /**
     * Set only through onChanged; while null, a successful login still saves settings and
     * dismisses.
     */
    var listener: ImapListener? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPersist(true)
        applyDialogDefaults(options)
        style.gravity = Gravity.BOTTOM
        style.setStyle(R.style.DialogTheme)
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        val isLandscape = DeviceInfo.isLandscape(contentView.context)
        setupToolbar(isLandscape)

        if (isLandscape) {
            loginBtn.visibility = View.GONE
        }

        val server = AppConfig.get().imapServer
        val port = AppConfig.get().imapPort
        val email = AppConfig.get().email
        val folder = AppConfig.get().folder
        val password = AppConfig.get().password

        imapServerTxt.setText(server)
        // A stored port of 0 or below shows the default, e.g. an unset 0 is displayed as "993".
        imapPortTxt.setText((port.takeIf { it > 0 } ?: 993).toString())
        emailTxt.setText(email)
        folderTxt.setText(folder)
        passwordTxt.setText(password)
    }

    fun setupToolbar(isLandscape: Boolean) {
        toolbar.setNavigationOnClickListener { dismiss() }

        val context = toolbar.context
        val activity = context as? Activity
        val inflater = activity?.menuInflater
            ?: MenuInflater(context ?: CoreApp.context)
        inflater.inflate(R.menu.menu_account, toolbar.menu)

        // Presets are added by title only, so the click listener below must map titles back to
        // presets.
        val presetsSub = toolbar.menu.findItem(R.id.menu_presets).subMenu
        if (presetsSub != null) {
            ImapPreset.getPresets().forEach { preset ->
                presetsSub.add(preset.getMenuTitle())
            }
        }

        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_login -> attemptLogin()
                R.id.menu_help -> showHelp()
                else -> {
                    // Any item other than login or help is treated as a preset and matched by
                    // title; the first preset with an equal title wins, and no match does nothing.
                    val preset = ImapPreset.getPresets().find { it.getMenuTitle() == item.title }
                    preset?.let { applyPreset(it) }
                }
            }
            // Every click is reported as consumed, whether or not a preset matched.
            true
        }

        if (isLandscape) {
            // In landscape, this always-shown icon action replaces the hidden login button.
            toolbar.menu.add(Menu.NONE, R.id.action_login, Menu.NONE, Strings.formatInt(R.string.login))
                .apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setIcon(R.drawable.baseline_done_24)
                }
        }
    }

    private fun showHelp() {
        val url = AppSettings.store.value
        // A null or empty help URL falls back to a toast instead of opening a page.
        if (!url.isNullOrEmpty()) {
            WebPageFragment.newInstance(Strings.formatInt(R.string.action_help), url)
                .open(activity)
            return
        }
        AppResources.get().showResourceToast(R.string.visit_website_forum)
    }

    fun applyPreset(preset: ImapPreset) {
        imapServerTxt.setText(preset.server)
        imapPortTxt.setText(preset.port.toString())
        // Focus moves to email, the first field a preset does not fill.
        emailTxt.requestFocus()
    }

    fun attemptLogin() {
        // Connectivity is checked before any field, so offline attempts flag no fields.
        if (!ConnectivityChecker.hasNetworkCapability()) {
            AppResources.get().showResourceToast(R.string.no_network_connection)
            return
        }

        val server = imapServerTxt.text.toString().trim()
        if (server.isEmpty()) {
            showFieldError(imapServerLayout, imapServerTxt)
            return
        }

        // A port that does not parse as an Int, e.g. empty or "99a", is reset to "993" and flagged
        // instead of being used.
        val port = imapPortTxt.text.toString().toIntOrNull() ?: run {
            imapPortTxt.setText("993")
            showFieldError(imapPortLayout, imapPortTxt)
            return
        }

        val email = emailTxt.text.toString().trim()
        if (email.isEmpty()) {
            showFieldError(emailLayout, emailTxt)
            return
        }

        val folder = folderTxt.text.toString().trim()
        if (folder.isEmpty()) {
            showFieldError(folderLayout, folderTxt)
            return
        }

        // The password is trimmed like the other fields, so surrounding spaces are never saved.
        val password = passwordTxt.text.toString().trim()
        if (password.isEmpty()) {
            showFieldError(passwordLayout, passwordTxt)
            return
        }

        val account = ImapAccount.create(server, port, email, password, folder)

        val action = FolderCreateAction()
        val loadingState = stateLayout.getLoadingState()
        // The task runs in the fragment's lifecycleScope, with stateLayout's loading state shown
        // while it runs.
        FlowBuilder.fromScope(createTask(action, account), lifecycleScope)
            .withLoadingState(loadingState)
            .onSuccess {
                // Settings are written only after the task succeeds, so a failed login keeps the
                // previously stored values.
                AppConfig.get().imapServer = server
                AppConfig.get().imapPort = port
                AppConfig.get().email = email
                AppConfig.get().folder = folder
                AppConfig.get().password = password
                listener?.onAccountSaved(account)
                dismiss()
            }
            .onError { error ->
                showErrorDialog(error)
            }
            .launch()
    }

    fun showFieldError(layout: TextInputLayout, field: EditText) {
        AppResources.get().showResourceToast(R.string.fill_req_details)
        // A single space puts the layout in its error state without a visible message; the toast
        // carries the text.
        layout.error = " "
        field.requestFocus()
        KeyboardUtil.get().show(field)
        // Called on every field error, so the watchers are bound again each time.
        setupErrorWatchers()
    }

    fun showErrorDialog(e: Throwable) {
        val message = AppResources.get().formatString(R.string.account_create_failed, BackupEntry.EMAIL.toString()) +
            "\n\n${e.message}"
        DialogBuilder().also { it.titleRes = R.string.error_title; it.message = message }
            .setNegativeButton(R.string.ok, null)
            .showOrNull(activity)
    }

    private fun setupErrorWatchers() {
        imapServerTxt.bindErrorClearingSingle(imapServerLayout)
        imapPortTxt.bindErrorClearingSingle(imapPortLayout)
        // Email and password each pass both their own layout and the other's, unlike the
        // single-layout bindings of the remaining fields.
        emailTxt.bindErrorClearing(emailLayout, passwordLayout)
        folderTxt.bindErrorClearingSingle(folderLayout)
        passwordTxt.bindErrorClearing(passwordLayout, emailLayout)
    }

    override fun onChanged(entry: ImapListener?) {
        listener = entry
    }

    companion object
}
