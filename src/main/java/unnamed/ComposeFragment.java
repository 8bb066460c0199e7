/*
 * Shows a dialog for sending feedback, with an optional reply address field and a message field.
 * The toolbar menu offers two ways to send: sendMessage posts the text to the feedback API, and
 * submitFeedback hands it to an external activity through an intent. sendMessage calls
 * submitFeedback when the request fails. The address field is saved as a draft when the view is
 * destroyed and restored on a fresh view creation. The lastSendTime field carries a two-tap
 * confirmation between calls to sendMessage when no address is given.
 */
package unnamed;

import core.kit.CoreApp;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import core.kit.widget.state.StateLayout;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ComposeFragment extends BaseDialogFragment3 {

    /**
     * Property references handed to the view delegates; index 0 to 3 matches the stateLayout,
     * toolbar, mailEditTxt and msgEditTxt getters, so the order must not change.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
            new PropertyReference1Impl(ComposeFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0),
            new PropertyReference1Impl(ComposeFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0),
            new PropertyReference1Impl(ComposeFragment.class, "mailEditTxt", "getMailEditTxt()Landroid/widget/EditText;", 0),
            new PropertyReference1Impl(ComposeFragment.class, "msgEditTxt", "getMsgEditTxt()Landroid/widget/EditText;", 0)
    };

    public static final Companion companion = new Companion(null);

    /**
     * Backs the isEnabled/setEnabled overrides of the base dialog and starts true.
     */
    public boolean enabled = true;

    public final int layoutRes = R.layout.sysfen_srwz;

    /**
     * Each view is resolved through a ViewBinder2 delegate bound to a layout id and read through
     * its getter.
     */
    public final ViewDelegate stateLayout = ViewBinder2.bindView(this, R.id.xhlvuv, null, 2, null);

    public final ViewDelegate toolbar = ViewBinder2.bindView(this, R.id.fdouap, null, 2, null);

    public final ViewDelegate mailEditTxt = ViewBinder2.bindView(this, R.id.fekisx, null, 2, null);

    public final ViewDelegate msgEditTxt = ViewBinder2.bindView(this, R.id.ittwfg, null, 2, null);

    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last anonymous-send tap; -1 means no
     * tap is waiting for confirmation.
     */
    public long lastSendTime = -1;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    private final StateLayout getStateLayout() {
        return (StateLayout) stateLayout.getValue(this, properties[0]);
    }

    private final Toolbar getToolbar() {
        return (Toolbar) toolbar.getValue(this, properties[1]);
    }

    public final EditText getMailEditTxt() {
        return (EditText) mailEditTxt.getValue(this, properties[2]);
    }

    public final EditText getMsgEditTxt() {
        return (EditText) msgEditTxt.getValue(this, properties[3]);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        StyleDefaults.applyDefaults(getStyle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the address field is kept as the draft; the message text is not saved here.
        MmkvConfigStore.getThrowValue().saveDraft(getMailEditTxt().getText().toString());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // One menu item goes to the intent path and the other to the network path; any other item
        // is passed to the base class, but this method still reports it handled.
        if (menuItem.getItemId() == R.id.mfvgjg) {
            submitFeedback();
            return true;
        } else if (menuItem.getItemId() == R.id.rduggc) {
            sendMessage();
            return true;
        } else {
            super.onOptionsItemSelected(menuItem);
            return true;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        getToolbar().setNavigationOnClickListener(v -> dismiss());
        // Clearing first keeps the menu from holding duplicate items if the view is created again.
        getToolbar().getMenu().clear();
        getToolbar().inflateMenu(R.menu.heqsnj);
        getToolbar().setOnMenuItemClickListener(item -> onOptionsItemSelected(item));

        // With saved state present, the draft and payload are not loaded, so they cannot overwrite
        // restored field text.
        if (bundle != null) {
            return;
        }

        final String loadDraft = MmkvConfigStore.getThrowValue().loadDraft();
        getMailEditTxt().setText(loadDraft);
        final CharSequence text = getMailEditTxt().getText();
        // Focus goes to the message when a saved address exists, otherwise to the empty address
        // field.
        if (!(text == null || text.length() == 0)) {
            getMsgEditTxt().requestFocus();
        } else {
            getMailEditTxt().requestFocus();
        }

        final Bundle arguments = getArguments();
        final String arg = arguments != null ? arguments.getString("payload") : null;
        // A missing, null or empty "payload" argument leaves the message field as it is.
        if (arg == null || arg.length() == 0) {
            return;
        }
        getMsgEditTxt().setText(arg);
    }

    public final void sendMessage() {
        // A disabled message field blocks sending entirely.
        if (!getMsgEditTxt().isEnabled()) {
            return;
        }
        String content = getMsgEditTxt().getText().toString();
        if (content.length() == 0) {
            ResourceToaster.showToast(AppContext2.getContext(), R.string.bqyczq, null, 0, 6, null);
            return;
        }
        String mail = getMailEditTxt().getText().toString();
        // An empty address skips validation; a non-empty invalid one is rejected and any pending
        // anonymous confirmation is dropped.
        if (mail.length() > 0 && !TintUtils.isValidEmail(mail)) {
            ResourceToaster.showToast(AppContext2.getContext(), R.string.jjfiot, null, 0, 6, null);
            lastSendTime = -1;
            return;
        }
        // Example: a first tap at 10000 ms shows the prompt and stores 10000; a tap at 11000 gives
        // 1000 < 1600 and sends as "Anonymous", while one at 12000 prompts again and stores 12000.
        if (mail.length() == 0) {
            // A second tap within 1.6 s confirms sending without an address
            if (SystemClock.elapsedRealtime() - lastSendTime < 1600) {
                mail = "Anonymous";
            } else {
                ResourceToaster.showToast(AppContext2.getContext(), R.string.oueapx, null, 0, 6, null);
                lastSendTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        // Reset so that the next anonymous send needs a new confirmation.
        lastSendTime = -1;
        // Example: content "Hi" becomes "Hi", three line breaks, then the app signature.
        String description = content + "\n" + "\n" + "\n" + IntentUtilsKt.buildAppSignature();
        FeedbackParams feedbackParams = new FeedbackParams(mail, description);
        LoadingIndicator loadingIndicator = getStateLayout().asLoadingIndicator();
        getMailEditTxt().clearFocus();
        getMsgEditTxt().clearFocus();
        // The request runs in this fragment's lifecycle scope, and the state layout shows loading
        // while it runs.
        RequestLauncher.launchDefault(RequestBuilders.withBody(ApiRegistry.INSTANCE.getFeedbackApi().sendFeedback(), feedbackParams),
                        LifecycleScopes.of(this), null, 2, null)
                .withLoading(loadingIndicator)
                .onSuccess(result -> {
                    ResourceToaster.showToast(AppContext2.getContext(), R.string.feedback_sent, null, 0, 6, null);
                    getMsgEditTxt().setText("");
                    dismiss();
                    return Unit.INSTANCE;
                })
                .onError(error -> {
                    // The message field is not cleared on failure, so submitFeedback still finds
                    // the text to pass on.
                    ResourceToaster.showToast(AppContext2.getContext(), R.string.feedback_send_failed, (Throwable) error, 0, 4, null);
                    // Fall back to sending the message through an intent
                    submitFeedback();
                    return Unit.INSTANCE;
                })
                .execute();
    }

    public final void submitFeedback() {
        if (!getMsgEditTxt().isEnabled()) {
            return;
        }
        String subject = getString(R.string.tznftw);
        String payload = getMsgEditTxt().getText().toString();
        // The field is cleared before the launch, so if no activity starts it stays empty and the
        // dialog stays open.
        getMsgEditTxt().setText("");
        // dismiss runs only when startActivitySafely reports that the activity was started.
        if (IntentUtilsKt.startActivitySafely(this, IntentUtilsKt.createFeedbackIntentDefault(CoreApp.Companion.getInstance(), subject, payload, false, 4, null), true)) {
            dismiss();
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PopupPack getFactory() {
            // The factory builds a ComposeFragment with no arguments, so a dialog created this way
            // gets no payload.
            return new PopupPack(Factory.class, null, 2, null).markPersisted();
        }

        public final ComposeFragment newInstance(final String payload) {
            final ComposeFragment fragment = new ComposeFragment();
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                // If there are no arguments and the fragment is already added or its state is
                // saved, it is returned without the payload, because Android refuses setArguments
                // once state is saved.
                if (fragment.isAdded() || fragment.isStateSaved()) {
                    return fragment;
                }
                bundle = new Bundle();
                fragment.setArguments(bundle);
            }
            bundle.putString("payload", payload);
            return fragment;
        }

        public Companion() {
        }

        public static final class Factory extends BaseRenderer {

            @Override
            public ComposeFragment createFragment(final PopupPack popupPack) {
                return new ComposeFragment();
            }

        }
    }
}
