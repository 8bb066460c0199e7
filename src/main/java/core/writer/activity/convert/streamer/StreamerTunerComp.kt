/*
 * Lets the user pick a streamer from a horizontal single-select list and shows the matching tuner
 * as the background of the preview header. Tuners are created on first request and cached per
 * streamer, so switching back to a streamer reuses its tuner. applyStreamer is the one path that
 * swaps the header background, records the current tuner and posts the streamer's event. SAW is
 * applied on data reset and on first bind, and the chosen streamer is saved and restored by its
 * enum ordinal.
 */
package core.writer.activity.convert.streamer

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c8.ConvertTuner
import core.writer.R
import core.writer.activity.convert.ConvertData
import core.writer.base.comp.BaseComp
import d8.StreamerEvents
import e8.StreamerAdapter
import f8.Streamer
import f8.StreamerTuner
import java.util.EnumMap
import mc.AppContexts
import ya.SelectAdapter

class StreamerTunerComp : BaseComp(), ConvertTuner {

    private lateinit var tunerRecyclerView: RecyclerView
    private lateinit var adapter: StreamerAdapter
    private var currentTuner: StreamerTuner? = null
    val header: View by bindView(R.id.viewGroup_convert_preview_header)
    /**
     * Holds at most one tuner per Streamer constant for the component's lifetime.
     */
    private var tunerCache: EnumMap<Streamer, StreamerTuner> = EnumMap(Streamer::class.java)

    override fun onViewCreated(view: View) {
        this.adapter = StreamerAdapter(this)
        adapter.mode = SelectAdapter.Mode.SINGLE
        // The ordinal is used as the adapter position, so the list order has to match the
        // declaration order of Streamer.
        val streamer = currentTuner?.streamer ?: defaultTuner
        adapter.select(streamer.ordinal, true)
        adapter.setOnItemClickListener { _, position ->
            val streamer = adapter.getItem(position) as Streamer
            applyStreamer(streamer)
        }
        tunerRecyclerView = view.findViewById(R.id.recyclerView_convert_tuners_streamer)
        tunerRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        tunerRecyclerView.adapter = adapter
        tunerRecyclerView.addItemDecoration(DividerItemDecoration(view.context, LinearLayoutManager.HORIZONTAL).apply {
            this.setDrawable(AppContexts.get().getDrawable(R.drawable.shp_pading_divider))
        })
        tunerRecyclerView.itemAnimator = null
    }

    override val titleRes: Int = R.string.theme
    override val layoutRes: Int = R.layout.activity_convert_tuners_streamer

    override fun onDataReset(data: ConvertData) {
        super.onDataReset(data)
        applyStreamer(defaultTuner)
    }

    /**
     * createTuner runs only the first time a streamer is requested, and later calls return the
     * cached tuner.
     */
    fun getTuner(streamer: Streamer): StreamerTuner {
        return tunerCache.getOrPut(streamer) { streamer.createTuner() }
    }

    private fun applyStreamer(streamer: Streamer) {
        val currentTuner = this.currentTuner
        // Skips the swap when the header already shows a tuner of the requested class. A null
        // header background still forces a reapply, even for the same tuner.
        if (header.background == null || currentTuner == null || currentTuner.javaClass != streamer.tunerClass) {
            val newTuner = getTuner(streamer)
            header.background = newTuner
            this.currentTuner = newTuner
            // The event is posted only when the tuner actually changes, not on every click.
            state.registered(StreamerEvents::class.java).post(streamer.event)
        }
    }

    override fun onDestroyView() {
        super<ConvertTuner>.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup) = super<ConvertTuner>.onCreateView(inflater, parent)

    override fun onBindData(data: ConvertData) {
        super<ConvertTuner>.onBindData(data)
        // Applies the default only when nothing has been chosen or restored yet, so a restored
        // choice is not overwritten on bind.
        if (currentTuner == null) {
            applyStreamer(defaultTuner)
        }
    }

    override fun saveState(): Parcelable? {
        // With no tuner chosen, null is returned and nothing is saved.
        val streamer = currentTuner?.streamer ?: return null
        return Bundle(1).also {
            it.putInt("streamer_ordinal", streamer.ordinal)
        }
    }

    override fun restoreState(state: Parcelable?) {
        super.restoreState(state)
        if (state !is Bundle) return
        // A missing key gives -1 and an out-of-range ordinal gives null through getOrNull. In both
        // cases the current tuner is left unchanged.
        val streamer = Streamer.values().getOrNull(state.getInt("streamer_ordinal", -1)) ?: return
        applyStreamer(streamer)
    }

    companion object {
        private val defaultTuner = Streamer.SAW
    }

}
