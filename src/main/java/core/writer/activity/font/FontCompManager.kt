/*
 * Registers the font list and font preview components, list first.
 */
package core.writer.activity.font

import core.writer.base.comp.CompManager

class FontCompManager : CompManager() {
    init {
        add(FontListComp())
        add(FontPreviewComp())
    }
}
