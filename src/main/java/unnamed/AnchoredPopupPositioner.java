/*
 * Moves a PopupWindow on screen for the Animations base class, which supplies coordinate
 * resolution and the movable-axis settings. getAnchorBounds records the content view's current
 * screen position in anchorLocation and builds the popup's rectangle from it. Each move method
 * resolves a target and compares it with that recorded position. It calls PopupWindow.update only
 * when the position differs, keeping the current width and height, and the boolean result tells
 * the caller whether an update was issued. Screen bounds span the full screen size reported for
 * the app context.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.widget.PopupWindow;

import core.kit.CoreApp;

import kotlin.jvm.internal.Intrinsics;

public final class AnchoredPopupPositioner extends Animations {

    public final PopupWindow popup;

    /**
     * Last measured screen position of the content view as {x, y}; written only by
     * getAnchorBounds, and read by every move method as the "unchanged" reference.
     */
    public final int[] anchorLocation;

    public AnchoredPopupPositioner(PopupWindow popup) {
        Intrinsics.checkNotNullParameter(popup, "popup");
        this.popup = popup;
        this.anchorLocation = new int[2];
    }

    @Override
    public boolean moveTo(Float x, Float y) {
        // With either coordinate missing, the base class handles the move.
        if (x == null || y == null) {
            return super.moveTo(x, y);
        }

        // The mask 2 marks the boolean argument as omitted, so the base default applies instead of
        // the passed false.
        int targetX = (int) Animations.resolveX$default(this, x, false, 2, null);
        int targetY = (int) Animations.resolveY$default(this, y, false, 2, null);

        int[] offsets = this.anchorLocation;
        // Example: recorded (120, 40) and resolved (120, 40) gives false with no update.
        if (targetX == offsets[0] && targetY == offsets[1]) {
            return false;
        }
        this.popup.update(targetX, targetY, this.popup.getWidth(), this.popup.getHeight());
        return true;
    }

    @Override // unnamed.Animations
    public boolean moveHorizontal(float x, boolean resolveBounds) {
        int targetX = (int) horizontalPosition(x, resolveBounds);
        int[] offsets = this.anchorLocation;
        if (targetX == offsets[0]) {
            return false;
        }

        // The vertical position is kept from the last measurement, so only x changes.
        int anchorY = offsets[1];
        this.popup.update(targetX, anchorY, this.popup.getWidth(), this.popup.getHeight());
        return true;
    }

    @Override // unnamed.Animations
    public boolean moveVertical(float y, boolean resolveBounds) {
        int targetY = (int) verticalPosition(y, resolveBounds);
        int[] offsets = this.anchorLocation;
        if (targetY == offsets[1]) {
            return false;
        }

        // The horizontal position is kept from the last measurement, so only y changes.
        int anchorX = offsets[0];
        this.popup.update(anchorX, targetY, this.popup.getWidth(), this.popup.getHeight());
        return true;
    }

    @Override
    public void dispatchBounds() {
        // Bounds start at the origin and span the full screen reported for the app context.
        setScreenBounds(new RectF(0.0F, 0.0F, getScreenWidth(), getScreenHeight()));
    }

    @Override
    public void getAnchorBounds(RectF rectF) {
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        View contentView = this.popup.getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "getContentView(...)");
        // Fills anchorLocation in place, so later moves compare against this measurement.
        contentView.getLocationOnScreen(this.anchorLocation);

        rectF.left = this.anchorLocation[0];
        rectF.top = this.anchorLocation[1];
        rectF.right = this.popup.getWidth() + rectF.left;
        rectF.bottom = this.popup.getHeight() + rectF.top;
    }

    public int getScreenHeight() {
        return Files.getScreenHeight(CoreApp.Companion.getContext());
    }

    @Override
    public int getScreenWidth() {
        return Files.getScreenWidth(CoreApp.Companion.getContext());
    }

    @Override
    public boolean moveToPointer(float x, float offsetX, float y, float offsetY) {
        int anchorX;
        int anchorY;
        // Only axes the location marks as movable follow the pointer, and a fixed axis keeps its
        // recorded coordinate; for example, x=100 with offsetX=-20 resolves 80 when horizontal
        // movement is allowed.
        if (getLocation().isHorizontalMovable()) {
            anchorX = (int) Animations.resolveX$default(this, x + offsetX, false, 2, null);
        } else {
            anchorX = this.anchorLocation[0];
        }

        if (getLocation().isVerticalMovable()) {
            anchorY = (int) Animations.resolveY$default(this, y + offsetY, false, 2, null);
        } else {
            anchorY = this.anchorLocation[1];
        }

        int[] offsets = this.anchorLocation;
        if (anchorX == offsets[0] && anchorY == offsets[1]) {
            return false;
        }

        this.popup.update(anchorX, anchorY, this.popup.getWidth(), this.popup.getHeight());
        return true;
    }
}
