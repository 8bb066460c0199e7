/*
 * Activity with a server, username and password form for a WebDAV account, prefilled from
 * WebDavSettings. The login button runs login(), which checks the network and then validates the
 * three fields in order, stopping at the first empty one with an inline error. With all three
 * filled, it runs a WebDavLoginTask on the credentials and shows a loading indicator on the state
 * layout. On success ResultCallback returns the credentials to the caller and finishes the
 * activity; on failure a LoginErrorHandler is built over the three fields. A single shared text
 * watcher, installed on the first field error, clears all errors on any edit.
 */
package core.writer.api.webdav;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import core.mate.arch.base.ViewBinders;
import core.writer.widget.state.StateDelegate;
import core.writer.widget.state.StateLayout;

import account.WebDavCredentials;

import app.R;

import common.NetworkUtils;
import common.Toasts;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import login.LoginErrorHandler;

import remote.WebDavLoginTask;
import remote.WebDavSettings;

import task.TaskIndicator;
import task.Tasks;

import text.SimpleTextWatcher;

import ui.ActivityHelper;

import util.AppKit;
import util.EditTexts;
import util.Keyboards;

public final class WebDavLoginActivity extends core.writer.base.BaseActivity {
    /**
     * Layout resource reported through getLayoutRes.
     */
    public final int layoutRes = R.layout.activity_webdav_login;
    /**
     * Intent extra key under which ResultCallback returns the verified credentials to the caller.
     */
    public static final java.lang.String KEY_CREDENTIALS = "credentials";
    /**
     * Property descriptors handed to the view delegates. Each getter passes its own index: 0 to 2
     * for the input layouts, 3 to 5 for the edit texts, 6 for the state layout and 7 for the login
     * button, so reordering this array breaks the getters.
     */
    public static final KProperty<?>[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(WebDavLoginActivity.class, "serverEditTxtLayout",
                    "getServerEditTxtLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0)),
            Reflection.property1(new PropertyReference1Impl(WebDavLoginActivity.class, "usernameEditTxtLayout",
                    "getUsernameEditTxtLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0)),
            Reflection.property1(new PropertyReference1Impl(WebDavLoginActivity.class, "passwordEditTxtLayout",
                    "getPasswordEditTxtLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0)),
            Reflection.property1(new PropertyReference1Impl(WebDavLoginActivity.class, "serverEditTxt",
                    "getServerEditTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0)),
            Reflection.property1(new PropertyReference1Impl(WebDavLoginActivity.class, "usernameEditTxt",
                    "getUsernameEditTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0)),
            Reflection.property1(new PropertyReference1Impl(WebDavLoginActivity.class, "passwordEditTxt",
                    "getPasswordEditTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0)),
            Reflection.property1(new PropertyReference1Impl(WebDavLoginActivity.class, "stateLayout",
                    "getStateLayout()Lcore/writer/widget/state/StateLayout;", 0)),
            Reflection.property1(new PropertyReference1Impl(WebDavLoginActivity.class, "loginBtn",
                    "getLoginBtn()Landroid/widget/Button;", 0))};
    /**
     * Each delegate binds the view with the given id for the matching getter below.
     */
    public final ReadOnlyProperty serverEditTxtLayout$delegate = ViewBinders.ForActivity.bindView$default(this, R.id.serverEditTxtLayout, null, 2, null);
    public final ReadOnlyProperty usernameEditTxtLayout$delegate = ViewBinders.ForActivity.bindView$default(this, R.id.usernameEditTxtLayout, null, 2, null);
    public final ReadOnlyProperty passwordEditTxtLayout$delegate = ViewBinders.ForActivity.bindView$default(this, R.id.passwordEditTxtLayout, null, 2, null);
    public final ReadOnlyProperty serverEditTxt$delegate = ViewBinders.ForActivity.bindView$default(this, R.id.serverEditTxt, null, 2, null);
    public final ReadOnlyProperty usernameEditTxt$delegate = ViewBinders.ForActivity.bindView$default(this, R.id.usernameEditTxt, null, 2, null);
    public final ReadOnlyProperty passwordEditTxt$delegate = ViewBinders.ForActivity.bindView$default(this, R.id.passwordEditTxt, null, 2, null);
    public final ReadOnlyProperty stateLayout$delegate = ViewBinders.ForActivity.bindView$default(this, R.id.stateLayout, null, 2, null);
    /**
     * Assigned in the constructor because bindClick also wires the click handler that calls login.
     */
    public final ReadOnlyProperty loginBtn$delegate;
    /**
     * Null until the first field error; after that it is the one watcher shared by all three edit
     * texts.
     */
    @org.jetbrains.annotations.Nullable()
    public TextWatcher textWatcher;
    public static final core.writer.api.webdav.WebDavLoginActivity.Companion Companion = new Companion();

    @java.lang.Override()
    public int getLayoutRes() {
        return layoutRes;
    }

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        // Prefill the form with the saved WebDAV account
        WebDavSettings.Companion settings = WebDavSettings.Companion;
        String server = settings.getInstance().getServer();
        String username = settings.getInstance().getUsername();
        String password = settings.getInstance().getPassword();
        // The three fields are filled from the stored settings; TextView.setText turns a null
        // value into empty text.
        getServerEditTxt().setText(server);
        getUsernameEditTxt().setText(username);
        getPasswordEditTxt().setText(password);
    }

    public final TextInputEditText getServerEditTxt() {
        return (TextInputEditText) serverEditTxt$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final TextInputEditText getUsernameEditTxt() {
        return (TextInputEditText) usernameEditTxt$delegate.getValue(this, $$delegatedProperties[4]);
    }

    public final TextInputEditText getPasswordEditTxt() {
        return (TextInputEditText) passwordEditTxt$delegate.getValue(this, $$delegatedProperties[5]);
    }

    public final TextInputLayout getServerEditTxtLayout() {
        return (TextInputLayout) serverEditTxtLayout$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final TextInputLayout getUsernameEditTxtLayout() {
        return (TextInputLayout) usernameEditTxtLayout$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final TextInputLayout getPasswordEditTxtLayout() {
        return (TextInputLayout) passwordEditTxtLayout$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final StateLayout getStateLayout() {
        return (StateLayout) stateLayout$delegate.getValue(this, $$delegatedProperties[6]);
    }

    public final android.widget.Button getLoginBtn() {
        return (android.widget.Button) loginBtn$delegate.getValue(this, $$delegatedProperties[7]);
    }

    public final void login() {
        // The network check comes first, so with no connection only a toast appears and no field
        // is validated.
        if (!NetworkUtils.isAvailable()) {
            Toasts.show$default(AppKit.get(), R.string.network_unavailable, null, 0, 6, null);
            return;
        }
        String server = EditTexts.textOf(getServerEditTxt());
        // Only null or zero length counts as missing, so text made of spaces passes. Fields are
        // checked in the order server, username, password; with server and password both empty,
        // only the server field is flagged.
        if (server == null || server.length() == 0) {
            showFieldError(getServerEditTxtLayout(), getServerEditTxt());
            return;
        }
        String username = EditTexts.textOf(getUsernameEditTxt());
        if (username == null || username.length() == 0) {
            showFieldError(getUsernameEditTxtLayout(), getUsernameEditTxt());
            return;
        }
        String password = EditTexts.textOf(getPasswordEditTxt());
        if (password == null || password.length() == 0) {
            showFieldError(getPasswordEditTxtLayout(), getPasswordEditTxt());
            return;
        }
        // All three values are non-empty from here on.
        WebDavCredentials credentials = new WebDavCredentials(server, username, password);
        WebDavLoginTask loginTask = new WebDavLoginTask();
        // The loading view is shown on the state layout before the task starts, and its indicator
        // goes to withIndicator. The task is bound to the activity's lifecycleScope, a scope
        // androidx cancels when the lifecycle is destroyed.
        TaskIndicator indicator = StateDelegate.showLoading$default(getStateLayout().getDelegate(), null, 1, null);
        // Verify the credentials; on success they are handed back to the caller
        Tasks.bindTo(Tasks.withInput(loginTask, credentials), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this))
                .withIndicator(indicator)
                .onSuccess(new ResultCallback(credentials, this))
                .onError(it -> {
                    // On failure the three fields are passed to a new LoginErrorHandler.
                    new LoginErrorHandler(getServerEditTxt(), getUsernameEditTxt(), getPasswordEditTxt());
                    return Unit.INSTANCE;
                })
                .start();
    }

    public final void showFieldError(com.google.android.material.textfield.TextInputLayout inputLayout, android.widget.EditText editText) {
        // Shows the field-required text on the layout, focuses the empty field and opens the
        // keyboard for it.
        inputLayout.setError(AppKit.get().string(R.string.field_required));
        editText.requestFocus();
        Keyboards.getInstance().show(editText);
        // The watcher is installed only after the first error, so edits made before any error
        // trigger nothing.
        addValidationWatcher();
    }

    public final void addValidationWatcher() {
        // This guard keeps a single watcher; without it, every further error would add another
        // listener to each field.
        if (textWatcher != null) {
            return;
        }
        // Any edit clears the shown field errors
        textWatcher = new SimpleTextWatcher() {
            @java.lang.Override()
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any edit in any field clears all three errors; for example, typing in username
                // also removes a server error.
                getServerEditTxtLayout().setError(null);
                getUsernameEditTxtLayout().setError(null);
                getPasswordEditTxtLayout().setError(null);
            }
        };
        getServerEditTxt().addTextChangedListener(textWatcher);
        getUsernameEditTxt().addTextChangedListener(textWatcher);
        getPasswordEditTxt().addTextChangedListener(textWatcher);
    }

    public WebDavLoginActivity() {
        super();
        // Clicking the login button runs login().
        loginBtn$delegate = bindClick(R.id.loginBtn, view -> {
            login();
            return Unit.INSTANCE;
        });
    }

    /**
     * Empty companion holder with no members.
     */
    public static final class Companion {

        public Companion() {
            super();
        }
    }
}
