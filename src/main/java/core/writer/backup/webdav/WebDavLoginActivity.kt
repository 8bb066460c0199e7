/*
 * Lets the user enter WebDAV server, path, username and password, pre-filled from Prefs, with the
 * path falling back to BACKUP_DIR. The connect button runs login, which checks connectivity and
 * then each field in turn before running a WebDavValidator in lifecycleScope, with progress shown
 * through stateLayout. If validation succeeds, the values are saved to Prefs, returned in the
 * result Intent through WebDavResult, and the activity finishes. If it fails, handleError turns
 * the throwable into a status code and shows a field error, a dialog or a toast. Field errors are
 * cleared by a single text watcher shared by all four fields and added only once.
 */
package core.writer.backup.webdav

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.lifecycle.lifecycleScope

import binding.bindClickWithDispatcher
import binding.bindView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import common.App
import common.Keyboard
import common.getTrimmedString

import core.mate.widget.state.StateLayout
import core.writer.base.BaseActivity

import dialogs.DialogBuilder

import http.Http
import http.HttpErrors

import insets.WindowPadding

import java.net.UnknownHostException

import jobs.runIn

import prefs.Prefs

import res.R

import statusbar.transparentStatusBar

import support.NetInfo
import support.loadText
import support.toast

import sync.WebDavResult
import sync.WebDavSettings
import sync.WebDavValidator

import tasks.bindInput

import watchers.EmptyTextWatcher

class WebDavLoginActivity : BaseActivity() {

    companion object {
        const val BACKUP_DIR = "/Writer/Backups"
        const val BACKUP_DIR_LEGACY = "/CoreWriter/Backups"
    }

    override val layoutRes: Int = R.layout.activity_web_dav_login

    private val container by bindView<View>(R.id.container)
    private val serverEditTxtLayout by bindView<TextInputLayout>(R.id.layout_server)
    private val pathEditTextLayout by bindView<TextInputLayout>(R.id.layout_path)
    private val usernameEditTxtLayout by bindView<TextInputLayout>(R.id.layout_username)
    private val passwordEditTxtLayout by bindView<TextInputLayout>(R.id.layout_password)

    private val serverEditTxt by bindView<TextInputEditText>(R.id.editText_server)
    private val pathEditTxt by bindView<TextInputEditText>(R.id.editText_path)
    private val usernameEditTxt by bindView<TextInputEditText>(R.id.editText_username)
    private val passwordEditTxt by bindView<TextInputEditText>(R.id.editText_password)

    val stateLayout by bindView<StateLayout>(R.id.state_layout)

    /**
     * Every click on the connect button runs a full login attempt.
     */
    val loginBtn by bindClickWithDispatcher<Button>(R.id.button_connect) {
        login()
    }

    /**
     * Stays null until the first field error, and addTextWatchers uses it to avoid registering
     * listeners twice.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowPadding.create().applyTo(container)
        transparentStatusBar()

        val server = Prefs.get().webDavServer
        val path = Prefs.get().webDavPath
        val username = Prefs.get().webDavUsername
        val password = Prefs.get().webDavPassword
        serverEditTxt.setText(server)
        // A stored path that is null or empty shows BACKUP_DIR instead.
        pathEditTxt.setText(if (path.isNullOrEmpty()) BACKUP_DIR else path)
        usernameEditTxt.setText(username)
        passwordEditTxt.setText(password)
    }

    fun login() {
        // When offline, the attempt stops here with a toast and no field is checked.
        if (!NetInfo.isConnected()) {
            App.get().toast(R.string.webdav_msg_no_internet)
            return
        }

        // Marks one field as incomplete, focuses it, opens the keyboard and installs the watchers
        // so the user's next edit clears the error.
        fun showFieldError(layout: TextInputLayout, editText: EditText) {
            layout.error = App.get().string(R.string.webdav_msg_incomplete_data)
            editText.requestFocus()
            Keyboard.get().open(editText)
            addTextWatchers()
        }

        val server = serverEditTxt.getTrimmedString()
        // Fields are checked in order, server, path, username, then password. Only the first empty
        // one is flagged, and the rest are left unmarked.
        if (server.isNullOrEmpty()) return showFieldError(serverEditTxtLayout, serverEditTxt)

        val path = pathEditTxt.getTrimmedString()
        if (path.isNullOrEmpty()) {
            // The empty path is refilled with BACKUP_DIR but still reported as an error, so the
            // user has to press connect again. Because setText runs before the error is set, a
            // watcher that already exists clears old errors first and the path error still shows.
            pathEditTxt.setText(BACKUP_DIR)
            return showFieldError(pathEditTextLayout, pathEditTxt)
        }

        val username = usernameEditTxt.getTrimmedString()
        if (username.isNullOrEmpty()) return showFieldError(usernameEditTxtLayout, usernameEditTxt)

        val password = passwordEditTxt.getTrimmedString()
        if (password.isNullOrEmpty()) return showFieldError(passwordEditTxtLayout, passwordEditTxt)

        // Built from the trimmed values, so spaces at either end of the password are dropped too.
        val tmpSettings = WebDavSettings(server, username, password, path)
        val validator = WebDavValidator()
        val stateHandler = stateLayout.breakdown
        // start() launches the validation only after the state handler and both callbacks are
        // registered.
        validator.bindInput(tmpSettings).runIn(lifecycleScope)
            .withState(stateHandler)
            .onSuccess {
                // Save credentials on success
                Prefs.get().webDavServer = server
                // Prefs are written only on success, so a failed attempt keeps the previously
                // saved values.
                Prefs.get().webDavPath = path
                Prefs.get().webDavUsername = username
                Prefs.get().webDavPassword = password
                val intent = Intent()
                WebDavResult.put(intent, tmpSettings)
                setResult(RESULT_OK, intent)
                finish()
            }
            .onError {
                handleError(it)
            }
            .start()
    }

    private fun addTextWatchers() {
        if (textWatcher != null) return

        textWatcher = object : EmptyTextWatcher() {
            // An edit in any of the four fields clears the errors on all four.
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                serverEditTxtLayout.error = null
                pathEditTextLayout.error = null
                usernameEditTxtLayout.error = null
                passwordEditTxtLayout.error = null
            }
        }
        serverEditTxt.addTextChangedListener(textWatcher)
        pathEditTxt.addTextChangedListener(textWatcher)
        usernameEditTxt.addTextChangedListener(textWatcher)
        passwordEditTxt.addTextChangedListener(textWatcher)
    }

    private fun handleError(_throwable: Throwable) {
        // statusOf returning null becomes -1. For example, an UnknownHostException with no HTTP
        // status gets -1 here and is then changed to 410.
        var errCode = (Http.get().errors as HttpErrors).statusOf(_throwable) ?: -1
        // An unreachable host or a malformed server address is treated as a gone server
        if (errCode == -1 && _throwable is UnknownHostException) {
            errCode = 410
        } else if (errCode == -1 && _throwable is IllegalArgumentException &&
            _throwable.message?.contains("Expected URL scheme") == true
        ) {
            errCode = 410
        }
        // 403 and 405 open explanation dialogs, 401 flags the credentials, 410 flags the server,
        // and any other code, including -1, shows a general toast.
        when (errCode) {
            403 -> handleForbidden()
            405 -> handleMethodNotAllowed()
            // A 401 does not say which credential is wrong, so both fields are marked and focus
            // goes to username.
            401 -> {
                usernameEditTxtLayout.error = App.get().string(R.string.webdav_err_credentials)
                passwordEditTxtLayout.error = App.get().string(R.string.webdav_err_credentials)
                usernameEditTxt.requestFocus()
                Keyboard.get().open(usernameEditTxt)
                addTextWatchers()
            }
            410 -> {
                serverEditTxtLayout.error = App.get().string(R.string.webdav_err_server_gone)
                serverEditTxt.requestFocus()
                Keyboard.get().open(serverEditTxt)
                addTextWatchers()
            }
            else -> App.get().toast(R.string.err_general)
        }
    }

    /**
     * The message is loaded from a raw text resource, and the dialog has a single OK button.
     */
    private fun handleForbidden() = DialogBuilder(
        title = R.string.webdav_err_title,
        message = App.get().loadText(R.raw.webdav_err_forbidden)
    ).positiveButton(R.string.all_ok).show(this)

    private fun handleMethodNotAllowed() = DialogBuilder(
        title = R.string.webdav_err_title,
        message = App.get().loadText(R.raw.webdav_err_not_supported)
    ).positiveButton(R.string.all_ok).show(this)
}
