/*
 * Base for menu pages whose content is a view inflated and attached to the host's view when the
 * page is entered. onEnter builds the page through createView, stores it and adds it to the host
 * ViewGroup. onResult and onExit then show or hide that stored view, so they depend on onEnter
 * having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import core.kit.CoreApp;

public abstract class FragmentViewBase extends MenuFragment implements LayoutProvider {

	public View view;

	public FragmentViewBase() {
		super(null);
	}

	/**
	 * Returns the page set by onEnter. Before that, it calls Objects2.throwUninitializedProperty
	 * with "page" instead of returning a view.
	 */
	public final View getView2() {
		View view = this.view;
		if (view != null) {
			return view;
		} else {
			Objects2.throwUninitializedProperty("page");
			return null;
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return LayoutProvider.super.createView(inflater, container);
	}

	public final void setView(View view) {
		this.view = view;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		View hostView = this.getHost().getView();
		if (hostView == null) {
			throw new NullPointerException("null cannot be cast to non-null type android.view.ViewGroup");
		} else {
			ViewGroup group = (ViewGroup) hostView;
			Context context = this.getHost().getContext();
			Activity activity;
			if (context instanceof Activity) {
				activity = (Activity) context;
			} else {
				activity = null;
			}

			LayoutInflater inflater;
			// Prefers the host Activity's inflater. If the context is not an Activity, it falls
			// back to an inflater for that context, or for the CoreApp instance when the context
			// is null.
			if (activity == null || (inflater = activity.getLayoutInflater()) == null) {
				inflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
			}

			View page = this.createView(inflater, group);
			if (page != null) {
				this.setView(page);
				group.addView(this.getView2());
			} else {
				Errors3.fail("Required value was null.");
			}
		}
	}

	@Override
	public void onResult(Object result) {
		super.onResult(result);
		this.getView2().setVisibility(View.VISIBLE);
	}

	@Override
	public void onExit() {
		super.onExit();
		// INVISIBLE rather than GONE keeps the page's space in the host layout.
		this.getView2().setVisibility(View.INVISIBLE);
	}
}
