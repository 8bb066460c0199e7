/*
 * Option panel for a text file. The preview is a list of lines read in the background, and tapping
 * a line copies it to the clipboard. The info area gains a text-length row that starts as a
 * placeholder and is filled by a count task on first start. The count task also returns the text,
 * which is held weakly so that a later preview can split it into lines instead of reading the file
 * again, as long as it has not been collected. Text actions are appended after the file actions.
 */
package core.writer.activity.dlg.operation.opt

import ac.Clipboards
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c7.runIn
import c7.withParams
import core.writer.R
import core.writer.widget.state.StateLayout
import core.writer.widget.state.bindLoading
import e7.Texts
import e7.toast
import eb.LockPrefs
import fa.TextLineAdapter
import j8.InfoItem
import j8.ItemAction
import k8.TextFileAction
import k8.TextMainAction
import k8.TextMoreAction
import mc.AppContexts
import v6.RecyclerAdapter
import yb.CountTextTask
import yb.ReadLinesTask
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

open class TextOptComp : FileOptComp() {
    /**
     * Being weak lets the full text be reclaimed; once get() returns null, loadText falls back to
     * ReadLinesTask.
     */
    private var cachedText: WeakReference<String>? = null // 已读取的文本，再次加载时直接使用

    override val previewEmptyRes: Int = R.string.content_is_empty

    /**
     * Assigned in createInfoItems, and written by the count task's success callback, so
     * createInfoItems must run before that callback fires.
     */
    private lateinit var countColumn: InfoItem

    override fun createInfoItems(): MutableList<InfoItem> {
        val list = super.createInfoItems()
        countColumn = InfoItem(R.string.text_len, "……")
        list += countColumn
        return list
    }

    override fun populateState(stateLayout: StateLayout) {
        // 空文件显示默认的空页面
        if (file.length() == 0L) {
            super.populateState(stateLayout)
            return
        }
        val recyclerView = RecyclerView(requireActivity())
        val vertical = AppContexts.app()
            .dimenPx(R.dimen.padding)
        recyclerView.setPadding(0, vertical, 0, vertical)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        val adapter = TextLineAdapter()
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : RecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View, i: Int) {
                // Null items are ignored. If Clipboards rejects the copy, the too-large tip is
                // shown instead of the success toast.
                val text = adapter.getItem(i) as String? ?: return
                if (!Clipboards.copy(text)) {
                    AppContexts.app().toast(R.string.tip_text_too_large)
                    return
                }
                AppContexts.app().toast(R.string.text_copy_successfully)
            }
        })

        stateLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The loading layout is set up before loadText binds the task's state to it.
        stateLayout.delegate.setLoadingEnabled(true)
        stateLayout.delegate.setLoadingLayout(R.layout.layout_loading)
        // The line list itself serves as the dialog's info-panel scroll view.
        attachScrollView(recyclerView)
        loadText(stateLayout, adapter)
    }

    fun loadText(layout: StateLayout, adapter: TextLineAdapter) {
        // Cached text is split into lines at once, with no loading state shown.
        val cachedTxt = cachedText?.get()
        if (cachedTxt != null) {
            adapter.setItems(
                Texts.toLines(cachedTxt)
            )
            return
        }
        val task = runIn(withParams(ReadLinesTask(), ReadLinesTask.Params(file)), lifecycleScope)
        task.observeState(layout.delegate.bindLoading())
        task.onSuccess {
            // An empty result is treated as a read failure, since zero-length files already
            // returned earlier in populateState.
            if (it.isNotEmpty()) {
                adapter.setItems(it)
            } else {
                AppContexts.app().toast(R.string.failed_to_read_text)
            }
        }.onError {
            AppContexts.app().toast(R.string.failed_to_read_text)
        }.start()
    }

    override fun onFirstStart() {
        super.onFirstStart()
        val activity = findActivity()
        // No count task is started while the activity is finishing.
        if (activity?.isFinishing == true) {
            return
        }
        val prefs = LockPrefs.get().countRule()
        val params = CountTextTask.Params(file, null, prefs.options())
        runIn(withParams(CountTextTask(), params), lifecycleScope)
            .onSuccess {
                // Shows the count followed by the count rule's string in parentheses, for example
                // "1200 (...)".
                val text = String.format(
                    Locale.getDefault(),
                    "%d (%s)", it.count,
                    prefs.toString()
                )
                countColumn.value = text
                // The previous reference is dropped and replaced with the text returned by the
                // count task, which loadText can reuse.
                cachedText?.clear()
                cachedText = null
                cachedText = WeakReference(it.text)
                // Pushes the filled-in row to the dialog; this does nothing if the host is no
                // longer an OperationDlgFrag.
                showInfo(countColumn)
            }.start()
    }

    override fun createOptions(): MutableList<ItemAction<File>> {
        // The text actions follow the inherited file actions.
        val list = super.createOptions()
        list += TextMainAction()
        list += TextMoreAction()
        list += TextFileAction()
        return list
    }
}
