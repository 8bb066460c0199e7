/*
 * Card that draws a histogram with one bar per CountDisplayMode for the latest day's count and
 * shows a bubble for a tapped bar. onFinishInflate binds the lazily found views, builds a
 * CountLabel over the chart with a BubbleTextCombiner that calls back into prepareBubbleText, and
 * routes chart clicks to that CountLabel through CharacterChartClickAdapter. set stores the
 * GetCountTask.Result in countData, builds one point per counter and hands the points and axes to
 * the chart. prepareBubbleText later reads the same countData and counter order to fill the
 * bubble.
 */
package core.writer.activity.main.count;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import core.kit.widget.chart.HistogramChartView;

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
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import unnamed.ReflectUtils;
import unnamed.ResourceIds11;
import unnamed.ResourceIds12;
import unnamed.UnaryFunction;
import unnamed.ViewBinder2;
import unnamed.ViewFinder;
import unnamed.LazyView;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CharacterCountView extends CardView implements ViewBinder2 {
    /**
     * Property metadata passed to the LazyView getter; entry 0 describes chartView.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]{new PropertyReference1Impl(CharacterCountView.class, "chartView", "getChartView()Lcore/kit/widget/chart/HistogramChartView;", 0)};
    public List<LazyView<?>> viewProperties;
    public CountLabel bubbleHelper;
    public GetCountTask.Result countData;
    public final LazyView chartViewHolder;
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first access is not guarded against
     * concurrent threads.
     */
    public final kotlin.Lazy counters;

    public static boolean accessPrepareBubbleText(CharacterCountView characterCountView, TextView textView, int i) {
        return characterCountView.prepareBubbleText(textView, i);
    }

    /**
     * The float argument is ignored; the bar index picks the counter whose name labels the axis.
     */
    public static String formatCounterLabel(CharacterCountView characterCountView, int i, float f) {
        return characterCountView.getCounters()[i].toString();
    }

    public static CountDisplayMode[] createCounters() {
        // This order fixes the bar order: index 0 is LANG_WORD and index 3 is ALL_CHAR. set,
        // formatCounterLabel and prepareBubbleText all index into it the same way.
        return new CountDisplayMode[]{CountDisplayMode.LANG_WORD, CountDisplayMode.CJK, CountDisplayMode.NOT_SIGN_CHAR, CountDisplayMode.ALL_CHAR};
    }

    private final HistogramChartView getChartView() {
        return (HistogramChartView) this.chartViewHolder.getValue(this, delegates[0]);
    }

    private final CountDisplayMode[] getCounters() {
        return (CountDisplayMode[]) this.counters.getValue();
    }

    public static String formatCount(int index, float count) {
        // The count is truncated to a long before compacting, so 1234.7f is formatted from 1234.
        return CompactNumbers.formatCompact((long) count);
    }

    public CharacterCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chartViewHolder = ViewBinder2.bindDefault(this, ResourceIds11.histogramChart, null, 2, null);
        context.getClass();
        Function0<CountDisplayMode[]> function0 = CharacterCountView::createCounters;
        // createCounters runs only on the first getCounters call.
        this.counters = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, function0);
    }

    @Override
    public <T extends View> LazyView<T> bind(int i, UnaryFunction<? super T, Unit> onBind) {
        return ViewBinder2.super.bind(i, onBind);
    }

    @Override
    public <T extends View> LazyView<T> bindDebounceClick(int i, long l, UnaryFunction<? super View, Unit> onClick) {
        return ViewBinder2.super.bindDebounceClick(i, l, onClick);
    }

    @Override
    public void bindView(View view) {
        ViewBinder2.super.bindView(view);
    }

    @Override
    public void bindView(ViewFinder finder) {
        ViewBinder2.super.bindView(finder);
    }

    public final CountLabel getBubbleHelper() {
        return this.bubbleHelper;
    }

    @Override
    public List<LazyView<?>> getViewProperties() {
        return this.viewProperties;
    }

    @Override
    public void setViewProperties(List<LazyView<?>> viewProperties) {
        this.viewProperties = viewProperties;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindView(this);
        CountLabel countLabel = new CountLabel(getChartView(), new BubbleTextCombiner(this));
        getChartView().setClickCallback(new CharacterChartClickAdapter(countLabel));
        this.bubbleHelper = countLabel;
    }

    public final boolean prepareBubbleText(TextView view, int i) {
        GetCountTask.Result summary = this.countData;
        // Before set has run there is no data, so no bubble text is prepared.
        if (summary == null) {
            return false;
        }
        // Date and value both come from the latest count (getYesterday()); i picks the counter.
        DailyCount count = summary.getYesterday();
        long dayStart = count.getDayStart();
        String countType = getCounters()[i].toString();
        float value = getCounters()[i].extract(summary.getYesterday());
        Context context = getContext();
        context.getClass();
        int attrId = ResourceIds12.accentColor;
        // The accent color is read from the theme. If it cannot be resolved, the failure is
        // reported through IllegalStates2, and false is returned if that call returns.
        Number themeValue = IconResolver.resolveThemeValue(context, attrId);
        if (themeValue != null) {
            CountLabel.Formatter2.bind(view, dayStart, countType, value, themeValue.intValue());
            return true;
        }
        IllegalStates2.throwState(ReflectUtils.describeObject(context), attrId);
        return false;
    }

    public final void set(GetCountTask.Result count) {
        count.getClass();
        this.countData = count;
        List list = new ArrayList();
        DailyCount latest = count.getYesterday();
        int length = getCounters().length;
        // x is the counter index and y its value, giving four points from (0, LANG_WORD count) to
        // (3, ALL_CHAR count).
        for (int i = 0; i < length; i++) {
            float value = getCounters()[i].extract(latest);
            list.add(new PointF(i, value));
        }
        Axis yAxis = ChartScaleUtils.computeYRange$default(list, 0, 1, null);
        yAxis.setFormat(CharacterCountView::formatCount);
        Axis valueAxis = ChartScaleUtils.computeValueRange(list);
        // Without a value axis the chart is neither updated nor made visible, though countData is
        // already stored for bubbles.
        if (valueAxis == null) {
            return;
        }
        valueAxis.setFormat((index, value) -> formatCounterLabel(this, index, value));
        HistogramChartView.setData$default(getChartView(), list, yAxis, valueAxis, false, 8, null);
        // The chart becomes visible only after it has data.
        getChartView().setVisibility(View.VISIBLE);
    }
}
