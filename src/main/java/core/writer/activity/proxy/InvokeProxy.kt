/*
 * Creates the Runnable class named by the host intent's task extra through its no-arg constructor
 * and runs it, ignores any exception, then finishes the host activity.
 */
package core.writer.activity.proxy

import android.os.Parcelable
import core.writer.base.comp.ViewComp

class InvokeProxy : ViewComp() {
    override fun restoreState(savedState: Parcelable?) {
        super.restoreState(savedState)

        val clazz = requireBaseActivity().intent
            ?.getSerializableExtra("task") as? Class<*>
        try {
            (clazz?.newInstance() as Runnable?)?.run()
        } catch (e: Exception) {
            // Ignore.
        }

        findActivity()?.finish()
    }

    companion object
}
