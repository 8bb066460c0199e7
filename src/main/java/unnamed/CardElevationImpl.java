/*
 * Describes a card whose shadow comes from the view's own platform elevation. A
 * TintedRoundRectDrawable is set as the host's background and holds the corner radius, the fill
 * color and the maximum elevation, which is kept as the drawable's border width. Call initialize
 * first, because the other methods cast the host's background to that drawable. updateBackground
 * writes the maximum elevation and the host's flags into the drawable, then works out the shadow
 * padding again from them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

/**
 * Card support that uses the view's own elevation and outline clipping.
 */
public class CardElevationImpl implements CardBackgroundSupport {

    @Override
    public void initialize(CardHost cardView, Context context, ColorStateList backgroundColor, float radius,
            float elevation, float maxElevation) {
        TintedRoundRectDrawable background = new TintedRoundRectDrawable(backgroundColor, radius);
        cardView.setBackground(background);
        View view = cardView.getView();
        // Clips the view to its outline, which by default comes from the rounded background
        // drawable, so the content follows the card's corners.
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // This runs after setBackground because updateBackground reads the background that was
        // just set.
        updateBackground(cardView, maxElevation);
    }

    @Override
    public void initStatic() {
    }

    @Override
    public void setRadius(CardHost cardView, float radius) {
        getCardBackground(cardView).setCornerRadius(radius);
    }

    @Override
    public void setElevation2(CardHost cardView, float elevation) {
        cardView.getView().setElevation(elevation);
    }

    @Override
    public void setBackgroundColor(CardHost cardView, ColorStateList color) {
        getCardBackground(cardView).setFillColor(color);
    }

    @Override
    public float getMinWidth(CardHost cardView) {
        // Twice the radius leaves room for both rounded corners; for example, radius 8 gives 16.
        return getRadius(cardView) * 2;
    }

    @Override
    public float getMinHeight(CardHost cardView) {
        return getRadius(cardView) * 2;
    }

    @Override
    public float getRadius(CardHost cardView) {
        return getCardBackground(cardView).getCornerRadius();
    }

    @Override
    public float getElevation2(CardHost cardView) {
        return cardView.getView().getElevation();
    }

    @Override
    public void updateBackground(CardHost cardView, float maxElevation) {
        getCardBackground(cardView).setBorder(maxElevation, cardView.usesShadowPadding(), cardView.avoidsCornerOverlap());
        updatePadding(cardView);
    }

    @Override
    public float getMaxElevation(CardHost cardView) {
        // The maximum elevation is read back from the border width stored in updateBackground, not
        // from the view's current elevation.
        return getCardBackground(cardView).getBorderWidth();
    }

    @Override
    public ColorStateList getColor(CardHost cardView) {
        return getCardBackground(cardView).getFillColor();
    }

    @Override
    public void initializeShadow(CardHost cardView) {
        updateBackground(cardView, getMaxElevation(cardView));
    }

    @Override
    public void refreshShadow(CardHost cardView) {
        updateBackground(cardView, getMaxElevation(cardView));
    }

    public void updatePadding(CardHost cardView) {
        // When the host does not use shadow padding, the padding is reset to zero.
        if (!cardView.usesShadowPadding()) {
            cardView.setShadowPadding(0, 0, 0, 0);
            return;
        }

        float elevation = getMaxElevation(cardView);
        float radius = getRadius(cardView);

        // Rounding up keeps a fractional offset from cutting into the shadow, so 3.2 becomes 4;
        // each horizontal and vertical value is used for both opposite sides.
        int hPadding = (int) Math.ceil(ShadowDrawable.offsetForEdge(elevation, radius,
                cardView.avoidsCornerOverlap()));
        int vPadding = (int) Math.ceil(ShadowDrawable.scaledOffset(elevation, radius,
                cardView.avoidsCornerOverlap()));
        cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }

    /**
     * This throws ClassCastException if the background was replaced with another drawable type.
     */
    public final TintedRoundRectDrawable getCardBackground(CardHost cardView) {
        return (TintedRoundRectDrawable) cardView.getBackground();
    }
}
