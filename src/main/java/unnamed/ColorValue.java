package unnamed;

/** The look of the editor's bottom panel in a theme (ThemeConfig.bottomPanelStyle). */
public enum ColorValue {
    DEFAULT(core.writer.R.color.editorPanelDefault, core.writer.R.color.editorBarIcon),
    WHITE(core.writer.R.color.editorPanelWhite, core.writer.R.color.editorBarIconDark),
    BLACK(core.writer.R.color.editorPanelBlack, core.writer.R.color.editorBarIconLight);

    /** The panel's background colour resource. */
    private final int panelBackground;
    /** The colour resource of the bar's icons on that background. */
    private final int iconColor;

    ColorValue(int panelBackground, int iconColor) {
        this.panelBackground = panelBackground;
        this.iconColor = iconColor;
    }

    public int getPanelBackground() {
        return panelBackground;
    }

    public int getIconColor() {
        return iconColor;
    }
}
