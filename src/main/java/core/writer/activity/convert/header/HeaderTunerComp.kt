/*
 * Builds a header tuner panel with one selectable button tile per HeaderTab. When a tab is chosen,
 * the view of that tab's HeaderController is swapped into the preview header container.
 * Controllers are created lazily, cached one per tab and destroyed together in onDestroy3. showTab
 * carries the outgoing controller's HeaderState to the incoming one, and updateSelection then
 * marks the button whose tag equals the shown tab. saveState and restoreState keep the tab ordinal
 * and its state in a Bundle, and picked image Uris go to the shown controller.
 */
package core.writer.activity.convert.header

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import c8.ViewTunerComponent
import core.writer.R
import core.writer.activity.convert.ConvertData
import core.writer.activity.convert.ConvertMenuComp
import core.writer.base.comp.BaseComp
import d8.HeaderController
import d8.HeaderTab
import d8.HeaderTextKind
import d8.HeaderTunerContract
import e7.DisplayUtils
import e7.ImagePicker
import e7.ViewUtils
import eb.LockPrefs
import g8.TextEditorDialog
import mc.AppContexts
import qb.TunerViewHolder
import y6.ViewBinder
import z6.ActivityResultHandler
import z6.ResultDispatcherHost
import java.util.EnumMap
import kotlin.LazyThreadSafetyMode

/**
 * Header tuner component: one selectable [TunerViewHolder] per [HeaderTab], with the
 * [HeaderController] of the selected tab shown in the header container.
 */
class HeaderTunerComp : BaseComp(), ViewTunerComponent, HeaderTunerContract, ActivityResultHandler {
    companion object {
        private const val HEAD_INDEX = "head_index"
        private const val HEAD_STATE = "head_state"
        private const val REQUEST_PICK_IMAGE = 1
        /**
         * The tab that updateSelection treats as selected while no controller is shown.
         */
        private val defaultTab = HeaderTab.TEXT
    }

    /**
     * Null until onViewCreated builds the tiles; updateSelection returns early before then.
     */
    private var tunerViews: EnumMap<HeaderTab, TunerViewHolder>? = null
    /**
     * The controller whose view fills the container; it stays null until the first showTab that
     * finds an activity.
     */
    private var headerController: HeaderController? = null
    /**
     * Holds at most one controller per tab, so switching back to a tab reuses the same instance.
     */
    private val controllerCache = EnumMap<HeaderTab, HeaderController>(HeaderTab::class.java)

    private val titleResId = R.string.layout
    private val layoutResId = R.layout.activity_convert_tuners_header
    private val container: ViewGroup by ViewBinder.find(this, R.id.viewGroup_convert_preview_header)
    /**
     * Created on first use and shared by every tab button; the tab is read from the button tag set
     * in createTunerView, and NONE means the lazy is not synchronized.
     */
    private val clickListenerLazy = lazy(LazyThreadSafetyMode.NONE) {
        View.OnClickListener { view ->
            val tab = view.tag as? HeaderTab ?: return@OnClickListener
            showTab(tab)
            updateSelection()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return super.onCreateView(inflater, container)
    }

    override fun resetData(data: ConvertData) {
        super.resetData(data)
        // A cover in the data selects COVER and otherwise TEXT; unlike bindData, this also
        // refreshes the button selection.
        showTab(if (data.cover != null) HeaderTab.COVER else HeaderTab.TEXT)
        headerController?.bindData(data)
        updateSelection()
    }

    override fun bindData(data: ConvertData) {
        super.bindData(data)
        showTab(if (data.cover != null) HeaderTab.COVER else HeaderTab.TEXT)
        headerController?.bindData(data)
    }


    override fun getTitleRes(): Int = titleResId

    override fun getLayoutRes(): Int = layoutResId

    private fun getClickListener(): View.OnClickListener = clickListenerLazy.value

    /**
     * getOrPut runs the block only on a cache miss, so attach and setTab happen once per tab.
     */
    private fun getOrCreateController(tab: HeaderTab): HeaderController {
        return controllerCache.getOrPut(tab) {
            tab.createController().also { controller ->
                controller.attach(this)
                controller.setTab(tab)
            }
        }
    }

    private fun createTunerView(tab: HeaderTab, inflater: LayoutInflater, parent: ViewGroup): TunerViewHolder {
        val view = TunerViewHolder.inflate(inflater, parent, false)
        // Getting the background creates and caches the tab's controller even if that tab is never
        // shown.
        view.root.background = getOrCreateController(tab).getBackground()
        view.titleText.setText(tab.getTitleRes())
        view.button.tag = tab
        view.button.setOnClickListener(getClickListener())
        // Marks the tile selected if its tab is already shown, for example after restoreState
        // switched tabs before the views were built.
        headerController?.let {
            if (it.getTab() == tab) {
                view.button.isSelected = true
            }
        }
        return view
    }

    override fun onViewCreated(view: View) {
        val layout = view as LinearLayout
        val padding = AppContexts.get().getDimensionPixelSize(R.dimen.padding)
        // Two tiles share the width, with padding at both edges and between them: a 1080 px screen
        // with 48 px padding gives (1080 - 144) / 2 = 468 px per tile.
        val viewWidth = (DisplayUtils.screenWidth() - 3 * padding) / 2
        val viewHeight = ConvertMenuComp.tunerPagerHeight - 2 * padding

        val tunerViews = EnumMap<HeaderTab, TunerViewHolder>(HeaderTab::class.java)
        this.tunerViews = tunerViews

        val inflater = findActivity()?.layoutInflater ?: LayoutInflater.from(layout.context)

        // A padding-wide Space goes between tiles but never before the first one.
        var firstItem = true
        for (tab in HeaderTab.values()) {
            if (!firstItem) {
                layout.addView(Space(findActivity()), padding, 0)
            }
            firstItem = false

            val tunerView = createTunerView(tab, inflater, layout)
            layout.addView(tunerView.root, LinearLayout.LayoutParams(viewWidth, viewHeight))
            tunerViews[tab] = tunerView
        }
    }

    private fun updateSelection() {
        val views = tunerViews ?: return
        val selectedTab = headerController?.getTab() ?: defaultTab
        for (holder in views.values) {
            // The tag holds the HeaderTab set in createTunerView, so only the shown tab's button
            // ends up selected.
            holder.button.isSelected = holder.button.tag == selectedTab
        }
    }

    private fun showTab(tab: HeaderTab, preserveState: HeaderState? = null) {
        val current = headerController
        // Choosing the tab that is already shown leaves its view and state untouched.
        if (current != null && current.getTab() == tab) {
            return
        }

        // Without an activity, nothing changes and headerController keeps its old value.
        val activity = findActivity() ?: return
        // A state passed in from restoreState wins; otherwise the outgoing controller's state
        // moves to the new tab.
        val state = preserveState ?: current?.getState()

        val controller = getOrCreateController(tab)
        val layoutInflater = activity.layoutInflater
        controller.inflate(layoutInflater, container)
        ViewUtils.detach(controller.getView())
        // The container holds only the shown controller's view.
        container.removeAllViews()
        container.addView(controller.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (state != null) {
            // Only a non-null state is applied; otherwise the controller keeps what it already
            // held.
            controller.applyState(state)
        }

        // Assigned last, so the getState call above read the outgoing controller.
        this.headerController = controller
    }

    override fun restoreState(parcelable: Parcelable?) {
        super.restoreState(parcelable)
        // Registers for activity results with the host's registry, whether or not a bundle is
        // passed.
        val activity = findActivity()
        (activity as? ResultDispatcherHost)?.getRegistry()?.register(this, null)
        val bundle = parcelable as? Bundle ?: return
        // Both -1 and an out-of-range ordinal make getOrNull return null, which ends the restore
        // without switching tabs.
        val type = bundle.getInt(HEAD_INDEX, -1)
        val selectedTab = HeaderTab.values().getOrNull(type) ?: return
        val state = bundle.getParcelable<HeaderState>(HEAD_STATE)
        // The tab is switched only when a saved state exists.
        if (state != null) {
            showTab(selectedTab, state)
        }
    }

    override fun saveState(): Parcelable {
        val bundle = Bundle()
        // With no controller shown, the bundle stays empty and restoreState finds nothing to
        // restore.
        headerController?.let { controller ->
            val state = controller.getState()
            bundle.putInt(HEAD_INDEX, controller.getTab().ordinal)
            bundle.putParcelable(HEAD_STATE, state)
        }
        return bundle
    }

    override fun onDestroy3() {
        super.onDestroy3()
        // Every cached controller gets onDestroy, including the shown one.
        controllerCache.values.forEach { it.onDestroy() }
    }


    override fun setColor(color: Int) {
        headerController?.setColor(color)
    }

    fun launchImagePicker() {
        val intent = ImagePicker.getChoseImageIntent()
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns true only for an OK image pick whose Uri reached a shown controller; every other
        // result is reported as unhandled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                val uri = data?.data
                if (uri != null) {
                    headerController?.let {
                        it.setImageUri(uri)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Opens an editor prefilled with the view's text and hint; the edited text comes back through
     * TextChangeListener.
     */
    fun showTextEditor(type: HeaderTextKind, view: TextView) {
        val dialog = TextEditorDialog()
        dialog.setText(view.text.toString())
        dialog.setListener(TextChangeListener(type, view))
        dialog.setHint(view.hint)
        dialog.build()
        dialog.show(findActivity())
    }

    /**
     * A function object handed to the dialog; invoke receives the new text.
     */
    class TextChangeListener(
        private val type: HeaderTextKind,
        private val view: TextView
    ) : (String) -> Unit {
        override fun invoke(p1: String) {
            onTextChanged(p1)
        }

        private fun onTextChanged(text: String) {
            if (type == HeaderTextKind.AUTHOR) {
                LockPrefs.get().setAuthor(text)
            } else if (type == HeaderTextKind.COPYRIGHT) {
                LockPrefs.get().setCopyright(text)
            }
            view.text = text
        }
    }
}
