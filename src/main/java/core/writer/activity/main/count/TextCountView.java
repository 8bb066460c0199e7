/*
 * Card for one CountDisplayMode that plots each day of a GetCountTask.Result and overlays the
 * comparison period on the same x indices. Views are found lazily through ViewFinder, with
 * viewDelegates giving each getter its property metadata. setData stores the summary and mode,
 * renders both series, sets the title and then asks the chart to select the last day, retrying
 * after layout if the chart is not ready. Chart clicks reach updateDetails through
 * TextChartClickAdapter. updateDetails reads the stored summary and mode to fill the count, date,
 * signed difference and comparison label, coloring the difference by its sign.
 */
package core.writer.activity.main.count;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import core.kit.widget.chart.TrendChartView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Axis;
import unnamed.ChartScaleUtils;
import unnamed.CompactNumbers;
import unnamed.CountDisplayMode;
import unnamed.DailyCount;
import unnamed.IllegalStates2;
import unnamed.GetCountTask;
import unnamed.IconResolver;
import unnamed.IdGroup;
import unnamed.LocaleResourceCache;
import unnamed.NumberFormats;
import unnamed.ReflectUtils;
import unnamed.ResourceIds11;
import unnamed.ResourceIds12;
import unnamed.ResourceIds24;
import unnamed.StringIds;
import unnamed.ViewFinder;
import unnamed.LazyView;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Card with a trend chart of one CountDisplayMode across the summary's days, the previous period drawn as
 * a comparison, and detail text for the selected point.
 */
public final class TextCountView extends CardView implements ViewFinder {
    /**
     * The index order matters: 0 title, 1 description, 2 count, 3 increment, 4 day compare, 5
     * chart, matching the indices the getters pass.
     */
    public static final KProperty<Object>[] viewDelegates = new KProperty[]{new PropertyReference1Impl(TextCountView.class, "countTitleTxtView", "getCountTitleTxtView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(TextCountView.class, "countDescTxtView", "getCountDescTxtView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(TextCountView.class, "countTxtView", "getCountTxtView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(TextCountView.class, "incrementTxtView", "getIncrementTxtView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(TextCountView.class, "dayCompareTxtView", "getDayCompareTxtView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(TextCountView.class, "chartView", "getChartView()Lcore/kit/widget/chart/TrendChartView;", 0)};
    public final LazyView chartView;
    public GetCountTask.Result countData;
    public final LazyView countDescView;
    public final LazyView countTitleView;
    public final LazyView countView;
    public final LazyView dayCompareView;
    public final LazyView incrementView;
    /**
     * Color resource last applied to the increment text, kept so an unchanged color is not set
     * again.
     */
    public Integer lastIncrementColor;
    /**
     * Stays null until setData runs; updateDetails does nothing while it is null.
     */
    public CountDisplayMode mode;

    /**
     * This is the second attempt, run after a post. If the chart still rejects the selection, a
     * chart-area listener retries once the area is known.
     */
    public static void setupChartCallback(TextCountView view, int i) {
        if (view.getChartView().selectPoint(i)) {
            return;
        }
        // Retry the selection once the chart area has been laid out
        view.getChartView().setOnChatAreaChanged(rectF -> onChartAreaChanged(view, i, rectF));
    }

    public static void accessUpdateDetails(TextCountView textCountView, int index, float x, float y) {
        textCountView.updateDetails(index, x, y);
    }

    public static String formatDayLabel(GetCountTask.Result summary, String[] strArr, int i, float f) {
        // The index is shifted by the summary's weekday offset and wraps around the labels. With a
        // shift of 5, index 3 and 7 labels, (5 + 3) % 7 = 1 picks labels[1].
        return strArr[(summary.getWeekDayShift() + i) % strArr.length];
    }

    public static String formatCount(int index, float count) {
        // Truncates to a long before compacting, as in the histogram card.
        return CompactNumbers.formatCompact((long) count);
    }

    private final TrendChartView getChartView() {
        return (TrendChartView) this.chartView.getValue(this, viewDelegates[5]);
    }

    private final TextView getCountDescTxtView() {
        return (TextView) this.countDescView.getValue(this, viewDelegates[1]);
    }

    private final TextView getCountTitleTxtView() {
        return (TextView) this.countTitleView.getValue(this, viewDelegates[0]);
    }

    private final TextView getCountTxtView() {
        return (TextView) this.countView.getValue(this, viewDelegates[2]);
    }

    private final TextView getDayCompareTxtView() {
        return (TextView) this.dayCompareView.getValue(this, viewDelegates[4]);
    }

    private final TextView getIncrementTxtView() {
        return (TextView) this.incrementView.getValue(this, viewDelegates[3]);
    }

    public static Unit onChartAreaChanged(TextCountView textCountView, int i, RectF rectF) {
        rectF.getClass();
        // The listener is removed first, so the selection is retried only once.
        textCountView.getChartView().setOnChatAreaChanged(null);
        textCountView.getChartView().selectPoint(i);
        return Unit.INSTANCE;
    }

    public TextCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each view is looked up on its first access, after inflation.
        this.countTitleView = lazyView(ResourceIds11.countTitle);
        this.countDescView = lazyView(ResourceIds11.countDesc);
        this.countView = lazyView(ResourceIds11.countValue);
        this.incrementView = lazyView(ResourceIds11.increment);
        this.dayCompareView = lazyView(ResourceIds11.dayCompare);
        this.chartView = lazyView(ResourceIds11.trendChart);
        context.getClass();
    }

    @Override
    public <T extends View> T findView(int i) {
        return ViewFinder.super.findView(i);
    }

    @Override
    public <T extends View> LazyView<T> lazyView(int i) {
        return ViewFinder.super.lazyView(i);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both highlight layers are shown so a selected point is marked on the main and the
        // comparison series.
        getChartView().getHighLightLayer().setVisibility(View.VISIBLE);
        getChartView().getComparisonHighLightLayer().setVisibility(View.VISIBLE);
        getChartView().setClickCallback(new TextChartClickAdapter(this));
    }

    public final void renderTrendChart(final GetCountTask.Result summary, final CountDisplayMode countType) {
        List list = new ArrayList();
        // x is the day index from 0 to days - 1, and a day with no count is plotted as 0.
        for (int i = 0; i < summary.getDays(); i++) {
            DailyCount count = summary.getArray().get(i);
            list.add(new PointF(i, count != null ? countType.extract(count) : 0.0f));
        }
        Axis yAxis = ChartScaleUtils.computeYRange$default(list, 0, 1, null);
        yAxis.setFormat(TextCountView::formatCount);
        final String[] labels = LocaleResourceCache.getCurrentResources().getStringArray(IdGroup.LABEL_IDS);
        Axis valueAxis = ChartScaleUtils.computeValueRange(list);
        // Without a value axis the method stops before the comparison series is set and before the
        // chart is shown.
        if (valueAxis == null) {
            return;
        }
        valueAxis.setFormat((index, value) -> formatDayLabel(summary, labels, index, value));
        getChartView().setData(list, yAxis, valueAxis, false);
        List comparisonPoints = new ArrayList();
        // The comparison series uses the same x indices, so day i is drawn against comparison day
        // i.
        for (int i = 0; i < summary.getDays(); i++) {
            DailyCount count = summary.getComparison().get(i);
            comparisonPoints.add(new PointF(i, count != null ? countType.extract(count) : 0.0f));
        }
        getChartView().setComparisonData(comparisonPoints, true);
        getChartView().setVisibility(View.VISIBLE);
    }

    public final CountDisplayMode getMode() {
        return this.mode;
    }

    public final void scheduleChartCallback(int i) {
        // If the chart accepts the selection at once, no retry is needed.
        if (getChartView().selectPoint(i)) {
            return;
        }
        // Posting defers the retry until after the current message, giving the chart a chance to
        // lay out first.
        getChartView().post(() -> setupChartCallback(this, i));
    }

    /**
     * Zero uses the neutral color, growth the accent and decline the warning color (each a color
     * resource: the theme attributes name theirs). If a theme
     * attribute cannot be resolved, the error is reported and the color stays unchanged.
     */
    public final void updateIncrementColor(long delta) {
        // colorRes holds a color resource id, not a color value; it is resolved through the
        // current resources at the end.
        int colorRes;
        if (delta == 0) {
            colorRes = ResourceIds24.neutralColor;
        } else if (delta > 0) {
            Context context = getIncrementTxtView().getContext();
            context.getClass();
            int attrId = ResourceIds12.accentColor;
            Number themeInt = IconResolver.resolveResourceId(context, attrId);
            if (themeInt == null) {
                IllegalStates2.throwState(ReflectUtils.describeObject(context), attrId);
                return;
            }
            colorRes = themeInt.intValue();
        } else {
            Context context = getIncrementTxtView().getContext();
            context.getClass();
            int attrId = ResourceIds12.warningColor;
            Number themeInt = IconResolver.resolveResourceId(context, attrId);
            if (themeInt == null) {
                IllegalStates2.throwState(ReflectUtils.describeObject(context), attrId);
                return;
            }
            colorRes = themeInt.intValue();
        }
        Integer num = this.lastIncrementColor;
        // Skips setTextColor when the resolved resource equals the last one applied.
        if (num != null && num.intValue() == colorRes) {
            return;
        }
        this.lastIncrementColor = Integer.valueOf(colorRes);
        getIncrementTxtView().setTextColor(LocaleResourceCache.getCurrentResources().getColor(colorRes));
    }

    /**
     * Does nothing until setData has run, or when either period has no count at that index. x and y
     * are not used.
     */
    public final void updateDetails(int index, float x, float y) {
        GetCountTask.Result summary = this.countData;
        if (summary == null) {
            return;
        }
        CountDisplayMode countType = this.mode;
        if (countType == null) {
            return;
        }
        // Both the day's count and its comparison count are needed, because the difference is
        // computed from the pair.
        DailyCount count = summary.getArray().get(index);
        if (count == null) {
            return;
        }
        DailyCount comparisonCount = summary.getComparison().get(index);
        if (comparisonCount == null) {
            return;
        }
        long value = countType.extract(count);
        long comparisonValue = countType.extract(comparisonCount);
        getCountTxtView().setText(NumberFormats.formatGroupedDigits$default(value, false, 1, null));
        getCountDescTxtView().setText(NumberFormats.formatDate(count.getTimestamp(), "yyyy-MM-dd"));
        // For example, 1500 against 1200 gives a delta of 300, so the accent color is used and the
        // signed text shows the increase.
        long delta = value - comparisonValue;
        updateIncrementColor(delta);
        getIncrementTxtView().setText(NumberFormats.formatSigned$default(delta, null, 1, null));
        // The comparison label is formatted with the summary's day count.
        getDayCompareTxtView().setText(LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.dayCompareFormat, Integer.valueOf(summary.getDays())));
    }

    public final void setData(GetCountTask.Result summaryData, CountDisplayMode modeContent) {
        summaryData.getClass();
        modeContent.getClass();
        this.countData = summaryData;
        this.mode = modeContent;
        renderTrendChart(summaryData, modeContent);
        // The title combines the text category name with the mode's name through a format string.
        String string = getResources().getString(StringIds.countTitleFormat, getResources().getString(StringIds.textCategory), modeContent.toString());
        string.getClass();
        getCountTitleTxtView().setText(string);
        // days - 1 is the last plotted day; with 7 days it selects index 6.
        scheduleChartCallback(summaryData.getDays() - 1);
    }
}
