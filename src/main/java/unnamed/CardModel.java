package unnamed;

/** The tint of the editor's top bar buttons in a theme (ThemeConfig.topButtonStyle). */
public enum CardModel {
    LIGHT(android.R.attr.textColorPrimaryInverse),
    DARK(android.R.attr.textColorPrimary);

    private final int tint;

    CardModel(int tint) {
        this.tint = tint;
    }

    /** The theme attribute of the buttons' colour: light buttons for dark papers, dark for light. */
    public int getTint() {
        return tint;
    }
}
