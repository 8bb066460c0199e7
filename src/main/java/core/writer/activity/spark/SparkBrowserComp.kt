/*
 * Shows a spark panel, inflated on demand into cardView_spark, that lists items from
 * SparkBrowser's current source. It keeps SparkLoading's flag in step with whether the panel is
 * shown. onLoadingChanged is the entry point: true opens the panel and loads items, and false
 * hides it. Opening sets the flag true; hiding or closing sets it false. Clicking an item, the
 * close button and the clear button all go through the argument-free onLoadingChanged call.
 */
package core.writer.activity.spark

import core.kit.CoreApp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.BaseAdapter
import core.writer.R
import core.writer.base.comp.BaseComp
import databinding.SparkBinding
import spark.SparkAdapter
import spark.SparkBrowser
import spark.SparkItem
import spark.SparkLoading

class SparkBrowserComp : BaseComp(), SparkHost, BaseAdapter.Listener {

    /**
     * Null until ensureBinding first runs; the adapter below is only assigned in setupViews, so
     * onItemClicked before then throws UninitializedPropertyAccessException.
     */
    private var binding: SparkBinding? = null
    private lateinit var adapter: SparkAdapter

    // A null value toggles the panel's visibility
    override fun onLoadingChanged(loading: Boolean?) {
        if (loading != null) {
            val b = ensureBinding()
            b.root.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            // Hiding does not empty the adapter; the next show rebinds it through loadItems.
            if (loading) loadItems(ensureBinding()) else getState().get(SparkLoading::class.java).setLoading(false)
            return
        }
        val b = binding
        // A binding that was never created counts as hidden, so the first toggle inflates and
        // opens the panel.
        if (b != null && b.root.visibility == View.VISIBLE) {
            b.root.visibility = View.INVISIBLE
            getState().get(SparkLoading::class.java).setLoading(false)
        } else {
            ensureBinding().root.visibility = View.VISIBLE
            loadItems(ensureBinding())
        }
    }

    override fun onItemClicked(v: View, i: Int) {
        // A null item returns before anything changes; a non-null item of another type throws
        // ClassCastException.
        val item = adapter.getItemAt(i).item as SparkItem? ?: return
        val browser = getState().get(SparkBrowser::class.java)
        // Makes the same argument-free call as the close button, before the browser loads the
        // item's url.
        onLoadingChanged()
        browser.load(item.url())
    }

    private fun ensureBinding(): SparkBinding {
        val existing = binding
        if (existing != null) return existing
        val parent = findView<ViewGroup>(R.id.cardView_spark)
        val activity = findActivity()
        // Falls back to the app context's inflater when no activity is found.
        val inflater = activity?.layoutInflater ?: LayoutInflater.from(CoreApp.context)
        // Not attached on inflate and added by hand below; if cardView_spark is missing, the
        // binding is still cached but never enters the view hierarchy.
        val created = SparkBinding.inflate(inflater, parent, false)
        binding = created
        setupViews(created)
        parent?.addView(created.root)
        return created
    }

    private fun setupViews(viewBinding: SparkBinding) {
        viewBinding.recycler.layoutManager = LinearLayoutManager(context())
        adapter = SparkAdapter().also { it.setListener(this) }
        viewBinding.recycler.adapter = adapter
        viewBinding.closeButton.setOnClickListener {
            onLoadingChanged()
        }
        viewBinding.clearButton.setOnClickListener {
            getState().get(SparkBrowser::class.java).clear()
            onLoadingChanged()
        }
    }

    private fun loadItems(viewBinding: SparkBinding) {
        val source = getState().get(SparkBrowser::class.java).currentSource()
        // This is the same SparkAdapter instance that setupViews stored in the field.
        val adapter = viewBinding.recycler.adapter as SparkAdapter
        val items = source.items(true)
        adapter.bind(this, items)
        getState().get(SparkLoading::class.java).setLoading(true)
    }
}
