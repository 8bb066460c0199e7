package unnamed

/**
 * The font screen's parts, registered at construction: the font import menu.
 */
internal class ComponentRegistrar2 : ActionContext() {
    init {
        addItem(ImportFontComp(), null)
    }

    companion object
}
