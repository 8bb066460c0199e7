/*
 * Drives a card view's look through a RoundRectDrawable installed as its background: corner
 * radius, fill tint and shadow size live in that drawable, while elevation lives on the view
 * itself. initialize must run first, because the drawable-backed methods cast the view's
 * background. A shadow-size change goes through setInset, which passes it to the drawable with the
 * view's compat-padding and corner-overlap flags and then recomputes the view's padding. reset and
 * refresh reapply the drawable's current shadow size the same way.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class ElevationDelegate implements ButtonBackgroundDelegate {

	@Override
	public void setElevation2(CardHost cardHost, float radius) {
		getCardDelegate(cardHost).setCornerRadius(radius);
	}

	@Override
	public float getElevation2(CardHost cardHost) {
		return cardHost.getView().getElevation();
	}

	@Override
	public float getStrokeWidth(CardHost cardView) {
		return getRadius(cardView) * 2.0f;
	}

	@Override
	public float getRadius(CardHost cardView) {
		return getCardDelegate(cardView).getCornerRadius();
	}

	@Override
	public ColorStateList getTint(CardHost cardView) {
		return getCardDelegate(cardView).getFillColor();
	}

	@Override
	public void initialize(CardHost cardView, Context context, ColorStateList colorStateList, float radius, float elevation, float shadowSize) {
		cardView.setBackground(new RoundRectDrawable(colorStateList, radius));
		View view = cardView.getView();
		view.setClipToOutline(true);
		view.setElevation(elevation);
		setInset(cardView, shadowSize);
	}

	@Override
	public void setRippleRadius(CardHost cardView, float elevation) {
		cardView.getView().setElevation(elevation);
	}

	@Override
	public void reset(CardHost cardView) {
		float padding = getPadding(cardView);
		setInset(cardView, padding);
	}

	@Override
	public void setTint(CardHost cardView, ColorStateList colorStateList) {
		RoundRectDrawable cardDelegate = getCardDelegate(cardView);
		cardDelegate.setFillColor(colorStateList);
	}

	/**
	 * Clears all padding when compat padding is off; otherwise it derives each side's padding from
	 * the shadow size and the radius.
	 */
	public void updateShadowPadding(CardHost cardView) {
		if (!cardView.getUseCompatPadding()) {
			cardView.setPaddingValues(0, 0, 0, 0);
			return;
		}
		float padding = getPadding(cardView);
		float radius = getRadius(cardView);
		boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
		// Rounded up to whole pixels, so 2.3 becomes 3; horizontalPadding goes to left and right, verticalPadding to top
		// and bottom.
		int horizontalPadding = (int) Math.ceil(CornerDrawable.adjustForCorner(padding, radius, preventCornerOverlap));
		boolean preventCornerOverlap1 = cardView.getPreventCornerOverlap();
		int verticalPadding = (int) Math.ceil(CornerDrawable.adjustForCornerScaled(padding, radius, preventCornerOverlap1));
		cardView.setPaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
	}

	@Override
	public float getInset(CardHost cardView) {
		return getRadius(cardView) * 2.0f;
	}

	@Override
	public float getPadding(CardHost cardView) {
		return getCardDelegate(cardView).getShadowSize();
	}

	@Override
	public void setInset(CardHost cardView, float shadowSize) {
		boolean useCompatPadding = cardView.getUseCompatPadding();
		boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
		getCardDelegate(cardView).setShadowParams(shadowSize, useCompatPadding, preventCornerOverlap);
		updateShadowPadding(cardView);
	}

	@Override
	public void release() {
	}

	@Override
	public void refresh(CardHost cardView) {
		setInset(cardView, getPadding(cardView));
	}

	/**
	 * The cast fails if the background is anything other than a RoundRectDrawable.
	 */
	public final RoundRectDrawable getCardDelegate(CardHost cardView) {
		return (RoundRectDrawable) cardView.getBackground();
	}
}
