/*
 * A fragment that shows queued popups one at a time and keeps the queue and the on-screen popup in
 * its saved state across recreation. Packs can be enqueued at any time, but they are shown only
 * after onPost's delayed start has run. A pack stays current from when its controller accepts it
 * until that controller's live data reports DISMISS. That clears current and advances the queue.
 * showNextPopup gets 1 from onPost, 2 from enqueue and 3 after a dismissal, and hands that value
 * to the listener when the queue is empty.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PopupQueueFragment : BaseFragment(), DialogView2 {

    private var queue : PopupQueue? = null
    private var current : PopupPack? = null

    private var isReady : Boolean = false
    private var listener : DialogView2.Listener? = null

    override fun onCreate(bundle : Bundle?) {
        super.onCreate(bundle)

        ScreenTracker.get()?.track(getTrackingTarget())

        val rebuiltQueue : PopupQueue?
        val rebuiltCurrent : PopupPack?

        if (bundle != null) {
            rebuiltQueue = BundleUtils.getParcelable(bundle, "queue", PopupQueue::class.java)
            rebuiltCurrent = BundleUtils.getParcelable(bundle, "current", PopupPack::class.java)
        } else {
            rebuiltCurrent = null
            rebuiltQueue = null
        }

        // The queue may already hold packs enqueued before onCreate, so restored packs are merged
        // into it instead of replacing it.
        if (queue != null && rebuiltQueue != null) {
            queue!!.addAll(rebuiltQueue)
        } else if (rebuiltQueue != null) {
            queue = rebuiltQueue
        } else if (queue == null) {
            queue = PopupQueue()
        }

        // A restored popup is not shown here; showPending re-shows it after the delay in onPost.
        current = rebuiltCurrent
    }

    override fun onSaveInstanceState(bundle : Bundle) {
        super.onSaveInstanceState(bundle)

        bundle.putParcelable("queue", queue)
        bundle.putParcelable("current", current)
    }

    override fun onPost() {
        super.onPost()

        lifecycleScope.launch {
            delay(200L.toDuration(DurationUnit.MILLISECONDS))

            val activity = getActivity()
            // The fragment may have been torn down during the delay.
            if (activity == null || activity.isFinishing) {
                return@launch
            }

            // A restored popup takes priority, and the queue advances only if none was re-shown.
            val shown = showPending()
            if (shown) {
                isReady = true
                return@launch
            }

            showNextPopup(1)
            isReady = true
        }
    }

    override fun setListener(listener: DialogView2.Listener) {
        super<DialogView2>.setListener(listener)

        this.listener = listener
    }

    fun showNextPopup(reason : Int) {
        // Only one popup shows at a time, and later packs wait until the current one is dismissed.
        if (current != null) {
            return
        }

        val activity = getActivity()
        if (activity == null || activity.isFinishing) {
            return
        }

        val next = queue?.first()
            ?: run {
                listener?.onQueueEmpty(reason)
                return
            }

        val success = showPopup(next, activity)
        if (!success) {
            // A refused pack is not made current, and the recursion asks the queue for its first
            // pack again.
            showNextPopup(reason)
            return
        }

        current = next
    }

    fun onPopupHidden(pack : PopupPack) {
        // The identity check ignores dismissals from packs that are no longer current, such as
        // packs from before recreation.
        if (current !== pack) {
            return
        }

        current = null

        showNextPopup(3)
    }

    fun showPending() : Boolean {
        val pending = current ?: return false

        // Packs that are not persisted are dropped after recreation rather than shown again.
        if (!pending.isPersisted()) {
            current = null
            return false
        }

        val activity = getActivity()
        if (activity == null || activity.isFinishing) {
            return false
        }

        val shown = showPopup(pending, activity)
        if (!shown) {
            current = null
        }
        return shown
    }

    private fun showPopup(pack : PopupPack, activity : FragmentActivity) : Boolean {
        val controller = pack.resolveController()
        if (controller?.canShow(pack, activity) != true) {
            return false
        }

        val liveData = controller.getLiveData()

        liveData.observe(this, Observer { event ->
            if (event == DialogController.Event.DISMISS) {
                // Observers are removed before advancing, so a further DISMISS from the same
                // controller cannot clear a newer popup.
                controller.getLiveData().removeObservers(this)
                onPopupHidden(pack)
            }
        })

        return true
    }

    override fun enqueue(pack : PopupPack, doReplace : Boolean) {
        var queue = queue
        if (queue == null) {
            queue = PopupQueue()
            this.queue = queue
        }

        queue.add(pack, doReplace)

        // Before onPost's start, packs only accumulate in the queue.
        if (isReady) {
            showNextPopup(2)
        }
    }

    companion object
}
