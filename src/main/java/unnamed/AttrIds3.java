/*
 * Holds mutable static int positions and id arrays, plus the chart views' R.styleable arrays and
 * attribute positions, copied when the class initializes. An array such as trendChartViewAttrs is
 * the form obtainStyledAttributes takes, and each position field then indexes the resulting
 * TypedArray. None of the fields is final, so any class can reassign them at runtime.
 */
package unnamed;

import core.writer.R;

public final class AttrIds3 {
    /**
     * Values 1 through 6 are each held by two fields, so both names of a pair read the same
     * position; reassigning one field of a pair leaves its partner unchanged.
     */
    public static int attrIdTry = 1;
    public static int attrIdConst = 1;

    public static int attrIdCase = 2;
    public static int attrIdFinal = 2;

    public static int attrIdSuper = 3;
    public static int attrIdElse = 3;

    public static int attrIdGoto = 4;
    public static int attrIdThrow = 4;

    public static int attrIdThis = 5;
    public static int attrIdWhile = 5;

    public static int attrIdImport = 6;
    public static int attrIdBreak = 6;

    /**
     * From 7 through 18 each value has a single field, each one higher than the one before.
     */
    public static int attrIdNative = 7;
    public static int attrIdPublic = 8;
    public static int attrIdReturn = 9;
    public static int attrIdStatic = 10;
    public static int attrIdSwitch = 11;
    public static int attrIdThrows = 12;
    public static int attrIdDefault = 13;
    public static int attrIdExtends = 14;
    public static int attrIdFinally = 15;
    public static int attrIdPackage = 16;
    public static int attrIdPrivate = 17;
    public static int attrIdAbstract = 18;

    /**
     * These two have no initializer, so they read 0 until some code assigns them.
     */
    public static int attrIdClass;
    public static int attrIdNew;

    /**
     * Seven ids in a row, each one above the last; group B below holds nineteen in the same
     * pattern.
     */
    public static int[] attrIdsGroupA = new int[]{
            2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408
    };

    public static int[] attrIdsGroupB = new int[]{
            2130970322, 2130970323, 2130970324, 2130970325, 2130970326, 2130970327, 2130970328,
            2130970329, 2130970330, 2130970331, 2130970332, 2130970333, 2130970334, 2130970335, 2130970336, 2130970337,
            2130970338, 2130970339, 2130970340
    };

    /**
     * The chart views' styleables and the positions of their attributes.
     */
    public static int[] trendChartViewAttrs = R.styleable.TrendChartView;
    /**
     * Each position below means something only against trendChartViewAttrs; e.g.
     * typedArray.getColor(trendGridColor, fallback) reads that attribute, or returns fallback when
     * the XML leaves it unset.
     */
    public static int trendGridColor = R.styleable.TrendChartView_trendGridColor;
    public static int trendHighlightColor = R.styleable.TrendChartView_trendHighlightColor;
    public static int trendLineColor = R.styleable.TrendChartView_trendLineColor;
    public static int trendStartColor = R.styleable.TrendChartView_trendStartColor;
    public static int trendEndColor = R.styleable.TrendChartView_trendEndColor;
    public static int trendDashLength = R.styleable.TrendChartView_trendDashLength;
    public static int trendSmoothness = R.styleable.TrendChartView_trendSmoothness;
    public static int trendStrokeWidth = R.styleable.TrendChartView_trendStrokeWidth;
    public static int comparisonLineColor = R.styleable.TrendChartView_comparisonLineColor;
    public static int comparisonStartColor = R.styleable.TrendChartView_comparisonStartColor;
    public static int comparisonEndColor = R.styleable.TrendChartView_comparisonEndColor;
    public static int comparisonDashLength = R.styleable.TrendChartView_comparisonDashLength;
    public static int comparisonStrokeWidth = R.styleable.TrendChartView_comparisonStrokeWidth;
    public static int highlightDotColor = R.styleable.TrendChartView_highlightDotColor;
    public static int highlightDotStrokeColor = R.styleable.TrendChartView_highlightDotStrokeColor;
    public static int highlightDotShadowColor = R.styleable.TrendChartView_highlightDotShadowColor;
    public static int comparisonDotColor = R.styleable.TrendChartView_comparisonDotColor;
    public static int comparisonDotStrokeColor = R.styleable.TrendChartView_comparisonDotStrokeColor;
    public static int comparisonDotShadowColor = R.styleable.TrendChartView_comparisonDotShadowColor;
    /**
     * The histogram positions index histogramChartViewAttrs, not the trend array, so each
     * TypedArray must come from the matching styleable.
     */
    public static int[] histogramChartViewAttrs = R.styleable.HistogramChartView;
    public static int histogramGridColor = R.styleable.HistogramChartView_histogramGridColor;
    public static int histogramStartColor = R.styleable.HistogramChartView_histogramStartColor;
    public static int histogramEndColor = R.styleable.HistogramChartView_histogramEndColor;
    public static int histogramBarWidth = R.styleable.HistogramChartView_histogramBarWidth;
    public static int histogramStrokeWidth = R.styleable.HistogramChartView_histogramStrokeWidth;
    public static int histogramStrokeColor = R.styleable.HistogramChartView_histogramStrokeColor;
    public static int histogramLabelRotation = R.styleable.HistogramChartView_histogramLabelRotation;
}
