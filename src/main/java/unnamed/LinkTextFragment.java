/*
 * Shows Markdown text from a view model inside a state layout that has loading, error and content
 * states. bindState shows a value that has already succeeded at once; otherwise it shows loading,
 * registers the fragment for refresh, observes the data and starts a load, and handleResult then
 * shows the text or an error. refresh reloads only while no text has been shown. The binding and
 * the renderer are created lazily on first use.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import io.noties.markwon.LinkResolverDef;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkTextFragment extends BaseFragment3 {
    public TitledParcelable viewModel;
    public boolean hasContent;
    public final Lazy binding;
    public final Lazy renderer;

    public LinkTextFragment() {
        Function0 thunk = () -> {
            // requireActivity throws when the fragment is not attached, so the first getBinding
            // call needs an attached fragment.
            StateLayoutBinding binding = StateLayoutBinding.inflate(requireActivity().getLayoutInflater());
            // LinkMovementMethod lets links in the text view respond to taps.
            binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
            return binding;
        };
        // NONE mode does no locking, so concurrent first reads could each run an initializer.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.binding = LazyFactory.createLazyWithMode(lazyMode, thunk);
        this.renderer = LazyFactory.createLazyWithMode(lazyMode, () -> {
            MarkdownImage renderer = new MarkdownImage();
            LinkResolverDef attachment = new LinkResolverDef();
            renderer.setAttachment(attachment);
            return renderer;
        });
    }

    public final void showText(String text) {
        // hasContent is never cleared, so once text has been shown, refresh stops reloading.
        this.hasContent = true;
        getBinding().getRoot().showContent();
        MarkdownImage renderer = getRenderer();
        TextView textView = getBinding().textView;
        textView.getClass();
        renderer.bindText(textView, text);
    }

    public final StateLayoutBinding getBinding() {
        Object value = this.binding.getValue();
        value.getClass();
        return (StateLayoutBinding) value;
    }

    public final MarkdownImage getRenderer() {
        return (MarkdownImage) this.renderer.getValue();
    }

    public final void bindState(TitledParcelable viewModel) {
        viewModel.getClass();
        this.viewModel = viewModel;
        // The current value is read directly; when it is already a SuccessResult the method
        // returns without observing, so later updates are not shown.
        Object value = viewModel.getData().getValue();
        SuccessResult success = null;
        if (value instanceof SuccessResult) {
            success = (SuccessResult) value;
        }
        if (success != null) {
            showText((String) success.getData());
            return;
        }
        getBinding().getRoot().showLoading();
        getBinding().getRoot().setRefreshable(this);
        UnaryFunction<Outcome4, Unit> function = outcome -> handleResult(this, outcome);
        // Observation is registered before load is called, so a result delivered by that load
        // finds an observer; the fragment is the owner of the registration.
        viewModel.getData().observe(this, new ChangeListenerAdapter(function));
        viewModel.load();
    }

    @Override
    public void refresh() {
        super.refresh();
        // viewModel stays null until bindState runs, and in that case refresh does nothing beyond
        // the superclass call.
        if (!this.hasContent) {
            TitledParcelable viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.load();
            }
        }
    }

    public static Unit handleResult(LinkTextFragment fragment, Outcome4 outcome) {
        // A null outcome and any non-success outcome both show the error state.
        if (outcome != null && (outcome instanceof SuccessResult)) {
            fragment.showText((String) ((SuccessResult) outcome).getData());
            return Unit.INSTANCE;
        }
        fragment.getBinding().getRoot().showError();
        return Unit.INSTANCE;
    }

    /**
     * Builds the same renderer that the lazy initializer in the constructor builds.
     */
    public static MarkdownImage createRenderer() {
        MarkdownImage renderer = new MarkdownImage();
        LinkResolverDef attachment = new LinkResolverDef();
        renderer.setAttachment(attachment);
        return renderer;
    }

    /**
     * Builds the same binding as the lazy initializer, including the tappable links.
     */
    public static StateLayoutBinding inflateBinding(LinkTextFragment fragment) {
        StateLayoutBinding binding = StateLayoutBinding.inflate(fragment.requireActivity().getLayoutInflater());
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        return binding;
    }
}
