package unnamed;

/** The tint of the editor's top bar buttons in a theme (ThemeConfig.topButtonStyle). */
public enum CardModel {
    LIGHT(core.writer.R.attr.editorButtonLight),
    DARK(core.writer.R.attr.editorButtonDark);

    private final int tint;

    CardModel(int tint) {
        this.tint = tint;
    }

    /**
     * The theme attribute of the buttons' colour: light buttons for dark papers, dark for light,
     * whatever the app's day or night theme.
     */
    public int getTint() {
        return tint;
    }
}
