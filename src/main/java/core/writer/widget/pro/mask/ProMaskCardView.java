/*
 * Card that passes its attribute, state, click and attach handling to the DelegateHost defaults,
 * backed by an ActionButtonController created in the constructor. The controller is unbound
 * whenever the card leaves the window. getView points the host at the descendant with id v_1.
 */
package core.writer.widget.pro.mask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import unnamed.ActionButtonController;
import unnamed.FeatureKey;
import unnamed.EditionMode;
import unnamed.DelegateHost;
import unnamed.FragmentLifecycleDelegate;
import unnamed.ResourceIds11;

public final class ProMaskCardView extends CardView implements DelegateHost {
  public ProMaskCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    delegate = ActionButtonController.Companion.create(this, this, context, null);
  }

  /**
   * Final and assigned in the constructor, so getDelegate returns this one instance for the card's
   * whole life.
   */
  public final ActionButtonController delegate;

  @Override
  public void inflateAttributes(AttributeSet attrs) {
    DelegateHost.super.inflateAttributes(attrs);
  }

  @Override
  public void onStateChanged(boolean first, EditionMode model) {
    DelegateHost.super.onStateChanged(first, model);
  }

  @Override
  public ActionButtonController getDelegate() {
    return delegate;
  }

  @Override
  public boolean onClick(View view) {
    return DelegateHost.super.onClick(view);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Unbound after the base detach; the field keeps the same controller for any later attach.
    getDelegate().unbind();
  }

  @Override
  public boolean isActive() {
    // Reports active in every state.
    return true;
  }

  @Override
  public View getView() {
    // Looked up on each call; findViewById returns null if no descendant has this id.
    return findViewById(ResourceIds11.v_1);
  }

  @Override
  public void attach(FragmentLifecycleDelegate lifecycleProvider, FeatureKey mode) {
    DelegateHost.super.attach(lifecycleProvider, mode);
  }
}
