/*
 * A ConstraintLayout that places its children on circles around a center view inflated from its
 * own layout. Children are grouped by an integer level tag, and each level is spread evenly over
 * 360 degrees at the radius radiusForLevel gives. Adding or removing a child posts a relayout to
 * the view's handler, and repeated changes are coalesced into one pass. Inflation and setRadius
 * relayout immediately. The background is a white drawable with a percentage corner size, and
 * setBackgroundColor only recolors that drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Container with all its children arranged in a circle
 */
public class CircularLayout extends ConstraintLayout {
    /**
     * Holding one instance lets removeCallbacks in scheduleRelayout drop an earlier pending post
     * of the same runnable.
     */
    public final Runnable relayoutRunnable;
    public int radius;

    public BackgroundDrawable shapeDrawable;

    public CircularLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
            .inflate(Layouts.circularLayout, this);

        Drawable background = createBackground();
        setBackground(background);

        // Reading attrs from the XML layout
        TypedArray arr = context.obtainStyledAttributes(attrs, AttrIds.CircularLayoutStyleable, defStyleAttr, 0);
        // Radius in pixels from the styled attribute, 0 when the attribute is absent.
        radius = arr.getDimensionPixelSize(AttrIds.circularRadius, 0);
        this.relayoutRunnable = this::relayout;
        arr.recycle();
    }

    /**
     * A view tagged with the string "skip" keeps whatever constraints it already has and is not
     * placed on a circle.
     */
    public static boolean isSkipped(View view) {
        return "skip".equals(view.getTag());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // Constraint sets address views by id, so a child without one gets a generated id before
        // relayout can place it.
        if (child.getId() == NO_ID) {
            child.setId(View.generateViewId());
        }

        scheduleRelayout();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        relayout();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        scheduleRelayout();
    }

    public final void arrangeInCircle(
        List<View> children,
        ConstraintSet set,
        int groupRadius) {
        float angle = 0;
        for (View child : children) {
            // Each child is constrained to the center view at the given radius. With four children
            // the angles are 0, 90, 180 and 270 degrees.
            set.constrainCircle(child.getId(), ViewIds4.circleCenter, groupRadius, angle);
            angle += 360F / children.size();
        }
    }

    /**
     * Create a drawable.
     */
    public final Drawable createBackground() {
        shapeDrawable = new BackgroundDrawable();
        shapeDrawable.setCornerSize(new PercentSize(0.5F));
        shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        return shapeDrawable;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Replaces only the fill of the shape drawable, not the background drawable itself.
        shapeDrawable.setFillColor(ColorStateList.valueOf(color));
    }

    /**
     * Solves the radius of this level based on the default.
     */
    public int radiusForLevel(int level) {
        // Level 2 uses 66% of the base radius, rounded, so 100 px becomes 66 px. Every other
        // level, including 1, uses the base radius.
        int calculatedRadius = radius;

        if (level == 2) {
            // The second level uses a smaller radius
            calculatedRadius = Math.round(calculatedRadius * 0.66F);
        }

        return calculatedRadius;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Defaults to `0`.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        relayout();
    }

    /**
     * Arranges the children in layers and displays them in the circle.
     */
    public void relayout() {
        // Cloning the current constraints means views left out of the loop, such as the center and
        // skipped views, keep their existing placement.
        ConstraintSet set = new ConstraintSet();

        set.clone(this);
        Map<Integer, List<View>> levels = new HashMap<>();

        // Sort elements into levels. Skip special views.
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);

            if (child.getId() == ViewIds4.circleCenter || isSkipped(child)) {
                continue;
            }

            // Group elements by level, default level is 1
            Integer level = (Integer) child.getTag(ViewIds4.layoutLevel);
            if (level == null) {
                level = 1;
            }
            if (!levels.containsKey(level)) {
                levels.put(level, new ArrayList<>());
            }
            List<View> children = levels.get(level);
            children.add(child);
        }

        // Relayout each level
        for (Map.Entry<Integer, List<View>> entry : levels.entrySet()) {
            // Each level is laid out independently, so the angles restart at 0 for every level.
            arrangeInCircle(entry.getValue(), set, radiusForLevel(entry.getKey()));
        }

        set.applyTo(this);
    }

    public final void scheduleRelayout() {
        Handler handler = getHandler();
        // getHandler returns null before the view is attached, and the relayout is then skipped.
        if (handler == null) {
            return;
        }
        // Removing any pending post first means several child changes made before the handler runs
        // produce a single relayout.
        handler.removeCallbacks(relayoutRunnable);
        handler.post(relayoutRunnable);
    }
}
