/*
 * Base fragment that inflates its layout once through LayoutProvider.createView, keeps that root
 * view, and hands it back each time the fragment's view is recreated, first detaching it from any
 * old parent. After the view exists, onViewCreated binds the lazy view properties to this fragment
 * through ViewBinder2. Activity results go through a ResultDispatcher that is created only on
 * first request, and newIntent builds intents from the activity or, when detached, from the app
 * instance.
 */
package unnamed;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import core.kit.CoreApp;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BindingFragment2 extends Fragment implements ActivityLauncher, LayoutProvider, ViewBinder2, ResultDispatcherHost {
    /**
     * Returned by getLayoutRes and stays 0 until something assigns it.
     */
    public int layoutRes;
    /**
     * Null until getResultDispatcher first runs, and onActivityResult forwards nothing while it is
     * null.
     */
    public ResultDispatcher resultDispatcher;
    /**
     * Cached inflated layout that outlives view destruction, so a second onCreateView returns the
     * same View object rather than inflating again.
     */
    public View rootView;
    public List<LazyView<?>> viewProperties;

    /**
     * These overrides pass straight to the default methods of ViewBinder2 and LayoutProvider
     * without changing their behaviour.
     */
    @Override
    public <T extends View> LazyView<T> bind(int resId, Function1<? super T, Unit> handler) {
        return ViewBinder2.super.bind(resId, handler);
    }

    @Override
    public <T extends View> LazyView<T> bindDebounceClick(int resId, long delay, Function1<? super View, Unit> handler) {
        return ViewBinder2.super.bindDebounceClick(resId, delay, handler);
    }

    @Override
    public void bindView(Fragment fragment) {
        ViewBinder2.super.bindView(fragment);
    }

    @Override
    public void bindView(ViewHost host) {
        ViewBinder2.super.bindView(host);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return LayoutProvider.super.createView(layoutInflater, viewGroup);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public ResultDispatcher getResultDispatcher() {
        ResultDispatcher dispatcher;
        // The first call creates and stores the dispatcher, so later calls and onActivityResult
        // share one instance.
        ResultDispatcher current = this.resultDispatcher;
        if (current != null) {
            dispatcher = current;
        } else {
            ResultDispatcher created = new ResultDispatcher();
            this.resultDispatcher = created;
            dispatcher = created;
        }
        if (dispatcher != null) {
            return dispatcher;
        }
        StateChecks.fail("Required value was null.");
        return null;
    }

    @Override
    public List<LazyView<?>> getViewProperties() {
        return this.viewProperties;
    }

    @Override
    public Intent newIntent(Class<?> cls) {
        ContextWrapper activity = getActivity();
        // getActivity returns null while the fragment is detached, so the intent then falls back
        // to the CoreApp instance as its context.
        ContextWrapper context = activity == null ? CoreApp.Companion.getInstance() : activity;
        return new Intent(context, cls);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are dropped unless getResultDispatcher was called before the result arrived.
        ResultDispatcher dispatcher = this.resultDispatcher;
        if (dispatcher != null) {
            dispatcher.dispatchResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; later calls reuse the cached view.
        View view = this.rootView;
        if (view == null) {
            view = createView(inflater, container);
            this.rootView = view;
        }
        // A cached root view may still be attached to a previous container
        if (view != null) {
            ViewUtils2.removeFromParentDefault$default(view, false, 1, null);
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the fragment's view has been created.
        bindView(this);
    }

    public boolean isParentHidden() {
        // A fragment that is not nested in a parent reports false.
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
