/*
 * Dialog fragment that edits IMAP login settings: it fills the form from MmkvConfigStore,
 * validates the fields on submit, and checks the account through an AccountRequest task. Views are
 * bound by id in LazyView fields, which the typed getters read with the matching PROPERTIES entry.
 * Submission starts from the login button in portrait or from a toolbar action in landscape. The
 * toolbar menu also offers log sharing and account presets that prefill server and port. Settings
 * are saved, and the listener set by onEvent receives the ImapAccount, only after the task
 * succeeds, then the dialog closes; failures show an error dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import core.kit.CoreApp;
import core.kit.widget.state.StateLayout;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;

public final class ImapSettingsFragment extends BaseDialogFragment3 implements EventListener2 {
    /**
     * Property references passed to each LazyView.getValue call; the getters use indices 0 to 12
     * in this order, so adding or moving a bound view means keeping this array and those indices
     * in step.
     */
    public static final KProperty<Object>[] PROPERTIES = {new PropertyReference1Impl(ImapSettingsFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "imapServerLayout", "getImapServerLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "imapPortLayout", "getImapPortLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "emailLayout", "getEmailLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "folderLayout", "getFolderLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "passwordLayout", "getPasswordLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "imapServerTxt", "getImapServerTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "imapPortTxt", "getImapPortTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "emailTxt", "getEmailTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "folderTxt", "getFolderTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "passwordTxt", "getPasswordTxt()Lcom/google/android/material/textfield/TextInputEditText;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "loginBtn", "getLoginBtn()Landroid/view/View;", 0), new PropertyReference1Impl(ImapSettingsFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)};
    public static final Companion Companion = new Companion(null);
    public ResultCallback5 listener;
    public final int layoutResId = AppResourceIds.imapSettingsLayout;
    /**
     * Each LazyView field is tied to a view id from ResourceIds12 and read only through its typed
     * getter below.
     */
    public final LazyView toolbar = ViewBinder2.bindView(this, ResourceIds12.toolbar, null, 2, null);
    public final LazyView imapServerLayout = ViewBinder2.bindView(this, ResourceIds12.imapServerLayout, null, 2, null);
    public final LazyView imapPortLayout = ViewBinder2.bindView(this, ResourceIds12.imapPortLayout, null, 2, null);
    public final LazyView emailLayout = ViewBinder2.bindView(this, ResourceIds12.emailLayout, null, 2, null);
    public final LazyView folderLayout = ViewBinder2.bindView(this, ResourceIds12.folderLayout, null, 2, null);
    public final LazyView passwordLayout = ViewBinder2.bindView(this, ResourceIds12.passwordLayout, null, 2, null);
    public final LazyView imapServerTxt = ViewBinder2.bindView(this, ResourceIds12.imapServerTxt, null, 2, null);
    public final LazyView imapPortTxt = ViewBinder2.bindView(this, ResourceIds12.imapPortTxt, null, 2, null);
    public final LazyView emailTxt = ViewBinder2.bindView(this, ResourceIds12.emailTxt, null, 2, null);
    public final LazyView folderTxt = ViewBinder2.bindView(this, ResourceIds12.folderTxt, null, 2, null);
    public final LazyView passwordTxt = ViewBinder2.bindView(this, ResourceIds12.passwordTxt, null, 2, null);
    /**
     * Unlike the other fields, the login button is bound with a click handler that routes to
     * submitForm through loginBtn$lambda$3.
     */
    public final LazyView loginBtn = ViewBinder2.bindViewOnFound(this, ResourceIds12.loginBtn, 0L, (Function1<View, Unit>) view -> loginBtn$lambda$3(this, view), 2, null);
    public final LazyView stateLayout = ViewBinder2.bindView(this, ResourceIds12.stateLayout, null, 2, null);

    public static Unit loginBtn$lambda$3(ImapSettingsFragment imapSettingsFragment, View view) {
        view.getClass();
        imapSettingsFragment.submitForm();
        return Unit.INSTANCE;
    }

    private final Toolbar getToolbar() {
        return (Toolbar) this.toolbar.getValue(this, PROPERTIES[0]);
    }

    public final TextInputLayout getImapServerLayout() {
        return (TextInputLayout) this.imapServerLayout.getValue(this, PROPERTIES[1]);
    }

    public final TextInputLayout getImapPortLayout() {
        return (TextInputLayout) this.imapPortLayout.getValue(this, PROPERTIES[2]);
    }

    public final TextInputLayout getEmailLayout() {
        return (TextInputLayout) this.emailLayout.getValue(this, PROPERTIES[3]);
    }

    public final TextInputLayout getFolderLayout() {
        return (TextInputLayout) this.folderLayout.getValue(this, PROPERTIES[4]);
    }

    public final TextInputLayout getPasswordLayout() {
        return (TextInputLayout) this.passwordLayout.getValue(this, PROPERTIES[5]);
    }

    public final TextInputEditText getImapServerTxt() {
        return (TextInputEditText) this.imapServerTxt.getValue(this, PROPERTIES[6]);
    }

    public final TextInputEditText getImapPortTxt() {
        return (TextInputEditText) this.imapPortTxt.getValue(this, PROPERTIES[7]);
    }

    public final TextInputEditText getEmailTxt() {
        return (TextInputEditText) this.emailTxt.getValue(this, PROPERTIES[8]);
    }

    public final TextInputEditText getFolderTxt() {
        return (TextInputEditText) this.folderTxt.getValue(this, PROPERTIES[9]);
    }

    public final TextInputEditText getPasswordTxt() {
        return (TextInputEditText) this.passwordTxt.getValue(this, PROPERTIES[10]);
    }

    public final View getLoginBtn() {
        return (View) this.loginBtn.getValue(this, PROPERTIES[11]);
    }

    public final StateLayout getStateLayout() {
        return (StateLayout) this.stateLayout.getValue(this, PROPERTIES[12]);
    }

    public ResultCallback5 getListener() {
        return this.listener;
    }

    /**
     * Stores the callback that the success path of submitForm hands the new ImapAccount to; with
     * no listener set, success only saves the settings and dismisses.
     */
    @Override
    public void onEvent(ResultCallback5 eventCallback) {
        this.listener = eventCallback;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutResId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // In landscape the login button is hidden and setupMenu adds a login toolbar action
        // instead, so submitForm stays reachable in both orientations.
        boolean isLandscape = AppInfoUtils.isLandscape(view.getContext());
        setupMenu(isLandscape);
        if (isLandscape) {
            getLoginBtn().setVisibility(View.GONE);
        }
        String server = MmkvConfigStore.getThrowValue().getServer();
        int port = MmkvConfigStore.getThrowValue().getPort();
        String email = MmkvConfigStore.getThrowValue().getEmail();
        String folder = MmkvConfigStore.getThrowValue().getFolder();
        String password = MmkvConfigStore.getThrowValue().getPassword();
        getImapServerTxt().setText(server);
        TextInputEditText portField = getImapPortTxt();
        Integer savedPort;
        // A stored port of zero or less counts as unset; for example 0 shows 993 in the field,
        // while a stored 143 is shown as is.
        if (port > 0) {
            savedPort = port;
        } else {
            savedPort = null;
        }
        // 993 is the standard port for IMAP over SSL
        portField.setText(String.valueOf(savedPort != null ? savedPort.intValue() : 993));
        getEmailTxt().setText(email);
        getFolderTxt().setText(folder);
        getPasswordTxt().setText(password);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasToolbar(true);
        StyleDefaults.applyDefaults(getDialogParams());
        getDialogParams().setWidthPercent(80);
        getDialogParams().setThemeRes(StyleIds3.dialogTheme);
    }

    /**
     * Attaches error-clearing watchers to each field; the email and password watchers also receive
     * the other field's layout as a second layout, linking the two. It runs each time
     * showFieldError reports a missing field.
     */
    private final void refreshValidation() {
        TextInputHelper.addErrorClearingWatcher$default(getImapServerTxt(), getImapServerLayout(), null, 2, null);
        TextInputHelper.addErrorClearingWatcher$default(getImapPortTxt(), getImapPortLayout(), null, 2, null);
        TextInputHelper.addErrorClearingWatcher(getEmailTxt(), getEmailLayout(), getPasswordLayout());
        TextInputHelper.addErrorClearingWatcher$default(getFolderTxt(), getFolderLayout(), null, 2, null);
        TextInputHelper.addErrorClearingWatcher(getPasswordTxt(), getPasswordLayout(), getEmailLayout());
    }

    public static void onNavigationClick(ImapSettingsFragment imapSettingsFragment, View view) {
        imapSettingsFragment.dismiss();
    }

    public final void setupMenu(boolean isLandscape) {
        getToolbar().setNavigationOnClickListener(view -> onNavigationClick(this, view));
        Context context = getToolbar().getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        MenuInflater menuInflater;
        // The toolbar's context may not be an Activity; then a standalone MenuInflater is built
        // from that context, or from the CoreApp context when it is null.
        if (activity == null || (menuInflater = activity.getMenuInflater()) == null) {
            menuInflater = new MenuInflater(context == null ? CoreApp.Companion.getContext() : context);
        }
        menuInflater.inflate(ResourceIds6.menu, getToolbar().getMenu());
        // Preset entries carry only their profile name as title, with no id. The click handler
        // finds the profile again by comparing titles, so two profiles with the same name resolve
        // to the first one in getAll order.
        Menu subMenu = getToolbar().getMenu().findItem(ResourceIds12.actionPresets).getSubMenu();
        if (subMenu != null) {
            Iterator<AccountProfile> it = AccountProfile.getAll().iterator();
            while (it.hasNext()) {
                subMenu.add(it.next().getName());
            }
        }
        getToolbar().setOnMenuItemClickListener(menuItem -> setupMenu$lambda$8(this, menuItem));
        // Added after the click listener is installed, which still works because the listener
        // checks item ids at click time.
        if (isLandscape) {
            MenuItem itemAdd = getToolbar().getMenu().add(0, ResourceIds12.actionLogin, 0, StringFormatUtil.getString(ResourceIds10.login));
            itemAdd.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            itemAdd.setIcon(DrawableIds2.loginIcon);
        }
    }

    /**
     * Dispatches by item id first. Any other item, including preset entries, is matched against
     * AccountProfile names, and an item with no match does nothing. It returns true for every
     * item, so each click counts as handled.
     */
    public static boolean setupMenu$lambda$8(ImapSettingsFragment imapSettingsFragment, MenuItem menuItem) {
        Object next;
        if (menuItem.getItemId() == ResourceIds12.actionShareLog) {
            imapSettingsFragment.shareLog();
        } else if (menuItem.getItemId() == ResourceIds12.actionLogin) {
            imapSettingsFragment.submitForm();
        } else {
            Iterator<AccountProfile> it = AccountProfile.getAll().iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (KotlinStubsKt.objectsEqual(((AccountProfile) next).getName(), menuItem.getTitle())) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            AccountProfile accountProfile = (AccountProfile) next;
            if (accountProfile != null) {
                imapSettingsFragment.fillFromProfile(accountProfile);
            }
        }
        return true;
    }

    /**
     * Needs a non-empty session token: null or empty shows the link-unavailable toast and stops,
     * otherwise the token is handed to a WebPageFragment shown in this activity.
     */
    private final void shareLog() {
        String token = AppServices.INSTANCE.getSession().getToken();
        if (token == null || token.length() == 0) {
            ResourceToaster.showResourceToast(AppContext2.get(), ResourceIds10.linkUnavailable, null, 0, 6, null);
            return;
        }
        WebPageFragment.Companion.createDefault(WebPageFragment.Companion, StringFormatUtil.getString(ResourceIds10.webPageTitle), token, false, 4, null).showInActivity(getActivity());
    }

    /**
     * Presets fill only server and port; email, folder and password keep what the user typed, and
     * focus moves to email as the next field to fill.
     */
    public final void fillFromProfile(AccountProfile account) {
        getImapServerTxt().setText(account.getServer());
        getImapPortTxt().setText(String.valueOf(account.getPort()));
        getEmailTxt().requestFocus();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field is flagged per
     * attempt: network, then server, port, email, folder and password. Text fields are trimmed
     * before the empty check, so a value made only of spaces counts as missing.
     */
    public final void submitForm() {
        if (!NetworkChecker.hasNetworkCapability(NetworkChecker.INSTANCE, 0, null, 3, null)) {
            ResourceToaster.showResourceToast(AppContext2.get(), ResourceIds10.noNetwork, null, 0, 6, null);
            return;
        }
        String server = StringsKt.trim(String.valueOf(getImapServerTxt().getText())).toString();
        if (server.length() == 0) {
            showFieldError(getImapServerLayout(), getImapServerTxt());
            return;
        }
        // A port that does not parse, such as "abc" or an empty field, is reset to 993 and
        // flagged, so the next submit tries the default.
        Integer port = NumericParser.toIntOrNull(String.valueOf(getImapPortTxt().getText()));
        if (port == null) {
            getImapPortTxt().setText("993");
            showFieldError(getImapPortLayout(), getImapPortTxt());
            return;
        }
        String email = StringsKt.trim(String.valueOf(getEmailTxt().getText())).toString();
        if (email.length() == 0) {
            showFieldError(getEmailLayout(), getEmailTxt());
            return;
        }
        String folder = StringsKt.trim(String.valueOf(getFolderTxt().getText())).toString();
        if (folder.length() == 0) {
            showFieldError(getFolderLayout(), getFolderTxt());
            return;
        }
        // The password is trimmed like the other fields, so leading or trailing spaces are not
        // kept in what is sent or saved.
        String password = StringsKt.trim(String.valueOf(getPasswordTxt().getText())).toString();
        if (password.length() == 0) {
            showFieldError(getPasswordLayout(), getPasswordTxt());
            return;
        }
        ImapAccount.Companion companion = ImapAccount.companion;
        ImapAccount imapAccount = companion.create(server, port.intValue(), email, password, folder);
        AccountRequest accountRequest = new AccountRequest();
        // The task runs with this fragment's context and shows its progress on the state layout.
        // Success and error go to the two static lambdas below, and nothing is saved before
        // success.
        Showable2 showable = getStateLayout().getShowable();
        TaskExtKt.run(TaskSources.simplify(accountRequest, imapAccount), ChapterStoreFactory.contextOf(this), null, 2, null).showOn(showable)
                .onSuccess(result -> submitForm$lambda$6(server, port, email, folder, password, this, imapAccount, (Unit) result))
                .onError(error -> submitForm$lambda$7(this, (Throwable) error)).start();
    }

    /**
     * Values are persisted only here, after the account check has succeeded, so a failed attempt
     * leaves the stored settings unchanged; the trimmed strings and the parsed port are saved, not
     * the raw field text.
     */
    public static Unit submitForm$lambda$6(String server, Integer port, String email, String folder, String password, ImapSettingsFragment imapSettingsFragment, ImapAccount imapAccount, Unit it) {
        it.getClass();
        MmkvConfigStore.getThrowValue().setServer(server);
        MmkvConfigStore.getThrowValue().setPort(port);
        MmkvConfigStore.getThrowValue().setEmail(email);
        MmkvConfigStore.getThrowValue().setFolder(folder);
        MmkvConfigStore.getThrowValue().setPassword(password);
        ResultCallback5 listener = imapSettingsFragment.getListener();
        if (listener != null) {
            listener.onResult(imapAccount);
        }
        imapSettingsFragment.dismiss();
        return Unit.INSTANCE;
    }

    public static Unit submitForm$lambda$7(ImapSettingsFragment imapSettingsFragment, Throwable it) {
        it.getClass();
        imapSettingsFragment.showError(it);
        return Unit.INSTANCE;
    }

    /**
     * The dialog text is the formatted connection-failed string for EMAIL, then a blank line, then
     * the throwable's message.
     */
    public final void showError(Throwable error) {
        Integer title = ResourceIds10.errorTitle;
        String string = AppContext2.get().getFormattedString(ResourceIds10.connectionFailed, ConnectionType.EMAIL.toString());
        String message = error.getMessage();
        Unit unit = Unit.INSTANCE;
        String text = string + "\n\n" + message;
        // Only the title, the text and a positive OK button are given; the other constructor
        // arguments stay null, and showOrNull is called with the fragment's activity.
        DialogBuilder.withPositive(new DialogBuilder(title, null, null, text, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, -10, 3, null), ResourceIds10.ok, null, 2, null).showOrNull(getActivity());
    }

    public final void showFieldError(TextInputLayout inputLayout, EditText editText) {
        ResourceToaster.showResourceToast(AppContext2.get(), ResourceIds10.fieldRequired, null, 0, 6, null);
        // A single space as the error puts the layout in its error state while the toast carries
        // the actual message.
        inputLayout.setError(" ");
        editText.requestFocus();
        KeyboardManager.getInstance().showKeyboard(editText);
        refreshValidation();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
