/*
 * A focusable popup that, when first shown, moves its content view into a rounded, elevated
 * CardView inside a padded FrameLayout. It sizes itself from a given content height and a width
 * choice. Dimensions are worked out once from the xdpi() factor. attachCard needs setHeightValue
 * to have been called, or it fails. showWhenLaidOut calls attachCard only while container is null,
 * so the wrapping happens once. computePositions then places the popup against the anchor, using
 * margins equal to the container padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardPopupWindow extends AnchoredPopup {
   public static final Companion INSTANCE = new Companion((DefaultConstructorMarker)null);
   public static final int MAX_WIDTH;
   public static final int UNIT;
   public static final int CORNER_SIZE;
   public static final int LARGE_UNIT;
   public static final float CORNER_RADIUS;
   public static final float ELEVATION;
   public static final int PADDING;
   public static final int INSET;
   public static final int EXTRA_HEIGHT;
   public static final int MARGIN;
   public static final int EXTRA_WIDTH;
   public CardView getCardView;
   public FrameLayout container;
   public Integer heightValue;
   public Integer widthValue;
   public boolean fullWidth;

   static {
      AppSettings.Companion settings = AppSettings.companion;
      // Each value is a base number times the xdpi() factor, rounded by adding 0.5 before
      // truncating. With a factor of 2.0, MAX_WIDTH is 400 and UNIT is 8, giving CORNER_SIZE 16,
      // LARGE_UNIT 32 and EXTRA_WIDTH/EXTRA_HEIGHT 64.
      MAX_WIDTH = (int)(200.0F * settings.getOrCreate().xdpi() + 0.5F);
      UNIT = (int)(4.0F * settings.getOrCreate().xdpi() + 0.5F);
      CORNER_SIZE = UNIT << 1;
      LARGE_UNIT = UNIT << 2;
      CORNER_RADIUS = (float)CORNER_SIZE;
      ELEVATION = (float)CORNER_SIZE;
      PADDING = CORNER_SIZE;
      INSET = LARGE_UNIT;
      EXTRA_HEIGHT = UNIT << 3;
      MARGIN = INSET;
      EXTRA_WIDTH = UNIT << 3;
   }

   public CardPopupWindow() {
      this.setClippingEnabled(false);
      // setIsClippedToScreen exists only from API 29 on, so older releases have only
      // setClippingEnabled(false).
      if (Build.VERSION.SDK_INT >= 29) {
         this.setIsClippedToScreen(false);
      }

      this.setOutsideTouchable(false);
      this.setFocusable(true);
      // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the focused popup does not interact with
      // the soft keyboard.
      this.setInputMethodMode(2);
   }

   public static final int getCardPadding() {
      return PADDING;
   }

   public static final int getCardCorner() {
      return CORNER_SIZE;
   }

   @Override
   public Pair3<Rect, Rect> computePositions(View anchor, View popup) {
      Pair3 size = null;
      // A size is passed only once attachCard has set a positive width and height; until then size
      // stays null.
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         size = Pairs.of(this.getWidth(), this.getHeight());
      }

      // Matches the container padding, with MARGIN at the sides and INSET at the top and bottom.
      Rect margins = new Rect(MARGIN, INSET, MARGIN, INSET);
      this.provide().setFitToScreen(true);
      return this.provide().computePositions(anchor, popup, size, margins);
   }

   @Override
   public void showWhenLaidOut(View anchor) {
      if (this.container == null) {
         this.attachCard(anchor);
      }

      super.showWhenLaidOut(anchor);
   }

   // Wraps the current content view in a card inside a padded container.
   public final void attachCard(View anchor) {
      View content = this.getContentView();
      if (content != null) {
         Number height;
         if ((height = this.heightValue) != null) {
            int contentHeight = height.intValue();
            // A view can have only one parent, so the content is detached from its parent and from
            // the popup before the card adopts it.
            ViewExtensionsKt.removeFromParent(content, false, 1, null);
            this.setContentView(null);
            this.getCardView = new CardView(anchor.getContext());
            Context context = anchor.getContext();
            int backgroundAttr = ResourceIds17.cardBackground;
            Number color;
            // An unresolvable cardBackground theme attribute ends in throwState instead of an
            // uncolored card.
            if ((color = ThemeAttributes.resolveThemeColor(context, backgroundAttr)) != null) {
               int backgroundColor = color.intValue();
               this.getCardView.setCardBackgroundColor(backgroundColor);
               this.getCardView.setCardElevation(ELEVATION);
               this.getCardView.setRadius(CORNER_RADIUS);
               this.getCardView.addView(content);
               int width = anchor.getWidth();
               Integer requestedWidth = this.widthValue;
               int extraWidth;
               // Every branch adds EXTRA_WIDTH, which equals two MARGINs, so the card itself gets
               // exactly the chosen width. With a factor of 2, fullWidth and a 1080 anchor give
               // 1144. A requested width of 500 gives 564. A request of 300, or none, gives 464.
               if (this.fullWidth && width > 0) {
                  extraWidth = EXTRA_WIDTH;
               } else if (requestedWidth != null && requestedWidth > MAX_WIDTH) {
                  width = requestedWidth;
                  extraWidth = EXTRA_WIDTH;
               } else {
                  width = MAX_WIDTH;
                  extraWidth = EXTRA_WIDTH;
               }

               this.setWidth(width + extraWidth);
               // EXTRA_HEIGHT equals two INSETs, so the card's height stays equal to contentHeight
               // after padding.
               this.setHeight(contentHeight + EXTRA_HEIGHT);
               this.container = new FrameLayout(anchor.getContext());
               // Turning clipping off lets the card's elevation shadow draw into the padding.
               this.container.setClipChildren(false);
               this.container.setClipToPadding(false);
               Integer start = MARGIN;
               ViewExtensionsKt.updatePaddingRelative(this.container, start, INSET, MARGIN, INSET);
               this.container.setLayoutParams(new ViewGroup.LayoutParams(this.getWidth(), this.getHeight()));
               FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
               params.gravity = Gravity.CENTER;
               this.container.addView(this.getCardView, params);
               this.setContentView(this.container);
               return;
            }

            StringsKt.throwState(ClassNames.displayNameOf(context), backgroundAttr);
            return;
         }

         // Reached when heightValue was never set.
         Checks.fail("Required value was null.");
         return;
      }

      // Reached when the popup has no content view.
      Checks.fail("Required value was null.");
   }

   public final void setHeightValue(Integer heightValue) {
      this.heightValue = heightValue;
   }

   public final void setWidthValue(Integer widthValue) {
      this.widthValue = widthValue;
   }

   public final void setFullWidth(boolean fullWidth) {
      this.fullWidth = fullWidth;
   }

   public static final class Companion {
      public Companion() {
      }

      public final int getPadding() {
         return CardPopupWindow.getCardPadding();
      }

      public final int getCorner() {
         return CardPopupWindow.getCardCorner();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
