package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class InlineViewPanel extends ActivityAwareBase {
    /**
     * Always true here. It is passed as the transition's clip setting.
     */
    public final boolean keepView;
    public View view;

    public boolean shouldKeepView() {
        return this.keepView;
    }

    @Override
    public void onExit() {
        super.onExit();
        detachView();
    }

    public InlineViewPanel() {
        super(null);
        this.keepView = true;
    }

    public abstract View createView(ViewGroup view);

    public void onViewCreated(View view) {
        // Hook for subclasses; does nothing by default.
    }

    /**
     * Does nothing while a view is attached. The view is stored before it is added, and
     * onViewCreated runs only once it is in the content root.
     */
    public final void attachView() {
        if (this.view != null) {
            return;
        }
        ViewGroup contentRoot = Layouts.getContentRoot(getActivity());
        View createdView = this.createView(contentRoot);
        this.view = createdView;
        ClipDisablingTransition transition = Analytics.create$default(Analytics.DEFAULT, null, 1, null);
        transition.setClipEnabled(this.shouldKeepView());
        transition.getTransition().addTarget(createdView);
        contentRoot.addView(createdView);
        this.onViewCreated(createdView);
    }

    /**
     * Does nothing but clear the field when no view is attached. onExit calls it so an exited
     * panel keeps no view.
     */
    public final void detachView() {
        View currentView = this.view;
        if(currentView != null) {
            ViewExtensionsKt.removeFromParent$default(currentView, false, 1, null);
        }
        this.view = null;
    }
}
