/*
 * Lazily builds a page's view once and reports binding, showing and hiding to listeners held in a
 * dispatcher that is made on the first registration. getOrCreateView picks an inflater and hands
 * off to createAndBindView, which calls createView, then bindView, then notifies listeners.
 * tryHideView detaches the view from its parent but keeps the reference, so a later
 * getOrCreateView returns the same view without rebinding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import core.kit.CoreApp;
import core.writer.App;

import java.util.List;

public abstract class LazyViewPage implements LayoutProvider, ViewBindingDelegate {
	/**
	 * Set once by createAndBindView and never cleared in this class, so a hidden page keeps its
	 * view for reuse.
	 */
	public View view;
	public List<LazyView<?>> viewProperties;
	/**
	 * Null until addLifecycleListener first runs; each notify method checks for null, so a page
	 * without listeners dispatches nothing.
	 */
	public PageLifecycleDispatcher listeners;

	public final boolean hasView() {
		return view != null;
	}

	public final View createAndBindView(LayoutInflater inflater, ViewGroup parent) {
		// Only the first call creates and binds; later calls return the cached view even if a
		// different inflater or parent is passed.
		if (view == null) {
			view = createView(inflater, parent);
			if (view == null) {
				// A null from createView becomes an exception so bindView never receives null;
				// sneakyThrow lets the checked Exception through without a throws clause.
				throw sneakyThrow(new Exception("Failed to create page view"));
			}
			bindView(view);
			// Listeners hear of the view only after bindView has run on it.
			notifyViewBound(view);
		}
		return view;
	}

	public final void addLifecycleListener(PageLifecycleListener listener) {
		PageLifecycleDispatcher dispatcher = listeners;
		if (dispatcher == null) {
			dispatcher = new PageLifecycleDispatcher();
			listeners = dispatcher;
		}
		dispatcher.addItem(listener);
	}

	public void notifyHidden() {
		final PageLifecycleDispatcher dispatcher = listeners;
		if (dispatcher != null) dispatcher.onPageHidden(this);
	}

	public void notifyShown() {
		final PageLifecycleDispatcher dispatcher = listeners;
		if (dispatcher != null) dispatcher.onPageShown(this);
	}

	public final View getOrCreateView(ViewGroup parent) {
		if (hasView()) return requireView();

		// The context falls back from the parent's to the application context from CoreApp; an
		// Activity supplies its own inflater, and any other context goes through
		// LayoutInflater.from.
		Context ctx = parent != null ? parent.getContext() : null;
		if (ctx == null) ctx = CoreApp.Companion.getContext();

		Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
		LayoutInflater inflater = activity != null ? activity.getLayoutInflater() : null;
		if (inflater == null) inflater = LayoutInflater.from(ctx != null ? ctx : CoreApp.Companion.getContext());

		return createAndBindView(inflater, parent);
	}

	public void notifyViewDetached() {
		final PageLifecycleDispatcher dispatcher = listeners;
		if (dispatcher != null) dispatcher.onPageShown(this);
	}

	public final void notifyShownIfCreated() {
		if (hasView()) notifyShown();
	}

	public final View getViewOrNull() {
		return hasView() ? requireView() : null;
	}

	public final boolean tryHideView() {
		final View v = getViewOrNull();
		// False when there is no view or removeFromParent reports no removal; listeners are
		// notified only after a removal succeeds.
		if (v != null && ViewUtils2.removeFromParent(v, false)) {
			notifyViewDetached();
			return true;
		}
		return false;
	}

	public boolean isAttached() {
		if (!hasView()) return false;
		final View v = getViewOrNull();
		return (v != null ? v.getParent() : null) != null;
	}

	@Override public List<LazyView<?>> getViewProperties() {
		return viewProperties;
	}

	@Override public void setViewProperties(List<LazyView<?>> properties) {
		viewProperties = properties;
	}

	public void notifyViewBound(View boundView) {
		final PageLifecycleDispatcher dispatcher = listeners;
		if (dispatcher != null) dispatcher.onPageViewBound(this);
	}

	public final View requireView() {
		return view;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public interface PageLifecycleListener {
		default void onPageViewBound(LazyViewPage page) {
		}

		default void onPageShown(LazyViewPage page) {
		}

		default void onPageHidden(LazyViewPage page) {
		}
	}

	public static final class PageLifecycleDispatcher extends SafeList<PageLifecycleListener> implements PageLifecycleListener {
		public PageLifecycleDispatcher() {
			super(false);
		}

		@Override
		public void onPageViewBound(LazyViewPage page) {
			PageLifecycleListener.super.onPageViewBound(page);
			for (PageLifecycleListener item : getItems()) item.onPageViewBound(page);
		}

		@Override
		public void onPageShown(LazyViewPage page) {
			PageLifecycleListener.super.onPageShown(page);
			for (PageLifecycleListener item : getItems()) item.onPageShown(page);
		}

		@Override
		public void onPageHidden(LazyViewPage page) {
			PageLifecycleListener.super.onPageHidden(page);
			for (PageLifecycleListener item : getItems()) item.onPageHidden(page);
		}
	}
}
