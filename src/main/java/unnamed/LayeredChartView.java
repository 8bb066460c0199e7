/*
 * Draws a chart as a stack of ChartDrawable2 layers that subclasses supply through createLayers,
 * and turns taps into pointer callbacks on those layers. initLayers builds the layers once, binds
 * each to this view and expands them into (level, layer) pairs sorted by level, which onDraw walks
 * in order. onSizeChanged keeps chartArea equal to the view bounds minus padding, mirrored for
 * right-to-left layouts, and reports it to the listener; no drawing happens until that area
 * exists. onTouchEvent tracks horizontal drag and forwards the lift point only when the drag stays
 * within the touch slop.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class LayeredChartView
        extends View {

    
    public abstract List<ChartDrawable2> createLayers();

    @Override

    public void onFinishInflate() {
        super.onFinishInflate();
        // Builds the layers once the view is inflated; onDraw and touch handling also call
        // initLayers, so views created in code still get their layers.
        initLayers();
    }

    @Override

    public void onSizeChanged(final int w,
                              final int h,
                              final int oldw,
                              final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The RectF is created once and updated in place, so a listener that keeps it sees later
        // sizes.
        if (!hasChartArea()) {
            chartArea = new RectF();
        }
        // In right-to-left layouts the end padding is on the left, so the two paddings swap. With
        // w 200, start padding 10 and end padding 20, the area runs 10 to 180 left-to-right and 20
        // to 190 right-to-left.
        getChartArea().left = ViewUtils2.isRtl(this) ? getPaddingEnd() : getPaddingStart();
        getChartArea().top = getPaddingTop();
        getChartArea().right = w - (ViewUtils2.isRtl(this) ? getPaddingStart() : getPaddingEnd());
        getChartArea().bottom = h - getPaddingBottom();
        final Function1<RectF, Unit> listener = getOnChatAreaChanged();
        if (listener != null) {
            listener.invoke(getChartArea());
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(null);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Records the down point and resets the drag, so each gesture is measured from its own
            // start.
            touchPoint.set(event.getX(), event.getY());
            dragDistance = 0f;
            // Returning true for down, move and up consumes the gesture; other actions go to View.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only horizontal movement counts, and the largest distance is kept, so dragging out
            // and back still cancels the tap.
            final float dx = event.getX() - touchPoint.x;
            dragDistance = Math.max(dragDistance, Math.abs(dx));
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a tap that did not drag beyond the touch slop counts as a click
            if (dragDistance <= touchSlop) {
                // Layers receive the lift position, not the down position.
                touchPoint.set(event.getX(), event.getY());
                notifyLayersTouch(touchPoint);
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public final void initLayers() {
        // When both lists are set, the layers are already built, so createLayers runs once per
        // view.
        if (layers != null && levels != null) {
            return;
        }
        final List<ChartDrawable2> allLayers = createLayers();
        final List<Pair<Integer, ChartDrawable2>> allLevels = new ArrayList<>();
        for (final ChartDrawable2 l : allLayers) {
            l.setView(this);
            final int[] keys = l.getColorOrder();
            // A layer with no color order sits once at level 0 and is drawn whole; otherwise it
            // appears once for each listed level.
            if (keys == null || keys.length == 0) {
                allLevels.add(TuplesKt.to(0, l));
            } else {
                for (final int level : keys) {
                    allLevels.add(TuplesKt.to(level, l));
                }
            }
        }
        if (allLevels.size() > 1) {
            // Sorting by level sets the painting order, so lower levels are drawn first and higher
            // levels paint over them.
            ListSorter.sort(allLevels, new LevelComparator<>());
        }
        // Assigned only after the loop, so if createLayers or setView throws, both stay null and a
        // later call tries again.
        layers = allLayers;
        levels = allLevels;
    }

    public void notifyLayersTouch(final PointF point) {
        point.getClass();
        initLayers();
        final List<? extends ChartDrawable2> layers = this.layers;
        if (layers == null) {
            Objects2.throwUninitialized("layers");
        }
        for (final ChartDrawable2 l : layers ) {
            if (l.hasView()) {
                l.onPointer(touchPoint);
            }
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        // Nothing is drawn before the first onSizeChanged sets chartArea, or when isDrawingEnabled
        // returns false.
        if (isDrawingEnabled() && hasChartArea()) {
            initLayers();
            final List<? extends Pair<Integer, ? extends ChartDrawable2>> levels = this.levels;
            if (levels == null) {
                Objects2.throwUninitialized("levels");
            }
            for (final Pair<Integer, ? extends ChartDrawable2> entry : levels ) {
                if (!entry.getSecond().hasView()) {
                    continue;
                }
                // Level 0 calls draw for the whole layer; any other level calls drawContent with
                // that level number.
                if (entry.getFirst() == 0) {
                    entry.getSecond().draw(canvas);
                } else {
                    entry.getSecond().drawContent(canvas, entry.getFirst());
                }
            }
        }
    }

    /**
     * Subclasses may override this to return false, which skips all layer drawing.
     */
    public boolean isDrawingEnabled() {
        return true;
    }

    public final int getTouchSlop() {
        return touchSlop;
    }

    public final boolean hasChartArea() {
        return this.chartArea != null;
    }

    public final RectF getChartArea() {
        final RectF chartArea = this.chartArea;
        if (chartArea == null) {
            Objects2.throwUninitialized("chartArea");
        }
        return chartArea;
    }

    public final void setOnChatAreaChanged(final Function1<? super RectF, Unit> listener) {
        chartAreaListener = listener;
    }

    public final Function1<RectF, Unit> getOnChatAreaChanged() {
        return (Function1<RectF, Unit>) chartAreaListener;
    }

    public LayeredChartView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    /**
     * Read from the view's context during construction, as a distance in pixels.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public final PointF touchPoint = new PointF();

    /**
     * The largest horizontal distance in pixels from the down point during the current gesture.
     */
    public float dragDistance;

    
    public List<? extends ChartDrawable2> layers;

    
    /**
     * Sorted by level; one layer may appear under several levels.
     */
    public List<? extends Pair<Integer, ? extends ChartDrawable2>> levels;

    public RectF chartArea;

    
    /**
     * Called with chartArea after each size change; may be null.
     */
    public Function1<? super RectF, Unit> chartAreaListener;

}
