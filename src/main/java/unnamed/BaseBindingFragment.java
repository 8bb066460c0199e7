/*
 * Android fragment base that inflates its layout once, keeps the root view across view
 * recreations, binds views after each creation and routes activity results to a lazily made
 * dispatcher. onCreateView builds the view through createView only while rootView is null, and
 * onViewCreated then calls bindView(this). The dispatcher is built on the first
 * getResultDispatcher call, and onActivityResult forwards to it only if it already exists.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import core.kit.CoreApp;

import java.util.List;
import kotlin.Unit;

public abstract class BaseBindingFragment extends Fragment implements ActivityLauncher, ViewFactory, ViewBinder2, ResultDispatcherHost {
    /**
     * Filled through setViewProperties and returned as is by getViewProperties; this class never
     * reads it itself.
     */
    public List<LazyView<?>> viewProperties;
    public ResultDispatcher resultDispatcher;
    public View rootView;
    public int layoutRes;

    @Override
    public <T extends View> LazyView<T> bind(int resId, UnaryFunction<? super T, Unit> handler) {
        return ViewBinder2.super.bind(resId, handler);
    }

    @Override
    public <T extends View> LazyView<T> bindDebounceClick(int resId, long delay, UnaryFunction<? super View, Unit> handler) {
        return ViewBinder2.super.bindDebounceClick(resId, delay, handler);
    }

    @Override
    public void bindView(ViewFinder viewHost) {
        ViewBinder2.super.bindView(viewHost);
    }

    @Override
    public void bindView(Fragment fragment) {
        ViewBinder2.super.bindView(fragment);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ViewFactory.super.createView(layoutInflater, viewGroup);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public ResultDispatcher getResultDispatcher() {
        // Built on first use and cached in the field, so later calls return the same dispatcher.
        ResultDispatcher dispatcher = this.resultDispatcher;
        if (dispatcher == null) {
            dispatcher = new ResultDispatcher();
            this.resultDispatcher = dispatcher;
        }
        if (dispatcher != null) {
            return dispatcher;
        }
        StateErrors.fail("Required value was null.");
        return null;
    }

    @Override
    public List<LazyView<?>> getViewProperties() {
        return this.viewProperties;
    }

    @Override
    public Intent newIntent(Class<?> clazz) {
        clazz.getClass();
        // When the fragment is not attached, getActivity returns null, so the intent falls back to
        // the application context from CoreApp.
        Context activity = getActivity();
        if (activity == null) {
            activity = CoreApp.Companion.getContext();
        }
        return new Intent(activity, clazz);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the field rather than calling getResultDispatcher, so a result that arrives before
        // any dispatcher was made is not dispatched, and none is created here.
        ResultDispatcher dispatcher = this.resultDispatcher;
        if (dispatcher != null) {
            dispatcher.dispatch(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        inflater.getClass();
        // The root view is kept across calls, so a fragment whose view is recreated gets back the
        // same inflated view instead of inflating again.
        View view = this.rootView;
        if (view == null) {
            view = createView(inflater, group);
            this.rootView = view;
        }
        if (view != null) {
            // On every call the view leaves any old parent, so the cached view can be shown again.
            ViewExtensionsKt.removeFromParent$default(view, false, 1, null);
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        bindView(this);
    }

    public boolean isParentHidden() {
        // Returns false when there is no parent fragment, so a top-level fragment counts as not
        // hidden.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            return parentFragment.isHidden();
        }
        return false;
    }

    @Override
    public void setViewProperties(List<LazyView<?>> list) {
        this.viewProperties = list;
    }
}
