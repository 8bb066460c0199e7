package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import core.kit.CoreApp;

/**
 * A bubble popup: its content sits in a container whose background is an ArrowDrawable, the
 * arrow pointing at the anchor from the side the positioner puts the popup on.
 */
public class PopupWindowBase extends AnchoredPopup {
    public final ArrowDrawable arrowDrawable = new ArrowDrawable(new BubbleArrowShape());
    public PopupContainer popupContainer;

    public final ArrowDrawable getArrowDrawable() {
        return this.arrowDrawable;
    }

    /** The container that holds the content; made on first use with the application's context. */
    public final PopupContainer getPopupContainer() {
        if (this.popupContainer == null) {
            this.popupContainer = new PopupContainer(CoreApp.Companion.getContext());
            super.setContentView(this.popupContainer);
        }
        return this.popupContainer;
    }

    /** The content goes into the bubble's container, which is the window's own content. */
    @Override
    public void setContentView(View contentView) {
        if (contentView == null || contentView == this.popupContainer) {
            super.setContentView(contentView);
            return;
        }
        PopupContainer container = getPopupContainer();
        container.removeAllViews();
        container.addView(contentView);
    }

    public final PopupPositioner positioner() {
        return provide();
    }

    /** Shows the popup at the place the positioner gives for anchor, once anchor is laid out. */
    public void showAtAnchor(View anchor) {
        show2(anchor);
    }

    /** The arrow's side and room come first, so the measured size includes them. */
    @Override
    public kotlin.Pair<Rect, Rect> computePosition(View anchor, View popupView) {
        this.arrowDrawable.attachToView(getPopupContainer(), provide(), ViewUtils2.isRtl(anchor));
        return super.computePosition(anchor, popupView);
    }

    /** Points the arrow at the anchor's centre. */
    @Override
    public void onPositionComputed(Rect anchorRect, Rect popupRect, boolean isRtl) {
        this.arrowDrawable.updateLayout(anchorRect, popupRect, isRtl);
    }

    public static final class PopupContainer extends FrameLayout {
        public PopupContainer(Context context) {
            super(context);
        }

        /** Clips the content to the bubble's outline. */
        public final void setClipped(boolean clipped) {
            setClipToOutline(clipped);
        }
    }
}
