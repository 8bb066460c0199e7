package unnamed

/**
 * The font screen's parts, registered at construction: the font list page, then the font import menu.
 */
internal class ComponentRegistrar2 : ActionContext() {
    init {
        addItem(FontListPage(), null)
        addItem(ImportFontComp(), null)
    }

    companion object
}
