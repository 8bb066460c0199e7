/*
 * Edits the remote link port and the optional username and password held in MmkvConfigStore. The
 * form is filled from the store when the view is created, and the toolbar's confirm item runs
 * submitSettings. That method validates the fields and shows each error on the matching input
 * layout, and it saves and dismisses only once every check passes. After the first failed submit,
 * one shared watcher clears all errors as soon as any field is edited.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import core.writer.service.link.LinkService

class ConnectionSettingsDialog : BaseDialogFragment3() {
    private val layoutRes: Int = ResourceIds3.connectionSettingsDialog
    /**
     * Null until the first failed submit; once set, the shared watcher is attached to all three
     * fields.
     */
    private var textWatcher: TextWatcher? = null
    private val toolbar by bind<Toolbar>(ResourceIds11.toolbar, null)
    val portEditTxtLayout by bind<TextInputLayout>(ResourceIds11.portEditTxtLayout, null)
    val usernameEditTxtLayout by bind<TextInputLayout>(ResourceIds11.usernameEditTxtLayout, null)
    val passwordEditTxtLayout by bind<TextInputLayout>(ResourceIds11.passwordEditTxtLayout, null)
    val portEditTxt by bind<TextInputEditText>(ResourceIds11.portEditTxt, null)
    val usernameEditTxt by bind<TextInputEditText>(ResourceIds11.usernameEditTxt, null)
    val passwordEditTxt by bind<TextInputEditText>(ResourceIds11.passwordEditTxt, null)

    companion object SettingsDialogCompanion {
        // Returns true only for the confirm item, after submitting; other item ids are left
        // unhandled.
        private fun onMenuItemClick(dialog: ConnectionSettingsDialog, item: MenuItem): Boolean {
            if (item.itemId != ResourceIds11.actionConfirm) {
                return false
            }
            dialog.submitSettings()
            return true
        }

        private fun onNavigationClick(dialog: ConnectionSettingsDialog, view: View) {
            dialog.dismiss()
        }

        private fun getPasswordLayout(dialog: ConnectionSettingsDialog): TextInputLayout {
            return dialog.passwordEditTxtLayout
        }

        private fun getPortLayout(dialog: ConnectionSettingsDialog): TextInputLayout {
            return dialog.portEditTxtLayout
        }

        private fun getUsernameLayout(dialog: ConnectionSettingsDialog): TextInputLayout {
            return dialog.usernameEditTxtLayout
        }
    }

    /**
     * Each field is trimmed before checking, and each check returns at its first error without
     * touching the store.
     */
    private fun submitSettings() {
        val portText: Editable? = portEditTxt.getText()
        val portString: String? = if (portText == null) null else portText.toString().trim()
        val usernameText: Editable? = usernameEditTxt.getText()
        val username: String? = if (usernameText == null) null else usernameText.toString().trim()
        val passwordText: Editable? = passwordEditTxt.getText()
        val password: String? = if (passwordText == null) null else passwordText.toString().trim()
        // Missing or non-numeric text becomes -1 so it fails the range check; e.g. "abc" gives -1,
        // "80" gives 80 and is rejected, "8080" passes.
        val intValue: Int = if (portString == null) -1 else portString.toIntOrNull() ?: -1
        // Accepted ports run from 1024 to 65535 inclusive.
        if (intValue < 1024 || intValue > 65535) {
            portEditTxtLayout.error = LocaleResourceCache.getCurrentResources().getString(StringIds.invalidPort)
            portEditTxt.requestFocus()
            KeyboardManager.getInstance().showKeyboard(portEditTxt)
            // Watchers are attached only after a failed submit, so the error clears on the next
            // edit.
            attachTextWatchers()
            return
        }
        // Username and password must be given together or not at all
        val usernameEmpty: Boolean = username == null || username.length == 0
        var passwordEmpty: Boolean = password == null || password.length == 0
        // Both empty or both filled pass; e.g. username "u" with an empty password puts the error
        // on the password layout.
        if (usernameEmpty) {
            if (!passwordEmpty) {
                usernameEditTxtLayout.error = LocaleResourceCache.getCurrentResources().getString(StringIds.credentialsIncomplete)
                attachTextWatchers()
                return
            }
        } else if (passwordEmpty) {
            passwordEditTxtLayout.error = LocaleResourceCache.getCurrentResources().getString(StringIds.credentialsIncomplete)
            attachTextWatchers()
            return
        }
        // Values are written only after every check has passed, so both credentials may be saved
        // empty.
        MmkvConfigStore.getReturnValue().remoteLinkPort = intValue
        MmkvConfigStore.getReturnValue().remoteLinkUsername = username
        MmkvConfigStore.getReturnValue().remoteLinkPassword = password
        // A running link service is not restarted here; the user only gets a toast saying the
        // settings changed.
        val state: LinkServiceState? = LinkService.getState().value
        if (state != null && state.isRunning) {
            LocaleResourceCache.getCurrentResources().showToast(StringIds.linkSettingsChanged)
        }
        dismiss()
    }

    private fun attachTextWatchers() {
        // This guard keeps repeated failed submits from adding the same watcher again.
        if (textWatcher != null) {
            return
        }
        val watcher = object : ObservableTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // An edit in any of the three fields clears the errors on all three layouts.
                getPortLayout(this@ConnectionSettingsDialog).error = null
                getUsernameLayout(this@ConnectionSettingsDialog).error = null
                getPasswordLayout(this@ConnectionSettingsDialog).error = null
            }
        }
        textWatcher = watcher
        portEditTxt.addTextChangedListener(watcher)
        usernameEditTxt.addTextChangedListener(watcher)
        passwordEditTxt.addTextChangedListener(watcher)
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        StyleDefaults.applyDefaults(style)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        toolbar.setNavigationIcon(ResourceIds9.navigationIcon)
        toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
        toolbar.inflateMenu(MenuIds.connectionSettings)
        toolbar.setOnMenuItemClickListener { onMenuItemClick(this, it) }
        // The stored port is shown as decimal text, and it is checked again only when the user
        // submits.
        val port = MmkvConfigStore.getReturnValue().remoteLinkPort
        val username = MmkvConfigStore.getReturnValue().remoteLinkUsername
        val password = MmkvConfigStore.getReturnValue().remoteLinkPassword
        portEditTxt.setText(port.toString())
        usernameEditTxt.setText(username)
        passwordEditTxt.setText(password)
    }
}
