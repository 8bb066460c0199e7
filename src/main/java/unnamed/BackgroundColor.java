package unnamed;

/**
 * The look of the editor's top bar in a theme (ThemeConfig.topBarStyle): the bar's own
 * background, none over the paper, or a dark gradient for image papers.
 */
public enum BackgroundColor {
    DEFAULT,
    TRANSPARENT,
    DARK_GRADIENT
}
