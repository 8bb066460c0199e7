/*
 * Runs the spark card screen: it inflates the layout, sends action and delete taps to onClick, and
 * keeps the card's bottom margin clear of the bottom insets. Deleting takes two taps, tracked by
 * the delete icon's tag and the pendingDeleteTap counter. The confirming tap deletes the current
 * source and passes the file to show next to the subclass's onDeleted. hide fades the container
 * out and then finishes the activity, with fadingOut stopping it from running twice.
 */
package core.writer.activity.spark.view

import core.kit.CoreApp
import a8.BottomInsets
import a8.StatusObserver
import a8.ViewStatus
import ab.ActivityRefs
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import c7.TaskSuccess
import c7.bindScope
import c7.deleteTask
import compat.ColorCompat
import core.writer.R
import core.writer.activity.spark.SparkActivity
import core.writer.base.comp.ViewComp
import core.writer.widget.state.StateCardView
import core.writer.widget.state.loadingIndicator
import e7.dp
import e7.toast
import f7.isSameFile
import fc.FileStore
import hd.AnimationEndListener
import ja.SparkDataState
import mc.AppContexts
import nd.ViewAnimator
import z6.ComponentHost
import z6.ComponentListener
import java.io.File

abstract class AbsSparkViewComp : ViewComp(), ComponentListener, StatusObserver, SparkViewOwner,
    View.OnClickListener {

	companion object

	private val layoutRes2 = R.layout.activity_spark

	val container by lazyView<View>(R.id.container_spark)
	val card by lazyView<StateCardView>(R.id.cardView_spark)
	val actionBtn by lazyView<ImageView>(R.id.imageButton_spark_action)
	val delBtn by lazyView<ImageView>(R.id.imageButton_spark_delete)
	/**
	 * Counts arming and confirming taps; each delayed reset keeps the value it saw, so any later
	 * tap turns older resets into no-ops. Example: the first tap sets it to 1, and a second tap
	 * within two seconds sets it to 2, so the reset posted with 1 does nothing.
	 */
	var pendingDeleteTap = 0
	/**
	 * Returned by canHide; subclasses set it before hiding after a delete.
	 */
	private var deleteArmed = false

	fun isDeleteIconShown() =
		delBtn.tag == R.drawable.svg_md_ic_delete

	open fun onActionClick() {}

	fun onDeleteClick() {
		val state = state2.get(SparkDataState::class.java)
		if (state.isProcessing) {
			AppContexts.get().toast(R.string.tip_wait_data_process)
			return
		}

		// The first tap only arms the delete button; a second tap within two seconds deletes
		if (!isDeleteIconShown()) {
			// Only the very first arming shows the hint, because the counter never returns to
			// zero.
			if (pendingDeleteTap == 0) {
				AppContexts.get().toast(R.string.tip_double_tap_to_delete)
			}
			updateDeleteIcon(true)
			val tapId = ++pendingDeleteTap
			handler.postDelayed({
				resetPendingDelete(tapId)
			}, 2000)
			return
		}

		pendingDeleteTap++
		updateDeleteIcon(false)

		val dataHelper = state.dataHelper()
		val files = dataHelper.loadFiles(true)
		val current = state.source
		val currentIndex = files.indexOfFirst { isSameFile(it, current) }
		// If the current source is not among the loaded files, nothing is deleted and only an
		// error toast shows.
		if (currentIndex < 0) {
			AppContexts.get().toast(R.string.error_unknown)
			return
		}
		// The file shown after deleting: the following one, else the first one, unless that is the deleted file
		val next = files.getOrNull(currentIndex + 1)
			?: files.firstOrNull()
				?.takeIf { isSameFile(it, current).not() }

		// The task removes only the current source from the Spark folder; files are reloaded on
		// any result, but onDeleted runs only on TaskSuccess.
		bindScope(deleteTask(FileStore.current().folder("Spark"), arrayOf(current)), lifecycleScope)
			.withProgress(loadingIndicator(card.delegate))
			.onResult { result ->
				dataHelper.loadFiles(true)
				if (result is TaskSuccess<*>) {
					onDeleted(next)
				}
			}
			.start()
	}

	fun updateDeleteIcon(shown: Boolean) {
		// The tag records the drawable last set, so repeated calls with the same value change
		// nothing.
		if (isDeleteIconShown() == shown) return
		if (shown) {
			delBtn.setImageResource(R.drawable.svg_md_ic_delete)
			delBtn.imageTintList = AppContexts.get().colorStateList(android.R.color.holo_red_light)
			delBtn.tag = R.drawable.svg_md_ic_delete
		} else {
			delBtn.setImageResource(R.drawable.svg_md_ic_baseline_delete_outline)
			val context = findContext()
			delBtn.imageTintList = ColorCompat.getColorStateList(context ?: CoreApp.instance, R.color.text_daynight)
			delBtn.tag = R.drawable.svg_md_ic_baseline_delete_outline
		}
	}

	private fun resetPendingDelete(tapId: Int) {
		// A stale tapId means a later tap now owns the icon state; a finishing activity is left
		// untouched.
		if (tapId != pendingDeleteTap || isActivityFinishing()) return
		updateDeleteIcon(false)
	}

	fun setDeleteArmed(armed: Boolean) {
		deleteArmed = armed
	}

	override fun onStatus(status: ViewStatus) {
		updateBottomMargin()
	}

	override fun restoreState(savedState: Parcelable?) {
		super.restoreState(savedState)
		// Throws IllegalStateException when there is no activity or ActivityRefs.resolve gives
		// null.
		checkNotNull(findActivity()?.let { ActivityRefs.resolve(it) })
		val componentHost = findActivity() as? ComponentHost
		componentHost?.componentListeners()?.add(this, null)
		container.let { view ->
			ViewAnimator.enter(view).start()
		}
		updateBottomMargin()
		actionBtn.setOnClickListener(this@AbsSparkViewComp)
		delBtn.setOnClickListener(this@AbsSparkViewComp)
	}

	override fun onBackPressed(): Boolean {
		hide()
		return true
	}

	override fun canHide() = deleteArmed

	override fun hide(animated: Boolean) {
		// An animated hide is refused while data is processing; once fadingOut is set, later calls
		// return at once.
		if (animated && state2.get(SparkDataState::class.java).isProcessing) return
		if (fadingOut) {
			return
		}
		fadingOut = true
		// Without a context no animation is loaded, and the method returns with fadingOut already
		// set.
		val exitAnimation = findContext()
			?.let { context ->
				AnimationUtils.loadAnimation(context, R.anim.fast_fade_out)
			}
			?: run {
				return
			}
		exitAnimation.setAnimationListener(object : AnimationEndListener() {
			override fun onAnimationEnd(animation: Animation) {
				super.onAnimationEnd(animation)
				container.visibility = View.INVISIBLE
				findActivity()?.finish()
			}
		})
		container.startAnimation(exitAnimation)
	}

	abstract fun onDeleted(
		file: File?,
	)

	fun updateBottomMargin() {
		val bottomInsets = state2.get(BottomInsets::class.java)
		// The card sits 16dp above the bottomMargin the insets report; an unchanged value returns
		// early, so no new layout is requested.
		val targetMargin = bottomInsets.bottomMargin() + 16f.dp
		card.layoutParams.let { it as? ViewGroup.MarginLayoutParams }?.apply {
			if (targetMargin == bottomMargin) return
			bottomMargin = targetMargin
			card.layoutParams = this
		}
	}

	override fun onClick(v: View?) {
		// Dispatches by view id; any other id, or a null view, is ignored.
		when (v?.id) {
			R.id.imageButton_spark_action -> {
				onActionClick()
			}

			R.id.imageButton_spark_delete -> {
				onDeleteClick()
			}
		}
	}

	override fun getLayoutRes() = layoutRes2


	open val sparkActivity2: SparkActivity? get() = baseActivity as? SparkActivity

	var fadingOut = false
}
