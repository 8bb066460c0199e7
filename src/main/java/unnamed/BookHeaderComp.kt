/*
 * Shows a book's header: the collapsing toolbar title, a statistics line from the count database,
 * and an intro preview that opens the editor when clicked. Statistics load through loadData, which
 * the loading flag limits to one query at a time. The intro loads through refresh, which reads
 * IntroMeta off the main thread and then builds a preview in showIntroMeta. The requestId
 * generation counter goes up on each refresh, so late results from older refreshes can be dropped.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import core.base.arch.activity.BaseActivity
import core.writer.activity.editor.EditorActivity
import core.writer.db.AppDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookHeaderComp : BaseFragment3(), BookProvider, HeaderExpandable, RefreshEvent {
    /**
     * Set in loadData and cleared only in onLoadFinished, so loadData calls made while a query
     * runs are ignored, such as onResume right after onViewCreated.
     */
    private var loading: Boolean = false
    /**
     * Stamp of the intro last shown; null until the first one is set, which keeps openEditor
     * inert. An invalid intro sets it to 0, which still enables the editor.
     */
    private var introStamp: Long? = null
    /**
     * Generation counter raised by refresh; intro results tagged with an older value are
     * discarded.
     */
    private var requestId: Int = 0
    private val introTxtView: TextView by bindClick<TextView>(ResourceIds11.introTxtView) { onEditClick(it) }
    private val container: ViewGroup by bind<ViewGroup>(ResourceIds11.container, null)
    private val toolbarLayout: CollapsingToolbarLayout by bind<CollapsingToolbarLayout>(ResourceIds11.toolbarLayout, null)
    private val appBarLayout: AppBarLayout by bind<AppBarLayout>(ResourceIds11.appBarLayout, null)
    private val dataTxtView: TextView by bind<TextView>(ResourceIds11.dataTxtView, null)

    override fun setHeaderExpanded(expanded: Boolean, animate: Boolean) {
        appBarLayout.setExpanded(expanded, animate)
    }

    private fun onLoadFinished(outcome: Outcome4<*>) {
        loading = false
    }

    override fun onResume() {
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: BaseActivity = requireBaseActivity()
        val current = book()
        toolbarLayout.title = current.getKey()
        loadData()
        refresh()
        Analytics.INSTANCE.landscape.attachTo(container)
        // Only on recreation: the header is expanded in portrait and collapsed in landscape,
        // without animation.
        if (isRecreated()) {
            setHeaderExpanded(!AppInfoUtils.isLandscape(activity), false)
        }
    }

    private fun onEditClick(view: View) {
        openEditor()
    }

    private fun openEditor() {
        // Clicks do nothing until an intro, valid or not, has been shown.
        if (introStamp == null) return
        val file = FileUtils.ensureFile(book().getPackageFile(), false, 1, null)
        // When ensureFile yields null, the user gets a toast and no editor opens.
        if (file == null) {
            LocaleResourceCache.getCurrentResources().showToast(StringIds.fileNotFound)
            return
        }
        EditorActivity.startEditorFromFile(this, file)
    }

    private fun loadData() {
        if (loading) return
        loading = true
        val current = book()
        val query = AppDb.instance.getCountDao().readFileInfo(current.root)
        FlowBuilder.createTask(query, LifecycleScopes.getLifecycleScope(this))
            .onSuccess { showData(it) }
            .onResult { onLoadFinished(it) }
            .start()
    }

    private fun showIntroMeta(intro: IntroMeta) {
        val generation = requestId
        // The text is cleared while the preview builds; an invalid intro shows the empty-intro
        // placeholder at once.
        introTxtView.text = ""
        if (!intro.isValid) { setIntroText(null, 0); return }
        val work = PreviewChapterTask()
        val task = work.simplify(PreviewChapterTask.Params(intro.file))
        FlowBuilder.createTask(task, LifecycleScopes.getLifecycleScope(this))
            .onResult { onIntroLoaded(generation, intro, it) }
            .start()
    }

    private fun showData(info: KeyTracker) {
        val context = dataTxtView.context
        val resId = AttrIds.dataTextColor
        val attr = ThemeAttributes.resolveThemeColor(context, resId)
        // Without the theme colour, the missing attribute is reported and the previous text stays.
        if (attr == null) { MissingAttributeReporter.report(ReflectUtils.describeObject(context), resId); return }
        dataTxtView.text = StringFormatter.format(info, attr.toInt())
    }

    override fun refresh() {
        super.refresh()
        val generation = ++requestId
        val scope = LifecycleScopes.getLifecycleScope(this)
        val path = book().getPackageFile()
        scope.launch {
            val io = Dispatchers.IO
            val intro = withContext(io) {
                IntroMeta.load(path)
            }
            // A newer refresh started during the load, so this result is stale and skipped.
            if (generation != requestId) return@launch
            // The preview is rebuilt only when the stamp changed: if stamp 5 is shown and stamp 5
            // is loaded, nothing happens, while stamp 7 rebuilds it.
            if (introStamp == null || introStamp != intro.stamp) showIntroMeta(intro)
        }
    }

    private fun setIntroText(sequence: CharSequence?, stamp: Long) {
        introStamp = stamp
        // Null or empty text falls back to the empty-intro string.
        introTxtView.text = (sequence ?: "")
            .ifEmpty { LocaleResourceCache.getCurrentResources().getString(StringIds.emptyIntro) }
    }

    private fun onIntroLoaded(generation: Int, intro: IntroMeta, outcome: Outcome4<CharSequence>) {
        // Drops previews whose refresh was superseded after showIntroMeta started them.
        if (generation != requestId) return
        setIntroText(outcome.getSuccessValue(), intro.stamp)
    }
}
