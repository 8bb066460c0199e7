/*
 * Shows a bottom-anchored dialog for server login details, prefilled from the saved server
 * preferences. submitForm checks the fields in order and stops at the first problem, marking that
 * field and showing a toast. Otherwise it sends a ServerConfig2 through RequestBuilder, tied to
 * the dialog's lifecycle, with the loading shown on stateLayout. On success the entered values are
 * saved, the returned config goes to the listener, and the dialog closes. On failure, an unknown
 * host anywhere in the cause chain marks the server field, and other errors are handled by their
 * mapped AuthError. In landscape the login button is hidden and a toolbar login action stands in
 * for it.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import core.kit.CoreApp
import core.kit.widget.state.StateLayout
import java.net.UnknownHostException

class ServerLoginDialog : BaseDialogFragment3(), ChangeObserver {

    override var listener: ServerLoginListener? = null

    override fun getLayoutRes(): Int = LayoutIds.dialogServerLogin

    private val toolbar by bindView<Toolbar>(ResourceIds11.toolbar)
    val serverLayout by bindView<TextInputLayout>(ResourceIds11.serverLayout)
    val portLayout by bindView<TextInputLayout>(ResourceIds11.portLayout)
    val shareLayout by bindView<TextInputLayout>(ResourceIds11.shareLayout)
    val pathLayout by bindView<TextInputLayout>(ResourceIds11.pathLayout)
    val usernameLayout by bindView<TextInputLayout>(ResourceIds11.usernameLayout)
    private val passwordLayout by bindView<TextInputLayout>(ResourceIds11.passwordLayout)
    val serverTxt by bindView<TextInputEditText>(ResourceIds11.serverTxt)
    val portTxt by bindView<TextInputEditText>(ResourceIds11.portTxt)
    val shareTxt by bindView<TextInputEditText>(ResourceIds11.shareTxt)
    val pathTxt by bindView<TextInputEditText>(ResourceIds11.pathTxt)
    val usernameTxt by bindView<TextInputEditText>(ResourceIds11.usernameTxt)
    private val passwordTxt by bindView<TextInputEditText>(ResourceIds11.passwordTxt)
    private val loginBtn by bindClick(ResourceIds11.loginBtn) { view -> onLoginButtonClick(view) }
    val stateLayout by bindView<StateLayout>(ResourceIds11.stateLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPersist = true
        ToolbarHelper.applyTo(options)
        style.setGravity(Gravity.BOTTOM)
        style.setStyle(ThemeResIds.dialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        // This one flag both adds the toolbar login action and hides the login button, so one of
        // the two is always available.
        val landscape = DeviceInfo2.isLandscape(context)
        setupToolbar(landscape)

        if (landscape) {
            loginBtn.visibility = View.GONE
        }

        val server = AppSettings.serverPrefs().server
        val port = AppSettings.serverPrefs().port
        val share = AppSettings.serverPrefs().share
        val path = AppSettings.serverPrefs().path
        val username = AppSettings.serverPrefs().username
        val password = AppSettings.serverPrefs().password

        serverTxt.setText(server)
        // The port is stored as an Int and shown as text; submitForm parses it back.
        portTxt.setText(port.toString())
        shareTxt.setText(share)
        // Fall back to the default backup folder when no path is saved
        pathTxt.setText(path.takeUnless { it.isNullOrEmpty() } ?: "/Writer/Backups")
        usernameTxt.setText(username)
        passwordTxt.setText(password)
    }

    private fun onLoginButtonClick(view: View) {
        submitForm()
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    /**
     * Every item click returns true, including items other than share and login, so the toolbar
     * treats all clicks as handled.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == ResourceIds11.menuShare) {
            shareBackup()
            return true
        }
        if (itemId == ResourceIds11.menuLogin) {
            submitForm()
        }
        return true
    }

    /**
     * When the flag is true, a login item is added with id menuLogin, which onMenuItemSelected
     * sends to submitForm.
     */
    private fun setupToolbar(showShare: Boolean) {
        toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        val toolbarContext = toolbar.context
        val activity = toolbarContext as? Activity
        // When the toolbar's context is not an Activity, a MenuInflater is built from that
        // context, or from the app instance.
        val menuInflater = activity?.menuInflater ?: MenuInflater(toolbarContext ?: CoreApp.instance)
        menuInflater.inflate(MenuIds.serverLogin, toolbar.menu)
        toolbar.setOnMenuItemClickListener { item -> onMenuItemSelected(item) }

        if (showShare) {
            val shareItem = toolbar.menu.add(0, ResourceIds11.menuLogin, 0, Strings3.formatInt(Constants.login))
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            shareItem.setIcon(ColorIds.icLogin)
        }
    }

    /**
     * Walks from e through each cause and returns the first throwable the predicate accepts, or
     * null. For example, an IOException wrapping an UnknownHostException returns the inner
     * exception.
     */
    fun findCause(e: Throwable?, predicate: (Throwable) -> Boolean): Throwable? {
        var current: Throwable? = e
        while (current != null) {
            if (predicate(current)) return current
            current = current.cause
        }
        return null
    }

    private fun isUnknownHostError(e: Throwable): Boolean {
        return e is UnknownHostException
    }

    /**
     * Saves the trimmed values as typed, not the fields of the returned config. The listener is
     * called before dismiss.
     */
    private fun onSaveSuccess(
        server: String,
        port: Int,
        share: String,
        username: String,
        password: String,
        path: String,
        config: ServerConfig2
    ) {
        AppSettings.serverPrefs().setServer(server)
        AppSettings.serverPrefs().setPort(port)
        AppSettings.serverPrefs().setShare(share)
        AppSettings.serverPrefs().setUsername(username)
        AppSettings.serverPrefs().setPassword(password)
        AppSettings.serverPrefs().setPath(path)
        listener?.onServerLogin(config)
        dismiss()
    }

    private fun onError(e: Throwable) {
        // Checked before the error mapper, so a failed host lookup points the user at the server
        // field and not at the credentials.
        val unknownHost = findCause(e, ::isUnknownHostError)
        if (unknownHost != null) {
            showFieldError(serverLayout, serverTxt, Constants.unknownHostError)
            return
        }
        val authError = AppHost.current.errorMapper.map(e)
        when (authError) {
            AuthError.TIME_OUT, AuthError.BAD_NETWORK -> Analytics2.showToast(Analytics.getCurrentResources(), Constants.noNetwork)
            AuthError.AUTH_EXPIRED -> {
                Analytics2.showToast(Analytics.getCurrentResources(), Constants.authFailed)
                // A single space puts both layouts into their error state without visible error
                // text; the toast carries the message.
                usernameLayout.setError(" ")
                passwordLayout.setError(" ")
                usernameTxt.requestFocus()
                FocusHelper.instance.requestFocus(usernameTxt)
                setupFieldErrorClearing()
            }
            else -> Analytics2.showToast(Analytics.getCurrentResources(), Constants.loginFailed)
        }
    }

    private fun showEmptyFieldError(layout: TextInputLayout, text: EditText) {
        Analytics2.showToast(Analytics.getCurrentResources(), Constants.fieldRequired)
        showFieldError(layout, text)
    }

    /**
     * When given, integer is a message resource shown as a toast before the field is marked and
     * focused.
     */
    fun showFieldError(layout: TextInputLayout, text: EditText, integer: Int? = null) {
        if (integer != null) {
            Analytics2.showToast(Analytics.getCurrentResources(), integer)
        }
        layout.error = " "
        text.requestFocus()
        FocusHelper.instance.requestFocus(text)
        setupFieldErrorClearing()
    }

    private fun shareBackup() {
        val state = LinkSettings.current().getState()
        // A null or empty state shows the page-unavailable toast and opens nothing.
        if (state == null || state.length == 0) {
            Analytics2.showToast(Analytics.getCurrentResources(), Constants.pageUnavailable)
            return
        }
        val titleStr = Strings3.formatInt(Constants.backupPageTitle)
        val fragment = WebPageFragment.newInstance(titleStr, state)
        fragment.show(activity)
    }

    /**
     * Binds clearing on every field because the caller may have marked any of them. Username and
     * password are each bound together with the other's layout, matching how onError marks both at
     * once.
     */
    private fun setupFieldErrorClearing() {
        TextInputUtils.bindClearing(serverTxt, serverLayout)
        TextInputUtils.bindClearing(portTxt, portLayout)
        TextInputUtils.bindClearing(shareTxt, shareLayout)
        TextInputUtils.bindClearing(pathTxt, pathLayout)
        TextInputUtils.bindErrorClearing(usernameTxt, usernameLayout, passwordLayout)
        TextInputUtils.bindErrorClearing(passwordTxt, passwordLayout, usernameLayout)
    }

    /**
     * The order is network, then server, port, share, username and password, and only the first
     * failure is reported. The path may be empty, and the password is not trimmed, so spaces in it
     * are kept.
     */
    fun submitForm() {
        if (!ConnectivityChecker2.hasNetworkCapability()) {
            Analytics2.showToast(Analytics.getCurrentResources(), Constants.noNetwork)
            return
        }
        val server = serverTxt.text.toString().trim()
        if (server.isEmpty()) {
            showEmptyFieldError(serverLayout, serverTxt)
            return
        }
        val portStr = portTxt.text.toString().trim()
        val port = portStr.toIntOrNull()
        // Accepts 1 to 65535. "65536" parses but fails the bound and shows the invalid-port toast.
        // "abc" gives null, which also fails. An empty field shows the field-required error.
        val portValid = port != null && 1 <= port && port < 0x10000
        if (!portValid) {
            if (portStr.isEmpty()) {
                showEmptyFieldError(portLayout, portTxt)
            } else {
                showFieldError(portLayout, portTxt, Constants.invalidPort)
            }
            return
        }
        val share = shareTxt.text.toString().trim()
        if (share.isEmpty()) {
            showEmptyFieldError(shareLayout, shareTxt)
            return
        }
        val path = pathTxt.text.toString().trim()
        val username = usernameTxt.text.toString().trim()
        if (username.isEmpty()) {
            showEmptyFieldError(usernameLayout, usernameTxt)
            return
        }
        val password = passwordTxt.text.toString()
        if (password.isEmpty()) {
            showEmptyFieldError(passwordLayout, passwordTxt)
            return
        }

        // Arguments go in the order server, share, username, password, port, then null, then path,
        // which differs from the order of the form fields.
        val config = ServerConfig2(server, share, username, password, port, null, path)
        // Bound to the dialog's lifecycle scope, with the loading state shown on stateLayout;
        // success and error both come back through the handlers above.
        RequestBuilder()
            .simplify(config)
            .attachTo(LifecycleScopes.getLifecycleScope(this))
            .observe(stateLayout.loadingState)
            .onSuccess { config -> onSaveSuccess(server, port, share, username, password, path, config) }
            .onError { error -> onError(error) }
            .start()
    }

    companion object {
    }
}
