/*
 * Shows a bottom dialog where the user enters a server address, backup path, username and
 * password, prefilled from MmkvConfigStore and checked before a LoginTask runs. The login button,
 * or in landscape a toolbar action, calls attemptLogin. attemptLogin checks the network, stops at
 * the first empty trimmed field, and otherwise runs the task with the state layout's loader. On
 * success the four values are written back to MmkvConfigStore, the listener gets the LoginRequest
 * and the dialog closes. On failure handleLoginError turns the error into a status code, then
 * flags a field, shows a toast or opens an error dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import core.base.storage.StorageException;
import core.kit.CoreApp;
import core.kit.widget.state.StateLayout;

import java.net.UnknownHostException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Dialog fragment for entering the backup server address, path and credentials and logging in.
 */
public final class LoginFragment extends BaseDialogFragment3 implements EventListener2 {
    /**
     * Property descriptors for the lazy view fields; each getter below reads its slot by index, so
     * this array's order must stay in step with those getters, e.g. index 5 is serverTxt and index
     * 10 is stateLayout.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(LoginFragment.class, "toolbar",
            "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0),
            new PropertyReference1Impl(LoginFragment.class, "serverLayout",
            "getServerLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0),
            new PropertyReference1Impl(LoginFragment.class, "pathLayout", "getPathLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0),
            new PropertyReference1Impl(LoginFragment.class, "usernameLayout",
            "getUsernameLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0),
            new PropertyReference1Impl(LoginFragment.class, "passwordLayout",
            "getPasswordLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0),
            new PropertyReference1Impl(LoginFragment.class, "serverTxt", "getServerTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0),
            new PropertyReference1Impl(LoginFragment.class, "pathTxt", "getPathTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0),
            new PropertyReference1Impl(LoginFragment.class, "usernameTxt",
            "getUsernameTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0),
            new PropertyReference1Impl(LoginFragment.class, "passwordTxt",
            "getPasswordTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0),
            new PropertyReference1Impl(LoginFragment.class, "loginBtn", "getLoginBtn()Landroid/view/View;", 0),
            new PropertyReference1Impl(LoginFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)};
    public static final Companion COMPANION = new Companion(null);
    public ResultCallback5 listener;
    /**
     * Layout resource handed back by getLayoutRes.
     */
    public final int layoutRes38 = AppResourceIds.loginDialog;

    /**
     * Each view field is bound to a resource id through ViewBinder2 and read only through the
     * matching getter with its PROPERTIES slot.
     */
    public final LazyView toolbarProp = ViewBinder2.bindView(this, ResourceIds12.toolbar, null, 2, null);
    public final LazyView serverLayoutProp = ViewBinder2.bindView(this, ResourceIds12.serverLayout, null, 2, null);
    public final LazyView pathLayoutProp = ViewBinder2.bindView(this, ResourceIds12.pathLayout, null, 2, null);
    public final LazyView usernameLayoutProp = ViewBinder2.bindView(this, ResourceIds12.usernameLayout, null, 2, null);
    public final LazyView passwordLayoutProp = ViewBinder2.bindView(this, ResourceIds12.passwordLayout, null, 2, null);
    public final LazyView serverTxtProp = ViewBinder2.bindView(this, ResourceIds12.serverTxt, null, 2, null);
    public final LazyView pathTxtProp = ViewBinder2.bindView(this, ResourceIds12.pathTxt, null, 2, null);
    public final LazyView usernameTxtProp = ViewBinder2.bindView(this, ResourceIds12.usernameTxt, null, 2, null);
    public final LazyView passwordTxtProp = ViewBinder2.bindView(this, ResourceIds12.passwordTxt, null, 2, null);
    /**
     * Clicks on the login button go through onLoginClick to attemptLogin, the same path the
     * landscape toolbar action takes via onMenuItemClick.
     */
    public final LazyView loginBtnProp = ViewBinder2.bindClickView(this, ResourceIds12.loginBtn, 0L,
            (Function1<View, Unit>) view -> onLoginClick(this, view), 2, null);
    public final LazyView stateLayoutProp = ViewBinder2.bindView(this, ResourceIds12.stateLayout, null, 2, null);

    /**
     * Returns true for every item, including ids it does not handle, so any toolbar menu click is
     * treated as consumed.
     */
    public static boolean onMenuItemClick(LoginFragment loginFragment, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == ResourceIds12.actionServerHelp) {
            loginFragment.openServerHelp();
            return true;
        } else if (itemId == ResourceIds12.actionLogin) {
            loginFragment.attemptLogin();
            return true;
        } else {
            return true;
        }
    }

    public static void onNavigationClick(LoginFragment loginFragment, View view) {
        loginFragment.dismiss();
    }

    /**
     * getClass() throws NullPointerException on a null error before it reaches handleLoginError.
     */
    public static Unit onLoginError(LoginFragment loginFragment, Throwable error) {
        error.getClass();
        loginFragment.handleLoginError(error);
        return Unit.INSTANCE;
    }

    public static Unit onLoginClick(LoginFragment loginFragment, View view) {
        view.getClass();
        loginFragment.attemptLogin();
        return Unit.INSTANCE;
    }

    /**
     * Parameter order is server, username, password, path, matching the LoginRequest constructor
     * rather than the order in which attemptLogin validates the fields.
     */
    public static Unit onLoginSuccess(String server, String username, String password, String path, LoginFragment loginFragment, LoginRequest loginRequest) {
        loginRequest.getClass();
        // Settings are written only once the task has succeeded, so a failed login leaves the
        // previously saved values untouched.
        MmkvConfigStore.getThrowValue().setServer(server);
        MmkvConfigStore.getThrowValue().setUsername(username);
        MmkvConfigStore.getThrowValue().setPassword(password);
        MmkvConfigStore.getThrowValue().setPath(path);
        ResultCallback5 callback = loginFragment.getListener();
        // A null listener is allowed; the dialog still closes.
        if (callback != null) {
            callback.onResult(loginRequest);
        }
        loginFragment.dismiss();
        return Unit.INSTANCE;
    }

    private final Toolbar getToolbar16() {
        return (Toolbar) toolbarProp.getValue(this, PROPERTIES[0]);
    }

    private final TextInputLayout getServerLayout2() {
        return (TextInputLayout) serverLayoutProp.getValue(this, PROPERTIES[1]);
    }

    private final TextInputLayout getPathLayout2() {
        return (TextInputLayout) pathLayoutProp.getValue(this, PROPERTIES[2]);
    }

    private final TextInputLayout getUsernameLayout2() {
        return (TextInputLayout) usernameLayoutProp.getValue(this, PROPERTIES[3]);
    }

    private final TextInputLayout getPasswordLayout2() {
        return (TextInputLayout) passwordLayoutProp.getValue(this, PROPERTIES[4]);
    }

    private final TextInputEditText getServerTxt2() {
        return (TextInputEditText) serverTxtProp.getValue(this, PROPERTIES[5]);
    }

    private final TextInputEditText getPathTxt2() {
        return (TextInputEditText) pathTxtProp.getValue(this, PROPERTIES[6]);
    }

    private final TextInputEditText getUsernameTxt2() {
        return (TextInputEditText) usernameTxtProp.getValue(this, PROPERTIES[7]);
    }

    private final TextInputEditText getPasswordTxt2() {
        return (TextInputEditText) passwordTxtProp.getValue(this, PROPERTIES[8]);
    }

    private final View getLoginBtn2() {
        return (View) loginBtnProp.getValue(this, PROPERTIES[9]);
    }

    public final StateLayout getStateLayout12() {
        return (StateLayout) stateLayoutProp.getValue(this, PROPERTIES[10]);
    }

    /**
     * The listener receives the LoginRequest after a successful login, just before the dialog is
     * dismissed.
     */
    public ResultCallback5 getListener() {
        return this.listener;
    }

    @Override
    public void setListener(ResultCallback5 listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes38;
    }

    public final void attemptLogin() {
        // Network state is checked before any field, so with no connection only a toast appears
        // and no field is flagged.
        boolean connected = NetworkChecker.isConnected(NetworkChecker.instance, 0, null, 3, null);
        if (!connected) {
            AppContext2 appContext = AppContext2.get();
            // Text used when there is no active network connection during login.
            ContextExt.showToast(appContext, ResourceIds10.networkUnavailable, null, 0, 6, null);
            return;
        }
        // Each field is trimmed before the emptiness check, so a value of only spaces counts as
        // empty and surrounding spaces are dropped from what is used for the request and stored,
        // the password included.
        CharSequence A0 = StringsKt.trim(String.valueOf(getServerTxt2().getText()));
        final String server = A0.toString();
        // Fields are checked in the order server, path, username, password, and the first empty
        // one ends the method; e.g. with an empty server and an empty password only the server is
        // flagged.
        if (server.length() == 0) {
            // Server Cannot Be Empty
            showFieldError(getServerLayout2(), getServerTxt2());
            return;
        }
        CharSequence A02 = StringsKt.trim(String.valueOf(getPathTxt2().getText()));
        final String path = A02.toString();
        if (path.length() == 0) {
            // Path Cannot Be Empty
            showFieldError(getPathLayout2(), getPathTxt2());
            return;
        }
        CharSequence A03 = StringsKt.trim(String.valueOf(getUsernameTxt2().getText()));
        final String username = A03.toString();
        if (username.length() == 0) {
            // Username Cannot Be Empty
            showFieldError(getUsernameLayout2(), getUsernameTxt2());
            return;
        }
        CharSequence A04 = StringsKt.trim(String.valueOf(getPasswordTxt2().getText()));
        final String password = A04.toString();
        if (password.length() == 0) {
            // Password Cannot Be Empty
            showFieldError(getPasswordLayout2(), getPasswordTxt2());
            return;
        }
        // LoginRequest takes server, username, password, path in that order.
        LoginRequest loginRequest = new LoginRequest(server, username, password, path);
        LoginTask loginTask = new LoginTask();
        Showable2 loader = getStateLayout12().getLoader();
        // The task is bound through ChapterStoreFactory.of(this) and shows the state layout's
        // loader while it runs. It reports either the result cast back to LoginRequest or the
        // error. The final locals are captured so success stores exactly the values that were
        // validated.
        TaskExtKt.bindTo(TaskExtKt2.simplify(loginTask, loginRequest), ChapterStoreFactory.of(this), null, 2, null).withLoader(loader)
                .onSuccess(result -> onLoginSuccess(server, username, password, path, this, (LoginRequest) result))
                .onError(error -> onLoginError(this, (Throwable) error)).start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDialogMode(true);
        // Defaults are applied before gravity and animation are set, so those two values take
        // precedence over anything the defaults set.
        StyleDefaults.applyDefaults(getDialogParams());
        getDialogParams().setGravity(Gravity.BOTTOM);
        getDialogParams().setAnimationStyle(StyleIds3.dialogStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        Context context = view.getContext();
        context.getClass();
        // In landscape the login button is hidden and setupToolbar adds a toolbar login action
        // instead, so login stays reachable.
        boolean isLandscape = AppInfoUtils.isLandscape(context);
        setupToolbar(isLandscape);
        if (isLandscape) {
            getLoginBtn2().setVisibility(View.GONE);
        }
        // Saved settings prefill the fields; a null or empty saved path becomes "/Writer/Backups",
        // while the other fields get their saved values unchanged.
        String serverUrl = MmkvConfigStore.getThrowValue().getServer();
        CharSequence text = MmkvConfigStore.getThrowValue().getPath();
        CharSequence path = text == null || text.length() == 0 ? "/Writer/Backups" : text;
        String username = MmkvConfigStore.getThrowValue().getUsername();
        String password = MmkvConfigStore.getThrowValue().getPassword();
        getServerTxt2().setText(serverUrl);
        getPathTxt2().setText(path);
        getUsernameTxt2().setText(username);
        getPasswordTxt2().setText(password);
    }

    private final void setupToolbar(boolean landscape) {
        getToolbar16().setNavigationOnClickListener(view -> onNavigationClick(this, view));
        Context context = getToolbar16().getContext();
        // The MenuInflater comes from the Activity when the toolbar's context is one; otherwise a
        // new one is built from that context, or from CoreApp's context when it is null.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        MenuInflater menuInflater = activity != null ? activity.getMenuInflater() : null;
        if (menuInflater == null) {
            menuInflater = new MenuInflater(context == null ? CoreApp.Companion.getContext() : context);
        }
        menuInflater.inflate(ResourceIds6.loginMenu, getToolbar16().getMenu());
        // All menu clicks go to onMenuItemClick, including the landscape login item added below
        // with id actionLogin.
        getToolbar16().setOnMenuItemClickListener(item -> onMenuItemClick(this, item));
        if (landscape) {
            // Added after inflating loginMenu; SHOW_AS_ACTION_ALWAYS keeps it on the toolbar
            // itself rather than in the overflow menu.
            MenuItem loginItem = getToolbar16().getMenu().add(0, ResourceIds12.actionLogin, 0, StringFormatUtil.getString(ResourceIds10.login));
            loginItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            loginItem.setIcon(DrawableIds2.loginIcon);
        }
    }

    private final void showFieldError(TextInputLayout textInputLayout, EditText editText) {
        AppContext2 appContext = AppContext2.get();
        // Error when a required login field is left empty.
        ContextExt.showToast(appContext, ResourceIds10.fieldRequired, null, 0, 6, null);
        // A single-space error puts the layout into its error state; the text the user reads comes
        // from the toast.
        textInputLayout.setError(" ");
        editText.requestFocus();
        KeyboardManager.getInstance().showKeyboard(editText);
        // Validators are attached after an error so that further typing can clear the flagged
        // state.
        bindValidators();
    }

    private final void handleLoginError(Throwable error) {
        // The error mapper supplies a status code where it can; null becomes -1, meaning no code.
        Integer mappedCode = WebDavUrlBuilder.INSTANCE.getComponent().getErrorMapper().toStatusCode(error);
        int statusCode = mappedCode == null ? -1 : mappedCode;
        // Without a mapped code, an unknown host is treated as 410 so it leads to the server
        // field.
        if (statusCode == -1 && (error instanceof UnknownHostException)) {
            statusCode = 410;
        } else if (statusCode == -1 && (error instanceof IllegalArgumentException)) {
            String message = error.getMessage();
            // IllegalArgumentException counts as 410 only when its message contains "Expected URL
            // scheme" (case sensitive); any other message keeps -1 and falls through to the
            // generic toast.
            if (message != null && StringsKt.contains(message, "Expected URL scheme", false)) {
                statusCode = 410;
            }
        } else {
            // Reached in every remaining case, including mapped codes: a StorageException of type
            // SERVER_REJECTED becomes 403 even if the mapper returned a different code.
            if ((error instanceof StorageException) && ((StorageException) error).getErrorType() == StorageErrors.SERVER_REJECTED) {
                statusCode = 403;
            }
        }
        // 403 and 405 open dialogs, 401 flags both credential fields, 410 flags the server field,
        // and anything else, such as -1 or 500, shows the generic login-failed toast. Example: an
        // UnknownHostException with no mapped code gives 410 and focuses the server field.
        if (statusCode == 403) {
            showForbiddenDialog();
        } else if (statusCode == 405) {
            showMethodNotAllowedDialog();
        } else if (statusCode == 401) {
            AppContext2 appContext = AppContext2.get();
            // Error shown when login credentials are incorrect.
            ContextExt.showToast(appContext, ResourceIds10.loginUnauthorized, null, 0, 6, null);
            // Both credential fields are flagged; focus and the keyboard go to the username field.
            getUsernameLayout2().setError(" ");
            getPasswordLayout2().setError(" ");
            getUsernameTxt2().requestFocus();
            KeyboardManager.getInstance().showKeyboard(getUsernameTxt2());
            bindValidators();
        } else if (statusCode == 410) {
            AppContext2 appContext = AppContext2.get();
            // Error shown when the server address is invalid or its host is unknown.
            ContextExt.showToast(appContext, ResourceIds10.serverInvalid, null, 0, 6, null);
            getServerLayout2().setError(" ");
            getServerTxt2().requestFocus();
            KeyboardManager.getInstance().showKeyboard(getServerTxt2());
            bindValidators();
        } else {
            AppContext2 appContext = AppContext2.get();
            // General error when login fails.
            ContextExt.showToast(appContext, ResourceIds10.loginFailed, null, 0, 6, null);
        }
    }

    /**
     * Builds a dialog titled loginErrorTitle with the forbidden message and a confirm button,
     * shows it on the hosting activity and returns its holder; the method-not-allowed dialog below
     * differs only in its message.
     */
    public final DialogHolder showForbiddenDialog() {
        return DialogBuilder.withPositiveButton(new DialogBuilder(Integer.valueOf(ResourceIds10.loginErrorTitle), null, null,
                ContextExt.getText(AppContext2.get(), ResourceIds3.forbiddenMessage, null, 2, null), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, -10, 3, null), ResourceIds10.confirm, null, 2, null).show(getActivity());
    }

    public final DialogHolder showMethodNotAllowedDialog() {
        return DialogBuilder.withPositiveButton(new DialogBuilder(Integer.valueOf(ResourceIds10.loginErrorTitle), null, null,
                ContextExt.getText(AppContext2.get(), ResourceIds3.methodNotAllowedMessage, null, 2, null), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, -10, 3, null), ResourceIds10.confirm, null, 2, null).show(getActivity());
    }

    private final void openServerHelp() {
        // A null or empty help URL only shows a toast; otherwise the URL opens in a
        // WebPageFragment titled serverHelpTitle.
        String url = AppServices.INSTANCE.getConfig().getHelpUrl();
        if (url == null || url.length() == 0) {
            AppContext2 appContext = AppContext2.get();
            // Toast shown when no help page URL is configured.
            ContextExt.showToast(appContext, ResourceIds10.serverHelpUnavailable, null, 0, 6, null);
            return;
        }
        WebPageFragment.Companion.createDefault(WebPageFragment.companion, StringFormatUtil.getString(ResourceIds10.serverHelpTitle), url, false, 4, null).show(getActivity());
    }

    /**
     * Server and path each get a watcher on their own layout. The username and password watchers
     * are each given both credential layouts, matching the 401 case that flags the two together.
     */
    private final void bindValidators() {
        TextInputHelper.clearErrorOnInput(getServerTxt2(), getServerLayout2(), null, 2, null);
        TextInputHelper.clearErrorOnInput(getPathTxt2(), getPathLayout2(), null, 2, null);
        TextInputHelper.addErrorClearingWatcher(getUsernameTxt2(), getUsernameLayout2(), getPasswordLayout2());
        TextInputHelper.addErrorClearingWatcher(getPasswordTxt2(), getPasswordLayout2(), getUsernameLayout2());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
