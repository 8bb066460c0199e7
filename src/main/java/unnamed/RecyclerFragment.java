/*
 * Base dialog fragment that shows a grid in a RatioRecyclerView next to a container FrameLayout,
 * both looked up lazily by view id through delegates. Spacing is converted once from
 * density-independent pixels. In onViewCreated, half of it pads the container vertically and the
 * list horizontally, and the grid is set up with the span count and aspect ratio. Subclasses can
 * override these getters to change spacing, column count or ratio.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.ratio.RatioRecyclerView;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public abstract class RecyclerFragment extends BaseDialogFragment3 {
   public final float aspectRatio = 3.2F;
   /**
    * 10 dp rounded to whole pixels; at density 2.0 this is (int) 20.5 = 20, which makes
    * halfSpacing 10.
    */
   public final int spacing = (int)(10.0F * DensityHolder.INSTANCE.getMetrics().getDensity() + 0.5F);
   public final int halfSpacing;
   public final int spanCount;
   public final int layoutId;
   /**
    * Index 0 describes the container and index 1 the recycler view; each getter passes its entry
    * to its delegate.
    */
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(RecyclerFragment.class, "container", "getContainer()Landroid/widget/FrameLayout;", 0), new PropertyReference1Impl(RecyclerFragment.class, "recyclerView", "getRecyclerView()Lcore/kit/widget/ratio/RatioRecyclerView;", 0)};
   public final ViewDelegate containerDelegate;
   public final ViewDelegate recyclerViewDelegate;

   public RecyclerFragment() {
      // Calls the overridable getSpacing(), so halfSpacing is fixed here at construction.
      this.halfSpacing = this.getSpacing() / 2;
      this.spanCount = 2;
      this.layoutId = LayoutIds.recyclerFragment;
      this.containerDelegate = ViewBindings.bindView(this, ViewIds.container, null, 2, null);
      this.recyclerViewDelegate = ViewBindings.bindView(this, ViewIds.recyclerView, null, 2, null);
   }

   public final FrameLayout getContainer() {
      return (FrameLayout)this.containerDelegate.getValue(this, $$delegatedProperties[0]);
   }

   public int getHalfSpacing() {
      return this.halfSpacing;
   }

   public final RatioRecyclerView getRecyclerView() {
      return (RatioRecyclerView)this.recyclerViewDelegate.getValue(this, $$delegatedProperties[1]);
   }

   public int getSpanCount() {
      return this.spanCount;
   }

   public int getSpacing() {
      return this.spacing;
   }

   public float getAspectRatio() {
      return this.aspectRatio;
   }

   @Override
   public int getLayoutRes() {
      return this.layoutId;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ToolbarHelper.setup(this.getOptions());
      this.getOptions().setElevation(0.0F);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.getContainer().setPadding(0, this.getHalfSpacing(), 0, this.getHalfSpacing());
      this.getRecyclerView().setPadding(this.getHalfSpacing(), 0, this.getHalfSpacing(), 0);
      RatioHelper.applyGrid(this.getRecyclerView(), this.getSpanCount(), this.getAspectRatio(), 1.0F);
      RecyclerView.ItemAnimator itemAnimator = this.getRecyclerView().getItemAnimator();
      if (itemAnimator != null) {
         // A zero change duration makes item change animations end immediately; this step is
         // skipped when the list has no animator.
         itemAnimator.setChangeDuration(0L);
      }

   }
}
