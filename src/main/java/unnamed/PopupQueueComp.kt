/*
 * Fragment that shows popups one at a time. enqueue stores a PopupPack, and once the host has
 * resumed, showQueue takes the next pack, shows it and records it as current. When that dialog
 * reports DISMISS, onPopupDismissed clears current and calls showQueue again, so popups chain
 * until the queue runs out and the listener is told. The queue and the current pack go into the
 * saved Bundle. On the first resume, after 200 ms, a persisted current pack is re-shown before the
 * queue continues.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * 弹窗队列组件
 *
 * @property queue 用以存放队列
 */
class PopupQueueComp : LifecycleActionFragment(), DialogView2 {

	companion object {}

	private var queue: PopupQueue? = null

	/**
	 * 当前展示的弹窗
	 */
	private var current: PopupPack? = null

	/**
	 * Stays false until the delayed first-resume work finishes, so enqueue before then only stores
	 * the pack.
	 */
	private var resumed = false

	private var listener: DialogView2.QueueEmptyListener? = null

	override fun onRestoreState(savedState: Bundle?) {
		super.onRestoreState(savedState)

		DialogFactoryRegistry.callbacks?.onEvent(requireOwner())

		var restoredQueue: PopupQueue? = null
		var popupPack: PopupPack? = null
		if (null != savedState) {
			restoredQueue = BundleCompat.getParcelable(savedState, "queue", PopupQueue::class.java)
			popupPack = BundleCompat.getParcelable(savedState, "current", PopupPack::class.java)
		}

		// If enqueue ran before restore, the queue already exists, so restored entries are
		// appended with addAll instead of replacing it.
		this.queue = if (null == this.queue) {
			if (null != restoredQueue) {
				restoredQueue
			} else {
				PopupQueue()
			}
		} else {
			if (null != restoredQueue) {
				queue!!.addAll(restoredQueue)
			}
			this.queue
		}

		this.current = popupPack
	}

	override fun saveStateTo(bundle: Bundle) {
		super.saveStateTo(bundle)

		bundle.putParcelable("queue", queue)
		bundle.putParcelable("current", current)
	}

	override fun onResumeOnce() {
		super.onResumeOnce()

		lifecycleScope.launch {
			delay(200.milliseconds)
			// Using != false also returns when activity is null, such as when the fragment is
			// detached.
			if (activity?.isFinishing != false) {
				return@launch
			}

			if (restoreCurrent()) {
				resumed = true
				return@launch
			}

			// The flag tells the empty listener which path ran: 1 for first resume, 2 for enqueue,
			// 3 for a dismissal.
			showQueue(1)
			resumed = true
		}
	}

	override fun setEmptyListener(listener: DialogView2.QueueEmptyListener) {
		this.listener = listener
	}

	/**
	 * Tries to show the next popup in the queue.
	 *
	 * @param flag Passed to the empty listener when the queue is empty.
	 */
	private fun showQueue(flag: Int) {
		// If there is a popup being shown, we don't continue
		if (null != current) return

		// Return if host is finished
		val host = activity
		if (host?.isFinishing != false) {
			return
		}

		val pack = queue?.first()
		if (pack == null) {
			// The queue is empty, so we skip

			listener?.onQueueEmpty(flag)
			return
		}

		val result = showPopup(pack, host)
		if (!result) {
			// The dialog failed to show, so we need to skip
			showQueue(flag)
			return
		}
		current = pack
	}

	override fun enqueue(pack: PopupPack, replace: Boolean) {
		val pq = queue
			?: PopupQueue()
				.also { queue = it }
		pq.add(pack, replace)
		if (resumed) {
			showQueue(2)
		}
	}

	internal fun onPopupDismissed(pack: PopupPack) {
		// The identity check ignores dismissals from packs that are not the one currently shown.
		if (current !== pack) {
			return
		}

		current = null
		showQueue(3)
	}

	private fun restoreCurrent(): Boolean {
		val pack = current ?: return false
		// A restored pack that is not persisted is dropped, and the caller goes on to the queue
		// instead.
		if (!pack.isPersisted()) {
			current = null
			return false
		}

		val host = activity
		if (host?.isFinishing != false) {
			// Return if host is finished
			return false
		}
		if (!showPopup(pack, host)) {
			current = null
			return false
		}
		return true
	}

	private fun showPopup(pack: PopupPack, host: FragmentActivity): Boolean {
		val dialog = pack.resolveController()
		if (dialog == null || !dialog.show(pack, host)) {
			return false
		}
		// 弹窗关闭后执行
		val observer: (ExtendedDialog.DismissAction) -> Unit = { event ->
			if (event == ExtendedDialog.DismissAction.DISMISS) {
				// The observer removes itself on the first DISMISS, so onPopupDismissed runs once
				// for each show.
				dialog.dismissLiveData.removeObservers(this)
				onPopupDismissed(pack)
			}
		}
		dialog.dismissLiveData.observe(this, observer)
		return true
	}
}
