/*
 * Bottom sheet that lists entries parsed from the editor's current text and moves the editor to
 * the chosen one. A tap selects the entry's range; the adapter's success and error callbacks put
 * the cursor at one end of it. Each action first looks up EditorEventsProvider from the hosting
 * EditorActivity and, if it is missing, shows a toast and dismisses. After the cursor moves, the
 * view scrolls to it, Showable is shown unless the view is read-only, and the sheet dismisses
 * itself.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.kit.widget.state.StateLayout
import core.writer.R
import core.writer.activity.editor.EditorActivity

class PaperPickerFragment : BaseBottomSheetFragment(), ItemClickListener {
    private val stateLayout by bind<StateLayout>(R.id.state_layout, null)
    private val recyclerView by bind<RecyclerView>(R.id.recycler_view, null)
    /**
     * NONE skips locking, which holds as long as the adapter is only touched on the main thread.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) { RouteRegistry() }

    private val filter = LineParser()

    override fun initSheet() {
        super.initSheet()
        ConfigPresets.applyCompact(sheetConfig)
    }

    /**
     * The host must be an EditorActivity; any other activity makes this cast throw
     * ClassCastException.
     */
    private fun container() = (requireActivity() as EditorActivity).events()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_paper_picker
    }

    /**
     * isEnd picks the offset: with width 10 and height 25, true puts the cursor at 25 and false at
     * 10.
     */
    fun applySelection(jl: Dimensioned, isEnd: Boolean) {
        val ep = container().findComponent(EditorEventsProvider::class.java)

        if (ep == null) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.editor_unavailable)
            dismiss()
            return
        }

        ep.screen.run {
            cursorOpt.setCursor(
                if (isEnd) jl.height else jl.width, true
            )
            // The view scrolls to the cursor. Showable is asked to show only when the editor view
            // is not read-only.
            scrollOpt.scrollToTarget(false)
            if (!viewOpt.isReadOnly) {
                container().findComponent(Showable::class.java)?.setShowing(true)
            }
        }

        dismiss()
    }

    fun refreshList() {
        val ep = container().findComponent(EditorEventsProvider::class.java)

        if (ep == null) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.editor_unavailable)
            dismiss()
            return
        }

        // The parsed entries are handed to the adapter, and the empty state appears when the text
        // yields none.
        filter.parseLines(
            ep.screen.textOpt.text
        ).let {
            adapter.removeAll2(it)
            if (it.isNotEmpty()) stateLayout.showContent() else stateLayout.showEmpty()
        }
    }


    fun selectItem(jl: Dimensioned) {
        val ep = container().findComponent(EditorEventsProvider::class.java)

        if (ep == null) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.editor_unavailable)
            dismiss()
            return
        }

        ep.screen.run {
            // The selection spans from jl.width to jl.height, the same two offsets applySelection
            // chooses between.
            cursorOpt.setSelectionRange(
                jl.width, jl.height, true
            )
            scrollOpt.scrollToTarget(false)
            if (!viewOpt.isReadOnly) {
                container().findComponent(Showable::class.java)?.setShowing(true)
            }
        }

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.setClickListener(this)

        // Callbacks are registered before refreshList fills the list, so the first rows already
        // use them.
        adapter.setOnError { applySelection(it, false) }
        adapter.setOnSuccess { applySelection(it, true) }

        refreshList()
    }

    override fun onItemClick(view: View, position: Int) {
        // Clicks on items that are not Dimensioned do nothing.
        adapter.elementAt(position).takeIf { it is Dimensioned }?.let {
            selectItem(it as Dimensioned)
        }
    }

    companion object {
        fun create(): PaperPickerFragment {
            return PaperPickerFragment()
        }
    }
}
