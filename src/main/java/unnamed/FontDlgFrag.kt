package unnamed

import core.writer.util.file.FileType

import core.kit.CoreApp
import core.writer.R
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import core.kit.widget.ratio.RatioRecyclerView
import java.io.File

/**
 * A dialog fragment responsible for managing font selection.
 *
 * - One tab lists local/imported font files.
 * - Tapping a file applies its typeface.
 * - Long-tap opens a delete dialog for a file.
 * - A special "add font" item at the top opens the file picker.
 * - The other tab lists font families.
 */
class FontDlgFrag : BaseDialogFragment3() {
	/**
	 * Adapter for the local list of font files.
	 */
	private var localAdapter: MultiTypeAdapter? = null

	/**
	 * Adapter for the font families tab, populated from `FileOwner.listAll()`.
	 */
	private var onlineAdapter: MultiTypeAdapter? = null

	private val container: ViewGroup by bind<ViewGroup>(R.id.container, null)
	private val tabLayout: TabLayout by bind<TabLayout>(R.id.tab_layout, null)
	private val localRecyclerView: RatioRecyclerView by bind<RatioRecyclerView>(R.id.local_recycler_view, null)
	private val onlineRecyclerView: RatioRecyclerView by bind<RatioRecyclerView>(R.id.online_recycler_view, null)

	override fun getLayoutRes(): Int {
		return R.layout.font_dialog
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val options = style

		StyleDefaults.applyBaseStyle(options)
		style.setDimAmount(0f)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Lists get half padding horizontally and the container gets it vertically, so every edge
		// gets the same half gap.
		container.setPadding(0, HALF_PADDING, 0, HALF_PADDING)

		// The local list is built right away; the families list waits for a tab selection.
		setupRecyclerView(localRecyclerView)
		setupLocalList()

		tabLayout.addTab(tabLayout.newTab().setText(R.string.font_tab_local))
		tabLayout.addTab(tabLayout.newTab().setText(R.string.font_tab_online))

		tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				// Any tab selection, even back to the local tab, calls setupOnlineList, which
				// builds the list only the first time.
				showOnlineTab(this@FontDlgFrag)

				// A null tab is treated as the families tab.
				val localSelected = tab != null && tab.position == 0

				// INVISIBLE rather than GONE keeps the hidden list's layout space.
				localRecyclerOf(this@FontDlgFrag).visibility = if (localSelected) View.VISIBLE else View.INVISIBLE
				onlineRecyclerOf(this@FontDlgFrag).visibility = if (localSelected) View.INVISIBLE else View.VISIBLE
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {}
			override fun onTabReselected(tab: TabLayout.Tab?) {}
		})
	}

	/**
	 * Handles the result of the font file picker.
	 *
	 * If the URI points to a file with a font extension, it is
	 * passed to [loadAndImport]; otherwise an error is shown.
	 */
	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
		super.onActivityResult(requestCode, resultCode, intent)
		// Request code 1 is the one used by launchFilePicker.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && intent != null) {
			val uri: Uri? = intent.data

			val file = if (uri != null) DocumentFile.fromSingleUri(CoreApp.instance, uri) else null
			val ext = file?.name?.let { FileUtils2.getExtension(it) }

			// A null URI, an unnamed document and a non-font extension all end in the same toast.
			if (file != null && ext != null && FileType.FONT.matches(ext)) {
				loadAndImport(file)
			} else {
				LocaleResourceCache.getCurrentResources().showToast(R.string.font_load_failed)
			}
		}
	}

	/**
	 * Copies [source] into the font store under the name of [file],
	 * then confirms and reloads the local list, or reports the error.
	 */
	private fun importFont(file: DocumentFile, source: File) {
		// The copy is stored under the document's display name, not the name of the loaded file.
		FlowBuilder.createTask(FileLoader().simplify(FileLoader.FileLoadParams(source, file.name)), lifecycleScope)
			.onSuccess { font -> onImportSuccess(this, font as LoadedFile) }
			.onError { err: Throwable -> onImportError(err) }
			.start()
	}

	/**
	 * Loads [file] as a [Typeface] off the main thread, then
	 * checks it in [validateAndImport].
	 */
	private fun loadAndImport(file: DocumentFile) {
		val uri = file.uri

		val task = UriToFileTask().simplify(uri).map { f ->
			kotlin.Pair(f, Typeface.createFromFile(f))
		}

		FlowBuilder.createTask(task, lifecycleScope)
			.onSuccess { zn -> validateAndImport(file, this, zn) }
			.onError { err: Throwable -> onFontLoadError(err) }
			.start()
	}

	/**
	 * Opens the system file picker so the user can choose a font file.
	 * The result is handled in [onActivityResult].
	 */
	private fun requestFontFromPicker() {
		val vm = ViewModels.obtainViewModelFromActivity(this)
		vm.navigateTo(FeatureKey.FONT_ADD) { launchFilePicker(this) }
	}

	/**
	 * Applies the loaded typeface of [file].
	 *
	 * A [DefaultTypefaceProvider] is applied directly, other files go through
	 * [ActionMode.FONT_APPLY] first.
	 */
	private fun applyFontOrPrompt(file: LoadedFile, rma: LoadRequest<Typeface>) {
		// A tap before the typeface has loaded does nothing.
		val typeface = rma.value ?: return

		// Only files that are not DefaultTypefaceProvider go through FONT_APPLY.
		if (file is DefaultTypefaceProvider) {
			applyFontToViewer(file, typeface)
			return
		}

		val vm = ViewModels.obtainViewModelFromActivity(this)
		vm.navigateTo(FeatureKey.FONT_APPLY) { applyTypeface(this, file, typeface) }
	}


	/**
	 * Shows the delete dialog for a font backed by a file.
	 *
	 * The local list is refreshed once the dialog completes.
	 */
	private fun downloadAndInstall(target: LoadedFile) {
		// Fonts not backed by a TypefaceFileLoader with a file get no delete dialog.
		val loader = target as? TypefaceFileLoader ?: return
		val file = loader.getFile() ?: return
		val ft = DeleteDialogFragment.newInstance(file)

		ft.useFileNames = true
		ft.setOnConfirm(object : ResultCallback9<Unit> {
			override fun onError(e: Throwable) {
				super.onError(e)
			}

			override fun onComplete(xma: Outcome4<Unit>) {
				super.onComplete(xma)
				// The list is refreshed only from onComplete.
				onFontSaved(this@FontDlgFrag)
			}

			override fun onStart() {
				super.onStart()
			}

			override fun onSuccess(Unit: Unit) {
				super.onSuccess(Unit)
			}
		})
			.showInActivity(getActivity())
	}


	/**
	 * Opens the preview for a font family when its typeface and directory are
	 * available; virtual families go through [ActionMode.FONT_FAMILY] first.
	 * Otherwise cancels the request and shows an error.
	 */
	private fun shareOrSaveFamily(set: FileOwner, rma: LoadRequest<Typeface>) {
		val typeface = rma.value
		val dir = FontManager.fontFile(set)

		// Both a loaded typeface and an existing directory are needed.
		if (typeface != null && dir.isDirectory) {
			if (!set.isVirtual) {
				FontPreviewFragment.newInstance(set, dir).showInActivity(getActivity())
			} else {
				val vm = ViewModels.obtainViewModelFromActivity(this)
				vm.navigateTo(FeatureKey.FONT_FAMILY) { shareFont(set, dir, this) }
			}
		} else {
			LocaleResourceCache.getCurrentResources().showToast(R.string.font_family_unavailable)
		}
	}


	/**
	 * Re-scans font files and replaces the local adapter's list,
	 * keeping the "add font" item first.
	 */
	private fun refreshLocalList() {
		// This does nothing before setupLocalList has assigned the adapter.
		val adapter = localAdapter ?: return
		FlowBuilder.createTask(ItemFetcher(), lifecycleScope)
			.onSuccess { items -> updateList(adapter, items) }
			.start()
	}

	/**
	 * Applies paddings, the item ratio and a 2-span horizontal grid.
	 *
	 * @param recv The recycler view to set up.
	 */
	private fun setupRecyclerView(recv: RatioRecyclerView) {
		recv.setPadding(HALF_PADDING, 0, HALF_PADDING, 0)
		RatioCalculator.applyRatio(recv, 2f, 3.2f, 1f)

		val anim = recv.getItemAnimator()
		anim?.setChangeDuration(0)

		// With a horizontal GridLayoutManager the span count of 2 means two rows that scroll
		// sideways.
		recv.setLayoutManager(GridLayoutManager(recv.getContext(), 2, RecyclerView.HORIZONTAL, false))
	}

	/**
	 * Creates and sets up the list of local font files.
	 *
	 * The "add font" item is placed first; the fonts are loaded
	 * in the background and then replace the list.
	 */
	private fun setupLocalList() {
		// The adapter is built once per fragment instance.
		if (localAdapter != null) return

		val adapter = MultiTypeAdapter()
		// Unit items, i.e. the "add font" entry, are drawn by MarginItemAdapter.
		adapter.register(Unit.javaClass, MarginItemAdapter(HALF_PADDING))


		val typefaceAdapter = FontTypefaceAdapter(this, HALF_PADDING)
		adapter.register(LoadedFile::class.java, typefaceAdapter)

		adapter.setClickListener { view: View?, idx: Int ->
			if (adapter.get(idx) == MarginItemAdapter.UNIT) {
				requestFontFromPicker()
			} else {
				val file = typefaceAdapter.itemAt(idx)
				if (file != null) {
					val rma = typefaceAdapter.getRequest(file)
					if (rma != null) {
						applyFontOrPrompt(file, rma)
					}
				}
			}
		}

		adapter.setLongClickListener { view: View?, idx: Int ->
			val file = typefaceAdapter.itemAt(idx)
			if (file != null) {
				downloadAndInstall(file)
				// The long click is consumed for any LoadedFile, even when downloadAndInstall
				// returns early.
				true
			} else {
				false
			}
		}

		// The "add font" item is shown at once, so the list is not empty while fonts load.
		adapter.add(MarginItemAdapter.UNIT)

		FlowBuilder.createTask(ItemFetcher(), lifecycleScope)
			.onSuccess { items -> submitList(adapter, items) }
			.start()

		// Later calls to setupLocalList and refreshLocalList see this field.
		localAdapter = adapter
		localRecyclerView.setAdapter(adapter)
	}

	/**
	 * Sets up the font families tab on first use.
	 *
	 * Lists `FileOwner.listAll()` through a [TypefaceCache]; tapping a family
	 * goes to [shareOrSaveFamily].
	 */
	private fun setupOnlineList() {
		if (onlineAdapter != null) return

		setupRecyclerView(onlineRecyclerView)

		// The family list is read once; later changes do not reach this adapter.
		val families = FileOwner.listAll()

		val adapter = MultiTypeAdapter()
		val typefaceAdapter = TypefaceCache(this, HALF_PADDING)

		adapter.register(FileOwner::class.java, typefaceAdapter)
		adapter.setItems(families)
		onlineAdapter = adapter

		adapter.setClickListener { _: View?, idx: Int ->
			val target = typefaceAdapter.itemAt(idx)
			if (target != null) {
				val feet = typefaceAdapter.getRequest(target)
				if (feet != null) {
					shareOrSaveFamily(target, feet)
				}
			}
		}

		onlineRecyclerView.setAdapter(adapter)
	}

	/**
	 * Saves [file] as the selected font, updates the import configuration
	 * and passes [typeface] to the [FontController].
	 */
	private fun applyFontToViewer(file: LoadedFile, typeface: Typeface) {
		FontManager.saveSelection(file)
		// Both import flags are switched off before the typeface is passed on.
		MmkvConfigStore.getImportValue().setFontBoldEnabled(false)
		MmkvConfigStore.getImportValue().setFontItalicEnabled(false)

		val event = activityEventBus.requireComponent(FontController::class.java)
		val size = MmkvConfigStore.getImportValue().computeFlags()

		event.setTypeface(typeface, size)
	}

	companion object {
		/**
		 * 10dp rounded to pixels. At density 1.5: 15 + 0.5 = 15.5, giving 15 and a half padding of
		 * 7, since the integer division drops the rest.
		 */
		private val ITEM_PADDING = (10f * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()
		private val HALF_PADDING = ITEM_PADDING / 2

		/**
		 * Creates a [FontDlgFrag] with the given "from" argument.
		 */
		fun newInstance(dummy: Int): FontDlgFrag {
			val f = FontDlgFrag()
			var args = f.arguments
			if (args == null) {
				// Same rule as ServiceDialogFragment: arguments are attached only while the
				// fragment is neither added nor saved.
				if (f.isAdded || f.isStateSaved) {
					return f
				}

				args = Bundle()
				f.arguments = args
			}

			args.putInt("from", dummy)

			return f
		}

		private fun onFontSaved(d: FontDlgFrag) {
			d.refreshLocalList()
		}

		private fun showOnlineTab(it: FontDlgFrag) {
			it.setupOnlineList()
		}

		private fun onlineRecyclerOf(it: FontDlgFrag): RatioRecyclerView {
			return it.onlineRecyclerView
		}

		private fun localRecyclerOf(it: FontDlgFrag): RatioRecyclerView {
			return it.localRecyclerView
		}

		private fun applyTypeface(d: FontDlgFrag, file: LoadedFile, typeface: Typeface) {
			d.applyFontToViewer(file, typeface)
		}

		private fun shareFont(family: FileOwner, fontDirectory: File, d: FontDlgFrag) {
			FontPreviewFragment.newInstance(family, fontDirectory).showInActivity(d.getActivity())
		}

		/*
			Notifies user about font load failure.
		 */
		private fun onFontLoadError(err: Throwable) {
			LocaleResourceCache.getCurrentResources().showToast(R.string.font_load_failed, err)
		}

		private fun launchFilePicker(d: FontDlgFrag) {
			LocaleResourceCache.getCurrentResources().showToast(R.string.font_pick_hint)
			val i = Intent(Intent.ACTION_GET_CONTENT)
			// Any MIME type is accepted; onActivityResult filters by extension.
			i.type = "*/*"
			// The request code must match the check in onActivityResult.
			d.startActivityForResult(i, 1)
		}

		private fun updateList(array: MultiTypeAdapter, items: List<Any>) {
			val data = ArrayList<Any>()
			// The "add font" item always stays at index 0 after a refresh.
			data.add(MarginItemAdapter.UNIT)
			data.addAll(items)
			array.setItems(data)
		}

		private fun onImportError(err: Throwable) {
			LocaleResourceCache.getCurrentResources().showToast(R.string.font_load_failed, err)
		}

		private fun submitList(adapter: MultiTypeAdapter, items: List<Any>) {
			// The fonts follow the "add font" item, as after a refresh.
			adapter.addAll(items)
		}

		/**
		 * Confirms the import to the user and reloads local fonts.
		 */
		private fun onImportSuccess(it: FontDlgFrag, file: LoadedFile) {
			LocaleResourceCache.getCurrentResources().showToast(R.string.font_imported)
			it.refreshLocalList()
		}

		/**
		 * Imports the loaded file unless it is not a file, the document has no name,
		 * or a font of that name already exists.
		 */
		private fun validateAndImport(file: DocumentFile, it: FontDlgFrag, zn: kotlin.Pair<File, Typeface?>) {
			val imported = zn.first
			val filename = file.name

			// Needs a regular file on disk and a non-null, non-empty display name.
			if (imported.isFile && filename != null && !filename.isEmpty()) {
				// An existing font of the same name is never overwritten.
				if (FontManager.hasFontFile(filename)) {
					LocaleResourceCache.getCurrentResources().showToast(R.string.font_already_exists)
				} else {
					it.importFont(file, zn.first)
				}
			} else {
				LocaleResourceCache.getCurrentResources().showToast(R.string.font_invalid_file)
			}
		}
	}
}
