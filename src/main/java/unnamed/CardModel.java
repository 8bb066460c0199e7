package unnamed;

/** The tint of the editor's top bar buttons in a theme (ThemeConfig.topButtonStyle). */
public enum CardModel {
    LIGHT,
    DARK
}
