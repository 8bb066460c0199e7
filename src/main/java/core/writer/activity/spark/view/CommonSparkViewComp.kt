/*
 * Spark card variant whose action button asks the SparkHost to hide the delete control, and whose
 * delete moves on to the next file instead of closing.
 */
package core.writer.activity.spark.view

import android.os.Parcelable
import core.writer.R
import core.writer.activity.spark.SparkHost
import e7.toast
import ic.Repository
import ja.SparkDataState
import ja.ThemeMode
import mc.AppContexts
import java.io.File

class CommonSparkViewComp : AbsSparkViewComp() {
	override fun onActionClick() {
		super.onActionClick()
		if (state2.get(SparkDataState::class.java).isProcessing) {
			AppContexts.get().toast(R.string.tip_wait_data_process)
			return
		}
		state2.get(SparkHost::class.java).hideDelete()
	}

	override fun onDeleted(file: File?) {
		Repository.get().markDirty(true)
		AppContexts.get().toast(R.string.del_successfully)
		// A null file means no other file remains, so the screen is armed and closed; otherwise
		// the next file is handed to SparkDataState.tryDelete.
		if (file == null) {
			setDeleteArmed(true)
			hide()
		} else {
			state2.get(SparkDataState::class.java).tryDelete(file)
		}
	}

	override fun restoreState(savedState: Parcelable?) {
		super.restoreState(savedState)
		actionBtn.setImageResource(R.drawable.svg_md_ic_expand_more)
		val mode = sparkActivity2?.themeMode() ?: ThemeMode.UNKNOWN
		Repository.get().setMode(mode, false)
	}
}
