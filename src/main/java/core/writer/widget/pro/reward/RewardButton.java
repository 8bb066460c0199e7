/*
 * Frame-layout button that pairs an icon and a countdown timer view with a presenter holding the
 * reward logic. The presenter is reached through presenterHolder.get(), whose factory is
 * createPresenter: it builds an instance from ModelFactory and binds it back to this button.
 * Lifecycle events, clicks, state changes, tint changes and completion are each forwarded to that
 * presenter, some alongside the ImportListener defaults. The child views come from a layout
 * inflated in inflateAttributes and are reached through lazy view delegates.
 */
package core.writer.widget.pro.reward;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import core.writer.widget.text.TimerTextView;

import unnamed.FeatureKey;
import unnamed.EditionMode;
import unnamed.AttrIds5;
import unnamed.BaseRewardFragment;
import unnamed.ImportListener;
import unnamed.LazyInstance;
import unnamed.LifecycleAwareFragmentView;
import unnamed.FragmentLifecycleDelegate;
import unnamed.ModelFactory;
import unnamed.ResourceIds11;
import unnamed.ResourceIds3;
import unnamed.TintTarget;
import unnamed.TintedIcon;
import unnamed.ViewFinder;
import unnamed.LazyView;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class RewardButton extends FrameLayout implements ImportListener, ViewFinder, TintTarget {
  /**
   * Property references passed as keys to the two lazy view delegates; index 0 is the icon and
   * index 1 is the timer, matching the getters below.
   */
  public static final KProperty<Object>[] viewProperties = new KProperty[] {
    new PropertyReference1Impl(RewardButton.class, "iconImgView", "getIconImgView()Landroid/widget/ImageView;", 0),
    new PropertyReference1Impl(RewardButton.class, "timerTextView", "getTimerTextView()Lcore/writer/widget/text/TimerTextView;", 0)
  };

  public RewardButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The holder's factory receives a presenter class and builds the presenter with
    // createPresenter.
    LazyInstance<BaseRewardFragment> holder = new LazyInstance<>(type -> createPresenter(this, type));
    LazyInstance.setEnabled$default(holder, TintedIcon.class, null, 2, null);
    presenterHolder = holder;
    // Assigned last; the field initializers, including the lazy view delegates, have already run
    // once super returned.
    delegate = LifecycleAwareFragmentView.Factory.create(this, this, context, null);
  }

  /**
   * Resolved through lazyView, the ViewFinder default, and read through viewProperties[0].
   */
  public final LazyView iconImgView$delegate = lazyView(ResourceIds11.iv_1);

  public final LazyView timerTextView$delegate = lazyView(ResourceIds11.tv_2);

  /**
   * Read from the XML attribute in inflateAttributes; null when the attribute is absent.
   */
  public ColorStateList idleTintColor;

  /**
   * Last tint passed to setTintList; the presenter is sent the same value.
   */
  public ColorStateList tint;

  public final LazyInstance<BaseRewardFragment> presenterHolder;

  @Override
  public void inflateAttributes(AttributeSet attrs) {
    ImportListener.super.inflateAttributes(attrs);
    TypedArray styleable = getContext().obtainStyledAttributes(
      attrs, AttrIds5.styleableContinue, 0, 0
    );
    // Attributes are read before the layout is inflated into this frame, so the child views exist
    // only after this call.
    setIdleTintColor(styleable.getColorStateList(AttrIds5.attrStrict));
    styleable.recycle();

    inflate(getContext(), ResourceIds3.iv_timer, this);
  }

  @Override
  public void clear() {
    ImportListener.super.clear();
    // After the default clear, the presenter is sent back to its primary screen.
    presenterHolder.get().openPrimaryScreen();
  }

  @Override
  public void setTintList(ColorStateList tint) {
    setTint(tint);
    // The tint is stored on the button before the presenter is notified.
    presenterHolder.get().onTintChanged(tint);
  }

  @Override
  public void bindLifecycle(FragmentLifecycleDelegate lifecycleProvider, Lifecycle.Event event) {
    ImportListener.super.bindLifecycle(lifecycleProvider, event);
    // ON_RESUME and ON_PAUSE call the presenter's update with true and false, and ON_DESTROY
    // returns it to the primary screen; other events only reach the default.
    switch (event) {
      case ON_RESUME:
        presenterHolder.get().updateOrRefresh(true);
        break;
      case ON_PAUSE:
        presenterHolder.get().updateOrRefresh(false);
        break;
      case ON_DESTROY:
        presenterHolder.get().openPrimaryScreen();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onClick(View v) {
    // Every click resets through the presenter and is reported as handled, without the default
    // click handling.
    presenterHolder.get().onReset();
    return true;
  }

  @Override
  public void onStateChanged(boolean first, EditionMode model) {
    // The presenter opens the screen for the new model before the default handling runs.
    presenterHolder.get().openScreen(model);
    ImportListener.super.onStateChanged(first, model);
  }

  @Override
  public void onComplete() {
    // Completion goes only to the presenter; the ImportListener default is not called here.
    presenterHolder.get().refreshIfReady();
  }

  @Override
  public View getView() {
    return ImportListener.super.getView();
  }

  @Override
  public boolean isActive() {
    return ImportListener.super.isActive();
  }

  @Override
  public void attach(FragmentLifecycleDelegate lifecycleProvider, FeatureKey mode) {
    ImportListener.super.attach(lifecycleProvider, mode);
  }

  /**
   * Binding the button right after creation gives the presenter its view before any forwarded call
   * reaches it.
   */
  public static BaseRewardFragment createPresenter(RewardButton button, Class type) {
    BaseRewardFragment presenter = ModelFactory.INSTANCE.create(type);
    presenter.bindButton(button);
    return presenter;
  }

  @Override
  public LifecycleAwareFragmentView getDelegate() {
    return delegate;
  }

  public final LifecycleAwareFragmentView delegate;

  public final ImageView getIconImgView() {
    // The cast is unchecked, so the id must name an ImageView or this throws ClassCastException.
    return (ImageView)iconImgView$delegate.getValue(this, viewProperties[0]);
  }

  public final ColorStateList getIdleTintColor() {
    return idleTintColor;
  }

  public final void setIdleTintColor(ColorStateList iconTint) {
    idleTintColor = iconTint;
  }

  public final TimerTextView getTimerTextView() {
    // Same pattern as the icon getter, using the second property key.
    return (TimerTextView)timerTextView$delegate.getValue(this, viewProperties[1]);
  }

  public final ColorStateList getTint() {
    return tint;
  }

  public final void setTint(ColorStateList tint) {
    this.tint = tint;
  }

  /**
   * Overridden only to forward to the ViewFinder default.
   */
  @Override
  public <T extends View> LazyView<T> lazyView(int id) {
    return ViewFinder.super.lazyView(id);
  }

  @Override
  public <T extends View> T findView(int id) {
    return ViewFinder.super.findView(id);
  }
}
