package unnamed

import android.view.View
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import core.writer.db.AppDb

/**
 * The content of a statistics page (DirectoryView): counts each text under the page's folder and
 * lists the texts by the count the settings show, the largest first, each with its bar against the
 * largest.
 */
class DirectoryModule : BaseFragment3() {
    private val adapter = ProgressAdapter()

    private val page: DirectoryView
        get() = requireHost() as DirectoryView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = page.recyclerView13
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        val dir = page.directory ?: return
        val mode = MmkvConfigStore.getImportValue().countDisplayMode
        page.typeText2.text = mode.toString()
        page.stateLayout9.showLoading()
        val query = AppDb.instance.countDao.streamPagesFromFile(dir, PagesQuery.Options(true))
        FlowBuilder.createTask(query, LifecycleScopes.getLifecycleScope(this))
            .onSuccess { showCounts(it, mode) }
            .onError { page.stateLayout9.showError() }
            .start()
    }

    private fun showCounts(nodes: List<CountNode>, mode: CountDisplayMode) {
        val sorted = nodes.sortedWith(DescendingCountComparator<CountNode>(mode))
        adapter.selectedItem = mode
        adapter.setMax(sorted.firstOrNull()?.let { mode.extract(it).toInt() } ?: 100)
        adapter.setItems(sorted)
        if (sorted.isEmpty()) page.stateLayout9.showEmpty() else page.stateLayout9.showContent()
    }
}
