package unnamed;

/**
 * The fast-scroll thumb beside a list or the editor: none, or the simple bar. Each style gives the
 * thumb's size and end margin in dp and its background (ContainerViewFactory).
 */
public enum ScrollerStyleMode implements ViewSettings {
    NONE(0f, 0f, 0f, 0),
    SIMPLE(24f, 48f, 2f, core.writer.R.drawable.ic_drag_handle);

    private final float widthRatio;
    private final float heightRatio;
    private final float endMargin;
    private final int backgroundRes;

    ScrollerStyleMode(float widthRatio, float heightRatio, float endMargin, int backgroundRes) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.endMargin = endMargin;
        this.backgroundRes = backgroundRes;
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
