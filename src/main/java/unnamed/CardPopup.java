/*
 * Wraps the content view, which must be set before the first show, into a rounded, elevated
 * CardView centred inside a FrameLayout sized to the whole popup. This wrapping happens on the
 * first showWhenLaidOut only. That call also fixes the popup width and height and installs a drag
 * positioner on the new container. Gestures reported to DragCallback either dismiss the popup or
 * run the optional dismiss callback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

// Card-style AnchoredPopup with rounded corners, elevation, and drag-to-dismiss support.
public final class CardPopup extends AnchoredPopup {
    /**
     * Stays null until the first show; once set, later shows skip the wrapping and reuse it.
     */
    public FrameLayout container;
    public CardView cardView;
    /**
     * May stay null; it is only run from DragCallback.onLongPress, after a null check.
     */
    public ResultFunction<Unit> dismissCallback;

    public static final int MAX_WIDTH;
    public static final int DEFAULT_HEIGHT;
    public static final int PADDING;

    // Sizes in dp converted to pixels.
    static {
        final AppSettings.Factory factory = AppSettings.companion;
        // Scales dp by xdpi and adds 0.5 before truncating, so the result rounds to nearest; with
        // a factor of 2.0, 480 gives 960.5, which becomes 960.
        MAX_WIDTH = (int) ((480 * factory.getOrCreate().xdpi()) + 0.5f);
        DEFAULT_HEIGHT = (int) ((96 * factory.getOrCreate().xdpi()) + 0.5f);
        PADDING = (int) ((16 * factory.getOrCreate().xdpi()) + 0.5f);
    }

    public CardPopup() {
        super();
        setAnimationStyle(StyleIds3.style3);

        // Lets the popup extend past the screen edges; API 29 and above also need the separate
        // setIsClippedToScreen call below.
        setClippingEnabled(false);

        if (Build.VERSION.SDK_INT >= 29) {
            setIsClippedToScreen(false);
        }

        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

    public final ResultFunction<Unit> getDismissCallback() {
        return dismissCallback;
    }

    public final void setDismissCallback(ResultFunction<Unit> fl) {
        dismissCallback = fl;
    }

    @Override
    public void showWhenLaidOut(View popupAnchorView) {
        // Serves as a null check and throws NullPointerException for a null anchor.
        popupAnchorView.getClass();
        if (container == null) {
            View anyContentView = getContentView();
            if (anyContentView == null) {
                // Without a content view nothing is wrapped or shown.
                StateErrors.fail("ContentView is required to be set before show()");
                return;
            }
            // Detach the existing contentView so it can be wrapped.
            ViewExtensionsKt.removeFromParent(anyContentView, false, 1, null);
            // The popup's content must be cleared here, because the container becomes the new
            // content view further down.
            setContentView(null);

            // Wrap the contentView in a CardView for rounded corners and elevation.
            cardView = new CardView(popupAnchorView.getContext());
            Context context = popupAnchorView.getContext();
            context.getClass();
            Number resolvedColor = ThemeAttributes.resolveThemeColor(context, ResourceIds17.packageResId);
            if (resolvedColor == null) {
                // If the theme colour cannot be resolved, the call stops here and container stays
                // null, so the next show retries.
                ErrorDialogs.throwState(ClassNames.displayNameOf(context), ResourceIds17.packageResId);
                return;
            }
            int cardBackgroundColor = resolvedColor.intValue();
            cardView.setCardBackgroundColor(cardBackgroundColor);
            // Elevation is half the padding and the radius equals it; with PADDING 32 px that
            // gives elevation 16 and radius 32.
            cardView.setCardElevation(PADDING / 2f);
            cardView.setRadius(PADDING);

            cardView.addView(anyContentView);

            int width = AppSettings.companion.getOrCreate().maxFlingVelocity();
            // The width is the smaller of maxFlingVelocity and MAX_WIDTH.
            width = width > MAX_WIDTH ? MAX_WIDTH : width;
            final int height = DEFAULT_HEIGHT;
            setWidth(width);
            setHeight(height);

            // The card is centred in a frame of the full popup size, with PADDING on every side.
            container = new FrameLayout(popupAnchorView.getContext());
            // The card is 2×PADDING smaller in each dimension; with width 960 and PADDING 32, it
            // is 896 wide.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width - PADDING - PADDING, height - PADDING - PADDING);
            lp.gravity = Gravity.CENTER;

            View spacer = new View(popupAnchorView.getContext());
            // This full-size spacer makes the frame measure at the whole popup size rather than
            // the card's size.
            container.addView(spacer, new FrameLayout.LayoutParams(width, height));
            container.addView(cardView, lp);

            setContentView(container);

            // This call must come after setContentView(container), since it attaches to whatever
            // getContentView returns.
            enableDragToDismiss();
        }
        super.showWhenLaidOut(popupAnchorView);
    }

    @Override
    public void onPositionerSet(PopupPositioner ui) {
        ui.getClass();
        super.onPositionerSet(ui);
        // Shifts the popup down by twice the padding; PADDING 32 adds 64 px.
        ui.setOffsetY(ui.getOffsetY() + (PADDING << 1));
    }

    public final void enableDragToDismiss() {
        AnchoredPopupPositioner ui = new AnchoredPopupPositioner(AnchoredPopupPositioner.Mode.DRAG_OUTSIDE);
        ui.setDismissEnabled(true);
        ui.setSnapBackEnabled(false);
        View contentView = getContentView();
        contentView.getClass();
        ui.attach(contentView, new PopupDragTarget(this));
        ui.setListener(new DragCallback());
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker defaultConstructorMarker) { this(); }
    }

    public final class DragCallback extends TouchTimer {
        @Override
        public void onCleared() {
            super.onCleared();
            // Dismisses the popup when the drag positioner reports the gesture cleared.
            PopupLifecycleBinder.dismissSafely(CardPopup.this);
        }

        @Override
        public void onLongPress() {
            super.onLongPress();
            ResultFunction<Unit> fl = getDismissCallback();
            if (fl != null) fl.invoke();
        }
    }
}
