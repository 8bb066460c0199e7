/*
 * Builds and arranges the children of a TitleBarView: a title, subtitle and third-title TextView
 * and an anchor ImageView. Each ensure method returns the child already stored on the bar, or
 * creates one with a theme-resolved colour, stores it on the bar and adds it. An attribute that
 * cannot be resolved is passed to IllegalStates2.throwState. layoutChildren stacks the three text
 * rows from the top padding between text bounds that keep room for the anchor on the end side,
 * then places the anchor at full height. The text rows must be measured first, since both layout
 * and vertical spans read getMeasuredHeight.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class HeaderLayoutHelper {
   /**
    * Single-line, 12sp row. setTextAppearance runs before setTextColor and setTextSize, so the
    * explicit colour and size override whatever the appearance style sets.
    */
   public static final TextView ensureThirdTitleView(TitleBarView titleBar) {
      TextView thirdTitleTextView = titleBar.getThirdTitleTextView();
      if (thirdTitleTextView == null) {
         TextView view = new TextView(titleBar.getContext());
         view.setId(ResourceIds12.thirdTitle);
         view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
         view.setLines(1);
         view.setTextAppearance(android.R.style.TextAppearance_Small);
         Context context = view.getContext();
         int colorAttr = titleBar.getStyle().getThirdTitleStyleRes();
         Number color = ThemeAttributes.resolveThemeColor(context, colorAttr);
         // The return null is reached only if throwState returns instead of throwing.
         if (color == null) {
            IllegalStates2.throwState(ClassNames.displayNameOf(context), colorAttr);
            return null;
         }

         view.setTextColor(color.intValue());
         view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
         view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
         // The view is stored on the bar before it is added, so a later call returns it instead of
         // adding a second third-title view.
         titleBar.setThirdTitleTextView(view);
         titleBar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         return view;
      }

      return thirdTitleTextView;
   }

   /**
    * Title row: up to three lines with an end ellipsis and 18sp text, following the same create,
    * store and add order as the third title.
    */
   public static final TextView ensureTitleView(TitleBarView titleBar) {
      TextView titleTextView = titleBar.getTitleTextView();
      if (titleTextView == null) {
         TextView view = new TextView(titleBar.getContext());
         view.setId(ResourceIds12.title);
         view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
         view.setMaxLines(3);
         view.setEllipsize(TextUtils.TruncateAt.END);
         view.setTextAppearance(android.R.style.TextAppearance_Medium);
         Context context = view.getContext();
         int colorAttr = titleBar.getStyle().getTitleStyleRes();
         Number color = ThemeAttributes.resolveThemeColor(context, colorAttr);
         if (color == null) {
            IllegalStates2.throwState(ClassNames.displayNameOf(context), colorAttr);
            return null;
         }

         view.setTextColor(color.intValue());
         view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
         view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
         titleBar.setTitleTextView(view);
         titleBar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         return view;
      }

      return titleTextView;
   }

   // Measures a text view into the width left after its margins; returns the horizontal space it takes.
   public static final int measureHorizontalSpan(
      TitleBarView titleBar, TextView view, int marginStart, int marginTop, int marginEnd, int marginBottom, int maxWidth, boolean exact
   ) {
      // A null or GONE view takes no horizontal space, margins included.
      if (view != null && view.getVisibility() != View.GONE) {
         // Width left after the margins, never negative: maxWidth 100 with margins 8 and 8 gives
         // 84, while margins adding up to more than maxWidth give 0.
         int width = Math.max(0, maxWidth - marginStart - marginEnd);
         int widthSpec;
         // EXACTLY forces the view to that width; AT_MOST lets it wrap its text up to that width.
         if (exact) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
         } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
         }

         // A height spec of 0 is UNSPECIFIED with size 0, so the text takes as much height as its
         // line settings allow.
         view.measure(widthSpec, 0);
         // Span includes both margins, e.g. 8 + measured 60 + 8 = 76.
         return marginStart + view.getMeasuredWidth() + marginEnd;
      }

      return 0;
   }

   /**
    * Reads the height from the last measure pass, so it is only meaningful after the view was
    * measured; a null or GONE view counts as 0.
    */
   public static final int measureVerticalSpan(TitleBarView titleBar, TextView view, int marginTop, int marginBottom) {
      if (view != null && view.getVisibility() != View.GONE) {
         return marginTop + view.getMeasuredHeight() + marginBottom;
      }

      return 0;
   }

   /**
    * Unlike the other rows, no gravity, text appearance or text size is set, so the TextView
    * defaults apply apart from colour, line limit and ellipsis.
    */
   public static final TextView ensureSubtitleView(TitleBarView titleBar) {
      TextView subtitleTextView = titleBar.getSubtitleTextView();
      if (subtitleTextView == null) {
         TextView view = new TextView(titleBar.getContext());
         view.setId(ResourceIds12.subtitle);
         view.setMaxLines(3);
         view.setEllipsize(TextUtils.TruncateAt.END);
         Context context = view.getContext();
         int colorAttr = titleBar.getStyle().getSubtitleStyleRes();
         Number color = ThemeAttributes.resolveThemeColor(context, colorAttr);
         if (color == null) {
            IllegalStates2.throwState(ClassNames.displayNameOf(context), colorAttr);
            return null;
         }

         view.setTextColor(color.intValue());
         view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
         titleBar.setSubtitleTextView(view);
         titleBar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         return view;
      }

      return subtitleTextView;
   }

   /**
    * The anchor tint is a ColorStateList, so it can vary by view state; the view is added with the
    * fixed anchor width from the companion and full parent height.
    */
   public static final ImageView ensureAnchorView(TitleBarView titleBar) {
      ImageView anchorView = titleBar.getAnchorView();
      if (anchorView == null) {
         ImageView view = new ImageView(titleBar.getContext());
         view.setId(ResourceIds12.anchor);
         view.setImageResource(DrawableIds2.anchorIcon);
         view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
         view.setBackgroundResource(DrawableIds2.anchorBackground);
         Context context = view.getContext();
         int colorAttr = titleBar.getStyle().getAnchorStyleRes();
         ColorStateList tint = ThemeAttributes.resolveThemeColorStateList(context, colorAttr);
         if (tint == null) {
            IllegalStates2.throwState(ClassNames.displayNameOf(context), colorAttr);
            return null;
         }

         view.setImageTintList(tint);
         titleBar.setAnchorView(view);
         titleBar.addView(view, new ViewGroup.LayoutParams(TitleBarView.Companion.getAnchorWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
         return view;
      }

      return anchorView;
   }

   // Stacks the title rows from the top and puts the anchor at the end side, honouring RTL.
   public static final void layoutChildren(TitleBarView titleBar, boolean changed, int left, int top, int right, int bottom) {
      // Width and height are taken from this bar's own bounds, because children are laid out
      // relative to the bar.
      int width = right - left;
      int height = bottom - top;
      View anchorView = titleBar.getAnchorView();
      boolean anchorVisible;
      if (anchorView != null && anchorView.getVisibility() != View.GONE) {
         anchorVisible = true;
      } else {
         anchorVisible = false;
      }

      // Room for the anchor is reserved only while it is visible, so a GONE anchor gives the text
      // rows the full width.
      int anchorWidth;
      if (anchorVisible) {
         anchorWidth = TitleBarView.Companion.getAnchorWidth();
      } else {
         anchorWidth = 0;
      }

      boolean rtl;
      if (titleBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
         rtl = true;
      } else {
         rtl = false;
      }

      int textStart;
      int textEnd;
      // In RTL the anchor sits on the left. Example: width 400, both paddings 16, anchor 48 give
      // text bounds 16 to 336 in LTR and 64 to 384 in RTL.
      if (rtl) {
         textStart = titleBar.getPaddingEnd() + anchorWidth;
         textEnd = width - titleBar.getPaddingStart();
      } else {
         textStart = titleBar.getPaddingStart();
         textEnd = width - titleBar.getPaddingEnd() - anchorWidth;
      }

      int textTop = titleBar.getPaddingTop();
      TextView titleTextView = titleBar.getTitleTextView();
      TextView subtitleTextView = titleBar.getSubtitleTextView();
      TextView thirdTitleTextView = titleBar.getThirdTitleTextView();
      // Each call returns the top for the next row. The title gets no top margin, while subtitle
      // and third title get TextInputHelper.getThird() above them, matching sumThreeSpacing.
      textTop = layoutStackedView(titleBar, titleTextView, TextInputHelper.getFirst(), 0, TextInputHelper.getFirst(), 0, textStart, textEnd, textTop);
      textTop = layoutStackedView(titleBar, subtitleTextView, TextInputHelper.getFirst(), TextInputHelper.getThird(), TextInputHelper.getFirst(), 0, textStart, textEnd, textTop);
      layoutStackedView(titleBar, thirdTitleTextView, TextInputHelper.getFirst(), TextInputHelper.getThird(), TextInputHelper.getFirst(), 0, textStart, textEnd, textTop);
      if (anchorVisible) {
         int anchorLeft;
         if (rtl) {
            // Mirrors the text bounds: with the numbers above, the anchor spans 16 to 64 in RTL
            // and 336 to 384 in LTR.
            anchorLeft = titleBar.getPaddingEnd();
         } else {
            anchorLeft = width - titleBar.getPaddingEnd() - TitleBarView.Companion.getAnchorWidth();
         }

         // The anchor takes the bar's full height, ignoring top and bottom padding.
         anchorView.layout(anchorLeft, 0, TitleBarView.Companion.getAnchorWidth() + anchorLeft, height);
      }
   }

   // Lays out a view below the given top; returns the top for the next view.
   public static final int layoutStackedView(
      TitleBarView titleBar, TextView view, int marginStart, int marginTop, int marginEnd, int marginBottom, int left, int right, int top
   ) {
      if (view != null) {
         // A GONE row takes no space and no margin, so the next row moves up into its place.
         if (view.getVisibility() == View.GONE) {
            return top;
         }

         // Example: top 20, marginTop 4 and measured height 30 lay the view out from 24 to 54, and
         // the next top is 54 plus marginBottom.
         int childTop = top + marginTop;
         int childBottom = view.getMeasuredHeight() + childTop;
         view.layout(left + marginStart, childTop, right - marginEnd, childBottom);
         return childBottom + marginBottom;
      }

      return top;
   }

   /**
    * Total height of the three rows with the same margins layoutChildren uses, not counting
    * padding; absent or GONE rows add 0.
    */
   public static final int sumThreeSpacing(TitleBarView titleBar, TextView first, TextView second, TextView third) {
      return measureVerticalSpan(titleBar, first, 0, 0) + measureVerticalSpan(titleBar, second, TextInputHelper.getThird(), 0) + measureVerticalSpan(titleBar, third, TextInputHelper.getThird(), 0);
   }
}
