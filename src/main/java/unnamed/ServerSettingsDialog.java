/*
 * Dialog for editing a server's port, username and password, which are kept in the encrypted token
 * store. onViewCreated loads the stored values into the fields and wires the toolbar: back
 * dismisses without saving, and the save item runs saveSettings. saveSettings trims the inputs,
 * checks the port range, then checks that the credentials are both set or both blank. On a failure
 * it shows an error on one layout and leaves the dialog open. On success it writes all three
 * values, warns with a toast if the link service is running, and dismisses. After the first failed
 * save, one shared text watcher clears every field's error whenever any field is edited.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import core.writer.service.link.LinkService;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;

public final class ServerSettingsDialog extends BaseDialogFragment2 {
    /**
     * Getters index this array by position: 0 toolbar, 1 port layout, 2 username layout, 3
     * password layout, 4 port field, 5 username field, 6 password field. Reordering entries means
     * updating those indices.
     */
    public static final KProperty<Object>[] PROPERTIES = {new PropertyReference1Impl(ServerSettingsDialog.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), new PropertyReference1Impl(ServerSettingsDialog.class, "portEditTxtLayout", "getPortEditTxtLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ServerSettingsDialog.class, "usernameEditTxtLayout", "getUsernameEditTxtLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ServerSettingsDialog.class, "passwordEditTxtLayout", "getPasswordEditTxtLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ServerSettingsDialog.class, "portEditTxt", "getPortEditTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ServerSettingsDialog.class, "usernameEditTxt", "getUsernameEditTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ServerSettingsDialog.class, "passwordEditTxt", "getPasswordEditTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0)};
    public static final Companion Companion = new Companion(null);
    public final LazyView passwordEditText$delegate = ViewBinder2.bindView(this, ResourceIds12.passwordEditTxt, null, 2, null);
    public final LazyView passwordLayout$delegate = ViewBinder2.bindView(this, ResourceIds12.passwordEditTxtLayout, null, 2, null);
    public final LazyView portEditText$delegate = ViewBinder2.bindView(this, ResourceIds12.portEditTxt, null, 2, null);
    public final LazyView portLayout$delegate = ViewBinder2.bindView(this, ResourceIds12.portEditTxtLayout, null, 2, null);
    /**
     * Layout resource returned from getLayoutRes.
     */
    public final int totalRemaining = AppResourceIds.serverSettingsDialog;
    /**
     * Stays null until the first failed save, so a non-null value means listeners are already
     * attached.
     */
    public TextWatcher textWatcher;
    public final LazyView toolbar$delegate = ViewBinder2.bindView(this, ResourceIds12.toolbar, null, 2, null);
    public final LazyView usernameEditText$delegate = ViewBinder2.bindView(this, ResourceIds12.usernameEditTxt, null, 2, null);
    public final LazyView usernameLayout$delegate = ViewBinder2.bindView(this, ResourceIds12.usernameEditTxtLayout, null, 2, null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final TextInputEditText getPasswordEditText() {
        return (TextInputEditText) passwordEditText$delegate.getValue(this, PROPERTIES[6]);
    }

    public final TextInputLayout getPasswordLayout() {
        return (TextInputLayout) passwordLayout$delegate.getValue(this, PROPERTIES[3]);
    }

    public final TextInputEditText getPortEditText() {
        return (TextInputEditText) portEditText$delegate.getValue(this, PROPERTIES[4]);
    }

    public final TextInputLayout getPortLayout() {
        return (TextInputLayout) portLayout$delegate.getValue(this, PROPERTIES[1]);
    }

    public final TextInputEditText getUsernameEditText() {
        return (TextInputEditText) usernameEditText$delegate.getValue(this, PROPERTIES[5]);
    }

    public final TextInputLayout getUsernameLayout() {
        return (TextInputLayout) usernameLayout$delegate.getValue(this, PROPERTIES[2]);
    }

    private final Toolbar getToolbar() {
        return (Toolbar) toolbar$delegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * The null guard attaches one watcher to each field only once, so repeated failed saves do not
     * stack duplicate listeners. Because the watcher is shared, editing any field clears the
     * errors on all three layouts.
     */
    public final void attachTextWatchers() {
        if (this.textWatcher == null) {
            TextWatcher textWatcher = new TextChangeWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    ServerSettingsDialog.access$getPortLayout(ServerSettingsDialog.this).setError(null);
                    ServerSettingsDialog.access$getUsernameLayout(ServerSettingsDialog.this).setError(null);
                    ServerSettingsDialog.access$getPasswordLayout(ServerSettingsDialog.this).setError(null);
                }
            };
            this.textWatcher = textWatcher;
            getPortEditText().addTextChangedListener(textWatcher);
            getUsernameEditText().addTextChangedListener(textWatcher);
            getPasswordEditText().addTextChangedListener(textWatcher);
        }
    }

    private final void saveSettings() {
        String port;
        String username;
        String portText;
        CharSequence trimmedUsername;
        String usernameText;
        CharSequence trimmedPort;
        CharSequence trimmedPassword;
        // Each field becomes a trimmed string, or null when the field has no Editable. For
        // example, " 8080 " becomes "8080" and "  " becomes an empty string.
        Editable portEditable = getPortEditText().getText();
        String password = null;
        if (portEditable == null || (portText = portEditable.toString()) == null || (trimmedPort = StringsKt.trim(portText)) == null) {
            port = null;
        } else {
            port = trimmedPort.toString();
        }
        Editable usernameEditable = getUsernameEditText().getText();
        if (usernameEditable == null || (usernameText = usernameEditable.toString()) == null || (trimmedUsername = StringsKt.trim(usernameText)) == null) {
            username = null;
        } else {
            username = trimmedUsername.toString();
        }
        Editable passwordEditable = getPasswordEditText().getText();
        if (!(passwordEditable == null || (trimmedPassword = StringsKt.trim(passwordEditable.toString())) == null)) {
            password = trimmedPassword.toString();
        }
        // Text that does not parse, such as "80a", or a null port maps to -1 so that it fails the
        // range check below.
        Integer parsedPort = port == null ? null : NumericParser.toIntOrNull(port);
        int portNumber = parsedPort == null ? -1 : parsedPort.intValue();
        // The accepted range is 1024 to 65535 inclusive. For example, 8080 passes, while 80, 70000
        // and an empty field (-1) are rejected.
        if (portNumber < 1024 || portNumber > 65535) {
            getPortLayout().setError(AppContext2.get().getString(ResourceIds10.invalidPort));
            // Only a port error moves focus and opens the keyboard; credential errors just mark
            // the layout.
            getPortEditText().requestFocus();
            KeyboardManager.getInstance().showKeyboard(getPortEditText());
            // Watchers are attached so the error clears as soon as the user edits any field.
            attachTextWatchers();
            return;
        }
        // A null or zero-length trimmed password leaves this true.
        boolean passwordEmpty = true;
        // usernameEmpty means the username is empty; passwordEmpty means the password is empty.
        boolean usernameEmpty = username == null || username.length() == 0;
        if (password != null && password.length() != 0) {
            passwordEmpty = false;
        }
        // Username and password must be given together or both left empty.
        if (usernameEmpty) {
            if (!passwordEmpty) {
                getUsernameLayout().setError(AppContext2.get().getString(ResourceIds10.credentialsRequired));
                attachTextWatchers();
                return;
            }
        } else if (passwordEmpty) {
            getPasswordLayout().setError(AppContext2.get().getString(ResourceIds10.credentialsRequired));
            attachTextWatchers();
            return;
        }
        // These writes happen only after every check passes. Both-blank credentials are stored as
        // they are, as empty strings, or as null when the field had no Editable.
        EncryptedMmkvStore.getToken().setPort(portNumber);
        EncryptedMmkvStore.getToken().setUsername(username);
        EncryptedMmkvStore.getToken().setPassword(password);
        // A null state counts as not running, so no toast is shown.
        LinkServiceState linkServiceState = (LinkServiceState) LinkService.Companion.getState().getValue();
        if (linkServiceState != null && linkServiceState.isRunning()) {
            // The new values are already saved at this point; the toast only warns, and the
            // service is not restarted here.
            ResourceToaster.showToast(AppContext2.get(), ResourceIds10.restartRequired, null, 0, 6, null);
        }
        // Only the success path dismisses the dialog; every failure returns earlier and keeps it
        // open.
        dismiss();
    }

    @Override
    public int getLayoutRes() {
        return this.totalRemaining;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set up here, before onCreateDialog applies it to the dialog.
        StyleDefaults.applyDefaults(getStyle());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getToolbar().setNavigationIcon(DrawableIds2.back);
        getToolbar().setNavigationOnClickListener(v -> onViewCreated$lambda0(this, v));
        getToolbar().inflateMenu(ResourceIds6.serverSettings);
        getToolbar().setOnMenuItemClickListener(menuItem -> onViewCreated$lambda1(this, menuItem));
        // The port is stored as an int and shown as text, so 8080 is shown as "8080". Stored
        // values replace whatever the fields held.
        int port = EncryptedMmkvStore.getToken().getPort();
        String username = EncryptedMmkvStore.getToken().getUsername();
        String password = EncryptedMmkvStore.getToken().getPassword();
        getPortEditText().setText(String.valueOf(port));
        getUsernameEditText().setText(username);
        getPasswordEditText().setText(password);
    }

    /**
     * Back navigation dismisses the dialog and drops any unsaved edits.
     */
    public static void onViewCreated$lambda0(ServerSettingsDialog serverSettingsDialog, View view) {
        serverSettingsDialog.dismiss();
    }

    public static boolean onViewCreated$lambda1(ServerSettingsDialog serverSettingsDialog, MenuItem menuItem) {
        // Returning false for other items leaves them to any other handling; true marks save as
        // consumed.
        if (menuItem.getItemId() != ResourceIds12.save) {
            return false;
        }
        serverSettingsDialog.saveSettings();
        return true;
    }

    /**
     * Static accessors that the anonymous text watcher uses to reach the layouts.
     */
    public static final TextInputLayout access$getPasswordLayout(ServerSettingsDialog serverSettingsDialog) {
        return serverSettingsDialog.getPasswordLayout();
    }

    public static final TextInputLayout access$getPortLayout(ServerSettingsDialog serverSettingsDialog) {
        return serverSettingsDialog.getPortLayout();
    }

    public static final TextInputLayout access$getUsernameLayout(ServerSettingsDialog serverSettingsDialog) {
        return serverSettingsDialog.getUsernameLayout();
    }
}
