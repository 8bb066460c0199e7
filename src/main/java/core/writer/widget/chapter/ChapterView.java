/*
 * Inflates a chapter row layout into itself and exposes its title, subtitle, third title and
 * anchor image both through getters and through the one-based getViewAt index used by the
 * StatusRowView contract. The vertical padding comes from a dimension resource read once when the
 * class loads, so every instance shares it. The helper returned by getCommon is built on its first
 * call and reused after that. Because that lazy value is created with no locking, getCommon should
 * only be called from one thread.
 */
package core.writer.widget.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.AppContext2;
import unnamed.AppResourceIds;
import unnamed.ChapterMode;
import unnamed.DragViewHolder;
import unnamed.IntArgumentErrors;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.ResourceIds12;
import unnamed.ResourceIds8;
import unnamed.ResultFunction;
import unnamed.StatusRowView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;

public final class ChapterView extends ConstraintLayout implements StatusRowView {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Set in the static block from the application context singleton, so that context must exist
    * before this class is first touched.
    */
   public static final int padding;
   public final TextView titleTextView;
   public final TextView subtitleTextView;
   public final TextView thirdTitleTextView;
   public final ImageView anchorView;
   public final Lazy common$delegate;

   public ChapterView(Context context, AttributeSet attrs) {
      super(context, attrs);
      int verticalPadding = padding;
      // Top and bottom use the same value, and start and end stay zero; this happens before
      // inflation, so it applies to the row as a whole.
      this.setPaddingRelative(0, verticalPadding, 0, verticalPadding);
      // Passing this as the root attaches the layout's children directly to this view, which is
      // why the findViewById calls below can find them and must come after.
      inflate(this.getContext(), AppResourceIds.chapterViewLayout, this);
      this.titleTextView = (TextView)this.findViewById(ResourceIds12.chapterTitle);
      this.subtitleTextView = (TextView)this.findViewById(ResourceIds12.chapterSubtitle);
      this.thirdTitleTextView = (TextView)this.findViewById(ResourceIds12.chapterThirdTitle);
      this.anchorView = (ImageView)this.findViewById(ResourceIds12.chapterAnchor);
      ResultFunction factory = () -> createCommon(this);
      // Mode NONE skips locking: the first getCommon call runs createCommon and later calls return
      // the same holder.
      this.common$delegate = LazyFactory.create(LazyThreadSafetyMode.NONE, factory);
   }

   public static DragViewHolder createCommon(ChapterView view) {
      return new DragViewHolder(view);
   }

   /**
    * Forwards to the StatusRowView default implementation, as do the other interface overrides in
    * this class.
    */
   @Override
   public Integer getValueAt(int index) {
      return StatusRowView.super.getValueAt(index);
   }

   @Override
   public ImageView getImageViewAt(int index) {
      return StatusRowView.super.getImageViewAt(index);
   }

   public final ImageView getAnchorView() {
      return this.anchorView;
   }

   @Override
   public DragViewHolder getCommon() {
      return (DragViewHolder)this.common$delegate.getValue();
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
   public TextView getTextViewAt(int index) {
      return StatusRowView.super.getTextViewAt(index);
   }

   // Index is one-based: title, subtitle, third title, anchor
   @Override
   public View getViewAt(int index) {
      switch (index) {
         case 1:
            return this.titleTextView;
         case 2:
            return this.subtitleTextView;
         case 3:
            return this.thirdTitleTextView;
         case 4:
            return this.anchorView;
         default:
            // Any index outside 1 to 4, such as 0 or 5, reaches fail; the null below is returned
            // only if that call returns normally.
            IntArgumentErrors.fail("Invalid index ", index);
            return null;
      }
   }

   @Override
   public void set(ChapterMode mode) {
      StatusRowView.super.set(mode);
   }

   @Override
   public void setOpenedDrawable(boolean opened) {
      StatusRowView.super.setOpenedDrawable(opened);
   }

   /**
    * The view is its own root, so callers that ask for a root get this same instance.
    */
   public View getRoot() {
      return this;
   }

   static {
      padding = AppContext2.getInstance().getDimensionPixelSize(ResourceIds8.chapterPadding);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
