/*
 * Installs a layout into the lifecycle owner that hosts this delegate. An Activity gets its
 * content view set, and a Visitor2 owner receives a view factory instead. In both cases the owner
 * keeps its own layout when it is itself a LayoutProvider with a non-zero layout resource.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLayoutDelegate extends BaseFragment3 implements LayoutProvider {
	/**
	 * Zero means no resource id; setActivityLayout then falls back to building the view through
	 * createView.
	 */
	public int layoutRes;

	/**
	 * Static bridge used by the lambda in applyToContainer, so the Visitor2 callback reaches this
	 * delegate's createView.
	 */
	public static View inflateView(BaseLayoutDelegate baseLayoutDelegate, LayoutInflater layoutInflater, ViewGroup viewGroup) {
		layoutInflater.getClass();
		return baseLayoutDelegate.createView(layoutInflater, viewGroup);
	}

	@Override
	public void attachLayout() {
		LifecycleOwner lifecycleOwner = getOwner();
		if (lifecycleOwner instanceof Activity) {
			setActivityLayout((Activity) lifecycleOwner);
		} else if (lifecycleOwner instanceof Visitor2) {
			applyToContainer((Visitor2) lifecycleOwner);
		}
		// Runs whichever owner type matched; an owner that is neither type gets no layout but
		// still reaches the super call.
		super.attachLayout();
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return LayoutProvider.super.createView(inflater, container);
	}

	@Override
	public int getLayoutRes() {
		return this.layoutRes;
	}

	public final void setActivityLayout(Activity activity) {
		// skip when the activity already provides its own layout
		if (!(activity instanceof LayoutProvider) || ((LayoutProvider) activity).getLayoutRes() == 0) {
			if (getLayoutRes() != 0) {
				activity.setContentView(getLayoutRes());
				return;
			}
			// With no resource id, the view is built against the activity's content ViewGroup, and
			// a null result leaves the content view unchanged.
			ViewGroup contentViewGroup = ActivityUtils.getContentViewGroup(activity);
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			layoutInflater.getClass();
			View createView = createView(layoutInflater, contentViewGroup);
			if (createView != null) {
				activity.setContentView(createView);
			}
		}
	}

	public final void applyToContainer(Visitor2 visitor) {
		if ((visitor instanceof LayoutProvider) && ((LayoutProvider) visitor).getLayoutRes() != 0) {
			return;
		}
		visitor.visit((inflater, container) -> inflateView(this, inflater, container));
	}
}
