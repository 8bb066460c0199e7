/*
 * Binds lazily resolved views for a lifecycle-driven part, and routes activity launches and parts
 * lookups to its fragment, its owner or its host activity. When attach is ready and the owner is
 * an Activity, views are bound against that activity. Once the part is ready, they are bound
 * against the fragment's root view, if both the fragment and its view exist. Every resume calls
 * refresh(), an empty hook here. The bind overrides only forward to ViewBinder2's default bodies,
 * and the viewProperties field backs that interface's getter and setter pair.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BindingFragment extends LifecycleActionFragment
        implements PartsProvider, ViewBinder2, ActivityLauncher, Refreshable {
    /**
     * Stays null until setViewProperties or a direct assignment fills it; this class never creates
     * the list itself.
     */
    public List<LazyView<?>> viewProperties;

    @Override
    public void onResumed() {
        super.onResumed();
        // Called after super.onResumed() on every resume, not only the first one.
        refresh();
    }

    @Override
    public void onAttachReady() {
        super.onAttachReady();
        LifecycleOwner owner = this.getOwner();
        // Owners that are not an Activity get no binding here; for them binding waits for onReady
        // and the fragment's view.
        if (owner instanceof Activity) {
            this.bindView((Activity) owner);
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        Fragment fragment = this.getFragment();
        if (fragment != null) {
            View view = fragment.getView();
            // If there is no fragment, or the fragment has no view yet, the views stay unbound.
            if (view != null) {
                this.bindView(view);
            }
        }
    }

    @Override
    public <T extends View> LazyView<T> bind(int id, UnaryFunction<? super T, Unit> onBind) {
        // Each bind override re-dispatches to the ViewBinder2 default with the same arguments and
        // adds nothing.
        return ViewBinder2.super.bind(id, onBind);
    }

    @Override
    public <T extends View> LazyView<T> bindClick(int id, UnaryFunction<? super View, Unit> onClick) {
        return ViewBinder2.super.bindClick(id, onClick);
    }

    @Override
    public <T extends View> LazyView<T> bindDebounceClick(int id, long interval, UnaryFunction<? super View, Unit> onClick) {
        return ViewBinder2.super.bindDebounceClick(id, interval, onClick);
    }

    @Override
    public void bindView(ViewFinder source) {
        ViewBinder2.super.bindView(source);
    }

    @Override
    public void refresh() {
    }

    public BaseActivity getBaseActivityOrNull() {
        FragmentActivity activity = super.getHostActivity();
        // A null host also yields null, since instanceof is false for null.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    // Looks up the view in the fragment's view if there is a fragment, else in the activity.
    public final <T extends View> T findView(int id) {
        Fragment fragment = this.getFragment();
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                return view.findViewById(id);
            }
            // With a fragment but no fragment view this returns null; it does not fall back to the
            // activity.
            return null;
        }
        // Reached only when there is no fragment; requireBaseActivity throws ClassCastException if
        // the host is not a BaseActivity.
        return this.requireBaseActivity().findViewById(id);
    }

    public BaseActivity requireBaseActivity() {
        FragmentActivity activity = super.requireActivity();
        // Unlike getBaseActivityOrNull, a host that is not a BaseActivity makes this cast throw
        // ClassCastException.
        return (BaseActivity) activity;
    }

    @Override
    public Map<String, Object> getParts() {
        LifecycleOwner owner = this.getOwner();
        PartsProvider provider = owner instanceof PartsProvider ? (PartsProvider) owner : null;
        if (provider != null) {
            return provider.getParts();
        }
        // The return after this line is reached only if Failures.fail returns normally, and in
        // that case callers get null.
        Failures.fail("Required value was null.");
        return null;
    }

    // Lets the owning fragment launch the activity when it can, else uses the activity.
    @Override
    public void startActivity(Intent intent) {
        Fragment fragment = this.getFragment();
        if (fragment instanceof ActivityLauncher) {
            ((ActivityLauncher) fragment).startActivity(intent);
        } else {
            // requireBaseActivity throws when the host is not a BaseActivity, so this branch needs
            // one.
            this.requireBaseActivity().startActivity(intent);
        }

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Fragment fragment = this.getFragment();
        // Same routing as startActivity, with the request code passed through unchanged.
        if (fragment instanceof ActivityLauncher) {
            ((ActivityLauncher) fragment).startActivityForResult(intent, requestCode);
        } else {
            this.requireBaseActivity().startActivityForResult(intent, requestCode);
        }

    }

    @Override
    public Intent newIntent(Class<?> target) {
        // Uses getActivity() as the context, so unlike the launch methods it does not require a
        // BaseActivity host.
        return new Intent(this.getActivity(), target);
    }

    @Override
    public List<LazyView<?>> getViewProperties() {
        return this.viewProperties;
    }

    @Override
    public void setViewProperties(List<LazyView<?>> viewProperties) {
        this.viewProperties = viewProperties;
    }

    @Override
    public void bindView(Activity activity) {
        ViewBinder2.super.bindView(activity);
    }

    @Override
    public void bindView(View view) {
        ViewBinder2.super.bindView(view);
    }

    /** Whether the part's view is gone: its owner's lifecycle is destroyed, or it has no owner. */
    public final boolean isViewDestroyed() {
        Lifecycle.State state = getCurrentState();
        return state == null || state == Lifecycle.State.DESTROYED;
    }
}
