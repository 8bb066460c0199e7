/*
 * Connects a fragment's lifecycle to a swappable DialogController that reports a ViewState. The
 * controller is built lazily and attached back to this fragment. onCreate, onStart, onStop,
 * onDestroy and onConfigurationChanged forward to its prepare, show, hide, release and
 * configuration hooks. onStatusChanged saves a showing status's height as the portrait or
 * landscape margin in MarginStore, then passes the status to KeyboardStatusListener subscribers.
 * getRecordedKeyboardMargin reads those saved margins back.
 */
package unnamed

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

open class BaseDialogFragment2 : BaseFragment(), EventSource, ConfigurationListener {

    abstract class DialogController {
        lateinit var comp: BaseDialogFragment2
        abstract val status: ViewState

        open fun onPrepare() = Unit

        open fun onShow() = Unit

        open fun onHide() = Unit

        open fun onRelease() = Unit

        abstract fun isShowing(): Boolean

        open fun onConfigChanged(newConfig: Configuration) = Unit

        fun attachTo(fragment: BaseDialogFragment2) {
            comp = fragment
        }

        /**
         * True only while the fragment is added and not dismissing; attachTo must run first, or
         * reading the lateinit comp throws.
         */
        fun canShow(): Boolean = comp.isAdded && !comp.isDismissing
    }

    private var wasShown = false
    /**
     * Not thread-safe and built on first read, which onPrepare in onCreate triggers at the latest;
     * useWindowInsetsController is evaluated only at that moment.
     */
    val controller: DialogController by lazy(LazyThreadSafetyMode.NONE) { createDialogController() }
    open val isEventsEnabled: Boolean get() = true
    open val shouldSkipStatus: Boolean get() = false
    open val useWindowInsetsController: Boolean get() = wasShown
    open val eventTimestamp: Long? get() = timestamp
    private var timestamp: Long? = null

    fun onStatusChanged(status: ViewState) {
        // kind 2 stores the portrait margin, kind 1 the landscape margin
        if (status.isShowing && status.kind == 2) {
            MarginStore.current.portraitMargin = status.height
        } else if (status.isShowing && status.kind == 1) {
            MarginStore.current.landscapeMargin = status.height
        }
        // Margins are saved even when events are disabled; only the listener dispatch is skipped.
        if (!isEventsEnabled) return
        events().subscribe(KeyboardStatusListener::class.java) {
            it.handleStatus(status)
        }
    }

    override val status: ViewState get() = controller.status

    override val isShowing: Boolean get() = controller.isShowing()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onPrepare()
        val stamp = eventTimestamp
        lifecycleProvider().let {
            if (it is ConfigDispatcherProvider) {
                it.configDispatcher.register(this, stamp)
            }
        }
    }

    /**
     * The landscape margin is used if either the argument or the activity says landscape;
     * otherwise the portrait one. An unset (zero) margin falls back to half a bar height, e.g.
     * navBarHeight 96 gives 48.
     */
    override fun getRecordedKeyboardMargin(orientation: Int?): Int =
        if (orientation != Configuration.ORIENTATION_LANDSCAPE && activity?.isLandscape != true) {
            MarginStore.current.portraitMargin
                .takeIf { it > 0 } ?: (DensityHolder.current.navBarHeight * 0.5f).toInt()
        } else {
            MarginStore.current.landscapeMargin
                .takeIf { it > 0 } ?: (DensityHolder.current.statusBarHeight * 0.5f).toInt()
        }

    override fun onStart() {
        super.onStart()
        controller.onShow()
    }

    override fun onStop() {
        super.onStop()
        controller.onHide()
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.onRelease()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        controller.onConfigChanged(newConfig)
    }

    /**
     * WindowInsetsHandler is used only on API 30+ with useWindowInsetsController true; otherwise
     * DefaultDialogController. Either way it is attached to this fragment before being returned.
     */
    open fun createDialogController(): DialogController =
        (if (useWindowInsetsController && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsHandler()
        } else {
            null
        } ?: DefaultDialogController(shouldSkipStatus)).also {
            it.attachTo(fragment = this)
        }

    companion object
}
