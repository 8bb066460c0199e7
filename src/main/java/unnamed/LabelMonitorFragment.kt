package unnamed

import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.kit.widget.ratio.RatioRecyclerView

/**
 * A fragment which displays all labels and tab states.
 */
class LabelMonitorFragment(private val settings:ModuleRegistry2):ToolbarItem(StringIds.labelMonitorTitle) {

	override val layoutRes:Int = ResourceIds3.labelMonitorLayout

	override val flags:Int = MenuIds.labelMonitorMenu

	/**
	 * The registry revision the labels were last loaded at.
	 *
	 */
	private var lastThemeId:Int = -1

	private val labelsRecyclerView:RatioRecyclerView by bind(ResourceIds11.labelsRecyclerView,LabelMonitorFragment::setupLabelsView)

	private val monitorRecyclerView:RecyclerView by bind(ResourceIds11.monitorRecyclerView,LabelMonitorFragment::setupMonitorView)

	private val emptyView:View by bindView(ResourceIds11.emptyView)

	private val labelsAdapter:PaperListAdapter by LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) {
		buildLabelsAdapter()
	}

	/**
	 * The main content of this page will be stored in the [monitorAdapter].
	 */
	private val monitorAdapter:ThumbnailAdapter2 by LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) {
		buildMonitorAdapter()
	}

	/**
	 * Shows a dialog which offers to remove the label [item] at [position].
	 *
	 */
	private fun buildItemPopup(position:Int,item:RuleItem):DialogHandle {
		return DialogBuilder(StringIds.removeLabelTitle)
			.setPositiveButton(StringIds.remove) {
				deleteLabelItem(item,position)
			}
			.setNegativeButton(StringIds.cancel)
			.show(requireComponent().activity)
	}

	private fun buildLabelsAdapter():PaperListAdapter {
		val holder = requireComponent()
		// Without an activity, the portrait layout is assumed.
		val landscape = holder.activity?.let {DeviceInfo2.isLandscape(it)} ?: false
		return PaperListAdapter(settings.allModules).apply {
			setClickListener { view, position ->
				bindLabelItem(view,position)
			}
			setLongClickListener(object:ViewPredicate {

				override fun acceptsDrag(view:View,position:Int):Boolean {
					// Only RuleItem entries can be removed. For other items this returns false, so
					// the long press is not consumed.
					val item = (get(position) as? RuleItem) ?: return false

					buildItemPopup(position,item)
					return true
				}
			})
			setShowIndicator(landscape)
		}
	}

	private fun buildMonitorAdapter():ThumbnailAdapter2 {
		val context = requireComponent().activity
		val landscape = context != null && DeviceInfo2.isLandscape(context)

		return ThumbnailAdapter2(landscape).apply {
			setClickListener { view, position ->
				bindMonitorItem(view, position)
			}
			setOnItemClick {
				itemPosition ->
				onMonitorItemClick(itemPosition)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Labels are reloaded only when the registry revision differs from the one they were last
		// loaded at.
		if(lastThemeId != ModuleRegistry2.revision) {
			lastThemeId = ModuleRegistry2.revision
			labelsAdapter.setItems(settings.allModules)
		}
		// The adapter is attached on every resume so that the empty state below reflects the
		// current pages.
		requireComponent().pageStore.attachAdapter(monitorAdapter)
		updateEmptyState()
	}

	override fun onDestroy() {
		super.onDestroy()
		monitorAdapter.clear()
	}

	override fun onViewCreated(view:View) {
		super.onViewCreated(view)
		ViewDecorator.create().withOptions().build().attachTo(view)
		setupLabels()
		setupMonitor()
	}

	override fun onMenuItemClick(item:MenuItem?):Boolean {
		if(item?.itemId == ResourceIds11.showConsent) {
			ConsentDialog2.show(requireComponent().activity)
			return true
		}
		return super.onMenuItemClick(item)
	}

	/**
	 * Removes the [item] from the registry and from the labels list at [position].
	 *
	 */
	private fun deleteLabelItem(item:RuleItem,position:Int) {
		// The entry is removed from the registry first so a later reload cannot bring it back.
		ModuleRegistry2.removeEntry(item.id)
		labelsAdapter.removeAt(position)
	}

	private fun bindLabelItem(view:View,position:Int) {
		openLabel(labelsAdapter[position])
	}

	/**
	 * Removes the page at [position] from the monitor list and from the component.
	 */
	private fun onMonitorItemClick(position:Int) {
		// The adapter and the component are indexed by the same position, so their pages must stay
		// in the same order.
		monitorAdapter.removeAt(position)
		requireComponent().removePage(position)
		updateEmptyState()
	}

	private fun bindMonitorItem(view:View,position:Int) {
		val data = monitorAdapter[position]
		requireComponent().showPage(data)
	}

	/**
	 * If the monitor adapter is empty, it will show the empty view.
	 */
	private fun updateEmptyState() {
		val empty = monitorAdapter.isEmpty()
		// Exactly one of the empty view and the list is visible. INVISIBLE keeps each one's layout
		// space.
		emptyView.visibility = if(!empty) View.INVISIBLE else View.VISIBLE
		monitorRecyclerView.visibility = if(empty) View.INVISIBLE else View.VISIBLE
	}

	private fun openLabel(item:AbstractItem) {
		val context = requireComponent()
		val node = item.createNode()
		// Items with a node start a mode first and navigate in its callback. Items without a node
		// navigate immediately.
		if(node != null) {
			obtainViewModel(context).startMode(node) {
				navigateTo(context,item)
			}
		}else{
			context.navigateTo(item)
		}
		return
	}

	/**
	 * Set up the recycler view that displays all module items(labels).
	 */
	private fun setupLabels() {
		// Recording the revision here stops the first onResume from reloading the labels that were
		// just bound.
		lastThemeId = ModuleRegistry2.revision
		val gridConfig = GridConfig.fromActivity(requireComponent().activity)

		labelsRecyclerView.apply {
			applyRatio(gridConfig.minRatio, gridConfig.spanCount, gridConfig.maxRatio)
			layoutManager = GridLayoutManager(context, gridConfig.spanCount)
			setAdapter(labelsAdapter)
		}
		// The observer is tied to the component's lifecycle.
		MmkvConfigStore.getInstance().flush().liveData().observe(requireComponent()) { result ->
			applySettingsResult(result)
		}
	}

	/**
	 * Switches the labels adapter to display mode 1 whenever the observed state changes.
	 */
	private fun applySettingsResult(result:AdState) {
		ViewUtils.setDisplayMode(labelsAdapter,1);
	}

	/**
	 * Set up the recycler view that displays the thumbnails of the added tabs.
	 */
	private fun setupMonitor() {
		val ctx = requireComponent().activity
		val landscape = ctx != null && DeviceInfo2.isLandscape(ctx)
		monitorRecyclerView.apply {
			// Four thumbnail columns in landscape, two in portrait.
			layoutManager = GridLayoutManager(context, if(landscape) 4 else 2)
			adapter = monitorAdapter
		}
	}

	companion object {

		/**
		 * Navigates [ctx] to the specified [item].
		 *
		 */
		private fun navigateTo(ctx:ExplorerFragment,item:AbstractItem) = ctx.navigateTo(item)

		private fun setupLabelsView(view:RatioRecyclerView) {
			view.setHasFixedSize(true)
		}

		private fun setupMonitorView(view:RecyclerView) {
			view.setHasFixedSize(true)
		}
	}
}
