/*
 * Lets a view holder declare views by resource id as lazily bound properties that share one list.
 * bind and its click variants add entries, creating the list on first use. bindView later gives
 * every entry a finder for an activity, view or fragment. clearView resets every entry and drops
 * the list.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public interface ViewBinder2 {

    default void bindView(final Activity activity) {
        bindView(ViewFinder.factory.ofActivity(activity));
    }

    default void bindView(final View view) {
        bindView(ViewFinder.factory.ofView(view));
    }

    default void bindView(final Fragment fragment) {
        bindView(ViewFinder.factory.ofFragment(fragment));
    }

    /**
     * Every bindView overload ends here. The same finder goes to each property bound so far, and
     * properties added later get no finder from this call.
     */
    default void bindView(final ViewFinder binderView) {
        List<LazyView<?>> viewProperties = getViewProperties();
        if (viewProperties == null) return;
        for (LazyView<?> viewProperty : viewProperties) {
            viewProperty.setFinder(binderView);
        }
    }

    default void clearView() {
        // Entries are reset before the list is cleared, because clearing first would leave nothing
        // to reset.
        List<LazyView<?>> viewProperties = getViewProperties();
        if (viewProperties != null) {
            for (LazyView<?> viewProperty : viewProperties) {
                viewProperty.reset();
            }
        }
        List<LazyView<?>> remaining = getViewProperties();
        if (remaining != null) {
            remaining.clear();
        }
        // The list is set to null, so the next bind starts a new list.
        setViewProperties(null);
    }

    default <T extends View> LazyView<T> bind(
            int resId,
            UnaryFunction<? super T, Unit> handler
    ) {
        List<LazyView<?>> viewProperties = getViewProperties();
        // The list is created on first use and stored back through the setter, so later binds add
        // to the same list.
        if (viewProperties == null) {
            viewProperties = new ArrayList<>();
            setViewProperties(viewProperties);
        }

        LazyView<T> viewProperty = new LazyView<>(resId);
        // A null handler leaves the property with no found callback.
        viewProperty.setOnFound(handler != null ? view -> handler.invoke(view) : null);
        viewProperties.add(viewProperty);
        return viewProperty;
    }

    default <T extends View> LazyView<T> bindClick(
            int resId,
            UnaryFunction<? super View, Unit> handler
    ) {
        return bind(resId, view -> {
            // When the view is found it gets a click listener that forwards to the handler. A null
            // handler clears the listener.
            view.setOnClickListener(handler != null ? v -> handler.invoke(v) : null);
            return Unit.INSTANCE;
        });
    }

    default <T extends View> LazyView<T> bindDebounceClick(
            int resId,
            final long delay,
            UnaryFunction<? super View, Unit> handler
    ) {
        // The debounce setup runs only when the view is found, using the delay given here.
        return bind(resId, view -> debounceClickListener(delay, handler, view));
    }

    static Unit debounceClickListener(long delay, UnaryFunction<? super View, Unit> handler, View view) {
        ViewUtils2.setDebouncedClickHandler(
                view,
                delay,
                handler
        );
        return Unit.INSTANCE;
    }

    // Default-argument bridge for bind: bit 1 of the mask drops the handler.
    static LazyView bindDefault(ViewBinder2 binder, int resId, UnaryFunction handler, int defaultsMask, Object superMarker) {
        if (superMarker == null) {
            // A mask of 2 binds with a null handler, while a mask of 0 passes the given handler.
            return binder.bind(resId, (defaultsMask & 2) != 0 ? null : handler);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
    }

    // Default-argument bridge for bindDebounceClick: bit 1 of the mask selects a 500 ms delay.
    static LazyView bindDebounceClickDefault(ViewBinder2 binder, int resId, long delay, UnaryFunction handler, int defaultsMask, Object superMarker) {
        if (superMarker == null) {
            // A mask of 2 uses 500 ms whatever delay is passed, while a mask of 0 keeps the
            // caller's delay.
            return binder.bindDebounceClick(resId, (defaultsMask & 2) != 0 ? 500L : delay, handler);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindDebounceClick");
    }

    List<LazyView<?>> getViewProperties();

    void setViewProperties(List<LazyView<?>> viewProperties);
}
