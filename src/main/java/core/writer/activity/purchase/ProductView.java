/*
 * Card view for one purchasable product, showing a title, a price, an optional struck-through
 * original price, and a picked overlay. The child views are found lazily through LazyView
 * delegates, each read with its entry in the properties array. bind stores product, productInfo
 * and offer and fills the texts. isBound needs all three set, and isPicked needs isBound plus
 * picked equal to true. setPicked shows or hides the overlay.
 */
package core.writer.activity.purchase;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import unnamed.LazyView;
import unnamed.ItemKey;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.BaseComponent;
import unnamed.ResourceIds12;
import unnamed.ScheduledTask;
import unnamed.ViewFinder;

public final class ProductView extends CardView implements ViewFinder {
   /**
    * Entry order is fixed: 0 title, 1 price, 2 control, 3 pickedMask. Each getter reads the
    * delegate with its matching index.
    */
   public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(ProductView.class, "titleTxtView",
           "getTitleTxtView()Landroid/widget/TextView;", 0),
           new PropertyReference1Impl(ProductView.class, "priceTxtView", "getPriceTxtView()Landroid/widget/TextView;", 0),
           new PropertyReference1Impl(ProductView.class, "controlTxtView", "getControlTxtView()Landroid/widget/TextView;", 0),
           new PropertyReference1Impl(ProductView.class, "pickedMask", "getPickedMask()Landroid/view/View;", 0)};
   public final LazyView controlTxtViewDelegate = this.lazyView(ResourceIds12.controlTxtView);
   public ScheduledTask offer;
   public final LazyView pickedMaskDelegate;
   /**
    * Starts null, so the first setPicked call always applies the overlay visibility.
    */
   public Boolean picked;
   public final LazyView priceTxtViewDelegate = this.lazyView(ResourceIds12.priceTxtView);
   public BaseComponent product;
   public ItemKey productInfo;
   public final LazyView titleTxtViewDelegate = this.lazyView(ResourceIds12.titleTxtView);

   public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Field delegates are made before this inflate, but each only looks up its view when first
      // read, which is after the layout exists.
      View.inflate(context, AppResourceIds.productView, this);
      this.pickedMaskDelegate = this.lazyView(ResourceIds12.pickedMask);
   }

   private final TextView getControlTxtView() {
      return (TextView)this.controlTxtViewDelegate.getValue(this, this.properties[2]);
   }

   private final View getPickedMask() {
      return (View)this.pickedMaskDelegate.getValue(this, this.properties[3]);
   }

   private final TextView getPriceTxtView() {
      return (TextView)this.priceTxtViewDelegate.getValue(this, this.properties[1]);
   }

   private final TextView getTitleTxtView() {
      return (TextView)this.titleTxtViewDelegate.getValue(this, this.properties[0]);
   }

   public final boolean isBound() {
      boolean bound;
      if (this.product != null && this.productInfo != null && this.offer != null) {
         bound = true;
      } else {
         bound = false;
      }

      return bound;
   }

   public final void bind(BaseComponent product, String title, ItemKey productInfo, ScheduledTask offer, ScheduledTask originalOffer) {
      this.product = product;
      this.productInfo = productInfo;
      this.offer = offer;
      this.getTitleTxtView().setText(title);
      // The price line shows the offer's name text.
      this.getPriceTxtView().setText(offer.getName());
      // The control text is visible only when a higher original price was written. INVISIBLE keeps
      // its space in the layout.
      if (!this.bindOriginalPrice(offer, originalOffer)) {
         this.getControlTxtView().setVisibility(View.INVISIBLE);
      } else {
         this.getControlTxtView().setVisibility(View.VISIBLE);
      }

   }

   public final boolean bindOriginalPrice(ScheduledTask offer, ScheduledTask originalOffer) {
      // Prices are compared by getDuration. Example: offer 500 and original 800 strikes through
      // the original, while an original of 500, 300 or null returns false and leaves the old text.
      long amount = offer.getDuration();
      Long originalAmount;
      if (originalOffer != null) {
         originalAmount = originalOffer.getDuration();
      } else {
         originalAmount = null;
      }

      // show the higher original price struck through
      if (originalAmount != null && amount < originalAmount) {
         TextView controlTxtView = this.getControlTxtView();
         SpannableStringBuilder builder = new SpannableStringBuilder();
         StrikethroughSpan span = new StrikethroughSpan();
         // The builder is new, so start is 0 and the span covers both padding spaces and the name.
         int start = builder.length();
         builder.append(" ");
         builder.append(originalOffer.getName());
         builder.append(" ");
         builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
         controlTxtView.setText(builder);
         return true;
      }

      return false;
   }

   public ScheduledTask getOffer() {
      ScheduledTask current = this.offer;
      if (current == null) {
         // read before it was set
         Intrinsics.throwUninitializedPropertyAccessException("offer");
         current = null;
      }

      return current;
   }

   public final boolean isPicked() {
      boolean result;
      if (this.isBound() && Intrinsics.areEqual(this.picked, true)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public <T extends View> LazyView<T> lazyView(int id) {
      return ViewFinder.super.lazyView(id);
   }

   public final void setPicked(boolean isPicked) {
      Boolean current = this.picked;
      // The view changes only on a new value. Example: after setPicked(true), a second
      // setPicked(true) does nothing.
      if (current == null || !Intrinsics.areEqual(current, isPicked)) {
         this.picked = isPicked;
         this.getPickedMask().setVisibility(!isPicked ? View.INVISIBLE : View.VISIBLE);
      }

   }

   @Override
   public <T extends View> T findView(int id) {
      return ViewFinder.super.findView(id);
   }

   public ProductView(Context context, AttributeSet attrs) {
      // Mask 4 replaces the style with 0 and keeps attrs.
      this(context, attrs, 0, 4, null);
   }

   // Applies the defaults (null attrs, style 0) for the bits set in mask.
   public ProductView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Example: mask 2 drops attrs to null, mask 4 sets the style to 0, and mask 6 does both.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }
}
