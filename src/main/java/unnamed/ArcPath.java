/*
 * Records a shape as a series of arcs and straight lines, keeping each piece twice: as a
 * PathSegment in segments, which addToPath replays into an Android Path, and as a Drawable2 in
 * drawables, which is drawn through a ShadowDrawer as corners and edges. A pen state of current
 * point, current angle and heading is advanced by addArc and lineTo. Each drawable goes through
 * addSegment, which first calls turnTo, so a zero-size arc drawable is inserted at the current
 * point when the angle changes. Call initialize or reset before building; createTransformedCopy
 * snapshots the drawables for drawing under one fixed matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ArcPath {
	public static class ArcSegment extends PathSegment {

		@Deprecated
		public float Top;

		@Deprecated
		public float Right;

		@Deprecated
		public float StartAngle;

		@Deprecated
		public float Left;

		@Deprecated
		public float SweepAngle;

		/**
		 * Shared by every ArcSegment and overwritten on each addToPath call, so its contents are
		 * only meaningful during that call.
		 */
		public final static RectF scratchBounds = new RectF();

		@Deprecated
		public float Bottom;

		/**
		 * Start and sweep angles begin at zero; set them with setStartAngle and setSweepAngle
		 * before the segment is appended or drawn.
		 */
		public ArcSegment(float left, float top, float right, float bottom) {
			super();
			setLeft(left);
			setTop(top);
			setRight(right);
			setBottom(bottom);
		}

		public static float startAngleOf(ArcSegment a) {
			return a.getStartAngle();
		}

		public final float getBottom() {
			return this.Bottom;
		}

		public static float rightOf(ArcSegment a) {
			return a.getRight();
		}

		public static float sweepAngleOf(ArcSegment a) {
			return a.getSweepAngle();
		}

		public static float bottomOf(ArcSegment a) {
			return a.getBottom();
		}

		public final float getLeft() {
			return this.Left;
		}

		public static void setStartAngleOf(ArcSegment a, float startAngle) {
			a.setStartAngle(startAngle);
		}

		public static float leftOf(ArcSegment a) {
			return a.getLeft();
		}

		public final float getRight() {
			return this.Right;
		}

		@Override
		public void addToPath(Matrix transformMatrix, Path path) {
			Matrix scratch = this.scratch;
			// The stored coordinates are untransformed, so the whole path is first mapped back by
			// the inverse matrix, the arc is appended in that space, and the path is then mapped
			// forward again.
			transformMatrix.invert(scratch);
			path.transform(scratch);
			final RectF oval = scratchBounds;
			oval.set(getLeft(), getTop(), getRight(), getBottom());
			// With forceMoveTo false, arcTo joins the path's last point to the arc's start with a
			// straight line instead of starting a new contour.
			path.arcTo(oval, getStartAngle(), getSweepAngle(), false);
			path.transform(transformMatrix);

		}

		public final void setBottom(float Bottom) {
			this.Bottom = Bottom;
		}

		public final void setLeft(float Left) {
			this.Left = Left;
		}

		public final void setRight(float Right) {
			this.Right = Right;
		}

		public final void setStartAngle(float StartAngle) {
			this.StartAngle = StartAngle;
		}

		public final void setSweepAngle(float SweepAngle) {
			this.SweepAngle = SweepAngle;
		}

		public final float getStartAngle() {
			return this.StartAngle;
		}

		public final void setTop(float Top) {
			this.Top = Top;
		}

		public static void setSweepAngleOf(ArcSegment a, float sweepAngle) {
			a.setSweepAngle(sweepAngle);
		}

		public final float getSweepAngle() {
			return this.SweepAngle;
		}

		public final float getTop() {
			return this.Top;
		}

		public static float topOf(ArcSegment a) {
			return a.getTop();
		}

	}

	/**
	 * Holds only an end point; the start is wherever the path already ends when addToPath runs.
	 */
	public static class LineSegment extends PathSegment {

		public float endY;

		public float endX;

		public static float getEndX(LineSegment l) {
			return l.endX;
		}

		/**
		 * Returns the value just assigned.
		 */
		public static float setEndX(LineSegment l, float endX) {
			return l.endX = endX;
		}

		public static float getEndY(LineSegment l) {
			return l.endY;
		}

		@Override
		public void addToPath(Matrix transformMatrix, Path path) {
			Matrix scratch = this.scratch;
			transformMatrix.invert(scratch);
			path.transform(scratch);
			// Same inverse-map, append, map-forward order as the arc segment, so endX and endY are
			// in untransformed coordinates.
			path.lineTo(endX, endY);
			path.transform(transformMatrix);

		}

		public static float setEndY(LineSegment l, float endY) {
			return l.endY = endY;
		}

	}

	/**
	 * Draws a straight line as an edge laid along the x axis from the origin, then placed by
	 * rotating it and moving it to the pivot.
	 */
	public static class RotatedSegment extends Drawable2 {

		public final float pivotX;

		public final float pivotY;

		public final LineSegment line;

		public RotatedSegment(LineSegment line, float pivotX, float pivotY) {
			this.line = line;
			this.pivotX = pivotX;
			this.pivotY = pivotY;
		}

		@Override
		public void drawWith(Matrix transformMatrix, ShadowDrawer drawer,
				int shadowAlpha, Canvas canvas) {
			// Length is the distance from pivot to line end; pivot (0,0) and end (3,4) give 5.
			float length = (float) Math.hypot(LineSegment.getEndY(line) - pivotY, LineSegment.getEndX(line)
					- pivotX);
			RectF bounds = new RectF(0, 0, length, 0);
			Matrix scratch = this.scratch;
			scratch.set(transformMatrix);
			// The pre-operations apply before the given transform, so the edge is rotated first,
			// then moved to the pivot, then transformed; for the (3,4) example the rotation is
			// about 53.13 degrees.
			scratch.preTranslate(pivotX, pivotY);
			scratch.preRotate(getAngle());
			drawer.drawEdge(canvas, scratch, bounds, shadowAlpha);
		}

		public float getAngle() {
			// atan of dy/dx yields only -90 to 90 degrees, so a line and its reverse get the same
			// angle; for a vertical line dx is 0, the float ratio is infinite and the result is 90
			// or -90.
			return (float) Math.toDegrees(Math.atan((LineSegment.getEndY(line) - pivotY)
					/ (LineSegment.getEndX(line) - pivotX)));
		}

	}

	/**
	 * A thing that can be drawn to a canvas.
	 */
	public static abstract class Drawable2 {
		public static final Matrix identity = new Matrix();

		/**
		 * Working matrix for implementations of drawWith, which set it to the
		 * transformMatrix parameter and then translate and rotate it.
		 */
		public final Matrix scratch = new Matrix();

		public abstract void drawWith(Matrix tranformMatrix,
				ShadowDrawer drawer, int shadowAlpha,
				Canvas canvas);

		/**
		 * Draws this with the identity matrix as transform.
		 */
		public final void draw(ShadowDrawer drawer, int shadowAlpha, Canvas canvas) {
			drawWith(identity, drawer, shadowAlpha, canvas);
		}

	}

	public static abstract class PathSegment {
		/**
		 * Holds the inverse of the transform matrix while a segment is appended.
		 */
		public final Matrix scratch = new Matrix();

		/**
		 * Appends this segment to the given path. The path is moved back by the
		 * inverse of the given matrix, the segment is added, and the path is
		 * transformed by the matrix again.
		 */
		public abstract void addToPath(Matrix transformMatrix, Path path);

	}

	@Deprecated
	public float currentAngle;

	@Deprecated
	public float originY;

	public boolean hasPath;

	@Deprecated
	public float currentX;

	/**
	 * Drawn pieces in order of addition, including turn arcs from turnTo; because turns add only
	 * drawables, this list is not index-aligned with segments.
	 */
	public final List<Drawable2> drawables = new ArrayList<Drawable2>();

	@Deprecated
	public float currentY;

	@Deprecated
	public float originX;

	/**
	 * Path pieces replayed by addToPath; only addArc and lineTo add here.
	 */
	public final List<PathSegment> segments = new ArrayList<PathSegment>();

	@Deprecated
	public float heading;

	public final float getHeading() {
		return this.heading;
	}

	public void addArc(float left, float top, float right, float bottom,
			float startAngle, float sweepAngle) {
		ArcSegment arc = new ArcSegment(left, top, right, bottom);
		ArcSegment.setStartAngleOf(arc, startAngle);
		ArcSegment.setSweepAngleOf(arc, sweepAngle);

		segments.add(arc);

		ArcDrawable path = new ArcDrawable(arc);
		float newStart = startAngle;
		float newEnd = newStart + sweepAngle;
		/* A negative sweep turns the start and end angles by half a turn. */
		boolean arcOrientedTowardsZero = sweepAngle < 0.0F;
		// Start 90 with sweep -90 gives end 0, then start 270 and end 180 after the flip; Java's %
		// keeps the sign, so a negative sum such as start -200 becomes -20.
		if (arcOrientedTowardsZero) {
			newStart = (newStart + 180.0F) % 360.0F;
			newEnd = (newEnd + 180.0F) % 360.0F;
		}

		// turnTo inside addSegment bends the current angle toward newStart, after which the
		// current angle becomes newEnd.
		addSegment(path, newStart, newEnd);
		// The new current point is the oval's point at angle start+sweep: centre plus half-width
		// times cosine and half-height times sine, with y growing downward; oval 0,0,100,100 with
		// start 0 and sweep 90 gives (50, 100).
		setCurrentX(((((left + right) * 0.5F)) + ((((right - left)) / 2.0F) * (float) Math.cos(Math.toRadians(startAngle + sweepAngle)))));
		setCurrentY(((((top + bottom) * 0.5F)) + ((((bottom - top)) / 2.0F) * (float) Math.sin(Math.toRadians(startAngle + sweepAngle)))));
	}

	public Drawable2 createTransformedCopy(Matrix transformMatrix) {
		final List<Drawable2> drawablesCopy;

		// Appends a turn toward the heading to this path's own drawables before copying, so
		// calling this changes the ArcPath and the copy ends with that turn.
		turnTo(getHeading());
		// The matrix and the list are copied so later changes to the caller's matrix or to
		// drawables do not reach the copy; the drawable objects themselves are shared.
		final Matrix transformMatrixCopy = new Matrix(transformMatrix);
		drawablesCopy = new ArrayList<Drawable2>(this.drawables);

		return new Drawable2() {
			@Override
			public void drawWith(Matrix tranformMatrix, ShadowDrawer drawer,
					int shadowAlpha, Canvas canvas) {
				// The matrix argument is ignored; every piece draws with the captured copy.
				for (Drawable2 p : drawablesCopy) {
					p.drawWith(transformMatrixCopy, drawer, shadowAlpha,
							canvas);
				}
			}
		};
	}

	public float getCurrentX() {
		return this.currentX;
	}

	public final void setCurrentAngle(float currentAngle) {
		this.currentAngle = currentAngle;
	}

	public final void setHeading(float heading) {
		this.heading = heading;
	}

	public final void setCurrentX(float currentX) {
		this.currentX = currentX;
	}

	public final void setCurrentY(float currentY) {
		this.currentY = currentY;
	}

	public final void setOriginX(float originX) {
		this.originX = originX;
	}

	public float getCurrentY() {
		return this.currentY;
	}

	public final void turnTo(float newAngle) {
		if (getCurrentAngle() == newAngle) {
			return;
		}
		// Only positive turns up to half a circle are drawn: from 270 to 0 gives (0-270+360)%360 =
		// 90 and a 90 degree corner is added; from 270 to 180 gives 270, which is over 180, so
		// nothing is added and the current angle is left unchanged.
		float delta = (newAngle - getCurrentAngle() + 360.0F) % 360.0F;
		if (delta > 180.0F) {
			return;
		}
		// A zero-size oval at the current point, so the arc marks a corner rather than a curve.
		ArcSegment turn = new ArcSegment(getCurrentX(), getCurrentY(),
				getCurrentX(), getCurrentY());
		ArcSegment.setStartAngleOf(turn, getCurrentAngle());
		ArcSegment.setSweepAngleOf(turn, delta);

		drawables.add(new ArcDrawable(turn));
		setCurrentAngle(newAngle);
	}

	public final float getCurrentAngle() {
		return this.currentAngle;
	}

	public void lineTo(float toX, float toY) {
		LineSegment line = new LineSegment();
		LineSegment.setEndX(line, toX);
		LineSegment.setEndY(line, toY);
		segments.add(line);
		RotatedSegment l = new RotatedSegment(line, getCurrentX(), getCurrentY());

		// The line's atan angle plus 270 is used as both start and end, so the pen turns to it and
		// stays there; a line from (0,0) to (10,10) gives 45 + 270 = 315.
		addSegment(l, l.getAngle() + 270.0F, l.getAngle() + 270.0F);

		setCurrentX(toX);
		setCurrentY(toY);
	}

	public float getOriginX() {
		return this.originX;
	}

	public final void addSegment(Drawable2 drawable, float startAngle,
			float endAngle) {
		turnTo(startAngle);
		drawables.add(drawable);
		// Set even when turnTo skipped a turn over 180 degrees, so the pen always ends at
		// endAngle.
		setCurrentAngle(endAngle);

	}

	public void initialize(float originX, float originY,
			float currentAngle, float currentHeading) {
		setOriginX(originX);
		setOriginY(originY);
		setCurrentX(originX);
		setCurrentY(originY);
		setCurrentAngle(currentAngle);
		// Heading is stored as an absolute angle, the start angle plus the relative heading modulo
		// 360.
		setHeading((currentAngle + currentHeading) % 360.0F);

		// Clearing both lists drops every piece from earlier builds.
		this.segments.clear();
		this.drawables.clear();
		this.hasPath = false;
	}

	public final void setOriginY(float originY) {
		this.originY = originY;
	}

	public void addToPath(Matrix transformMatrix, Path path) {
		// Replays segments in insertion order; each appends from wherever the path currently ends.
		for (int i = 0, n = this.segments.size(); i < n; ++i) {
			PathSegment segment = this.segments.get(i);
			segment.addToPath(transformMatrix, path);
		}
	}

	public boolean isHasPath() {
		return this.hasPath;
	}

	public float getOriginY() {
		return this.originY;
	}

	public ArcPath() {
		this.reset(0, 0);

	}

	public void reset(float originX, float originY) {
		// Angle 270 with relative heading 0, so the heading is also 270; the constructor uses this
		// with origin (0,0).
		initialize(originX, originY, 270, 0);
	}

	/**
	 * Draws its arc as a corner through the drawer, passing the arc's bounds and angles and the
	 * matrix as given; a new RectF is made on each call.
	 */
	public static class ArcDrawable extends Drawable2 {
		public final ArcSegment arc;

		public ArcDrawable(ArcSegment arc) {
			this.arc = arc;
		}

		@Override

		public void drawWith(Matrix tranformMatrix, ShadowDrawer drawer,
				int shadowAlpha, Canvas canvas) {
			float startAngle = ArcSegment.startAngleOf(this.arc);
			float sweepAngle = ArcSegment.sweepAngleOf(this.arc);
			drawer.drawCorner(canvas, tranformMatrix, new RectF(ArcSegment
					.leftOf(this.arc), ArcSegment.topOf(this.arc), ArcSegment
					.rightOf(this.arc), ArcSegment.bottomOf(this.arc)),
					shadowAlpha, startAngle, sweepAngle);
		}

	}
}
