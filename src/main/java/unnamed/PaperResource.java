package unnamed;

/** The bundled paper a theme's background may use (ThemeConfig.bgRes). */
public enum PaperResource {
    DEFAULT
}
