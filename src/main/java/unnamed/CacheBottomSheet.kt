/*
 * A dialog fragment that is built only through the companion's create, which throttles calls by
 * elapsed time and fills in item, controller and opt before the sheet is shown. These lateinit
 * fields are set from outside, so a sheet that the system recreates lacks them. isReady catches
 * that, and onCreate, onViewCreated and createEventBus each dismiss such a sheet. createEventBus
 * also asks the controller and opt whether the sheet may open, and shows a message and dismisses
 * when it may not. Otherwise its event context holds the state section and opt.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import java.io.File

class CacheBottomSheet : BaseDialogFragment3(), ValueOwner {
    override fun getLayoutRes(): Int = ResourceIds3.resIdX

    val state by lazy(LazyThreadSafetyMode.NONE) { StateSection() }

    lateinit var opt: AbstractStateFragment

    lateinit var item: Any

    /**
     * Returns null rather than throwing while item is unset.
     */
    override fun get(): Any? = if (::item.isInitialized) item else null

    lateinit var controller: LifecycleHook

    override fun createEventBus(savedInstanceState: Bundle?): ActionContext? {
        if (isReady().not() || controller.isActive(this).not() || opt.shouldShowState(this).not()) {
            LocaleResourceCache.getCurrentResources().showMessage(StringIds.cannotOpen)
            dismiss()
            return null
        }

        return ActionContext().apply {
            addItem(state, null)
            addItem(opt, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isReady()) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isReady()) {
            dismiss()
        }
    }

    fun isReady() = ::item.isInitialized && ::opt.isInitialized && ::controller.isInitialized

    companion object {
        private val throttle by TimeoutValue.asDeferred()

        fun fromFile(file: File): CacheBottomSheet? {
            return create(file, FileTypeResolver())
        }

        fun create(state: Any, controller: LifecycleHook): CacheBottomSheet? {
            val elapsed = SystemClock.elapsedRealtime()
            val timeout = throttle

            // Ignore requests that come in before the interval since the last one has passed
            if ((elapsed - timeout.remainingMillis) < timeout.timeoutMillis)
                return null
            // remainingMillis holds the time of the last accepted call, not a remaining span. For
            // example, with a timeout of 500 and a last call at 1000, a call at 1300 is dropped
            // and one at 1600 is accepted.
            timeout.remainingMillis = elapsed
            val sheet = CacheBottomSheet().also {
                it.item = state
                it.controller = controller
                // opt stays uninitialized when createBinding returns null, and then create returns null.
                controller.createBinding(state)?.let { o -> it.opt = o }
            }
            // takeIf on the companion yields it or null, so the sheet is returned only when opt
            // was set. The throttle time is already updated, so a failed create still blocks the
            // next call.
            return takeIf { sheet.isReady() }
                ?.let { sheet }
        }
    }
}
