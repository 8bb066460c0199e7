/*
 * Lets a screen declare its views lazily by id and resolve them later. Each bind call adds a
 * LazyView, with an optional handler run when the view is found, to a list that is created on
 * first use. A later bindView call gives every registered property a finder for a fragment,
 * activity, view or ViewFinder. Properties bound after bindView get no finder unless bindView runs
 * again. clearView resets every property and drops the list.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ViewBindingDelegate {
    List<LazyView<?>> getViewProperties();

    void setViewProperties(List<LazyView<?>> list);

    // Default-argument bridge: bit 2 of the mask means the handler was omitted.
    static LazyView bind$default(ViewBindingDelegate delegate, int viewId, Function1 onFound, int mask, Object marker) {
        if (marker == null) {
            return delegate.bind(viewId, (mask & 2) != 0 ? null : onFound);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
    }

    // Default-argument bridge: bit 2 of the mask selects the 500 ms interval.
    static LazyView bindDebounceClick$default(ViewBindingDelegate delegate, int viewId, long interval, Function1 onClick, int mask, Object marker) {
        // With mask 2 the passed interval is ignored, so a call with mask 2 always debounces at
        // 500 ms.
        if (marker == null) {
            return delegate.bindDebounceClick(viewId, (mask & 2) != 0 ? 500L : interval, onClick);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindDebounceClick");
    }

    /**
     * Creates and stores the list on first use, so bindView and clearView see every property bound
     * so far.
     */
    default <T extends View> LazyView<T> bind(int viewId, Function1<? super T, Unit> tokenFactory) {
        List<LazyView<?>> properties = getViewProperties();
        if (properties == null) {
            properties = new ArrayList<>();
            setViewProperties(properties);
        }
        LazyView viewProperty = new LazyView(viewId);
        viewProperty.setOnFound(tokenFactory);
        properties.add(viewProperty);
        return viewProperty;
    }

    static Unit attachClickListener(Function1<? super View, Unit> eventFactory, View v) {
        // A null handler clears any existing click listener instead of installing one.
        v.setOnClickListener(eventFactory != null ? (View view) -> invokeClickHandler(eventFactory, view) : null);
        return Unit.INSTANCE;
    }

    static void invokeClickHandler(Function1<? super View, Unit> eventFactory, View view) {
        eventFactory.invoke(view);
    }

    default <T extends View> LazyView<T> bindClick(int viewId, Function1<? super View, Unit> tokenFactory) {
        // The click listener is installed only when the property finds its view, not at bind time.
        return bind(viewId, (view) -> attachClickListener(tokenFactory, view));
    }

    static Unit fireDebouncedClick(long interval, Function1<? super View, Unit> eventFactory, View view) {
        ViewUtils2.setDebouncedClickHandler(view, interval, eventFactory::invoke);
        return Unit.INSTANCE;
    }

    default <T extends View> LazyView<T> bindDebounceClick(int viewId, long interval, Function1<? super View, Unit> tokenFactory) {
        // The interval is captured now and applied by ViewUtils2 when the view is found.
        return bind(viewId, (view) -> fireDebouncedClick(interval, tokenFactory, view));
    }

    /**
     * A null list means nothing was bound, so no finder is handed out.
     */
    default void bindView(ViewFinder binding) {
        Iterable<LazyView<?>> it = getViewProperties();
        if (it != null) {
            for (LazyView<?> property : it) {
                property.setFinder(binding);
            }
        }
    }

    default void bindView(Fragment owner) {
        bindView(ViewFinder.factory.ofFragment(owner));
    }

    /**
     * Each property is reset before the list is emptied and released; the next bind call then
     * starts a fresh list.
     */
    default void clearView() {
        Iterable<LazyView<?>> properties = getViewProperties();
        if (properties != null) {
            for (LazyView<?> property : properties) {
                property.reset();
            }
        }
        List<LazyView<?>> propertyList = getViewProperties();
        if (propertyList != null) {
            propertyList.clear();
        }
        setViewProperties(null);
    }

    default void bindView(Activity owner) {
        bindView(ViewFinder.factory.ofActivity(owner));
    }

    default void bindView(View owner) {
        bindView(ViewFinder.factory.ofView(owner));
    }
}
