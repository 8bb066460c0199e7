package unnamed

import core.kit.CoreApp
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.writer.widget.CoreBar
import androidx.core.os.BundleCompat

class ContentListDialog : BaseDialogFragment3() {

    private lateinit var adapter: ItemSectionAdapter
    private var onSelected: UnaryFunction<in TopLayout?, Unit>? = null

    val layout: TopLayout? by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        // Null when the fragment has no "layout" argument.
        if (bundle != null) BundleCompat.getParcelable(bundle, "layout", TopLayout::class.java) else null
    }

    override fun getLayoutRes(): Int = ResourceIds3.contentListDialog

    private val toolbar by bind<CoreBar>(ResourceIds11.toolbar, null)

    private val recyclerView by bind<RecyclerView>(ResourceIds11.recyclerView, null)

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Without a layout the dialog closes itself, here and again in onViewCreated.
        if (layout == null) {
            dismiss()
            return
        }

        StyleDefaults.applyBaseStyle(style)
        DialogStyler.withWidthPercent(style, 0.8f)
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val current = layout
        if (current == null) {
            dismiss()
            return
        }

        toolbar.setTitle(StringIds.contentListTitle)
        toolbar.setNavigationIcon(ResourceIds9.closeIcon)
        toolbar.setNavigationOnClickListener { dismiss() }
        toolbar.inflateMenu(MenuIds.menuRes)
        // Every menu item reports itself handled, including unknown ids.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Reset passes null, not an empty selection, to both listeners.
                ResourceIds11.actionReset -> { submitSelection(selectAll = true); true }
                ResourceIds11.actionApply -> { submitSelection(); true }
                else -> true
            }
        }

        adapter = ItemSectionAdapter(this@ContentListDialog)
        adapter.applySections(current)
        // Falls back to an app-level context when no activity is attached.
        recyclerView.layoutManager = LinearLayoutManager(getActivity() ?: CoreApp.instance)
        recyclerView.setAdapter(adapter)
    }

    fun setOnSelectedListener(listener: UnaryFunction<in TopLayout?, Unit>): ContentListDialog {
        onSelected = listener
        return this
    }

    private fun submitSelection(selectAll: Boolean = false) {
        if (selectAll) {
            onSelected?.invoke(null)
            activityEventBus.findComponent(ReaderCallbacks::class.java)?.setModel(null)
            dismiss()
            return
        }

        val layout = adapter.buildSections()
        onSelected?.invoke(layout)
        activityEventBus.findComponent(ReaderCallbacks::class.java)?.setModel(layout)
        dismiss()
    }

    companion object {

        fun newInstance(layout: TopLayout): ContentListDialog {
            val dialog = ContentListDialog()

            var bundle = dialog.arguments
            if (bundle == null) {
                val isAdded = dialog.isAdded
                // Arguments cannot be set once the fragment is added or its state saved, so the
                // dialog is returned without a layout and dismisses itself in onCreate.
                if (isAdded || dialog.isStateSaved) return dialog
                bundle = Bundle()
                dialog.setArguments(bundle)
            }

            bundle.putParcelable("layout", layout)
            return dialog
        }
    }

}
