/*
 * Shows a dialog, anchored to the bottom, that collects Samba server settings (server, port,
 * share, path, username, password), prefilled from PreferenceHolder. submit checks the network and
 * then each field in order, stopping at the first problem. It then runs ServerChecks.check on a
 * SambaServer in the fragment's lifecycle scope while the state layout shows its loading view. On
 * success the values are saved to preferences, the listener stored by onEvent receives the checked
 * server, and the dialog closes. On failure showError maps the throwable to field highlighting or
 * a toast.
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

import core.kit.CoreApp;
import core.kit.widget.state.StateLayout;

import java.net.UnknownHostException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;

public final class ServerSetupDialog extends BaseDialogFragment2 implements EventListener2 {
    /**
     * Returned by getLayoutRes so the base dialog inflates this layout.
     */
    public final int layoutRes = LayoutIds.serverSetupDialog;
    /**
     * Each delegate looks up its view by id only when first read; its getter passes the
     * $$delegatedProperties entry at a fixed index, so that array's order must match the getters.
     */
    public final LazyView toolbar$delegate = ViewBindingDelegate.bindView(this, ActionIds.toolbar, null, 2, null);
    public final LazyView serverLayout$delegate = ViewBindingDelegate.bindView(this, ActionIds.serverLayout, null, 2, null);
    public final LazyView portLayout$delegate = ViewBindingDelegate.bindView(this, ActionIds.portLayout, null, 2, null);
    public final LazyView shareLayout$delegate = ViewBindingDelegate.bindView(this, ActionIds.shareLayout, null, 2, null);
    public final LazyView pathLayout$delegate = ViewBindingDelegate.bindView(this, ActionIds.pathLayout, null, 2, null);
    public final LazyView usernameLayout$delegate = ViewBindingDelegate.bindView(this, ActionIds.usernameLayout, null, 2, null);
    public final LazyView passwordLayout$delegate = ViewBindingDelegate.bindView(this, ActionIds.passwordLayout, null, 2, null);
    public final LazyView serverTxt$delegate = ViewBindingDelegate.bindView(this, ActionIds.serverTxt, null, 2, null);
    public final LazyView portTxt$delegate = ViewBindingDelegate.bindView(this, ActionIds.portTxt, null, 2, null);
    public final LazyView shareTxt$delegate = ViewBindingDelegate.bindView(this, ActionIds.shareTxt, null, 2, null);
    public final LazyView pathTxt$delegate = ViewBindingDelegate.bindView(this, ActionIds.pathTxt, null, 2, null);
    public final LazyView usernameTxt$delegate = ViewBindingDelegate.bindView(this, ActionIds.usernameTxt, null, 2, null);
    public final LazyView passwordTxt$delegate = ViewBindingDelegate.bindView(this, ActionIds.passwordTxt, null, 2, null);
    /**
     * The bound click handler runs submit through loginBtn$lambda$1.
     */
    public final LazyView loginBtn$delegate = ViewBindingDelegate.bindClickView(this, ActionIds.loginBtn, 0L, (Function1<View, Unit>) it -> loginBtn$lambda$1(this, it), 2, null);
    public final LazyView stateLayout$delegate = ViewBindingDelegate.bindView(this, ActionIds.stateLayout, null, 2, null);
    /**
     * Set through onEvent and read only in the success callback; while null, a successful check
     * just saves and dismisses.
     */
    public ResultCallback5 listener;
    /**
     * Entry i describes the property read by the i-th getter, from toolbar at 0 to stateLayout at
     * 14.
     */
    public static final PropertyInfo<Object>[] $$delegatedProperties = new PropertyInfo[]{new PropertyReference1Impl(ServerSetupDialog.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "serverLayout", "getServerLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "portLayout", "getPortLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "shareLayout", "getShareLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "pathLayout", "getPathLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "usernameLayout", "getUsernameLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "passwordLayout", "getPasswordLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "serverTxt", "getServerTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "portTxt", "getPortTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "shareTxt", "getShareTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "pathTxt", "getPathTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "usernameTxt", "getUsernameTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "passwordTxt", "getPasswordTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "loginBtn", "getLoginBtn()Landroid/view/View;", 0), new PropertyReference1Impl(ServerSetupDialog.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)};
    public static final Companion Companion = new Companion(null);

    private final Toolbar getToolbar() {
        return (Toolbar) this.toolbar$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final TextInputLayout getServerLayout() {
        return (TextInputLayout) this.serverLayout$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final TextInputLayout getPortLayout() {
        return (TextInputLayout) this.portLayout$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final TextInputLayout getShareLayout() {
        return (TextInputLayout) this.shareLayout$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final TextInputLayout getPathLayout() {
        return (TextInputLayout) this.pathLayout$delegate.getValue(this, $$delegatedProperties[4]);
    }

    public final TextInputLayout getUsernameLayout() {
        return (TextInputLayout) this.usernameLayout$delegate.getValue(this, $$delegatedProperties[5]);
    }

    private final TextInputLayout getPasswordLayout() {
        return (TextInputLayout) this.passwordLayout$delegate.getValue(this, $$delegatedProperties[6]);
    }

    public final TextInputEditText getServerTxt() {
        return (TextInputEditText) this.serverTxt$delegate.getValue(this, $$delegatedProperties[7]);
    }

    public final TextInputEditText getPortTxt() {
        return (TextInputEditText) this.portTxt$delegate.getValue(this, $$delegatedProperties[8]);
    }

    public final TextInputEditText getShareTxt() {
        return (TextInputEditText) this.shareTxt$delegate.getValue(this, $$delegatedProperties[9]);
    }

    public final TextInputEditText getPathTxt() {
        return (TextInputEditText) this.pathTxt$delegate.getValue(this, $$delegatedProperties[10]);
    }

    public final TextInputEditText getUsernameTxt() {
        return (TextInputEditText) this.usernameTxt$delegate.getValue(this, $$delegatedProperties[11]);
    }

    private final TextInputEditText getPasswordTxt() {
        return (TextInputEditText) this.passwordTxt$delegate.getValue(this, $$delegatedProperties[12]);
    }

    private final View getLoginBtn() {
        return (View) this.loginBtn$delegate.getValue(this, $$delegatedProperties[13]);
    }

    public final StateLayout getStateLayout() {
        return (StateLayout) this.stateLayout$delegate.getValue(this, $$delegatedProperties[14]);
    }

    /**
     * Returns Unit because the click delegate expects a Function1 of View to Unit.
     */
    public static final Unit loginBtn$lambda$1(ServerSetupDialog dialog, View it) {
        dialog.submit();
        return Unit.INSTANCE;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window settings are applied in onCreate, before any view exists, so they take effect
        // when the dialog is shown.
        setExpanded(true);
        WindowConfigs.applyDefaults(getDialogConfig());
        getDialogConfig().setGravity(Gravity.BOTTOM);
        getDialogConfig().setAnimations(StyleIds.dialogAnimation);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = view.getContext();
        // Orientation is read once per view creation; it decides both the toolbar's login item and
        // whether the login button is hidden.
        boolean isLandscape = AppInfoUtils.isLandscape(context);
        setupToolbar(isLandscape);
        if (isLandscape) {
            // the login action moves to the toolbar menu
            getLoginBtn().setVisibility(View.GONE);
        }
        // Every field is filled from stored preferences, so reopening the dialog shows the last
        // saved values.
        String server = PreferenceHolder.get().getServer();
        int port = PreferenceHolder.get().getPort();
        String share = PreferenceHolder.get().getShare();
        CharSequence path = PreferenceHolder.get().getPath();
        String username = PreferenceHolder.get().getUsername();
        String password = PreferenceHolder.get().getPassword();
        getServerTxt().setText(server);
        // The stored int port is shown as decimal text and is parsed back in submit.
        getPortTxt().setText(String.valueOf(port));
        getShareTxt().setText(share);
        TextInputEditText pathTxt = getPathTxt();
        // A null or empty stored path falls back to "/Writer/Backups": "" shows the default, while
        // "/docs" is shown as is.
        CharSequence pathText = null;
        if (path != null) {
            pathText = path.length() == 0 ? null : path;
        }
        pathTxt.setText(pathText == null ? "/Writer/Backups" : pathText);
        getUsernameTxt().setText(username);
        getPasswordTxt().setText(password);
    }

    public ResultCallback5 getListener() {
        return this.listener;
    }

    @Override
    public void onEvent(ResultCallback5 listener) {
        this.listener = listener;
    }

    public final void submit() {
        // The network check comes first, so nothing is validated or highlighted while offline;
        // only the network toast appears.
        if (!NetworkChecker.isAvailable$default(NetworkChecker.INSTANCE, 0, null, 3, null)) {
            ResourceToaster.showToast$default(AppContext.get(), StringIds.networkError, null, 0, 6, null);
            return;
        }
        // The text is trimmed before the check, so a field holding only spaces counts as empty.
        final String server = StringsKt.trim(String.valueOf(getServerTxt().getText())).toString();
        if (server.length() == 0) {
            showEmptyField(getServerLayout(), getServerTxt());
            return;
        }
        final String portText = StringsKt.trim(String.valueOf(getPortTxt().getText())).toString();
        // Accepted ports are 1 to 65535, and toIntOrNull yields null for non-numeric text. An
        // empty field gets the required-field error, while "abc", "0" or "70000" get invalidPort.
        final Integer port = NumericParser.toIntOrNull(portText);
        if (port == null || port < 1 || port >= 65536) {
            if (portText.length() == 0) {
                showEmptyField(getPortLayout(), getPortTxt());
                return;
            } else {
                showFieldError(getPortLayout(), getPortTxt(), StringIds.invalidPort);
                return;
            }
        }
        final String share = StringsKt.trim(String.valueOf(getShareTxt().getText())).toString();
        if (share.length() == 0) {
            showEmptyField(getShareLayout(), getShareTxt());
            return;
        }
        // The path is trimmed but optional; an empty path is saved empty, and onViewCreated later
        // shows the default for it.
        final String path = StringsKt.trim(String.valueOf(getPathTxt().getText())).toString();
        final String username = StringsKt.trim(String.valueOf(getUsernameTxt().getText())).toString();
        if (username.length() == 0) {
            showEmptyField(getUsernameLayout(), getUsernameTxt());
            return;
        }
        // The password is not trimmed, so surrounding spaces are kept; only an empty string is
        // rejected.
        final String password = String.valueOf(getPasswordTxt().getText());
        if (password.length() == 0) {
            showEmptyField(getPasswordLayout(), getPasswordTxt());
            return;
        }
        SambaServer sambaServer = new SambaServer(server, share, username, password, port, null, path);
        UploadValidator uploadValidator = new UploadValidator();
        StateView stateView = getStateLayout().getLoadingView();
        // The check runs asynchronously while stateView shows loading; exactly one of the success
        // or error callbacks then runs with the result.
        RequestRunner.run$default(ServerChecks.check(uploadValidator, sambaServer), LifecycleScopes.of(this), null, 2, null).withState(stateView)
                .onSuccess(it -> submit$lambda$2(server, port, share, username, password, path, this, (SambaServer) it))
                .onError(it -> submit$lambda$4(this, (Throwable) it)).execute();
    }

    /**
     * The toolbar's navigation icon closes the dialog without saving.
     */
    public static void setupToolbar$lambda$9(ServerSetupDialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * Saves the values captured when submit ran rather than re-reading the fields, so edits made
     * during the check are not stored. The listener then receives the server returned by the
     * check.
     */
    public static Unit submit$lambda$2(String server, Integer port, String share, String username, String password, String path, ServerSetupDialog dialog, SambaServer it) {
        PreferenceHolder.get().setServer(server);
        PreferenceHolder.get().setPort(port);
        PreferenceHolder.get().setShare(share);
        PreferenceHolder.get().setUsername(username);
        PreferenceHolder.get().setPassword(password);
        PreferenceHolder.get().setPath(path);
        ResultCallback5 listener = dialog.getListener();
        if (listener != null) {
            listener.onResult(it);
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit to fit the request runner's error callback.
     */
    public static Unit submit$lambda$4(ServerSetupDialog dialog, Throwable it) {
        dialog.showError(it);
        return Unit.INSTANCE;
    }

    /**
     * Shows the required-field toast itself and passes no message id on, so only one toast
     * appears.
     */
    private final void showEmptyField(TextInputLayout textInputLayout, EditText editText) {
        ResourceToaster.showToast$default(AppContext.get(), StringIds.fieldRequired, null, 0, 6, null);
        showFieldError$default(this, textInputLayout, editText, null, 4, null);
    }

    /**
     * Inflates the menu with the hosting Activity's inflater when the toolbar's context is an
     * Activity. Otherwise it builds a new MenuInflater from that context, or from CoreApp's
     * instance when the context is null.
     */
    private final void setupToolbar(boolean isLandscape) {
        getToolbar().setNavigationOnClickListener(it -> setupToolbar$lambda$9(this, it));
        Context context = getToolbar().getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        MenuInflater menuInflater = activity != null ? activity.getMenuInflater() : null;
        if (menuInflater == null) {
            menuInflater = new MenuInflater(context == null ? CoreApp.Companion.getInstance() : context);
        }
        menuInflater.inflate(MenuIds.serverSetup, getToolbar().getMenu());
        getToolbar().setOnMenuItemClickListener(item -> setupToolbar$lambda$11(this, item));
        // In landscape the login button is hidden, so an always-visible toolbar item takes over
        // its job of calling submit.
        if (isLandscape) {
            MenuItem loginItem = getToolbar().getMenu().add(0, ActionIds.loginItem, 0, StringFormatUtil.getString(StringIds.login));
            loginItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            loginItem.setIcon(DrawableIds.loginIcon);
        }
    }

    /**
     * Returns true for every item, even ids it does not handle, so all menu clicks count as
     * consumed.
     */
    public static boolean setupToolbar$lambda$11(ServerSetupDialog dialog, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ActionIds.pathPickerItem) {
            dialog.openPathPicker();
        } else if (itemId == ActionIds.loginItem) {
            dialog.submit();
        }
        return true;
    }

    private final void openPathPicker() {
        // With no configured web page URL, or an empty one, only a toast is shown; otherwise the
        // page opens in a WebPageFragment titled pageTitle.
        final String url = AppServices.INSTANCE.getConfig().getWebPageUrl();
        if (url == null || url.length() == 0) {
            ResourceToaster.showToast$default(AppContext.get(), StringIds.pageUnavailable, null, 0, 6, null);
        } else {
            WebPageFragment.Companion.createDefault$default(WebPageFragment.Companion, StringFormatUtil.getString(StringIds.pageTitle), url, false, 4, null).show(getActivity());
        }
    }

    /**
     * Predicate for findCause: it matches an unknown-host failure at any depth of the cause chain.
     */
    public static boolean showError$lambda$14(Throwable it) {
        return it instanceof UnknownHostException;
    }

    private final void showError(Throwable failure) {
        // An unknown host is reported on the server field before the general error mapper is
        // asked.
        if (findCause(failure, ServerSetupDialog::showError$lambda$14) != null) {
            showFieldError(getServerLayout(), getServerTxt(), StringIds.hostNotFound);
            return;
        }
        // AUTH_EXPIRED marks both credential fields and focuses username. BAD_NETWORK and TIME_OUT
        // give the network toast. Any other value, or a null mapping, falls through to the
        // unknown-error toast.
        StorageErrors error = SambaClient.INSTANCE.getComponents().getErrorMapper().map(failure);
        if (error != null) {
            switch (error) {
                case AUTH_EXPIRED:
                    ResourceToaster.showToast$default(AppContext.get(), StringIds.authFailed, null, 0, 6, null);
                    // A single-space error switches on each layout's error state, while the toast
                    // carries the actual message.
                    getUsernameLayout().setError(" ");
                    getPasswordLayout().setError(" ");
                    getUsernameTxt().requestFocus();
                    KeyboardManager.getInstance().showKeyboard(getUsernameTxt());
                    // Registers the watchers that clear these errors once the user types.
                    updateErrorState();
                    return;
                case BAD_NETWORK:
                case TIME_OUT:
                    ResourceToaster.showToast$default(AppContext.get(), StringIds.networkError, null, 0, 6, null);
                    return;
                default:
                    break;
            }
        }
        ResourceToaster.showToast$default(AppContext.get(), StringIds.unknownError, null, 0, 6, null);
    }

    /**
     * A null messageId skips the toast, and the field is still marked, focused and given the
     * keyboard.
     */
    public final void showFieldError(TextInputLayout textInputLayout, EditText editText, Integer messageId) {
        if (messageId != null) {
            ResourceToaster.showToast$default(AppContext.get(), messageId, null, 0, 6, null);
        }
        textInputLayout.setError(" ");
        editText.requestFocus();
        KeyboardManager.getInstance().showKeyboard(editText);
        updateErrorState();
    }

    /**
     * Default-argument bridge: when bit 4 of mask is set, messageId was left out and becomes null.
     */
    public static void showFieldError$default(ServerSetupDialog serverSetupDialog, TextInputLayout textInputLayout, EditText editText, Integer messageId, int mask, Object marker) {
        if ((mask & 4) != 0) {
            messageId = null;
        }
        serverSetupDialog.showFieldError(textInputLayout, editText, messageId);
    }

    /**
     * The first four fields clear only their own layout on input. Username and password each clear
     * both credential layouts, because an auth failure marks the two together.
     */
    private final void updateErrorState() {
        TextInputHelper.clearErrorOnInput$default(getServerTxt(), getServerLayout(), null, 2, null);
        TextInputHelper.clearErrorOnInput$default(getPortTxt(), getPortLayout(), null, 2, null);
        TextInputHelper.clearErrorOnInput$default(getShareTxt(), getShareLayout(), null, 2, null);
        TextInputHelper.clearErrorOnInput$default(getPathTxt(), getPathLayout(), null, 2, null);
        TextInputHelper.addErrorClearingWatcher(getUsernameTxt(), getUsernameLayout(), getPasswordLayout());
        TextInputHelper.addErrorClearingWatcher(getPasswordTxt(), getPasswordLayout(), getUsernameLayout());
    }

    /**
     * Walks the getCause chain from throwable itself. Returns the first throwable the predicate accepts,
     * or null.
     */
    public final Throwable findCause(Throwable throwable, Function1<? super Throwable, Boolean> predicate) {
        while (throwable != null) {
            if (predicate.invoke(throwable).booleanValue()) {
                return throwable;
            }
            throwable = throwable.getCause();
        }
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
