/*
 * Fragment that shows one card per TunerType and swaps the chosen type's binder view into a
 * container. bind builds the cards, and clicking a card calls selectTab and then refreshes the
 * highlight. getOrCreateTuner creates binders lazily and caches them per type, and switching tabs
 * carries the previous binder's snapshot over to the new one. The current type and snapshot are
 * saved to the instance bundle and restored in onViewCreated. Loaded or updated ConvertData picks
 * COVER or TEXT, picked file URIs arrive with request code 1, and colour values go to the current
 * binder.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import core.kit.CoreApp
import java.util.EnumMap
import androidx.core.os.BundleCompat

class TunerFragment : BaseFragment(), BindableView, IntListener, ActivityResultHandler2180 {

	companion object {
		@JvmStatic
		private val DEFAULT_TAB = TunerType.TEXT

		@JvmStatic
		private fun saveAndDisplay(dialog: EditDialogBuilder, fieldType: FieldType, view: TextView) {
			val text: String = dialog.getText()
			when (fieldType) {
				FieldType.AUTHOR -> {
					val configStore = MmkvConfigStore.getConstValue()
					configStore.setAuthor(text)
				}
				FieldType.COPYRIGHT -> {
					val configStore = MmkvConfigStore.getConstValue()
					configStore.setCopyright(text)
				}
				else -> {}
			}
			view.text = text
		}

		@JvmStatic
		private fun onTabClicked(context: TunerFragment, view: View) {
			val tag = view.tag
			// A click on a view whose tag is not a TunerType is ignored.
			val type = tag as? TunerType ?: return
			
			context.selectTab(type)
			context.refreshSelection()
		}

		@JvmStatic
		private fun createClickListener(context: TunerFragment): View.OnClickListener {
			return View.OnClickListener { view ->
				onTabClicked(context, view)
			}
		}
	}

	private lateinit var tuners: EnumMap<TunerType, PanelLayoutBinding>
	private val container: ViewGroup by viewBinder(ResourceIds11.tb)
	private val tunerCache = EnumMap<TunerType, CoverFieldsBinder>(TunerType::class.java)
	private var currentTuner: CoverFieldsBinder? = null
	/**
	 * One listener instance is shared by every card; it is built on first use without
	 * synchronization.
	 */
	val clickListener by lazy(LazyThreadSafetyMode.NONE) { createClickListener(this) }

	override fun getTitleRes(): Int = StringIds.tunerTitle

	override fun getLayoutRes(): Int = ResourceIds3.tunerLayout

	fun selectTab(type: TunerType, state: HeaderState? = null) {
		// Reselecting the current type does nothing, and without an activity no switch happens.
		if (currentTuner?.origin != type) {
			val targetActivity = getActivity()
			if (targetActivity != null) {
				// An explicit state, as from a restore, takes precedence; otherwise the outgoing
				// tuner's snapshot carries over. With neither, nothing is bound.
				val head = state ?: currentTuner?.buildSnapshot()
				val binder = getOrCreateTuner(type)
				
				binder.inflate(targetActivity.layoutInflater, container)
				// Detaching from any previous parent is needed because addView throws if the view
				// already has one, as a cached binder's view may.
				ViewUtils2.removeFromParent(binder.getRootView())
				
				container.removeAllViews()
				container.addView(binder.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				
				if (head != null) {
					binder.bindSnapshot(head)
				}
				// Assigned only after binding, so the next switch snapshots this binder.
				currentTuner = binder
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		val host = getHost()
		if (host is ResultDispatcherHost) {
			// Only hosts implementing ResultDispatcherHost get this fragment registered.
			host.getResultDispatcher().register(this, null)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// Restore needs both keys; an out-of-range index or a missing snapshot skips it.
		if (savedInstanceState != null && savedInstanceState.containsKey("head_index")) {
			val index = savedInstanceState.getInt("head_index", -1)
			val type = TunerType.entries.getOrNull(index)
			
			if (type != null) {
				val head = BundleCompat.getParcelable(savedInstanceState, "head_state", HeaderState::class.java)
				
				if (head != null) {
					selectTab(type, head)
				}
			}
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		
		val tuner = currentTuner
		if (tuner != null) {
			val head = tuner.buildSnapshot()
			
			// The ordinal is stored, so reordering TunerType entries would make an older bundle
			// restore a different type.
			outState.putInt("head_index", tuner.origin.ordinal)
			outState.putParcelable("head_state", head)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		
		currentTuner?.hideEmptyFields()
	}

	override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
		// Request code 1 matches the one used by launchFilePicker.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			val data = intent?.data
			if (data != null) {
				val tuner = currentTuner
				if (tuner != null) {
					tuner.setCoverUri(data)
					return true
				}
			}
		}
		return false
	}

	override fun bind(view: View) {
		val layout = view as LinearLayout
		val space = LocaleResourceCache.getCurrentResources().getDimensionPixelSize(DimenResIds.tunerSpacing)
		// Example: with a 1080 px screen and 16 px spacing, (1080 − 48) / 2 = 516 px per card.
		val width = (DeviceInfo2.getScreenWidth(CoreApp.instance) - (space * 3)) / 2
		// space shl 1 is twice the spacing, subtracted from TunersFragment.getDefaultTab().
		val height = TunersFragment.getDefaultTab() - (space shl 1)
		
		tuners = EnumMap(TunerType::class.java)
		
		// Prefer the activity's inflater, otherwise inflate from the best available context
		val activity = getActivity()
		val inflater = activity?.layoutInflater
			?: LayoutInflater.from(activity ?: layout.context ?: CoreApp.context)
		
		TunerType.entries.forEachIndexed { index, type ->
			if (index != 0) {
				layout.addView(Space(getActivity()), space, 0)
			}
			
			val binding = createTunerView(type, inflater, layout)
			layout.addView(binding.getRoot(), LinearLayout.LayoutParams(width, height))
			
			tuners[type] = binding
		}
	}

	fun getOrCreateTuner(type: TunerType): CoverFieldsBinder {
		var binder: CoverFieldsBinder? = tunerCache[type]
		if (binder == null) {
			binder = type.createBinder()
			binder.setComponent(this)
			binder.origin = type
			tunerCache[type] = binder
		}
		return binder
	}

	fun refreshSelection() {
		// tuners exists only after bind, so calls made earlier do nothing.
		if (::tuners.isInitialized) {
			val tuner = currentTuner
			// With no current tuner, the TEXT card is highlighted.
			val selectedType = tuner?.origin ?: DEFAULT_TAB

			for (value in tuners.values) {
				val label = value.divider
				// Matches the tag that createTunerView placed on each divider.
				val isSelected = label.tag == selectedType
				
				label.isSelected = isSelected
			}
		}
	}

	fun createTunerView(type: TunerType, inflater: LayoutInflater, container: ViewGroup): PanelLayoutBinding {
		val binding = PanelLayoutBinding.inflate(inflater, container, false)
		// Building a card also creates and caches the binder for its type.
		val drawable = getOrCreateTuner(type).createCoverDrawable()
		
		binding.getRoot().background = drawable
		binding.countText.setText(type.getLabelRes())
		binding.divider.tag = type
		binding.divider.setOnClickListener(clickListener)
		
		val currentTuner = currentTuner
		if (currentTuner != null && currentTuner.origin == type) {
			binding.divider.isSelected = true
		}
		
		return binding
	}

	fun launchFilePicker() {
		startActivityForResult(FilePicker.createIntent(CoreApp.instance), 1)
	}

	override fun onDataUpdated(convertData: ConvertData) {
		super.onDataUpdated(convertData)
		
		val cover = convertData.cover
		// A ConvertData with a cover opens the COVER tab; otherwise TEXT.
		val type = if (cover != null) TunerType.COVER else TunerType.TEXT
		selectTab(type)
		
		val tuner = currentTuner
		if (tuner != null) {
			tuner.populateFrom(convertData)
		}
	}

	override fun onDataLoaded(convertData: ConvertData) {
		super.onDataLoaded(convertData)
		
		val cover = convertData.cover
		val type = if (cover != null) TunerType.COVER else TunerType.TEXT
		selectTab(type)
		
		val tuner = currentTuner
		if (tuner != null) {
			tuner.populateFrom(convertData)
		}
		// Unlike onDataUpdated, loading also refreshes the card highlights.
		refreshSelection()
	}

	override fun onValue(i: Int) {
		val tuner = currentTuner
		if (tuner != null) {
			// Ignored when no tuner has been selected yet.
			tuner.applyTextColor(i)
		}
	}

	fun showEditDialog(fieldType: FieldType, view: TextView) {
		val dialog = EditDialogBuilder()
		dialog.addConfig(EditTextConfig(view.text.toString()))
		
		val textInputDialog = dialog.build()
		// The text is read from the builder when the button is clicked, not when the dialog is
		// built.
		textInputDialog.setPositiveButton(StringIds.ok) {
			saveAndDisplay(dialog, fieldType, view)
		}
		
		textInputDialog.setTitle(view.hint)
		
		textInputDialog.setNegativeButton(StringIds.cancel)
		
		dialog.show(getActivity())
	}
}
