/*
 * Runs inside a ProxyActivity and prints the FileDocument.Source passed in the "file_doc" extra
 * through DocPrinter. When no source is passed, or it points at a missing, non-regular or
 * zero-length file, it shows a load-failed toast and finishes instead. The launched flag makes
 * later resumes finish the activity once printing has begun.
 */
package unnamed

import android.content.Context
import core.writer.activity.proxy.ProxyActivity

class FileDocFragment : BaseLayoutDelegate() {
    private var launched = false

    override fun onResumed() {
        super.onResumed()
        if (launched) {
            getActivity()?.finish()
        }
    }

    override fun onCreated() {
        super.onCreated()
        val activity = getActivity()
        val intent = activity?.getIntent()
        val filedoc = intent?.getParcelableCompat("file_doc", FileDocument.Source::class.java)
        // A zero-length file counts as a failure, just like a missing one.
        if (filedoc != null && filedoc.file().isFile && filedoc.file().length() > 0L) {
            val file = FileDocument(filedoc)
            launched = true
            DocPrinter.print(activity, file, filedoc.name())
            return
        }
        LocaleResourceCache.getCurrentResources().showToast(StringIds.load_failed)
        activity?.finish()
    }

    companion object {
        fun launch(context: Context, fileDoc: FileDocument.Source) {
            context.startActivity(
                ProxyActivity.createIntent(FileDocFragment::class.java)
                    .putExtra("file_doc", fileDoc)
            )
        }
    }
}
