/*
 * Fills a column chart from matching arrays of labels and percentages, one column per entry, and
 * turns zoom off once inflation finishes. All columns share one color whose alpha drops by
 * alphaStep from each column to the next, and the y axis takes ChartDefaults.Y_AXIS. A copy of the
 * maximum viewport is adjusted from the largest percentage, then set as both the maximum and the
 * current viewport.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import b.a.a.f.b_2;
import b.a.a.f.e;
import b.a.a.f.f;
import b.a.a.f.k;
import b.a.a.f.m;
import b.a.a.j.c_2;

import core.lib.util.ArrayUtils;
import core.lib.util.Colors;
import core.writer.R;
import core.writer.util.Toaster;
import core.writer.view.ChartDefaults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleColumnChartView extends c_2 {
    public static final String TAG = SimpleColumnChartView.class.getSimpleName();

    private final int color;
    private final float alphaStep;

    private List<e> columns = new ArrayList<>();
    private b_2 xAxis = new b_2();
    private f columnChartData = new f(columns);

    public SimpleColumnChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleColumnChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleColumnChartView);
        color = typedArray.getColor(0, Toaster.getInstance().getColor(android.R.color.holo_green_light));
        alphaStep = typedArray.getFloat(4, .2f);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setZoomEnabled(false);
    }

    public void populate(String[] labels, float[] percents) {
        int size = ArrayUtils.length(labels);
        // Empty labels, or a percents array of a different length, throw IllegalArgumentException.
        if (size == 0 || size != ArrayUtils.length(percents)) {
            throw new IllegalArgumentException();
        }
        List<b.a.a.f.c_2> axisValues = new ArrayList<>(size);
        // columns is the list given to columnChartData when it was built, so it is cleared and
        // refilled in place rather than replaced.
        columns.clear();

        // Alpha starts as the base color's own alpha fraction. At 255 with the default step of
        // 0.2, the columns get about 1.0, 0.8, 0.6, 0.4 and 0.2, and any value that falls below 0
        // is clamped to 0.
        float alpha = (float) (Color.alpha(color)) / 255;
        float max = 0;

        for (int i = 0; i < size; i++, alpha -= alphaStep) {
            k value = new k();
            max = Math.max(max, percents[i]);
            value.b(percents[i]);
            value.c(i);
            value.a(Colors.withAlpha(alpha > 0 ? alpha : 0f, color));

            e column = new e(Collections.singletonList(value));
            column.b(true);
            column.a(true);
            columns.add(column);

            axisValues.add(new b.a.a.f.c_2(i).a(labels[i]));
        }
        xAxis.a(axisValues);
        columnChartData.a(xAxis);

        b_2 yAxis = new b_2();
        yAxis.a(ChartDefaults.Y_AXIS);
        columnChartData.b(yAxis);
        columnChartData.b(0.5f);

        setColumnChartData(columnChartData);

        m viewport = new m(getMaximumViewport());
        // Takes the larger of the highest percentage and 100: a highest value of 40 gives 100, and
        // one of 140 gives 140.
        viewport.b = Math.max(max, 100);
        viewport.d = 0;

        c();

        setMaximumViewport(viewport);
        setCurrentViewport(viewport);
    }
}
