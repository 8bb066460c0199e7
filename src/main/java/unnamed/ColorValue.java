package unnamed;

/** The look of the editor's bottom panel in a theme (ThemeConfig.bottomPanelStyle). */
public enum ColorValue {
    DEFAULT,
    WHITE,
    BLACK
}
