package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import core.base.arch.activity.BaseActivity
import core.writer.activity.editor.EditorActivity
import core.writer.db.AppDb

class BookHeaderComp : BaseFragment3(), BookProvider, HeaderExpandable, FileSelector {
    private var loading: Boolean = false
    private var introStamp: Long? = null
    private var requestId: Int = 0
    private val introTxtView by bindClick(ResourceIds11.introTxtView, ::onEditClick)
    private val container by bindView<ViewGroup>(ResourceIds11.container)
    private val toolbarLayout by bindView<CollapsingToolbarLayout>(ResourceIds11.toolbarLayout)
    private val appBarLayout by bindView<AppBarLayout>(ResourceIds11.appBarLayout)
    private val dataTxtView by bindView<TextView>(ResourceIds11.dataTxtView)

    override fun setHeaderExpanded(expanded: Boolean, animate: Boolean) {
        appBarLayout.setExpanded(expanded, animate)
    }

    private fun onLoadFinished(outcome: Outcome<*>) {
        loading = false
    }

    override fun onResume() {
        loadData()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        val activity: BaseActivity = requireBaseActivity()
        val current = book
        toolbarLayout.title = current.key
        loadData()
        refresh()
        ViewFlags.createFlags().applyTo(container)
        if (isRecreated()) {
            setHeaderExpanded(!ScreenOrientations.isLandscape(activity), false)
        }
    }

    private fun onEditClick(view: View) {
        openEditor()
    }

    private fun openEditor() {
        if (introStamp == null) return
        val file = book.packageFile.ensureFile()
        if (file == null) {
            showToast(getCurrentResources(), StringIds.fileNotFound)
            return
        }
        EditorActivity.startEditorFromFile(this, file)
    }

    private fun loadData() {
        if (loading) return
        loading = true
        val current = book
        val query = AppDb.countDao().countOf(current.root)
        createTask(query, getLifecycleScope(this))
            .onSuccess { showData(it as FileInfo) }
            .onComplete { onLoadFinished(it as Outcome<*>) }
            .execute()
    }

    private fun showIntroMeta(intro: IntroMeta) {
        val generation = requestId
        introTxtView.text = ""
        if (!intro.isValid) { setIntroText(null, 0); return }
        val work = PreviewChapterTask()
        val task = work.simplify(PreviewChapterTask.Params(intro.file))
        createTask(task, getLifecycleScope(this))
            .onComplete { onIntroLoaded(generation, intro, it as Outcome<*>) }
            .execute()
    }

    private fun showData(info: FileInfo) {
        val context = dataTxtView.context
        val resId = AttrIds.dataTextColor
        val attr = resolve(context, resId)
        if (attr == null) { raise(describeContext(context), resId); return }
        dataTxtView.text = build(info, attr.toInt())
    }

    override fun refresh() {
        super.refresh()
        val generation = ++requestId
        val scope = getLifecycleScope(this)
        Coroutines.launchInScope(scope) {
            val io = Constants.getDefaultBehavior()
            val intro = Coroutines.executeInContextSuspend(io) {
                val path = book.packageFile
                IntroMeta.load(path)
            }
            if (generation != requestId) return@launchInScope
            if (introStamp == null || introStamp != intro.stamp) showIntroMeta(intro)
        }
    }

    private fun setIntroText(sequence: CharSequence?, stamp: Long) {
        introStamp = stamp
        introTxtView.text = sequence.orEmpty()
            .ifEmpty { getCurrentResources().getString(StringIds.emptyIntro) }
    }

    private fun onIntroLoaded(generation: Int, intro: IntroMeta, outcome: Outcome<*>) {
        if (generation != requestId) return
        setIntroText(outcome.getSuccessValue() as CharSequence?, intro.stamp)
    }
}
