package core.writer.activity.book

import core.kit.CoreApp
import android.content.Intent
import android.os.Bundle
import core.base.arch.activity.BaseActivity
import java.io.File
import unnamed.ActivityLauncher
import unnamed.AppStartup
import unnamed.BookFile
import unnamed.BookHolder
import unnamed.LayoutIds
import unnamed.existingOrNull
import unnamed.getSerializableCompat
import unnamed.toBook

class BookActivity : BaseActivity(), BookHolder {

    override val layoutRes: Int = LayoutIds.bookActivity

    /**
     * Null when the extra is missing or existingOrNull or toBook returns null.
     */
    private val book: BookFile? by lazy(LazyThreadSafetyMode.NONE) {
        val dir = intent?.getSerializableCompat("book_dir", File::class.java)
        dir?.existingOrNull()?.toBook()
    }

    override fun onPrepareActivity(): Boolean {
        // Preparation fails without a book, so the checkNotNull in book() holds once preparation
        // has passed.
        return super.onPrepareActivity() && book != null
    }

    override fun onCreateEventManager(arguments: Bundle?): AppStartup {
        return AppStartup()
    }

    override fun book(): BookFile {
        return checkNotNull(book)
    }

    companion object {
        @JvmStatic
        fun startActivity(launcher: ActivityLauncher, book: BookFile) {
            val intent = Intent(CoreApp.instance, BookActivity::class.java)
            // This key must match the one read in the book property.
            intent.putExtra("book_dir", book.root)
            launcher.startActivity(intent)
        }
    }
}
