/*
 * A dialog fragment that shows the font files for one online font, loaded from a directory, in a
 * horizontal grid of two rows, and applies the font the user taps. newInstance stores the
 * "online_font" and "dir" arguments, which are read lazily later. onViewCreated dismisses the
 * dialog if either argument is missing or dir is not a directory. Otherwise it builds the adapter,
 * loads the files with FontFileLoader in the lifecycle scope and submits them on success. A click
 * resolves the item's typeface through FontTypefaceAdapter, saves the selection, clears bold and
 * italic, and hands the typeface to FontController.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.kit.widget.ratio.RatioRecyclerView
import core.writer.R
import java.io.File

class FontPreviewFragment : BaseDialogFragment3(), ItemClickListener {

    companion object {
        /**
         * Converts 10dp to pixels using the system density, rounded by adding 0.5 before
         * truncating. For example, density 3.0 gives 30.5, which truncates to 30, and items then
         * use half of that, 15.
         */
        private val PREVIEW_PADDING = (10.0f * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        private val ITEM_PADDING = PREVIEW_PADDING / 2

        private fun readFontArgument(fragment: FontPreviewFragment): FileOwner? {
            val args = fragment.getArguments()
            return if (args != null) BundleCompat.getSerializable(
                args,
                "online_font",
                FileOwner::class.java
            ) else null
        }

        private fun readDirArgument(fragment: FontPreviewFragment): File? {
            val args = fragment.getArguments()
            return if (args != null) BundleCompat.getSerializable(
                args,
                "dir",
                File::class.java
            ) else null
        }

        private fun submitFonts(adapter: MultiTypeAdapter, list: List<LoadedFile>) {
            adapter.setItems(list)
        }

        fun newInstance(font: FileOwner, file: File): FontPreviewFragment {
            val fragment = FontPreviewFragment()

            var args = fragment.getArguments()
            // A Bundle is created only while the fragment is neither added nor state-saved,
            // because arguments cannot be set after the state is saved. Otherwise the fragment is
            // returned without arguments.
            if (args == null) {
                if (!fragment.isAdded() && !fragment.isStateSaved()) {
                    args = Bundle()
                    fragment.setArguments(args)
                } else {
                    return fragment
                }
            }

            args.putSerializable("online_font", font)
            args.putSerializable("dir", file)

            return fragment
        }
    }
    /**
     * The value is read from the arguments on first access and then cached. NONE mode does no
     * locking.
     */
    private val fontLazy: kotlin.Lazy<FileOwner?> =
        LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, { readFontArgument(this) })
    val font: FileOwner? by fontLazy

    private val dirLazy: kotlin.Lazy<File?> =
        LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, { readDirArgument(this) })
    private val dir: File? by dirLazy

    private val layoutRes = R.layout.font_preview

    private var adapter: MultiTypeAdapter? = null
    private var clickListener: FontTypefaceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        style.setDimAmount(0.0f)
        StyleDefaults.applyBaseStyle(style)
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    private val container: ViewGroup by bind<ViewGroup>(R.id.w3, null)

    private val recyclerView: RatioRecyclerView by bind<RatioRecyclerView>(R.id.q6, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val f = dir
        val onlineFont = font
        // Without a usable directory and font there is nothing to load, so the dialog closes at
        // once.
        if (f == null || !f.isDirectory || onlineFont == null) {
            dismiss()
            return
        }

        container.setPadding(0, ITEM_PADDING, 0, ITEM_PADDING)
        InsetsSetup.setupBottom()
            .bind()
            .attachTo(container)

        val tr = recyclerView
        setupRecyclerView(tr)

        // Prepare Adapter
        val itemAdapter = MultiTypeAdapter()
        val typefaceAdapter = FontTypefaceAdapter(this, ITEM_PADDING)
        itemAdapter.register(LoadedFile::class.java, typefaceAdapter)
        // The typeface adapter is also the lookup onItemClick uses to map a position to its item
        // and typeface request.
        this.clickListener = typefaceAdapter
        itemAdapter.setClickListener(this)

        this.adapter = itemAdapter
        tr.adapter = itemAdapter

        //Load Fonts
        val fontLoaderParams = FontFileLoader.Params(
            onlineFont, f
        )
        // The load runs in the fragment's lifecycle scope. On success, the loaded list replaces
        // the adapter's items.
        FlowBuilder.createTask(
            FontFileLoader().simplify(fontLoaderParams),
            LifecycleScopes.getLifecycleScope(this)
        )
            .onSuccess { result ->
                submitFonts(itemAdapter, result)
            }
            .start()

    }

    fun setupRecyclerView(view: RatioRecyclerView) {
        view.setPadding(ITEM_PADDING, 0, ITEM_PADDING, 0)

        RatioCalculator.applyRatio(view, 2f, 3.2f, 1f)

        val itemAnimator = view.getItemAnimator()
        // A zero change duration makes item updates redraw at once, without the default
        // cross-fade.
        itemAnimator?.setChangeDuration(0L)

        // With HORIZONTAL orientation the span count of 2 means two rows, and the grid scrolls
        // sideways.
        val layoutManager =
            GridLayoutManager(view.getContext(), 2, RecyclerView.HORIZONTAL, false)
        view.setLayoutManager(layoutManager)
    }

    override fun onItemClick(view: View, i: Int) {
        val s = clickListener
        if (s != null) {
            val item = s.itemAt(i)

            if (item != null) {
                val s = clickListener
                val request = if (s != null) s.getRequest(item) else null
                val result: Typeface? =
                    if (request != null) request.value else null
                // Continues only when the adapter has a request for the item and that request
                // holds a typeface. Otherwise the click does nothing.
                if (request != null && result != null) {
                    FontManager.saveSelection(item)

                    // Bold and italic are turned off before computeFlags runs, so the flags passed
                    // to setTypeface reflect the cleared settings.
                    MmkvConfigStore.getImportValue().setFontBoldEnabled(false)
                    MmkvConfigStore.getImportValue().setFontItalicEnabled(false)

                    val fl: FontController =
                        activityEventBus.requireComponent(FontController::class.java)
                    fl.setTypeface(result, MmkvConfigStore.getImportValue().computeFlags())

                }
            }
        }
    }
}
