/*
 * Supplies a bold, single-line counter view for a bar and keeps its text in step with the numbers
 * that PageHost2's result event publishes. createView inflates the view, wires a click that calls
 * release on PageHost2, and subscribes a per-view observer that it also stores in a view tag so
 * that onBind can remove it. onBindState recolours the whole view with the payload's tint.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import core.kit.CoreApp;
import kotlin.Unit;

public final class BoldTextItem extends ListItemViewFactory implements ItemProvider2 {
    public final BarPosition viewType = BarPosition.COUNTER;

    public final int textSizePx;

    public BoldTextItem() {
        super();
        // The companion's base value is scaled by 1.2 and truncated, so a base of 40 gives 48.
        this.textSizePx = (int) (ListItemViewFactory.Companion.getBaseViewType() * 1.2f);
    }

    public static Unit releaseOnClick(ReaderFragment viewState, View clicked) {
        viewState.events().requireComponent(PageHost2.class).release();
        return Unit.INSTANCE;
    }

    public static void bindNumber(TextView textView, int number) {
        // Each value the result event emits is shown through this as grouped digits.
        textView.setText(NumberFormats.formatGroupedDigits(number, true));
    }

    @Override
    public int getViewType() {
        return this.textSizePx;
    }

    /**
     * Detaches the number listener that createView stored in the view's tag, as the view leaves
     * the bar. A view without that tag has none.
     */
    @Override
    public void onBind(ReaderFragment viewState, View view) {
        Observer<Integer> changeListener;
        super.onBind(viewState, view);
        Object tag = view.getTag(ActionIds.TAG_CLICK_LISTENER);
        boolean hasListener = false;
        if (tag instanceof Observer) {
            changeListener = (Observer<Integer>) tag;
        } else {
            changeListener = null;
        }
        if (changeListener != null) {
            hasListener = true;
        }
        if (hasListener) {
            viewState.events().requireComponent(PageHost2.class).getResultEvent().removeObserver(changeListener);
        }
    }

    @Override
    public View createView(ReaderFragment viewState, ViewGroup parent) {
        LayoutInflater activityInflater;
        LayoutInflater inflater;
        Context context = parent.getContext();
        Context fallbackContext = viewState.resolveContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // An Activity's own inflater is used when there is one; otherwise the first non-null of
        // the parent's context, the fragment's resolved context and the application context
        // supplies the inflater.
        if (activity == null || (activityInflater = activity.getLayoutInflater()) == null) {
            Context inflaterContext = context == null ? fallbackContext == null ? CoreApp.Companion.getContext() : fallbackContext : context;
            inflater = LayoutInflater.from(inflaterContext);
        } else {
            inflater = activityInflater;
        }
        TextView textView = (TextView) inflater.inflate(LayoutIds.COUNTER_TEXT, parent, false);
        // The observer captures this TextView, so each one updates only its own view.
        Observer<Integer> updater = number -> bindNumber(textView, number);
        // The tag lets onBind find this listener again later.
        textView.setTag(ActionIds.TAG_CLICK_LISTENER, updater);
        textView.setMaxLines(1);
        // The text is centred both horizontally and vertically.
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        ViewUtils2.setDebouncedClickHandlerDefault(textView, 0L, (UnaryFunction<View, Unit>) clicked -> releaseOnClick(viewState, clicked), 1, null);
        // The fragment is passed as the owner of this subscription; onBind removes the same
        // observer by reference.
        viewState.events().requireComponent(PageHost2.class).getResultEvent().observe(viewState, updater);
        return textView;
    }

    @Override
    public Item2 getItem(Host source) {
        return new ItemClickHandler(createFactory().getIconRes(), createFactory().getTitleRes());
    }

    @Override
    public BarPosition createFactory() {
        return this.viewType;
    }

    @Override
    public void onBindState(ReaderFragment viewState, View view, CardModel bindPayload) {
        super.onBindState(viewState, view, bindPayload);
        // The tint is applied after the superclass binding, using the colour carried by the bind
        // payload.
        ViewUtils2.applyTintRecursively(view, bindPayload.getTint());
    }
}
