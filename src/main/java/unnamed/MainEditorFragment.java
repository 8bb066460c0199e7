/*
 * Fragment that owns a lazily built EditorController and a lazily bound ConstraintLayout
 * container. onStart attaches the controller and binds it to the container with the event options,
 * and onDestroyView resets it. accept reports the vertical band of the container that the
 * BottomMaskable view leaves free, and returns false until enough is known.
 */
package unnamed;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class MainEditorFragment extends EditorFragment2 implements UiTransformer {
  public final Lazy controller$delegate;
  public final LazyView mainEditorContainer$delegate = ViewBinder2.bind(this, ResourceIds11.h2, null, 2, null);
  /**
   * Property metadata passed to the view delegate's getValue; index 0 is the container.
   */
  public static final KProperty<Object>[] propertyDelegates = {new PropertyReference1Impl(MainEditorFragment.class, "mainEditorContainer", "getMainEditorContainer()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)};

  public MainEditorFragment() {
    Function0 initializer = MainEditorFragment::createController;
    // NONE mode adds no locking, so concurrent first reads could each build a controller.
    this.controller$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, initializer);
  }

  public final ConstraintLayout getMainEditorContainer() {
    return (ConstraintLayout)this.mainEditorContainer$delegate.getValue(this, propertyDelegates[0]);
  }

  public final EditorController getController() {
    return (EditorController)this.controller$delegate.getValue();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    getController().reset();
  }

  @Override
  public void onStart() {
    super.onStart();
    getController().attach(this);
    getController().bindView(this, getMainEditorContainer(), getEvents().getOptions(), MmkvConfigStore.getImportValue().getEvents());
  }

  @Override
  public boolean accept(View view, ViewGroup viewGroup, RectF outBounds) {
    Activity activity = getActivity();

    if (activity != null && !activity.isFinishing()) {
      int containerHeight = getMainEditorContainer().getHeight();

      // Height stays 0 until the container is laid out, and no bounds can be derived before then.
      if (containerHeight <= 0) {
        return false;
      }

      BottomMaskable bottomMaskable = getEvents().getViewOpt();
      Integer num = bottomMaskable.getCurrentValue();

      if (num == null) {
        return false;
      }

      ViewGroup.LayoutParams params = bottomMaskable.getOwner().getScroller().getLayoutParams();

      // Top is the selected index plus the scroller's top margin, e.g. 40 + 12 = 52. Layout params
      // without margins add 0.
      outBounds.top = bottomMaskable.getSelectedIndex() + (float)((params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)params : null) != null ? ((ViewGroup.MarginLayoutParams)params).topMargin : 0);

      // Bottom is the container height minus the maskable's current value when it is visible (1000
      // - 300 = 700). Otherwise it is minus the keyboard margin height, or minus 0 when there is
      // no status.
      if (bottomMaskable.isVisible()) {
        outBounds.bottom = containerHeight - num.intValue();
      } else {
        ViewState status = this.events().find(KeyboardMarginProvider.class).getStatus();
        outBounds.bottom = containerHeight - (status != null ? status.getHeight() : 0);
      }
      return true;
    }
    return false;
  }

  public static EditorController createController() {
    return new EditorController();
  }
}
