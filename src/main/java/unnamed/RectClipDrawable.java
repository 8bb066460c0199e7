/*
 * Shape drawable that keeps a RectF in its constant state; its inverse form paints the shape with
 * that rect cut out. Every factory here, including State.newDrawable, produces an
 * InverseClipDrawable. setRect changes the shared rect in place and invalidates only on a real
 * change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class RectClipDrawable extends yj6 {
	public State state;

	public static RectClipDrawable newInstance(State state) {
		return RectClipDrawable.createInverse(state);
	}

	public RectClipDrawable(State state) {
		super(state);
		this.state = state;
	}

	public RectClipDrawable(State state, me2$for marker) {
		this(state);
	}

	public boolean hasContent() {
		return !State.getRect(this.state).isEmpty();
	}

	/**
	 * An empty rect makes the inverse form draw the whole shape.
	 */
	public void clearRect() {
		setRect(0.0f, 0.0f, 0.0f, 0.0f);
	}

	@Override
	public Drawable mutate() {
		// The copied State points at the same RectF object as the old one.
		this.state = new State(this.state, null);
		return this;
	}

	public void setRect(float left, float top, float right, float bottom) {
		// Equal coordinates return early, avoiding a redundant redraw.
		if (left == State.getRect(this.state).left && top == State.getRect(this.state).top && right == State.getRect(this.state).right && bottom == State.getRect(this.state).bottom) {
			return;
		}
		State.getRect(this.state).set(left, top, right, bottom);
		invalidateSelf();
	}

	public void setRectF(RectF rectF) {
		setRect(rectF.left, rectF.top, rectF.right, rectF.bottom);
	}

	public static final class State extends yj6.try_ {
		public final RectF rect;
		public State(av9 shapeAppearanceModel, RectF rectF) {
			super(shapeAppearanceModel, null);
			this.rect = rectF;
		}

		public State(av9 shapeAppearanceModel, RectF rectF, me2$for marker) {
			this(shapeAppearanceModel, rectF);
		}

		public static RectF getRect(State state) {
			return state.rect;
		}

		@Override
		public Drawable newDrawable() {
			yj6 shapeDrawable = RectClipDrawable.newInstance(this);
			shapeDrawable.invalidateSelf();
			return shapeDrawable;
		}

		public State(State state) {
			super(state);
			this.rect = state.rect;
		}

		public State(State state, me2$for marker) {
			this(state);
		}
	}

	// Draws everything except the area of the rect.
	public static class InverseClipDrawable extends RectClipDrawable {
		public InverseClipDrawable(State state) {
			super(state, null);
		}

		@Override
		public void extends__2(Canvas canvas) {
			// Empty rect: nothing to cut out, so the shape is drawn unclipped.
			if (State.getRect(state).isEmpty()) {
				super.extends__2(canvas);
				return;
			}
			// save and restore keep the clip from reaching later drawing on the same canvas.
			canvas.save();
			// API 26 and later use clipOutRect; older versions get the same effect from clipRect
			// with Region.Op.DIFFERENCE.
			if (Build.VERSION.SDK_INT >= 26) {
				canvas.clipOutRect(State.getRect(state));
			} else {
				canvas.clipRect(State.getRect(state), Region.Op.DIFFERENCE);
			}
			super.extends__2(canvas);
			canvas.restore();
		}
	}

	public static RectClipDrawable createInverse(State state) {
		return new InverseClipDrawable(state);
	}

	public static RectClipDrawable createEmpty(av9 shapeAppearanceModel) {
		// A null shape model is replaced with a new av9; the rect starts empty.
		if (shapeAppearanceModel == null) {
			shapeAppearanceModel = new av9();
        }
		return createInverse(new State(shapeAppearanceModel, new RectF(), null));
	}
}
