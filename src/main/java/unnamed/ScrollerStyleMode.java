package unnamed;

/**
 * The fast-scroll thumb beside a list or the editor: none, or the simple bar. Each style gives the
 * thumb's size and end margin in dp and its background (ContainerViewFactory).
 */
public enum ScrollerStyleMode implements ViewSettings {
    NONE(0f, 0f, 0f, 0, core.writer.R.string.scrollerStyleNone),
    SIMPLE(24f, 48f, 2f, core.writer.R.drawable.ic_drag_handle, core.writer.R.string.scrollerStyleSimple);

    private final float widthRatio;
    private final float heightRatio;
    private final float endMargin;
    private final int backgroundRes;
    public final int labelRes;

    ScrollerStyleMode(float widthRatio, float heightRatio, float endMargin, int backgroundRes, int labelRes) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.endMargin = endMargin;
        this.backgroundRes = backgroundRes;
        this.labelRes = labelRes;
    }

    /** The style's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }

    @Override
    public float getWidthRatio() {
        return widthRatio;
    }

    @Override
    public float getHeightRatio() {
        return heightRatio;
    }

    @Override
    public float getEndMargin() {
        return endMargin;
    }

    @Override
    public int getBackgroundRes() {
        return backgroundRes;
    }
}
