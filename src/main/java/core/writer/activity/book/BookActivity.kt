/*
 * Activity that shows one book, identified by its folder. startActivity stores book.root under
 * "book_dir". The lazy book property reads that value back and drops a folder that no longer
 * exists before BookLoader.toBook converts it. onPrepareActivity refuses to continue without a
 * book.
 */
package core.writer.activity.book

import core.kit.CoreApp
import android.content.Intent
import android.os.Bundle
import core.base.arch.activity.BaseActivity
import java.io.File
import unnamed.ActivityLauncher
import unnamed.AppStartup
import unnamed.BookHolder
import unnamed.BookLoader
import unnamed.FileRef
import unnamed.LayoutIds
import unnamed.PendingIntentKt

class BookActivity : BaseActivity(), BookHolder {

    override fun getLayoutRes(): Int = LayoutIds.bookActivity

    private val book: FileRef? by lazy(LazyThreadSafetyMode.NONE) {
        val dir = intent?.let { PendingIntentKt.getSerializableExtraCompat(it, "book_dir", File::class.java) }
        BookLoader.toBook(dir?.takeIf { it.exists() })
    }

    override fun onPrepareActivity(): Boolean {
        // && short-circuits, so the book is loaded only when the base preparation succeeds.
        return super.onPrepareActivity() && book != null
    }

    override fun onCreateEventManager(arguments: Bundle?): AppStartup {
        return AppStartup()
    }

    override fun book(): FileRef {
        // Throws IllegalStateException if called while book is null.
        return checkNotNull(book)
    }

    companion object {
        @JvmStatic
        fun startActivity(launcher: ActivityLauncher, book: FileRef) {
            val intent = Intent(CoreApp.instance, BookActivity::class.java)
            // The key must match the "book_dir" key read by the lazy book property.
            intent.putExtra("book_dir", book.root)
            launcher.startActivity(intent)
        }
    }
}
