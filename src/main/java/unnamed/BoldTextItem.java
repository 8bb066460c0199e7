package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.kit.CoreApp;
import kotlin.Unit;

/**
 * Counter cell: a single bold, centred line of text that shows a number and releases the page host
 * when tapped.
 */
public final class BoldTextItem extends BaseItemBinder implements ItemFactory {
    public final ContextType viewType = ContextType.COUNTER;

    public final int textSizePx;

    public BoldTextItem() {
        super(null);
        // Text is 1.2 times the base size, cut down to a whole pixel. For example, a base of 14
        // gives 16.8, which becomes 16.
        this.textSizePx = (int) (BaseItemBinder.Companion.getBaseTextSize() * 1.2f);
    }

    /**
     * Tap handler. It always returns Unit, so the click consumer gets a value.
     */
    public static Unit releaseOnClick(ViewState2 viewState, View clicked) {
        viewState.events().get(PageHost2.class).release();
        return Unit.INSTANCE;
    }

    public static void bindNumber(TextView textView, int number) {
        textView.setText(TimeUtils.formatWithCommas(number, true));
    }

    @Override
    public int getPrimaryType() {
        return this.textSizePx;
    }

    /**
     * Reattaches the number listener that createView stored in the view's tag. A view without that
     * tag is bound without one.
     */
    @Override
    public void bindView(ViewState2 viewState, View view) {
        ChangeListener changeListener;
        super.bindView(viewState, view);
        Object tag = view.getTag(ActionIds.TAG_CLICK_LISTENER);
        boolean hasListener = false;
        if (tag instanceof ChangeListener) {
            changeListener = (ChangeListener) tag;
        } else {
            changeListener = null;
        }
        if (changeListener != null) {
            hasListener = true;
        }
        if (hasListener) {
            viewState.events().get(PageHost2.class).getResultEvent().attach(changeListener);
        }
    }

    /**
     * The inflater comes from the Activity if the parent has one. Otherwise it uses the parent's
     * context, then viewState's context, then the application context.
     */
    @Override
    public View createView(ViewState2 viewState, ViewGroup parent) {
        LayoutInflater activityInflater;
        LayoutInflater inflater;
        Context context = parent.getContext();
        Context fallbackContext = viewState.resolveContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || (activityInflater = activity.getLayoutInflater()) == null) {
            Context inflaterContext = context == null ? fallbackContext == null ? CoreApp.Companion.getContext() : fallbackContext : context;
            inflater = LayoutInflater.from(inflaterContext);
        } else {
            inflater = activityInflater;
        }
        TextView textView = (TextView) inflater.inflate(LayoutIds.COUNTER_TEXT, parent, false);
        ChangeListener<Integer> updater = number -> bindNumber(textView, number);
        // The tag lets bindView find this listener again later.
        textView.setTag(ActionIds.TAG_CLICK_LISTENER, updater);
        textView.setMaxLines(1);
        // 17 is Gravity.CENTER, so the text is centred both horizontally and vertically.
        textView.setGravity(17);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        ButtonExtensions.setThrottledClickAction$default(textView, 0L, (Function1<View, Unit>) clicked -> releaseOnClick(viewState, clicked), 1, null);
        // Each new result from PageHost2 rewrites the text through bindNumber.
        viewState.events().get(PageHost2.class).getResultEvent().attach(viewState, updater);
        return textView;
    }

    @Override
    public Item2 createItem(ItemSource source) {
        return new ItemClickHandler(createViewModel().getPrimary(), createViewModel().getSecondary());
    }

    @Override
    public ContextType createViewModel() {
        return this.viewType;
    }

    /**
     * Applies the payload's tint after the base binding.
     */
    @Override
    public void bindItem(ViewState2 viewState, View view, BindPayload bindPayload) {
        super.bindItem(viewState, view, bindPayload);
        ButtonExtensions.applyTint(view, bindPayload.getTint());
    }
}
