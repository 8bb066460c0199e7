/*
 * Shows the LayoutItem passed in the arguments as a list in a dialog and reports the user's
 * choice. Both onCreate and onViewCreated dismiss the dialog if no layout can be read. The
 * toolbar's confirm item builds a layout from the adapter, and its cancel item yields null. Either
 * result goes to the onSelected callback and to the Toggleable entry of posixFormatter, and then
 * the dialog closes.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.writer.App
import core.writer.widget.CoreBar

class LayoutPickerDialog : SafeDialogFragment() {
    /**
     * Kept only in this field and not in the arguments, so it stays null until setOnSelected is
     * called.
     */
    private var onSelected: ((LayoutItem?) -> Unit)? = null
    /**
     * Read once, on first access, from the "layout" argument key, with no synchronization; it is
     * null when the arguments or the key are absent.
     */
    val layout: LayoutItem? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleUtils.getParcelableCompat(it, "layout", LayoutItem::class.java) }
    }
    override val layoutRes: Int
        get() = LayoutIds.layoutPicker

    private val toolbar: CoreBar by bind(ResourceIds.toolbar)
    private val recyclerView: RecyclerView by bind(ResourceIds.recyclerView)

    /**
     * Assigned in onViewCreated, so calling finishSelection before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MouseButtonAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes the dialog before any setup when there is nothing to display.
        if (layout == null) {
            dismiss()
            return
        }
        ToolbarHelper.setup(dialogOptions())
        dialogOptions().setWidthPercent(0.8f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked again because the view can still be created after dismiss() was requested in
        // onCreate.
        val currentLayout = layout ?: run {
            dismiss()
            return
        }
        toolbar.apply {
            setTitle(Constants.layoutPickerTitle)
            setNavigationIcon(ColorIds.navigationIcon)
            setNavigationOnClickListener { dismiss() }
            setMenuRes(MenuIds.layoutPicker)
            // Each click returns true, so every menu click is consumed, including clicks on items
            // that are neither cancel nor confirm.
            setOnMenuItemClickListener { item ->
                if (item.itemId == ResourceIds.menuCancel) {
                    finishSelection(cancelled = true)
                }
                if (item.itemId == ResourceIds.menuConfirm) {
                    finishSelection(cancelled = false)
                }
                true
            }
        }
        adapter = MouseButtonAdapter().apply {
            setMenu(currentLayout)
        }
        // When the fragment has no activity, the context from App.createBridge() is used instead.
        recyclerView.layoutManager = LinearLayoutManager(activity ?: App.createBridge())
        recyclerView.adapter = adapter
    }

    /**
     * Returns this so calls can be chained, e.g. newInstance(item).setOnSelected { ... }.
     */
    fun setOnSelected(listener: (LayoutItem?) -> Unit): LayoutPickerDialog {
        onSelected = listener
        return this
    }

    /**
     * On cancel, both receivers get null; on confirm, both get the same value built from the
     * adapter's current state.
     */
    fun finishSelection(cancelled: Boolean) {
        if (cancelled) {
            onSelected?.invoke(null)
            posixFormatter[Toggleable::class.java]?.setListener(null)
            dismiss()
            return
        }
        adapter.buildMenu().also {
            onSelected?.invoke(it)
            posixFormatter[Toggleable::class.java]?.setListener(it)
        }
        dismiss()
    }

    companion object {
        fun newInstance(layout: LayoutItem): LayoutPickerDialog {
            return LayoutPickerDialog().apply {
                // Arguments cannot be set once the fragment is added or its state is saved, so in
                // that case the instance is returned without the layout.
                val args = arguments ?: run {
                    if (isAdded || isStateSaved) {
                        return this
                    }
                    Bundle().also { arguments = it }
                }
                args.putParcelable("layout", layout)
            }
        }
    }
}
