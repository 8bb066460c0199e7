/*
 * Shows the link service's state on a panel with a toggle button and address, username and
 * password fields, and starts or stops the service from that button. In onResumeOnce it observes
 * the service's state and redraws through updateLinkUi on each change. The toggle stops a running
 * service. Otherwise askLinkPermission goes through the LINK feature gate to a choice dialog whose
 * callback starts the service. When the owning ConnectFragment has auto-connect on, updateLinkUi
 * calls requestUnlock instead, which opens the dialog directly, starts the service and opens the
 * link page one second later.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import core.writer.service.link.LinkService;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class LinkStatusFragment extends LayoutFragment2 {
    public final int layoutRes46 = AppResourceIds.linkPanel;
    /**
     * Only the toggle button gets a real click action here. The three text fields get no-op
     * handlers, and bindTextView attaches a copy action to them later.
     */
    public final LazyView toggleBtn = ViewBinder2.bindDebounceClickDefault(this, ResourceIds12.linkToggleBtn, 0L, (UnaryFunction<View, Unit>) view -> onToggleClick(this, view), 2, null);
    public final LazyView addressTxtView = ViewBinder2.bindDebounceClickDefault(this, ResourceIds12.linkAddressTxt, 0L, (UnaryFunction<View, Unit>) LinkStatusFragment::onAddressViewClick, 2, null);
    public final LazyView usernameTxtView = ViewBinder2.bindDebounceClickDefault(this, ResourceIds12.linkUsernameTxt, 0L, (UnaryFunction<View, Unit>) LinkStatusFragment::onUsernameViewClick, 2, null);
    public final LazyView passwordTxtView = ViewBinder2.bindDebounceClickDefault(this, ResourceIds12.linkPasswordTxt, 0L, (UnaryFunction<View, Unit>) LinkStatusFragment::onPasswordViewClick, 2, null);


    /**
     * This is the callback for the dialog on the askLinkPermission path. It ignores granted, which
     * may be null, and always starts the service.
     */
    public static final Unit refreshLink(Boolean granted) {
        LinkService.Companion.startService();
        return Unit.INSTANCE;
    }

    public static Unit onAddressViewClick(View view) { return Unit.INSTANCE; }

    public static Unit onUsernameViewClick(View view) { return Unit.INSTANCE; }

    public static Unit onPasswordViewClick(View view) { return Unit.INSTANCE; }

    /**
     * Static so it can run from the delayed post in refreshAfterDelay. It returns early when
     * getFragment() or its view is null by the time the post runs.
     */
    public static final void openLinkPage(LinkStatusFragment fragment){
        if (fragment.getFragment() == null || fragment.getFragment().getView() == null) return;

        Navigator.navigateToDefault(
                ViewModels.obtainViewModel(fragment),
                FeatureKey.LINK,
                null,
                2, null
        );
    }


    /**
     * A missing state value counts as disconnected, so both dialog paths treat "no state yet" the
     * same as "not running".
     */
    public final boolean isLinkDisconnected() {
        LinkServiceState state = LinkService.Companion.getState().getValue();
        return state == null || !state.isRunning();
    }

    /**
     * A running state turns auto-connect off on the owner, shows the stop style and binds the
     * three credentials as copyable text. Any other state shows the start style and a fallback
     * address, clears username and password, and may call requestUnlock.
     */
    public final void updateLinkUi(LinkServiceState state) {
        Fragment owner = getFragment();
        ConnectFragment connectFragment = owner instanceof ConnectFragment ? (ConnectFragment) owner : null;

        if (state != null && state.isRunning()) {
            if (connectFragment != null) {
                connectFragment.setAutoConnectEnabled(false);
            }

            getToggleBtn().setBackgroundResource(DrawableIds2.toggleBgStop);
            getToggleBtn().setText(ResourceIds10.linkStop);

            // bindText with mask 2 forces showCopy to true, so each non-empty credential becomes a
            // bold, copyable field.
            bindText(this, getAddressTxtView(), state.getMessage(), false, 2, null);
            bindText(this, getUsernameTxtView(), state.getUsername(), false, 2, null);
            bindText(this, getPasswordTxtView(), state.getPassword(), false, 2, null);
            return;
        }

        getToggleBtn().setBackgroundResource(DrawableIds2.toggleBgStart);
        getToggleBtn().setText(ResourceIds10.linkStart);

        // Example: a stopped state whose message is "" and a null state both end up showing the
        // linkNoAddress string.
        CharSequence message = state != null ? state.getMessage() : null;
        if (message == null || message.length() == 0) {
            message = AppContext2.getResources().getString(ResourceIds10.linkNoAddress);
        }

        // Called directly with showCopy false, so the address stays plain and has no click action
        // while the service is stopped.
        bindTextView(getAddressTxtView(), message, false);
        bindText(this, getUsernameTxtView(), null, false, 2, null);
        bindText(this, getPasswordTxtView(), null, false, 2, null);

        // Requires all three: the owner enabled auto-connect, its auto-connect state is on, and
        // the fragment is not recreated.
        if (connectFragment != null && connectFragment.isAutoConnectEnabled() && connectFragment.getAutoConnectState() && !isRecreated()) {
            requestUnlock();
        }

        // Cleared after the check, so auto-connect is tried at most once each time the owner
        // enables it.
        if (connectFragment != null) connectFragment.setAutoConnectEnabled(false);

    }

    /**
     * A null or empty value shows "-" and resets the view to plain: no background, default
     * typeface, zero padding and no click listener. A non-empty value with showCopy gets the
     * copyable style and a throttled copy-on-click.
     */
    public final void bindTextView(TextView view, CharSequence value, boolean showCopy) {
        CharSequence text = value == null ? null : (value.length() > 0 ? value : null);
        view.setText(text == null ? "-" : text);

        if (value == null || value.length() == 0 || !showCopy) {
            view.setBackgroundResource(0);
            view.setTypeface(Typeface.DEFAULT);
            view.setPaddingRelative(0, 0, 0, 0);
            view.setOnClickListener(null);
            return;
        }

        view.setBackgroundResource(DrawableIds2.copyableBg);
        view.setTypeface(Typeface.DEFAULT_BOLD);

        int padding = AppContext2.getResources().getDimensionPixelSize(ResourceIds8.copyablePadding);
        // Only start and end padding change; top and bottom keep their current values.
        view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());

        // The click copies whatever the view shows at click time, not the value captured here.
        ViewExtensionsKt.setThrottledClickAction$default(view, 0L, (Function1<View, Unit>) (it -> copyTextOnClick(view, it)), 1, null);
    }

    // Bit 2 of the mask selects the default (true) for showCopy.
    public static void bindText(LinkStatusFragment link, TextView view, CharSequence value, boolean showCopy, int mask, Object object) {
        if ((mask & 2) != 0) {
            showCopy = true;
        }
        link.bindTextView(view, value, showCopy);
    }


    /**
     * The toast appears only when the text is non-empty and the clipboard helper reports success.
     */
    public static Unit copyTextOnClick(TextView view, View it) {
        CharSequence text = view.getText().toString();
        if (text.length() > 0 && ClipboardHelper.instance.copyText(text)) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), ResourceIds10.copied, null, 0, 6, null);
        }
        return Unit.INSTANCE;
    }


    public static Unit onToggleClick(LinkStatusFragment linkStatusFragment, View view) {
        linkStatusFragment.onToggleAction();
        return Unit.INSTANCE;
    }

    /**
     * Ignores the dialog result. If the activity still exists and is not finishing, it starts the
     * service and posts openLinkPage to the main handler one second later.
     */
    public static Unit refreshAfterDelay(LinkStatusFragment linkStatusFragment, Boolean granted) {
        Activity activity = linkStatusFragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            LinkService.Companion.startService();
            MainHandlerProvider.handlerOf(linkStatusFragment).postDelayed(() -> openLinkPage(linkStatusFragment), 1000L);
        }
        return Unit.INSTANCE;
    }

    public static Unit applyLinkState(LinkStatusFragment linkStatusFragment, LinkServiceState state) {
        linkStatusFragment.updateLinkUi(state);
        return Unit.INSTANCE;
    }

    /**
     * Shows the choice dialog once the LINK gate has let it through; the dialog's result goes to
     * refreshLink.
     */
    public static Unit requestLinkAccess(LinkStatusFragment linkStatusFragment) {
        ChoiceDialog.Companion.show(linkStatusFragment.getActivity(), 2, (granted) -> refreshLink(granted));
        return Unit.INSTANCE;
    }

    public final void askLinkPermission() {
        // Does nothing while the service is running.
        if (!isLinkDisconnected()) {
            return;
        }
        // The dialog only appears once the LINK purchase gate lets it through.
        ViewModels.obtainViewModel(this).navigateTo(FeatureKey.LINK, () -> requestLinkAccess(this));
    }





    public final void onToggleAction() {
        LinkService.Companion companion = LinkService.Companion;

        // The state is read once, so the stop-or-ask decision uses a single snapshot.
        LinkServiceState state = companion.getState().getValue();

        if (state != null && state.isRunning()) {
            companion.stopService();
            return;
        }

        askLinkPermission();
    }


    @Override
    public void onResumeOnce() {
        super.onResumeOnce();
        // The observer is tied to this fragment's lifecycle and redraws the panel for every new
        // state value, including null.
        LinkService.Companion.getState().observe(this, new ConsumerChangeListener(
                (Function1<LinkServiceState, Unit>) state -> applyLinkState(this, state)
        ));
    }

    public final void requestUnlock() {
        // Unlike askLinkPermission, this path does not pass the purchase gate and opens the link
        // page afterwards.
        if (!isLinkDisconnected()) {
            return;
        }
        // The dialog's result goes to refreshAfterDelay, which also opens the link page.
        ChoiceDialog.Companion.show(getActivity(), 2, (selected) -> refreshAfterDelay(this, selected));
    }

    @Override
    public int getLayoutRes() { return layoutRes46; }

    /**
     * Each getter reads the lazy binding and casts it; a bound view that is not a TextView throws
     * ClassCastException.
     */
    public final TextView getAddressTxtView() {
        return (TextView) addressTxtView.read();
    }

    public final TextView getPasswordTxtView() {
        return (TextView) passwordTxtView.read();
    }

    public final TextView getToggleBtn() {
        return (TextView) toggleBtn.read();
    }

    public final TextView getUsernameTxtView() {
        return (TextView) usernameTxtView.read();
    }

    /**
     * Property references for the four bound views, listed in the same order as the fields.
     */
    public static final KProperty[] viewProperties9 = {
            new PropertyReference1Impl(LinkStatusFragment.class, "toggleBtn", "getToggleBtn()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(LinkStatusFragment.class, "addressTxtView", "getAddressTxtView()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(LinkStatusFragment.class, "usernameTxtView", "getUsernameTxtView()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(LinkStatusFragment.class, "passwordTxtView", "getPasswordTxtView()Landroid/widget/TextView;", 0)
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }

    public static final Companion Companion = new Companion(null);


}
