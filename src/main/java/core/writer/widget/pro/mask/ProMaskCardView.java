package core.writer.widget.pro.mask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.lifecycle.LifecycleOwner;

import unnamed.EditionMode;
import unnamed.FeatureKey;
import unnamed.ResourceIds11;
import unnamed.ViewBindable;
import unnamed.ViewClickBinder;

/**
 * Card that forwards its action handling to a ViewClickBinder.
 */
public final class ProMaskCardView extends CardView implements ViewBindable<CardView> {
  public ProMaskCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The controller is built in the constructor with this view as both host arguments, so it
    // exists before any callback.
    delegate = ViewClickBinder.FACTORY.create(this, this, context, null);
  }

  public final ViewClickBinder delegate;

  @Override
  public void readAttrs(AttributeSet attrs) {
    ViewBindable.super.readAttrs(attrs);
  }

  @Override
  public void applyState(boolean first, EditionMode model) {
    ViewBindable.super.applyState(first, model);
  }

  public ViewClickBinder getDelegate() {
    return delegate;
  }

  @Override
  public boolean onClick(View view) {
    return ViewBindable.super.onClick(view);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The controller is unbound on every detach. Nothing in this class binds it again on
    // re-attach.
    getDelegate().detach();
  }

  @Override
  public boolean isRetained() {
    // Always reports active, whatever its visibility.
    return true;
  }

  @Override
  public View getTargetView() {
    // Returns null until a child with id v_1 exists.
    return findViewById(ResourceIds11.v_1);
  }

  @Override
  public void bindTo(LifecycleOwner lifecycleProvider, FeatureKey mode) {
    getDelegate().attach(lifecycleProvider, mode);
  }
}
