/*
 * Binds a view to a feature. attach makes the host's target view, or the anchor, clickable and
 * registers one observer for the owner. Observed updates flow through handleState to the host.
 * Once a retained host sees an enabled state, the binder detaches and hides the anchor. Clicks the
 * host does not consume request the current mode from the activity's view model. Factory.inflate
 * inflates a stub only for a Host owner whose requester is not active, and create builds a binder
 * and applies attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class ViewClickBinder implements View.OnClickListener {
  
  public static final Factory FACTORY = new Factory();
  public final ViewBindable host;
  public final View anchorView;
  public final Context context;
  /**
   * Set by attach and cleared by detach. Null means the binder is not attached.
   */
  public LifecycleOwner requester;
  /**
   * The feature requested on click. It is COMMON until attach sets another.
   */
  public FeatureKey mode;
  /**
   * Only one of the two observers is set per attach. removeObservers reads and clears both.
   */
  public Observer<FeatureState> activeObserver;
  public Observer<FeatureState> inactiveObserver;
  
  public ViewClickBinder(ViewBindable host, View anchorView, Context context) {
    this.host = host;
    this.anchorView = anchorView;
    this.context = context;
    this.mode = FeatureKey.COMMON;
  }
  
  public final LifecycleOwner getRequester() {
    return this.requester;
  }
  
  public void detach() {
    LifecycleOwner owner = this.requester;
    // A second detach finds no owner and returns here.
    if (owner == null) {
      return;
    }
    // The owner is cleared before the observers are removed, so getRequester and getActivity
    // already report the binder as unattached.
    this.requester = null;
    this.removeObservers(owner);
  }
  
  public void handleState(boolean active, FeatureState state) {
    this.host.applyState(active, state);
    // For a retained host, the first enabled state ends observation and hides the anchor. A
    // non-retained host keeps observing.
    if (this.host.isRetained() && state.isEnabled()) {
      this.detach();
      ViewExtensionsKt.hide$default(this.anchorView, false, 1, null);
    }
    
  }
  
  public static void onObserverActive(ViewClickBinder binder, FeatureState state) {
    // getClass only null-checks the observed value. The state handed on is read from
    // PreferenceHolder, not the observed value.
    state.getClass();
    binder.handleState(true, PreferenceHolder.getToken().doNothing().getLogger());
  }
  
  public static void onObserverInactive(ViewClickBinder binder, FeatureState state) {
    state.getClass();
    binder.handleState(false, PreferenceHolder.getToken().doNothing().getLogger());
  }
  
  public void attach(LifecycleOwner owner, FeatureKey mode) {
    this.requester = owner;
    this.mode = mode;
    View targetView = this.host.getTargetView();
    // The host's target view takes clicks when present; otherwise the anchor does.
    View clickView = targetView != null ? targetView : this.anchorView;
    clickView.setClickable(true);
    // Clickable but not focusable, so taps work without the view taking focus.
    clickView.setFocusable(false);
    clickView.setFocusableInTouchMode(false);
    // Registers this binder as a throttled click listener on the chosen view.
    ViewExtensionsKt.setThrottledClickListener$default(clickView, this, 0L, 2, null);
    // Host owners observe the activity view-model state and all other owners observe the
    // store state. Each attach registers only one of the two observers.
    if (owner instanceof Host) {
      LiveData<FeatureState> state = ViewModels.forActivity((Host) owner).getState();
      this.activeObserver = value -> ViewClickBinder.onObserverActive(this, value);
      state.observe(owner, this.activeObserver);
    } else {
      LiveData<FeatureState> storeState = PreferenceHolder.getToken().doNothing().getStoreId();
      this.inactiveObserver = value -> ViewClickBinder.onObserverInactive(this, value);
      storeState.observe(owner, this.inactiveObserver);
    }
    
  }
  
  public void removeObservers(LifecycleOwner owner) {
    Observer<FeatureState> active = this.activeObserver;
    Observer<FeatureState> inactive = this.inactiveObserver;
    this.activeObserver = null;
    this.inactiveObserver = null;
    // The active observer is removed only when the owner is an Host. The inactive observer
    // is removed whenever one is set.
    if (owner instanceof Host && active != null) {
      ViewModels.forActivity((Host) owner).getState().throw__2(active);
    }
    
    if (inactive != null) {
      PreferenceHolder.getToken().doNothing().getStoreId().throw__2(inactive);
    }
  }
  
  public final BaseActivity getActivity() {
    LifecycleOwner owner = this.requester;
    // Returns the owner's activity only when it is a BaseActivity. Otherwise, including when
    // unattached, it returns null.
    FragmentActivity activity = owner != null ? ActivityResolverKt.asFragmentActivity(owner) : null;
    if (activity instanceof BaseActivity) {
      return (BaseActivity) activity;
    }
    
    return null;
  }
  
  @Override
  public void onClick(View view) {
    // The host sees the click first. Only when it returns false and the owner resolves to a Host
    // is the current mode requested.
    if (view != null && !this.host.onClick(view)) {
      LifecycleOwner owner = this.requester;
      Host actionView = null;
      if (owner != null) {
        actionView = ActivityResolverKt.asHost(owner);
      }
      
      if (actionView != null) {
        FeatureRequester.request$default(ViewModels.forActivity(actionView), this.mode, null, 2, null);
      }
      
    }
  }
  
  public final FeatureKey getMode() {
    return this.mode;
  }
  
  public void readAttributes(Context context, AttributeSet attrs) {
  }
  
  public static final class Factory {
    
    public Factory() {
    
    }
    
    public final View inflate(ViewStub stub, LifecycleOwner owner, FeatureKey mode) {
      FeatureRequester requester = null;
      // A ViewStub leaves its parent once inflated, so a parentless stub yields null rather than a
      // second inflation.
      if (stub.getParent() == null) {
        return null;
      } else {
        Host actionView = ActivityResolverKt.asHost(owner);
        if (actionView != null) {
          requester = ViewModels.forActivity(actionView);
        }
        
        // Nothing is inflated when the owner is not a Host or its requester is already active.
        if (requester == null) {
          return null;
        } else if (requester.isActive()) {
          return null;
        } else {
          View view = stub.inflate();
          // Only ViewBindable views are bound to the owner and mode and returned; any other
          // inflated view yields null.
          if (!(view instanceof ViewBindable)) {
            return null;
          }
          ((ViewBindable) view).bindTo(owner, mode);
          return view;
        }
      }
    }
    
    public final ViewClickBinder create(ViewBindable host, View view, Context context, AttributeSet attrs) {
      ViewClickBinder binder = new ViewClickBinder(host, view, context);
      // Binder attributes are read before the host's.
      binder.readAttributes(context, attrs);
      host.readAttrs(attrs);
      return binder;
    }
  }
}
