/*
 * Abstract chart renderer that holds a list of value points and an x and y axis. It maps values to
 * screen positions through those axes and turns a touch into the index and screen position of one
 * point, which it reports to onPointChanged. Each points or axis setter increments revision and
 * then calls its overridable hook, so the hook sees the new state. Touch handling and readiness
 * need points and both axes to be set, and lockMode chooses how the nearest point is found.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MultiPointHandler extends ChartRenderer {
	 public static final Companion COMPANION = new Companion(null);
	 /**
	  * Shared result of mapToValues. Each call overwrites it, so callers must copy any values they
	  * keep.
	  */
	 public final PointF tempPoint;
	 public ChartAxis yAxis;
	 public ChartAxis xAxis;
	 public List<? extends PointF> points;
	 /**
	  * Called with the chosen point's index and its screen x and y.
	  */
	 public Function3<? super Integer, ? super Float, ? super Float, Unit> onPointChanged;
	 /**
	  * Value 1 measures touch distance on x only, 2 on y only, and 3 selects by evenly spaced x
	  * slot. Any other value uses straight-line distance.
	  */
	 public int lockMode;
	 /**
	  * Incremented by setPoints, setXAxis and setYAxis, so a changed value shows that points or
	  * axes were replaced.
	  */
	 public int revision;

	 public MultiPointHandler() {
		  super();
		  this.tempPoint = new PointF();
	 }

	 public final List<PointF> getPoints() {
		  return (List<PointF>)this.points;
	 }

	 public final void setPoints(final List<? extends PointF> pointList) {
		  this.points = pointList;
		  ++this.revision;
		  this.onPointsChanged();
	 }

	 /**
	  * Hook run after points and revision are updated. It is empty by default.
	  */
	 public void onPointsChanged() {
	 }

	 public final ChartAxis getXAxis() {
		  return this.xAxis;
	 }

	 public final void setXAxis(final ChartAxis axis) {
		  this.xAxis = axis;
		  ++this.revision;
		  this.onAxisChanged();
	 }

	 public final ChartAxis getYAxis() {
		  return this.yAxis;
	 }

	 public final void setYAxis(final ChartAxis axis) {
		  this.yAxis = axis;
		  ++this.revision;
		  this.onAxisChanged();
	 }

	 /**
	  * Called by both axis setters after the field and revision are updated.
	  */
	 public void onAxisChanged() {
	 }

	 public final void setOnPointChanged(final Function3<? super Integer, ? super Float, ? super Float, Unit> block3) {
		  this.onPointChanged = block3;
	 }

	 public final void setLockMode(final int mode) {
		  this.lockMode = mode;
	 }

	 /**
	  * Fails through StateChecks.throwIllegalState when either axis is null. Otherwise it fills
	  * tempPoint with what each axis returns for raw's coordinates within target.
	  */
	 public final PointF mapToValues(final RectF target, final PointF raw) {
		  target.getClass();
		  raw.getClass();
		  ChartAxis xAxis = this.xAxis;
		  if (xAxis != null) {
				this.tempPoint.x = xAxis.xForValue(target, raw.x);
				ChartAxis yAxis = this.yAxis;
				if (yAxis != null) {
					 this.tempPoint.y = yAxis.yForValue(target, raw.y);
					 return this.tempPoint;
				}
				StateChecks.throwIllegalState("Required value was null.");
				return null;
		  }
		  StateChecks.throwIllegalState("Required value was null.");
		  return null;
	 }

	 public final PointF mapTouchToValues(final PointF raw) {
		  raw.getClass();
		  return this.mapToValues(this.getChartArea2(), raw);
	 }

	 public final int getRevision() {
		  return this.revision;
	 }

	 @Override
	 public boolean isChartReady() {
		  // Beyond the base condition, the chart is ready only with both axes and at least one
		  // point.
		  if (super.isChartReady() && this.yAxis != null && this.xAxis != null) {
				Collection<? extends PointF> points = this.points;
				if (points != null && !points.isEmpty()) {
					 return true;
				}
		  }
		  return false;
	 }

	 @Override
	 public void onPointTouched(final PointF raw) {
		  raw.getClass();
		  super.onPointTouched(raw);
		  if (this.points != null && this.xAxis != null && this.yAxis != null) {
				// Mode 3 ignores distances and picks a point by the touch's x slot.
				if (this.lockMode == 3) {
					 this.selectNearestPoint(raw);
				} else {
					 Function3 block = this.onPointChanged;
					 // Without a callback the scan is skipped, because its only output goes to the
					 // callback.
					 if (this.onPointChanged != null) {
						  RectF chartArea = this.getChartArea2();
						  Integer index = null;
						  Float elementDistance = null;
						  int i = 0;

						  for (Iterator<? extends PointF> iterator = this.points.iterator(); iterator.hasNext(); ++i) {
								Object element = iterator.next();
								if (i < 0) {
									 CollectionsHelper.throwIndexOverflow();
								}

								final PointF point = (PointF)element;
								float distance = pointDistance(this.xAxis, chartArea, this, raw, this.yAxis, point);
								// The strict comparison keeps the earliest of equally close
								// points, and the first point always wins the initial null check.
								if (elementDistance == null || distance < elementDistance) {
									 index = i;
									 elementDistance = distance;
								}
						  }

						  index = index != null ? index : 0;
						  PointF nearest = this.points.get(index);
						  // The callback receives the chosen point's screen position, not the
						  // touch position.
						  float screenX = this.xAxis.xForValue(chartArea, nearest.x);
						  float screenY = this.yAxis.yForValue(chartArea, nearest.y);
						  if (block != null) {
								block.invoke(index, screenX, screenY);
						  }
					 }
				}
		  }

	 }

	 /**
	  * Treats the points as evenly spaced across the chart width and rounds the touch's x offset
	  * to the nearest slot. For example, width 300 with 4 points gives a step of 100. A touch 160
	  * px from the left gives rawIndex 1, and because 160 > 150 the index becomes 2. The result is
	  * clamped to the valid range, and a single point gives index 0.
	  */
	 public final void selectNearestPoint(final PointF raw) {
		  if (this.points != null && this.xAxis != null && this.yAxis != null) {
				RectF chartArea = this.getChartArea2();
				int index = 0;
				if (this.points.size() > 1) {
					 float step = chartArea.width() / (float)(this.points.size() - 1);
					 float targetX = raw.x - chartArea.left;
					 int rawIndex = (int)(targetX / step);
					 int corrected = targetX > rawIndex * step + step / 2.0F ? rawIndex + 1 : rawIndex;
					 index = RangeUtils.coerceInt(corrected, 0, this.points.size() - 1);
				}

				PointF selected = this.points.get(index);
				// The points' own values only place the reported position; they do not affect
				// which index is chosen.
				float screenX = this.xAxis.xForValue(chartArea, selected.x);
				float screenY = this.yAxis.yForValue(chartArea, selected.y);
				Function3 callback = this.onPointChanged;
				if (this.onPointChanged != null) {
					 callback.invoke(index, screenX, screenY);
				}
		  }

	 }

	 // Distance along the locked axis, or the straight-line distance when no axis is locked.
	 public static final float pointDistance(ChartAxis xAxis, RectF chartArea, MultiPointHandler handler, PointF raw, ChartAxis yAxis, PointF point) {
		  float screenX = xAxis.xForValue(chartArea, point.x);
		  // screenY is computed only when the x-only mode has not already returned.
		  if (handler.lockMode == 1) {
				return Math.abs(raw.x - screenX);
		  } else {
				float screenY = yAxis.yForValue(chartArea, point.y);
				if (handler.lockMode == 2) {
					 return Math.abs(raw.y - screenY);
				} else {
					 float dx = raw.x - screenX;
					 float dy = raw.y - screenY;
					 return (float)Math.sqrt(dx * dx + dy * dy);
				}
		  }
	 }

	 public static final class Companion {
		  public Companion(DefaultConstructorMarker marker) {
				this();
		  }

		  public Companion() {
		  }

	 }
}
