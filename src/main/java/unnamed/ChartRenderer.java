/*
 * Base for drawables that paint a chart into the area of an attached ChartView. Drawing always
 * goes through drawLayer at level 0, so subclasses do their painting there, and the touch and
 * selection hooks do nothing by default.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class ChartRenderer extends BasePaintDrawable {

    public ChartView view;

    public void setChartView(ChartView chartView) {
        view = chartView;
    }

    public final ChartView getChartView() {
        return view;
    }

    public boolean isChartReady() {
        // Ready only when a view has been set and that view reports having a chart area.
        return view != null && view.hasChartArea();
    }

    public RectF getChartArea2() {
        return getChartView().getChartArea();
    }

    @Override
    public final void draw(Canvas canvas) {
        drawLayer(canvas, 0);
    }

    public abstract void drawLayer(Canvas canvas, int level);

    public void onPointTouched(PointF point) { }

    /**
     * Null by default, meaning no points are selected.
     */
    public int[] getSelectionIndices() { return null; }

    public static final class Companion {

        public Companion() { }

    }
    public static final Companion Companion = new Companion();


}
