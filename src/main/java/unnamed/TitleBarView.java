/*
 * A header ViewGroup holding up to three text lines (title, subtitle, third title) and an optional
 * anchor image, each kept in a nullable field. Children are created on demand through ensureView,
 * which delegates to HeaderLayoutHelper, and onMeasure and onLayout also hand text measuring and
 * positioning to that helper. onMeasure reserves a fixed-width column for a visible anchor and
 * gives the remaining width to the text. A lazily built DragViewHolder comes from getCommon, and a
 * ChapterMode picks the background when applied through set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleBarView extends ViewGroup implements StatusRowView {
   public static final TitleBarView.Companion Companion = new TitleBarView.Companion((DefaultConstructorMarker)null);
   /**
    * Set once in the static block to four times Dip.getFirst(); it is also the fixed width given
    * to a visible anchor.
    */
   public static final int defaultHeight;
   public ImageView anchorView;
   /**
    * Holds the DragViewHolder until the first getCommon call builds it.
    */
   public final Lazy lazyCommon$delegate;
   public TextView subtitleTextView;
   public TextView thirdTitleTextView;
   public TextView titleTextView;
   public ChapterMode style;

   public TitleBarView(Context context) {
      super(context);
      // Only vertical padding is set, so start and end padding stay zero unless changed later, and
      // onMeasure's width sum then counts just the anchor and the text.
      this.setPaddingRelative(0, Dip.getSecond(), 0, Dip.getSecond());
      ResultFunction initializer = () -> createCommon(this);
      // NONE mode takes no lock, so getCommon must not be first reached from two threads at once.
      this.lazyCommon$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
      // Only the field is set; the background is not applied until set(ChapterMode) is called.
      this.style = ChapterMode.MAIN;
   }

   public static final int getDefaultHeight() {
      return defaultHeight;
   }

   // Roles: 1 title, 2 subtitle, 3 third title, 4 anchor.
   @Override
   public Integer getChildVisibility(int role) {
      // Yields null when the child for the role has not been created yet, so callers can tell an
      // absent child from a GONE one; an unknown role goes to Intrinsics.fail and falls back to
      // null if that returns.
      Integer visibility;
      View child;
      switch(role) {
      case 1:
         child = (View)this.titleTextView;
         if (child != null) {
            visibility = child.getVisibility();
         } else {
            visibility = null;
         }
         break;
      case 2:
         child = (View)this.subtitleTextView;
         if (child != null) {
            visibility = child.getVisibility();
         } else {
            visibility = null;
         }
         break;
      case 3:
         child = (View)this.thirdTitleTextView;
         if (child != null) {
            visibility = child.getVisibility();
         } else {
            visibility = null;
         }
         break;
      case 4:
         child = (View)this.anchorView;
         if (child != null) {
            visibility = child.getVisibility();
         } else {
            visibility = null;
         }
         break;
      default:
         Intrinsics.fail("Invalid ", role);
         visibility = null;
      }

      return visibility;
   }

   @Override
   public ImageView getImageView(int view) {
      return StatusRowView.super.getImageView(view);
   }

   public final ImageView getAnchorView() {
      return this.anchorView;
   }

   @Override
   public DragViewHolder getCommon() {
      // The first call runs createCommon on this view; later calls return that same holder.
      return (DragViewHolder)this.lazyCommon$delegate.getValue();
   }

   @Override
   public View getRoot() {
      return (View)this;
   }

   public final ChapterMode getStyle() {
      return this.style;
   }

   public final TextView getSubtitleTextView() {
      return this.subtitleTextView;
   }

   public final TextView getThirdTitleTextView() {
      return this.thirdTitleTextView;
   }

   public final TextView getTitleTextView() {
      return this.titleTextView;
   }

   @Override
   public TextView getTextView(int also) {
      return StatusRowView.super.getTextView(also);
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b) {
      HeaderLayoutHelper.layoutChildren((ViewGroup)this, changed, l, t, r, b);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
      ImageView anchor = this.getAnchorView();
      // A GONE anchor takes no space, but an INVISIBLE one keeps its column.
      boolean hasAnchor = anchor != null && anchor.getVisibility() != View.GONE;
      int anchorSize = hasAnchor ? TitleBarView.Companion.getHeight() : 0;
      int maxTextWidth;
      boolean atMost;
      // Without a width limit the text gets Integer.MAX_VALUE and atMost is false, so each line
      // can take its natural width.
      if (widthMode == View.MeasureSpec.UNSPECIFIED) {
         maxTextWidth = Integer.MAX_VALUE;
         atMost = false;
      } else {
         // Example: widthSize 400, zero start and end padding and a visible 48-wide anchor leave
         // 352 for text; the clamp keeps a too-narrow spec from going negative.
         maxTextWidth = Math.max(0, widthSize - this.getPaddingStart() - this.getPaddingEnd() - anchorSize);
         atMost = true;
      }

      TextView title = this.getTitleTextView();
      TextView subtitle = this.getSubtitleTextView();
      TextView third = this.getThirdTitleTextView();
      // The text column is as wide as its widest line; subtitle and third title pass
      // Dip.getLineGap() where the title passes 0.
      int textWidth = Math.max(HeaderLayoutHelper.measureTextView(this, title, Dip.getFirst(), 0, Dip.getFirst(), 0, maxTextWidth, atMost),
            Math.max(HeaderLayoutHelper.measureTextView(this, subtitle, Dip.getFirst(), Dip.getLineGap(), Dip.getFirst(), 0, maxTextWidth, atMost),
            HeaderLayoutHelper.measureTextView(this, third, Dip.getFirst(), Dip.getLineGap(), Dip.getFirst(), 0, maxTextWidth, atMost)));
      int textHeight = HeaderLayoutHelper.getTextBlockHeight(this, title, subtitle, third);
      int measuredWidth = this.getPaddingStart() + this.getPaddingEnd() + anchorSize + textWidth;
      int measuredHeight = this.getPaddingTop() + this.getPaddingBottom() + textHeight;
      // The anchor is measured exactly: defaultHeight wide and as tall as the whole bar, padding
      // included.
      if (hasAnchor) {
         int anchorHeightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, measuredHeight), View.MeasureSpec.EXACTLY);
         anchor.measure(View.MeasureSpec.makeMeasureSpec(TitleBarView.Companion.getHeight(), View.MeasureSpec.EXACTLY), anchorHeightSpec);
      }

      // Mode 0 is UNSPECIFIED, where the content width is reported; under AT_MOST or EXACTLY the
      // full offered width is taken, while the height goes through resolveSize against its spec.
      this.setMeasuredDimension(widthMode == 0 ? measuredWidth : widthSize, View.resolveSize(measuredHeight, heightMeasureSpec));
   }

   @Override
   public View ensureView(int childIndex) {
      // Uses the same 1 to 4 numbering as getChildVisibility; an unknown index falls back to null
      // after Intrinsics.fail.
      View view;
      switch(childIndex) {
      case 1:
         view = HeaderLayoutHelper.ensureTitleView(this);
         break;
      case 2:
         view = HeaderLayoutHelper.ensureSubtitleView(this);
         break;
      case 3:
         view = HeaderLayoutHelper.ensureThirdTitleView(this);
         break;
      case 4:
         view = HeaderLayoutHelper.ensureAnchorView(this);
         break;
      default:
         Intrinsics.fail("Invalid ", childIndex);
         view = null;
      }

      return view;
   }

   @Override
   public void set(ChapterMode chapterMode) {
      // Unlike setStyle, this also swaps the background to the mode's resource.
      this.style = chapterMode;
      this.setBackgroundResource(chapterMode.getBackgroundResource());
   }

   public final void setAnchorView(ImageView anchorView) {
      this.anchorView = anchorView;
   }

   @Override
   public void setOpenedDrawable(boolean opened) {
      StatusRowView.super.setOpenedDrawable(opened);
   }

   public final void setStyle(ChapterMode style) {
      // Stores the mode only; the background stays as it was.
      this.style = style;
   }

   public final void setSubtitleTextView(TextView subtitleTextView) {
      this.subtitleTextView = subtitleTextView;
   }

   public final void setThirdTitleTextView(TextView thirdTitleTextView) {
      this.thirdTitleTextView = thirdTitleTextView;
   }

   public final void setTitleTextView(TextView titleTextView) {
      this.titleTextView = titleTextView;
   }

   /**
    * Lazy initializer; each call makes a new holder, so the shared one must be taken from
    * getCommon.
    */
   public static DragViewHolder createCommon(TitleBarView titleBar) {
      return new DragViewHolder(titleBar);
   }

   static {
      // Shifting left by 2 multiplies by four, so 12 becomes 48.
      defaultHeight = Dip.getFirst() << 2;
   }

   /**
    * Gives static-style access to the default height; the marker constructor just delegates to the
    * plain one.
    */
   public static final class Companion {
      public Companion() {
      }

      public final int getHeight() {
         return TitleBarView.getDefaultHeight();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
