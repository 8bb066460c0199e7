/*
 * Shows the active editor text through a preview renderer inside a scroll view. Each refresh calls
 * updatePreview, which reads the current file source and editor text, returns early when they
 * match the last render, and otherwise records them and hands the text and the file's parent
 * directory to the lazily built MarkdownImage. The scroll view is registered with the theme
 * registry once the view exists, and checking the item schedules the locked-state adapter with
 * 500.
 */
package unnamed

import core.kit.CoreApp
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import core.writer.widget.CoreScrollView
import java.io.File

/**
 * Fragment that shows a preview of the active file's text.
 */
class FilePreviewFragment : ToolbarItem(R.string.preview) {
    /**
     * @return ScrollView for the preview.
     */
    val scrollView: CoreScrollView by bindView(ResourceIds11.scroll_view)

    /**
     * @return [TextView] for the preview text.
     */
    private val textView: TextView by bindView(ResourceIds11.text_view)

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_preview

    private val scrollViewDelegate = LockedStateAdapter(this)

    /**
     * These three fields record what was last rendered. fileNameLength stores the text length and
     * starts at -1, so the first call never matches.
     */
    private var file: File? = null
    private var fileHash: Int = 0
    private var fileNameLength: Int = -1

    /**
     * Built on first use and not synchronized, so it must first be touched from one thread. It
     * falls back to CoreApp.instance when no activity is attached.
     */
    private val lazyTask: MarkdownImage by lazy(LazyThreadSafetyMode.NONE) {
        val task = MarkdownImage()
        task.addRenderer(ArrangementWeights())
        task.addRenderer(
            ContextPlugin(
                component.activity
                    ?: CoreApp.instance
            )
        )
        task
    }

    override fun onRefresh() {
        super.onRefresh()
        updatePreview(false)
    }

    fun updatePreview(withVisibilityCheck: Boolean) {
        // onRefresh passes false, so it renders even while the fragment is hidden. A true argument
        // skips the work when the fragment is not visible.
        if (withVisibilityCheck && !isVisible) return
        val activity = this.component.activity
        if (activity != null && !activity.isFinishing) {
            var source = this.component.events().find(FileSource3::class.java).source
            val newText = this.component.events()
                .find(EditorEventsProvider::class.java).editor().textOpt.text()
            // The render is skipped only when the source, the text length and the text hash all
            // match the last render. For example, unchanged text of length 3 in the same file
            // returns here.
            if (source == this.file && newText.length == fileNameLength && newText.hashCode() == fileHash) return
            file = source
            fileHash = newText.hashCode()
            fileNameLength = newText.length
            // Empty editor text shows the preview string resource instead. The cached length and
            // hash still describe the empty text.
            val text = if (newText.isEmpty()) LocaleResourceCache.currentResources.getString(R.string.preview) else newText
            // dir is null when the file has no parent.
            val dir: String? = source.parentFile?.canonicalPathCompat
            lazyTask.altText = dir
            lazyTask.bindText(textView, text)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ThemeRegistry.get().scrollViews().register(scrollView)
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        super.onCheckedChanged(isChecked)
        if (isChecked) {
            scrollViewDelegate.schedule(500)
        }
    }

    companion object
}
