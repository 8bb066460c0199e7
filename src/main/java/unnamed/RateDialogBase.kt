package unnamed

import android.os.Bundle
import core.base.arch.activity.BaseActivity

abstract class RateDialogBase : BaseFragment3() {
    companion object {
        var forceShow: Boolean by ValueHolder4(false)
    }

    var shownAnything: Boolean = false
    override fun onCreate(arguments: Bundle?) {
        super.onCreate(arguments)
        // The key must match the one written in onSaveInstanceState, or the flag resets to false.
        shownAnything = arguments?.getBoolean("shown_anything")?:false
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        state.putBoolean("shown_anything", shownAnything)
    }

    abstract fun getPrompt(kind: Int): ActivityAdGate
    abstract fun getPromptIds(context: RouteContext): IntArray?
    fun tryShow(context: RouteContext) {
        // Once a prompt has shown, later calls only make sure the activity's popup queue is there,
        // so a persisted prompt shows again after a recreation, instead of showing a second one.
        if (shownAnything) {
            ComponentAccess.getComponent(this)
            return
        }

        val activity: BaseActivity = baseActivityOrNull ?: return
        if (activity.isFinishing()) return

        val promptIds = getPromptIds(context) ?: return
        if (ArrayUtils5.isEmpty(promptIds)) return

        // Ids are tried in order and the first match wins. canDismiss is only asked once canShow
        // is true.
        for (id in promptIds) {
            val prompt = getPrompt(id)
            if (prompt.canShow(context, activity, this) && prompt.canDismiss(context, activity, this)) {
                shownAnything = true
                return
            }
        }
    }
}
