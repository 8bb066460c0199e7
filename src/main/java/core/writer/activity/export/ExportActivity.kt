/*
 * Export screen opened with a book directory File in its intent. onPrepareActivity turns that File
 * into a FileRef through BookLoader and fails preparation when none results.
 */
package core.writer.activity.export

import android.os.Bundle
import core.base.arch.activity.BaseActivity
import java.io.File
import unnamed.ActivityLauncher
import unnamed.BookLoader
import unnamed.FileRef
import unnamed.ModuleRegistry3
import unnamed.PendingIntentKt

class ExportActivity : BaseActivity() {
    lateinit var book: FileRef

    override fun onCreateEventManager(savedInstanceState: Bundle?) = ModuleRegistry3()

    override fun onPrepareActivity(): Boolean {
        BookLoader.toBook(intent?.let { PendingIntentKt.getSerializableExtraCompat(it, KEY_BOOK_DIR, File::class.java) })
            ?.let { this.book = it }
        // book is assigned only when the extra exists and BookLoader returns non-null. Otherwise
        // this returns false and book stays uninitialized.
        return super.onPrepareActivity() && this::book.isInitialized
    }

    companion object {
        private const val KEY_BOOK_DIR = "book_dir"

        @JvmStatic
        fun startActivity(launcher: ActivityLauncher, book: FileRef) {
            val intent = launcher.newIntent(ExportActivity::class.java)
            // The book's root goes under KEY_BOOK_DIR, the same key onPrepareActivity reads back.
            intent.putExtra(KEY_BOOK_DIR, book.root)
            launcher.startActivity(intent)
        }
    }
}
