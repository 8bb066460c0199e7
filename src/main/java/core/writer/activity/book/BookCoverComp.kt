/*
 * Lets the user pick, view and replace a book's cover image and keeps the cover view in step with
 * the store's cover file. A tap starts an image picker with request code 1, and onActivityResult
 * saves the chosen image into the cover file on a background task bound to lifecycleScope, then
 * reloads the view. A long tap opens a bottom menu whose entries depend on whether a cover file
 * exists. restoreState loads the current cover and registers the component with the host's cleanup
 * helper.
 */
package core.writer.activity.book

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import c7.Tasks
import core.writer.R
import core.writer.activity.ImageActivity
import e7.ImageIntents
import e7.ToastUtils
import g8.BottomMenu
import g8.ImageCompressor
import kc.Logger
import mc.AppContexts
import s7.Restorable
import uc.ImageLoader
import yb.ImageSaver
import z6.Optionable

class BookCoverComp : AbsBookComp(), Optionable, Restorable {

    val coverImgView: ImageView by bind(R.id.imageView_book_cover) {
        setOnClickListener { pickCover() }
        setOnLongClickListener { showOperations() }
    }

    private val bgView: View by bindView(R.id.appBarLayout_book_content)

    override fun restoreState(bundle: Parcelable) {
        super.restoreState(bundle)
        val coverFile = getBookStore().coverFile()
        ImageLoader.get().load(coverFile, true).into(coverImgView)
        requireBaseActivity().cleanupHost().autoCleanup(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Cancelled or failed picks are ignored and reported as not handled.
        if (resultCode != Activity.RESULT_OK) {
            return false
        }

        when (requestCode) {
            1 -> {
                val cover = data?.data
                if (cover == null) {
                    ToastUtils.show(AppContexts.get(), R.string.error_unknown)
                    return false
                }

                val file = getBookStore().coverFile()
                val op = ImageSaver.Request(cover, file)
                Tasks.observe(Tasks.run(ImageSaver(), op), lifecycleScope)
                    .onNext {
                        // The cover path does not change between saves, so its cached entry is
                        // invalidated before reloading; otherwise the old image could be shown
                        // again.
                        ImageLoader.get().invalidate(it).load(it, true).into(coverImgView)
                    }
                    .onError { _ ->
                        ToastUtils.show(AppContexts.get(), R.string.error_unknown)
                    }
                    .start()
                return true
            }
        }

        return false
    }

    override fun showOperations(): Boolean {
        val selectCover = AppContexts.get().getString(R.string.select_cover)
        val checkCover = AppContexts.get().getString(R.string.check_cover)
        val deleteCover = AppContexts.get().getString(R.string.del_cover)

        // Capacity 3 fits the largest menu; the view and delete entries are added only when
        // findCoverFile returns an existing regular file.
        val items = ArrayList<String>(3)
        items.add(selectCover)
        val coverFile = getBookStore().findCoverFile()
        if (coverFile?.isFile == true) {
            items.add(checkCover)
            items.add(deleteCover)
        }
        val operations = BottomMenu()
        operations.items(items)
        operations.onItemClick { _, it ->
            when (it) {
                selectCover -> pickCover()
                // checkNotNull holds here because this entry exists only when coverFile was a
                // file.
                checkCover -> ImageActivity.start(requireBaseActivity(), checkNotNull(coverFile))
                deleteCover -> {
                    // Runs ImageCompressor on the cover file; on success CoverSaveCallback drops
                    // the cached image and clears the cover view.
                    ImageCompressor.compress(checkNotNull(coverFile))
                        .subscribe(CoverSaveCallback(coverFile, this))
                        .attach(findActivity())
                }
            }
        }
        operations.title(R.string.cover_operations)
        operations.show(findActivity())
        return true
    }

    private fun pickCover() {
        val intent = ImageIntents.create()
        // Starting the picker can throw, for example when no app handles the intent, so the
        // failure is logged and shown as a toast.
        try {
            BookCoverComp@ this.startActivityForResult(intent, 1)
        } catch (e: Exception) {
            Logger.error(e, "chooseCover: Failed to chose image")
            ToastUtils.show(AppContexts.get(), R.string.error_unknown)
        }
    }
}
