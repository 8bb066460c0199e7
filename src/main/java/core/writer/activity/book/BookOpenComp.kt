/*
 * Opens a chapter file in the editor for a result with request code 2, ignoring calls that arrive
 * within the throttle interval of the last accepted one. When the editor returns with that code
 * and the book folder no longer exists, the activity finishes. restoreState registers this
 * component with the activity's navigator.
 */
package core.writer.activity.book

import android.content.Intent
import android.os.Parcelable
import android.os.SystemClock
import core.writer.activity.edit.EditActivity
import mc.Throttle
import s7.Navigable
import z6.EditorOpener
import java.io.File

class BookOpenComp: AbsBookComp(), Navigable, EditorOpener {
  private val throttle by Throttle.create()

  override fun restoreState(
    savedInstanceState: Parcelable?
  ) {
    super.restoreState(savedInstanceState)
    activity.navigator.register(this)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ): Boolean {
    // The book folder is gone after editing: close the book.
    if (requestCode == 2 &&
      !bookStore.file.isDirectory
    ) {
      activity.finish()
      return true
    }
    return false
  }

  override fun openEditor(
    text: File
  ) {
    val throttle = throttle
    // elapsedRealtime ignores wall-clock changes; with interval 500 and lastTime 1000, a call at
    // 1300 is dropped while one at 1500 opens the editor and moves lastTime to 1500.
    val time = SystemClock.elapsedRealtime()
    // Calls that come sooner than the throttle interval are ignored.
    if (time - throttle.lastTime >= throttle.interval) {
      throttle.lastTime = time
      EditActivity.startForResult(this, text, 2)
    }
  }
}
