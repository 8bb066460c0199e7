/*
 * Shows a horizontal single-choice list of streamer types and paints the selected type's
 * decoration as the header background. Item clicks, attach, detach and restored state all route
 * through selectStreamer. It reuses one decoration per type from an EnumMap cache, skips
 * reselection of the current class, and notifies IntCallback components with the type's index. The
 * selection survives recreation as an enum ordinal in the state bundle.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.EnumMap

class StreamerFragment : BindingFragment(), RewardItemView {

    private val headerDelegate = bind<View>(ResourceIds.header, null)
    /**
     * One decoration per type, created on first use and kept for the fragment's life.
     */
    private val presenterCache = EnumMap<StreamerType, BaseDecoration>(StreamerType::class.java)
    private var currentPresenter: BaseDecoration? = null
    
    private val layoutRes: Int = LayoutIds.streamerFragment
    private val titleRes: Int = ResourceIds10.streamerTitle

    private lateinit var adapter: StreamerAdapter
    private lateinit var tunerRecyclerView: RecyclerView

    private val header: View by headerDelegate

    override fun getLayoutRes() = layoutRes

    override fun getLayoutId() = titleRes

    override fun attachView(view: View) {
        adapter = StreamerAdapter().apply {
            setSelectionMode(ChoiceMode.SINGLE)
            // Before any selection, the list highlights the default type.
            val streamerType = currentPresenter?.getStreamerType() ?: DEFAULT_STREAMER
            setSelected(streamerType.ordinal, true)
            setClickListener { holder, position -> onItemClick(holder, position) }
        }
        tunerRecyclerView = view.requireViewById(ResourceIds.tunerRecyclerView)
        tunerRecyclerView.layoutManager = LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false)
        tunerRecyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(view.context, RecyclerView.HORIZONTAL)
        dividerItemDecoration.setDrawable(
            LocaleResourceCache.getCurrentResources().getDrawable(ColorIds.tunerDivider)
        )
        tunerRecyclerView.addItemDecoration(dividerItemDecoration)
        tunerRecyclerView.itemAnimator = null
        tunerRecyclerView.addOnItemTouchListener(RecyclerSwipeInterceptor())
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        savedInstanceState?.let { state ->
            if (state.containsKey(KEY_STREAMER_ORDINAL)) {
                // An ordinal outside the current enum entries, such as the -1 default, is dropped
                // by getOrNull.
                val ordinal = state.getInt(KEY_STREAMER_ORDINAL, -1)
                StreamerType.entries.getOrNull(ordinal)?.let {
                    selectStreamer(it)
                }
            }
        }
    }

    override fun saveStateTo(outState: Bundle) {
        super.saveStateTo(outState)
        currentPresenter?.getStreamerType()?.let {
            outState.putInt(KEY_STREAMER_ORDINAL, it.ordinal)
        }
    }

    override fun onDetached(savedInstance: ConvertData) {
        super.onDetached(savedInstance)
        // Ensures a selection exists once detached if none was ever made.
        if (currentPresenter == null) {
            selectStreamer(DEFAULT_STREAMER)
        }
    }

    private fun selectStreamer(selected: StreamerType) {
        // Skips work only when a background is set and the current decoration already has the
        // selected type's presenter class; otherwise it switches even if the type is unchanged.
        if (header.background != null && currentPresenter != null && currentPresenter?.javaClass ==
            selected.presenterClass
        ) {
            return
        }
        val presenter = getPresenter(selected)
        header.background = presenter
        currentPresenter = presenter

        events().forEachComponent(IntCallback::class.java) { it.onValue(selected.index) }
    }

    private fun getPresenter(selected: StreamerType): BaseDecoration {
        return presenterCache.getOrPut(selected) { selected.createPresenter() }
    }

    override fun onAttached(savedInstance: ConvertData) {
        super.onAttached(savedInstance)
        // Attaching always selects SAW, which the early return skips if a decoration of SAW's
        // presenter class is already shown.
        selectStreamer(StreamerType.SAW)
    }

    fun onItemClick(selected: View, position: Int) {
        // The adapter item at the clicked position is cast to a StreamerType.
        selectStreamer(adapter[position] as StreamerType)
    }

    companion object {
        private const val KEY_STREAMER_ORDINAL = "streamer_ordinal"
        private val DEFAULT_STREAMER = StreamerType.SAW
    }
}
