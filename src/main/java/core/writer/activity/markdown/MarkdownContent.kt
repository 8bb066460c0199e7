/*
 * A Parcelable markdown source that exposes a title and a LiveData load result; start does nothing
 * by default.
 */
package core.writer.activity.markdown

import android.os.Parcelable
import androidx.lifecycle.LiveData
import c7.LoadResult

interface MarkdownContent : Parcelable {

    val title: String
    val data: LiveData<LoadResult<String>>

    fun start() {
    }
}
