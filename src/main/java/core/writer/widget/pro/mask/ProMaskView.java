/*
 * Constraint-layout counterpart of the mask card: host callbacks go to the DelegateHost defaults
 * through an ActionButtonController made in the constructor. After inflation it replaces its
 * background with one built by GradientBackground. It also unbinds the controller when detached
 * from the window. Unlike the card, it keeps the default getView.
 */
package core.writer.widget.pro.mask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ActionButtonController;
import unnamed.ActionMode;
import unnamed.AdState;
import unnamed.DelegateHost;
import unnamed.GradientBackground;
import unnamed.LifecycleProvider;

public final class ProMaskView extends ConstraintLayout implements DelegateHost {
  public ProMaskView(Context context, AttributeSet attrs) {
    super(context, attrs);
    delegate = ActionButtonController.Companion.create(this, this, context, null);
  }

  /**
   * Final and assigned in the constructor, so getDelegate returns this one instance for the view's
   * whole life.
   */
  public final ActionButtonController delegate;

  @Override
  public void inflateAttributes(AttributeSet attrs) {
    DelegateHost.super.inflateAttributes(attrs);
  }

  @Override
  public void onStateChanged(boolean first, AdState model) {
    DelegateHost.super.onStateChanged(first, model);
  }

  @Override
  public ActionButtonController getDelegate() {
    return delegate;
  }

  @Override
  public View getView() {
    return DelegateHost.super.getView();
  }

  @Override
  public boolean onClick(View view) {
    return DelegateHost.super.onClick(view);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    GradientBackground.Companion companion = GradientBackground.Companion;
    Context context = getContext();
    // Set after super.onFinishInflate, so this gradient replaces any background given in XML.
    setBackground(companion.create(context));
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
  public void attach(LifecycleProvider lifecycleProvider, ActionMode mode) {
    DelegateHost.super.attach(lifecycleProvider, mode);
  }
}
