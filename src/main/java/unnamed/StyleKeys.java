package unnamed;

/** The kinds of a theme's background (ThemeConfig.bgMode): a colour, an image or a gradient. */
public enum StyleKeys {
    COLOR,
    IMAGE,
    GRADIENT;

    /** A new renderer of this kind of background, its type set to this kind. */
    public final TaskTarget getType() {
        TaskTarget target;
        switch (this) {
            case IMAGE:
                target = new ImageFormatProvider();
                break;
            case GRADIENT:
                target = new ColorPresetProvider();
                break;
            default:
                target = new ColorSpec();
                break;
        }
        target.setType(this);
        return target;
    }
}
