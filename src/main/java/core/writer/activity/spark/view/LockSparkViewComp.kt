/*
 * Spark card variant whose action button locks the data state, and which closes the screen after
 * every successful delete.
 */
package core.writer.activity.spark.view

import android.os.Parcelable
import core.writer.R
import e7.toast
import ic.Repository
import ja.SparkDataState
import ja.ThemeMode
import mc.AppContexts
import java.io.File

class LockSparkViewComp : AbsSparkViewComp() {
	override fun onActionClick() {
		super.onActionClick()
		if (state2.get(SparkDataState::class.java).isProcessing) {
			AppContexts.get().toast(R.string.tip_wait_data_process)
			return
		}
		state2.get(SparkDataState::class.java).let {
			it.lock()
		}
	}

	override fun onDeleted(file: File?) {
		// The next file is ignored; the screen is armed so canHide allows the close.
		Repository.get().markDirty(true)
		setDeleteArmed(true)
		hide()
	}

	override fun restoreState(savedState: Parcelable?) {
		super.restoreState(savedState)
		actionBtn.setImageResource(R.drawable.svg_md_ic_add)
		val mode = sparkActivity2?.themeMode() ?: ThemeMode.UNKNOWN
		// Passes true where the common variant passes false.
		Repository.get().setMode(mode, true)
	}
}
