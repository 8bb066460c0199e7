/*
 * Gives edit components lazy, unsynchronized access to the EditComponent's EditState and to the
 * Editor, both fetched from the getState() registry on first use only.
 */
package core.writer.activity.edit

import core.writer.activity.edit.comp.EditComponent
import core.writer.base.comp.BaseComp
import editor.Editor
import editing.EditState

abstract class AbsEditComp : BaseComp() {
    val stateLazy: Lazy<EditState> = lazy(LazyThreadSafetyMode.NONE) { getState()[EditComponent::class.java].getEditState() }
    val editorLazy: Lazy<Editor> = lazy(LazyThreadSafetyMode.NONE) { getState()[Editor::class.java] }

    val state2: EditState
        get() = stateLazy.value

    val editor: Editor
        get() = editorLazy.value

    /**
     * Casts the found activity to EditActivity; the cast throws if the component sits in any other
     * activity.
     */
    override fun findBaseActivity(): EditActivity {
        return super.findActivity() as EditActivity
    }
}
