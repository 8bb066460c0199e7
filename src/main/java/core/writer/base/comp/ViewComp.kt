/*
 * Extends BaseComp for components that only an activity may own and that can supply their own
 * layout. The layout is set as the activity's content view when the activity does not provide one.
 */
package core.writer.base.comp

import android.app.Activity
import android.view.MenuInflater

import androidx.appcompat.widget.Toolbar

import activity.toolbarOf

import binding.LayoutProvider

abstract class ViewComp : BaseComp(), LayoutProvider {
    override var layoutRes: Int = 0

    override fun onOwnerAttached() {
        val owner = owner

        if (owner !is Activity) {
            throw Exception("ViewComp is not allowed to attach to Non-activity owner yet")
        }

        // check owner if didn't specify layoutRes, set it here
        if (owner !is LayoutProvider || (owner as LayoutProvider).layoutRes == 0) {
            attachLayout(owner as Activity)
        }

        // Runs after the layout is set, so the base's activity attachment sees the content view in
        // place.
        super.onOwnerAttached()
    }

    protected open fun attachLayout(activity: Activity) {
        // A zero layoutRes means no layout was given, and the activity's content is left
        // unchanged.
        if (layoutRes != 0) {
            activity.setContentView(layoutRes)
        }
    }

    protected fun setActivityTitle(titleRes: Int) {
        requireBaseActivity().setTitle(titleRes)
    }

    protected fun getToolbar2(): Toolbar {
        return toolbarOf(requireBaseActivity())
    }

    protected fun getMenuInflater2(): MenuInflater {
        return requireBaseActivity().menuInflater
    }
}
