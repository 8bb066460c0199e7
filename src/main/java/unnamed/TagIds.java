package unnamed;

import core.writer.R;

/**
 * View tag ids: the keys under which views keep their helpers and saved values.
 */
public final class TagIds {
    public static final int FLAG_KEY = R.id.FLAG_KEY;
    public static final int STATE_KEY = R.id.STATE_KEY;
    public static final int buttonState = R.id.buttonState;
    public static final int dragListener = R.id.dragListener;
    public static final int fallbackInsetsListenerTag = R.id.fallbackInsetsListenerTag;
    public static final int frameMetricsHelper = R.id.frameMetricsHelper;
    public static final int insetsListenerTag = R.id.insetsListenerTag;
    public static final int menuItemId = R.id.menuItemId;
    public static final int originalBackground = R.id.originalBackground;
    public static final int originalInsetsListenerTag = R.id.originalInsetsListenerTag;
    public static final int originalTextColor = R.id.originalTextColor;
    public static final int trackerHolder = R.id.trackerHolder;
    public static final int widgetLarge = R.id.widgetLarge;
}
