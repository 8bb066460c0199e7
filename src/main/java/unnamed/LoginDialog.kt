/*
 * Runs a WebDAV sign-in dialog: it pre-fills the fields with the last saved server, path, account
 * and password, checks the input, and runs a login task in the lifecycle scope behind a loading
 * popup. On success the typed values are saved, the listener set through onChanged gets the
 * resulting WebDavAuth, and the dialog closes. On failure, handleError maps the exception to a
 * status code. That code chooses between an error dialog, a message plus a marked field, or a
 * generic failure message. In landscape, the login button is replaced by a toolbar menu item, and
 * both lead to attemptLogin.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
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
import com.thegrizzlylabs.sardineandroid.impl.SardineException
import core.base.storage.StorageException
import core.kit.CoreApp
import core.kit.widget.state.StateLayout
import androidx.lifecycle.lifecycleScope
import java.net.UnknownHostException

class LoginDialog : BaseDialogFragment3(), ChangeObserver<ImapListener?> {

    companion object

    private val toolbar by bind<Toolbar>(ResourceIds11.toolbar, null)
    private val serverLayout by bind<TextInputLayout>(ResourceIds11.serverLayout, null)
    private val pathLayout by bind<TextInputLayout>(ResourceIds11.pathLayout, null)
    private val usernameLayout by bind<TextInputLayout>(ResourceIds11.usernameLayout, null)
    private val passwordLayout by bind<TextInputLayout>(ResourceIds11.passwordLayout, null)
    private val serverTxt by bind<TextInputEditText>(ResourceIds11.serverTxt, null)
    private val pathTxt by bind<TextInputEditText>(ResourceIds11.pathTxt, null)
    private val usernameTxt by bind<TextInputEditText>(ResourceIds11.usernameTxt, null)
    private val passwordTxt by bind<TextInputEditText>(ResourceIds11.passwordTxt, null)
    /**
     * Tapping the bound view goes straight to attemptLogin. In landscape this view is hidden, and
     * the menuLogin item added in setupToolbar takes its place.
     */
    private val loginBtn by bindClick<View>(ResourceIds11.loginBtn) { v -> this.onLoginClicked(v); Unit }
    val stateLayout by bind<StateLayout>(ResourceIds11.stateLayout, null)
    override fun getLayoutRes(): Int = ResourceIds3.loginDialog

    /**
     * Receives the WebDavAuth after a successful login. It can stay null, in which case success
     * only saves the values and dismisses.
     */
    var listener: ImapListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPersist(true)
        style.gravity = Gravity.BOTTOM
        style.animStyle = ThemeResIds.dialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Orientation is read once here, so the choice between the button and the menu item is
        // fixed for this view instance.
        val isLandscape = view.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        setupToolbar(isLandscape)
        if (isLandscape) {
            loginBtn.visibility = View.GONE
        }
        val server = MmkvConfigStore.getThrowValue().webDavLastServer
        val path: CharSequence? = MmkvConfigStore.getThrowValue().webDavLastPath
        val username = MmkvConfigStore.getThrowValue().webDavLastAccount
        val password = MmkvConfigStore.getThrowValue().webDavLastPassword
        serverTxt.setText(server)
        // Falls back to the default backup folder when no path was saved
        pathTxt.setText(path?.takeIf { it.isNotEmpty() } ?: "/Writer/Backups")
        usernameTxt.setText(username)
        passwordTxt.setText(password)
    }

    private fun setupToolbar(isLandscape: Boolean) {
        toolbar.setNavigationOnClickListener { v -> closeDialog(v) }
        val context: Context? = toolbar.getContext()
        // Uses the Activity's inflater when the toolbar context is an Activity; otherwise it
        // builds one from that context, or from the app instance when the context is null.
        val menuInflater = (context as? Activity)?.menuInflater ?: MenuInflater(context ?: CoreApp.instance)
        menuInflater.inflate(MenuIds.loginDialog, toolbar.getMenu())
        toolbar.setOnMenuItemClickListener { item -> onMenuItemClicked(item) }

        // The extra login item is added only in landscape, to stand in for the login button hidden
        // in onViewCreated.
        if (isLandscape) {
            val loginItem = toolbar.getMenu().add(Menu.NONE, ResourceIds11.menuLogin, Menu.NONE, Strings3.formatInt(StringIds.login))
            loginItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            loginItem.setIcon(DrawableIds.icLogin)
        }
    }

    /**
     * Handles menu item click events.
     *
     * @param item The menu item clicked by the user.
     * @return Always true.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        // Any other item id falls through, and the click is still reported as consumed. The help
        // item opens the help web page, not a path picker.
        when (item.getItemId()) {
            ResourceIds11.menuHelp -> openPathPicker()
            ResourceIds11.menuLogin -> attemptLogin()
        }
        return true
    }

    /**
     * Closes the dialog when the navigation button is clicked.
     *
     * @param view The view that was clicked.
     */
    private fun closeDialog(view: View) {
        dismiss()
    }

    private fun handleSubmitError(t: Throwable) {
        handleError(t)
    }

    private fun onLoginClicked(v: View) {
        attemptLogin()
    }

    private fun handleSubmitSuccess(server: String, username: String, password: String, path: String, result: WebDavAuth) {
        // Values are saved only after the server accepted them, so a failed attempt keeps the
        // previously stored credentials. The listener is notified before the dialog is dismissed.
        MmkvConfigStore.getThrowValue().webDavLastServer = server
        MmkvConfigStore.getThrowValue().webDavLastAccount = username
        MmkvConfigStore.getThrowValue().webDavLastPassword = password
        MmkvConfigStore.getThrowValue().webDavLastPath = path
        listener?.accepted(result)
        dismiss()
    }

    override fun onChanged(value: ImapListener?) {
        listener = value
    }

    private fun handleError(t: Throwable) {
        // Starts from the HTTP status carried by a SardineException, or -1 for any other
        // throwable. Some other errors are then mapped onto codes the when below understands.
        var code = (t as? SardineException)?.statusCode ?: -1
        // Example: an UnknownHostException has no status, so code becomes 410. That shows the
        // invalid-server-address message and focuses the server field.
        if (code == -1 && t is UnknownHostException) {
            code = 410
        } else if (code == -1 && t is IllegalArgumentException) {
            val message = t.message
            if (message != null && message.contains("Expected URL scheme")) {
                code = 410
            }
        } else if (t is StorageException && t.error == DriveError.SERVER_REJECTED) {
            code = 403
        }
        when (code) {
            403 -> showForbiddenDialog()
            405 -> showUnsupportedDialog()
            401 -> {
                ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.authError, null, 0, 6, null)
                // A blank error text puts both layouts into their error state without showing a
                // message under them, since the toast already explains the failure.
                usernameLayout.error = " "
                passwordLayout.error = " "
                usernameTxt.requestFocus()
                KeyboardManager.getInstance().showKeyboard(usernameTxt)
                // Validators are bound here, only after an error has been shown, so the marks can
                // clear as the user edits.
                bindValidators()
            }
            410 -> {
                ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.invalidServerAddress, null, 0, 6, null)
                serverLayout.error = " "
                serverTxt.requestFocus()
                KeyboardManager.getInstance().showKeyboard(serverTxt)
                bindValidators()
            }
            else -> ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.loginFailed, null, 0, 6, null)
        }
    }

    /**
     * Shared by the empty-field checks in attemptLogin: it shows the required-field message, marks
     * the given layout, focuses its field and opens the keyboard.
     */
    private fun showError(field: TextInputLayout, text: EditText) {
        ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.fieldRequired, null, 0, 6, null)
        field.error = " "
        text.requestFocus()
        KeyboardManager.getInstance().showKeyboard(text)
        bindValidators()
    }

    private fun openPathPicker() {
        val startUrl = Services.INSTANCE.user.getWebDavHelpUrl()
        // A null or empty help URL from the user service falls through to the unavailable message
        // instead of opening an empty page.
        if (!startUrl.isNullOrEmpty()) {
            WebPageFragment.companion
                .newInstance(Strings3.formatInt(StringIds.webDavHelp), startUrl, false)
                .show(requireActivity().supportFragmentManager, "web_page")
            return
        }
        ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.webDavHelpUnavailable, null, 0, 6, null)
    }

    private fun bindValidators() {
        TextInputUtils.bindErrorClearing(serverTxt, serverLayout, null)
        TextInputUtils.bindErrorClearing(pathTxt, pathLayout, null)
        // The username and password layouts are each passed the other as the third argument,
        // matching the 401 case, which marks both fields together.
        TextInputUtils.bindErrorClearing(usernameTxt, usernameLayout, passwordLayout)
        TextInputUtils.bindErrorClearing(passwordTxt, passwordLayout, usernameLayout)
    }

    /**
     * Displays an "Unsupported" dialog when the error code is 405.
     *
     * @return The dialog handle.
     */
    fun showUnsupportedDialog(): DialogHolder {
        val spec = DialogBuilder().also {
            it.titleRes = StringIds.errorTitle
            it.message = LocaleResourceCache.getCurrentResources().getString(StringIds.webDavUnsupported)
        }
        return spec.setPositiveButton(StringIds.ok, null).showOrNull(getActivity())
    }

    /**
     * Displays a "Forbidden" dialog when the error code is 403.
     *
     * @return The dialog handle.
     */
    fun showForbiddenDialog(): DialogHolder {
        val spec = DialogBuilder().also {
            it.titleRes = StringIds.errorTitle
            it.message = LocaleResourceCache.getCurrentResources().getString(StringIds.webDavForbidden)
        }
        return spec.setPositiveButton(StringIds.ok, null).showOrNull(getActivity())
    }

    fun attemptLogin() {
        // The network check comes before any field check, so with no network nothing is validated
        // or sent.
        if (!ConnectivityChecker2.INSTANCE.hasNetworkCapability(12, null)) {
            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.noNetwork, null, 0, 6, null)
            return
        }
        // Fields are checked in order server, path, username, password. The first empty one, after
        // trimming, is marked and stops the attempt. The trimmed values are the ones sent and
        // later saved.
        val server = serverTxt.text.toString().trim()
        if (server.isEmpty()) {
            showError(serverLayout, serverTxt)
            return
        }

        val path = pathTxt.text.toString().trim()
        if (path.isEmpty()) {
            showError(pathLayout, pathTxt)
            return
        }

        val username = usernameTxt.text.toString().trim()
        if (username.isEmpty()) {
            showError(usernameLayout, usernameTxt)
            return
        }

        val password = passwordTxt.text.toString().trim()
        if (password.isEmpty()) {
            showError(passwordLayout, passwordTxt)
            return
        }

        val result = WebDavAuth(server, username, password, path)
        val backupTask = WebDavLoginTask()
        // The task built from the WebDavAuth yields the WebDavAuth passed to handleSubmitSuccess.
        // That may be a different object from the one built from the fields.
        val task = backupTask.simplify(result)

        // The task runs in the dialog's lifecycle scope with the state layout's loading popup
        // around it. Success and error both come back through the handlers below.
        FlowBuilder
            .createTask(task, lifecycleScope)
            .wrap(stateLayout.showLoadingPopup())
            .onSuccess { auth: WebDavAuth ->
                this@LoginDialog.handleSubmitSuccess(server, username, password, path, auth)
            }
            .onError { t: Throwable ->
                this@LoginDialog.handleSubmitError(t)
            }
            .start()
    }
}
