/*
 * Builds the edit screen's component manager from a fixed list of twelve components, passed
 * straight to the CompManager constructor.
 */
package core.writer.activity.edit

import core.writer.activity.edit.bar.EditFloatComp
import core.writer.activity.edit.bar.EditTopBarComp
import core.writer.activity.edit.bar.EditoBottomBarComp
import core.writer.activity.edit.comp.EditFeatureComp
import core.writer.activity.edit.comp.EditUndoComp
import core.writer.activity.edit.comp.EditViewComp
import core.writer.activity.edit.comp.data.EditDataComp
import core.writer.activity.edit.explorer.ExplorerComp
import core.writer.activity.edit.menu.EditMenuComp
import core.writer.activity.edit.nav.EditNavComp
import core.writer.activity.edit.panel.EditPanelComp
import core.writer.activity.edit.theme.EditThemeComp
import core.writer.base.comp.CompManager

/**
 * Unlike the other managers here, which call add in an init block, this one hands every component
 * to the superclass constructor, so a new component is added by extending this argument list.
 */
class EditCompManager : CompManager(
        EditViewComp(),
        EditFeatureComp(),
        EditDataComp(),
        EditUndoComp(),
        EditMenuComp(),
        EditFloatComp(),
        EditNavComp(),
        EditTopBarComp(),
        EditoBottomBarComp(),
        EditPanelComp(),
        EditThemeComp(),
        ExplorerComp())
