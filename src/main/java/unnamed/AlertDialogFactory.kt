/*
 * Builds a bottom-anchored dialog from a DialogPack. createDialog creates a FilterableLayoutView,
 * applies the pack's cancel flags, then fills a DialogLayout with sections in a fixed order:
 * title, message, custom view, option list, then the button panel. After that it arranges the
 * layout and installs it as the dialog's content. Each section helper inflates or creates a view,
 * registers it with addSection and, for content sections, marks it with setContent and contentId.
 * Button clicks are routed through one ClickListenerSet. That set is returned in a DialogHandle
 * together with the dialog, a DialogBehavior and one MultiDialogListener that receives show,
 * dismiss and cancel events.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.kit.CoreApp

/**
 * Factory that turns a DialogPack into a DialogHandle. The three list helpers differ only in the
 * adapter's ChoiceMode and in which pack callback receives item clicks.
 */
class AlertDialogFactory : AlertDialogFactory2() {

    /**
     * Held in a private val so the overridden layout getter returns the same NoTitleDialogModifier
     * instance on every read.
     */
    private val viewState: ViewState2 = NoTitleDialogModifier()
    override val layout: ViewState2 get() = viewState

    override val layoutSpec: DialogReadyListener = DefaultDialogReadyListener()

    /**
     * Builds the multi-choice option list and makes it the dialog's content. Clicks go to
     * onMultiChoiceClick together with the adapter, so the pack callback can be told the item's
     * current checked state.
     */
    private fun setupMultiChoiceList(
        dialogLayout: DialogLayout,
        pack: DialogPack,
        dialog: FilterableLayoutView,
        sequences: Array<CharSequence>
    ) {
        val recyclerView = RecyclerView(dialogLayout.context)
        // All three list helpers use this same id, and createDialog calls at most one of them, so
        // a dialog has at most one view with it.
        recyclerView.id = ResourceIds11.listView
        // With a null item animator, RecyclerView runs no change animations, so selection updates
        // are redrawn in place.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(dialogLayout.context)
        val adapter = CharSequenceAdapter().apply {
            selectionMode = ChoiceMode.MULTI
            items = sequences
            // Only positions present in multiChecked are touched. For example, keys 0 and 3 with
            // values true and false select item 0, explicitly deselect item 3 and leave every
            // other item at the adapter's default.
            pack.multiChecked?.let { preChecked ->
                for (i in 0 until preChecked.size()) {
                    val idx = preChecked.keyAt(i)
                    val checked = preChecked.valueAt(i)
                    setSelected(idx, checked)
                }
            }
            setOnItemClickListener { v, position ->
                onMultiChoiceClick(pack, dialog, this@apply, v, position)
            }
        }
        recyclerView.adapter = adapter
        // Uses the same dimension as the DialogLayout's own padding, so the list gets the same top
        // and bottom spacing as the dialog body.
        val verticalPadding = getCurrentResources().getDimensionPixelSize(DimenResIds.dialogVerticalPadding)
        recyclerView.setPadding(0, verticalPadding, 0, verticalPadding)
        dialogLayout.addSection(recyclerView)
        dialogLayout.setContent(recyclerView)
        dialogLayout.contentId = recyclerView.id
    }

    /**
     * The inflater comes from the Activity when the context is one, otherwise from the context,
     * and from CoreApp.instance when the context is null. Inflating with attachToRoot false leaves
     * adding the view to addSection. The message becomes the current content view.
     */
    private fun inflateMessage(dialogLayout: DialogLayout): ScrollViewBinding {
        val layoutInflater = (dialogLayout.context as? Activity)?.layoutInflater
            ?: LayoutInflater.from(dialogLayout.context ?: CoreApp.instance)
        return ScrollViewBinding.inflate(layoutInflater, dialogLayout, false).also { binding: ScrollViewBinding ->
            dialogLayout.message = binding
            dialogLayout.addSection(binding.root)
            dialogLayout.setContent(binding.root)
            dialogLayout.contentId = binding.root.id
        }
    }

    private fun setupSingleChoiceList(
        dialogLayout: DialogLayout,
        pack: DialogPack,
        dialog: FilterableLayoutView,
        sequences: Array<CharSequence>
    ) {
        val recyclerView = RecyclerView(dialogLayout.context)
        recyclerView.id = ResourceIds11.listView
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(dialogLayout.context)
        val adapter = CharSequenceAdapter().apply {
            selectionMode = ChoiceMode.SINGLE
            items = sequences
            // Null or negative values collapse to -1. For example, singleChecked 2 selects item 2,
            // while null or -5 both pass -1 to setSelected.
            val select = pack.singleChecked?.takeIf { it >= 0 } ?: -1
            setSelected(select, true)
            setOnItemClickListener { v, position ->
                onSingleChoiceClick(pack, dialog, v, position)
            }
        }
        recyclerView.adapter = adapter
        val verticalPadding = getCurrentResources().getDimensionPixelSize(DimenResIds.dialogVerticalPadding)
        recyclerView.setPadding(0, verticalPadding, 0, verticalPadding)
        dialogLayout.addSection(recyclerView)
        dialogLayout.setContent(recyclerView)
        dialogLayout.contentId = recyclerView.id
    }

    /**
     * Unlike the message, the title is only added as a section; it is never passed to setContent
     * or recorded in contentId.
     */
    private fun inflateTitle(dialogLayout: DialogLayout): TitleBinding {
        val layoutInflater = (dialogLayout.context as? Activity)?.layoutInflater
            ?: LayoutInflater.from(dialogLayout.context ?: CoreApp.instance)
        return TitleBinding.inflate(layoutInflater, dialogLayout, false)
            .also { binding: TitleBinding ->
                dialogLayout.title = binding
                dialogLayout.addSection(binding.root)
            }
    }

    /**
     * Positive, negative and neutral map to thirdButton, firstButton and secondButton of one
     * shared panel. The panel is inflated only when the first button that has a label needs it.
     * When no button has a resource or non-empty text, no panel is inflated and
     * dialogLayout.buttons is never assigned.
     */
    private fun setupButtons(
        dialogLayout: DialogLayout,
        pack: DialogPack,
        dialog: FilterableLayoutView,
        clickListeners: ClickListenerSet
    ) {

        val posres = pack.positiveButtonRes
        val postxt = pack.positiveButton
        val negres = pack.negativeButtonRes
        val negtxt = pack.negativeButton
        val neures = pack.neutralButtonRes
        val neutxt = pack.neutralButton

        // Shared by the three blocks below, so a second or third button reuses the panel the first
        // one inflated.
        val buttonsHolder = MutableHolder<ButtonPanelBinding>()

        // A string resource wins over literal text. Empty text counts as no label, so that button
        // stays at its default visibility.
        if (posres != null || !postxt.isNullOrEmpty()) {
            val binding = buttonsHolder.getOrInflateContent(dialogLayout)
            binding.thirdButton.apply {
                visibility = View.VISIBLE
                if (posres != null) setText(posres) else text = postxt
                val buttonStyle = pack.positiveButtonStyle
                // The pack callback is stored under the DialogInterface button constant in the
                // shared set. DialogButtonClickListener then looks it up through the same constant
                // when the button is clicked.
                clickListeners.setListener(
                    DialogInterface.BUTTON_POSITIVE,
                    pack.positiveCallback
                )
                setDebouncedClickHandler(
                    listener = DialogButtonClickListener(
                        dialog,
                        DialogInterface.BUTTON_POSITIVE,
                        clickListeners
                    )
                )
                // Before replacing the background and text colour, the originals are stored in
                // view tags under backgroundTag and textColorTag.
                if (buttonStyle != null && buttonStyle != ButtonStyle.COMMON) {
                    setTag(
                        ResourceIds11.backgroundTag,
                        background
                    )
                    setTag(ResourceIds11.textColorTag, currentTextColor)

                    // ALERT and UNACTIVATED each map to their own drawable and both use white
                    // text. Any other non-COMMON style maps to null, which calls failRequirement.
                    // If that call returns, the return leaves setupButtons entirely, so the
                    // buttons after this one are not set up.
                    val backgroundRes = when (buttonStyle) {
                        ButtonStyle.ALERT -> ResourceIds9.alertButtonBackground
                        ButtonStyle.UNACTIVATED -> ResourceIds9.unactivatedButtonBackground
                        else -> null
                    }
                    if (backgroundRes == null) {
                        failRequirement("Required value was null.")
                        return
                    }
                    setBackgroundResource(backgroundRes)

                    val textColor = when (buttonStyle) {
                        ButtonStyle.ALERT -> Color.WHITE
                        ButtonStyle.UNACTIVATED -> Color.WHITE
                        else -> null
                    }
                    if (textColor == null) {
                        failRequirement("Required value was null.")
                        return
                    }
                    setTextColor(textColor)
                }
            }
        }

        // Negative button: same steps as the positive one, applied to firstButton under
        // BUTTON_NEGATIVE.
        if (negres != null || !negtxt.isNullOrEmpty()) {
            val binding = buttonsHolder.getOrInflateContent(dialogLayout)
            binding.firstButton.apply {
                visibility = View.VISIBLE
                if (negres != null) setText(negres) else text = negtxt
                val buttonStyle = pack.negativeButtonStyle
                clickListeners.setListener(
                    DialogInterface.BUTTON_NEGATIVE,
                    pack.negativeCallback
                )
                setDebouncedClickHandler(
                    listener = DialogButtonClickListener(
                        dialog,
                        DialogInterface.BUTTON_NEGATIVE,
                        clickListeners
                    )
                )
                if (buttonStyle != null && buttonStyle != ButtonStyle.COMMON) {
                    setTag(
                        ResourceIds11.backgroundTag,
                        background
                    )
                    setTag(ResourceIds11.textColorTag, currentTextColor)

                    val backgroundRes = when (buttonStyle) {
                        ButtonStyle.ALERT -> ResourceIds9.alertButtonBackground
                        ButtonStyle.UNACTIVATED -> ResourceIds9.unactivatedButtonBackground
                        else -> null
                    }
                    if (backgroundRes == null) {
                        failRequirement("Required value was null.")
                        return
                    }
                    setBackgroundResource(backgroundRes)

                    val textColor = when (buttonStyle) {
                        ButtonStyle.ALERT -> Color.WHITE
                        ButtonStyle.UNACTIVATED -> Color.WHITE
                        else -> null
                    }
                    if (textColor == null) {
                        failRequirement("Required value was null.")
                        return
                    }
                    setTextColor(textColor)
                }
            }
        }

        // Neutral button: same steps applied to secondButton under BUTTON_NEUTRAL.
        if (neures != null || !neutxt.isNullOrEmpty()) {
            val binding = buttonsHolder.getOrInflateContent(dialogLayout)
            binding.secondButton.apply {
                visibility = View.VISIBLE
                if (neures != null) setText(neures) else text = neutxt
                val buttonStyle = pack.neutralButtonStyle
                clickListeners.setListener(
                    DialogInterface.BUTTON_NEUTRAL,
                    pack.neutralCallback
                )
                setDebouncedClickHandler(
                    listener = DialogButtonClickListener(
                        dialog,
                        DialogInterface.BUTTON_NEUTRAL,
                        clickListeners
                    )
                )
                if (buttonStyle != null && buttonStyle != ButtonStyle.COMMON) {
                    setTag(
                        ResourceIds11.backgroundTag,
                        background
                    )
                    setTag(ResourceIds11.textColorTag, currentTextColor)

                    val backgroundRes = when (buttonStyle) {
                        ButtonStyle.ALERT -> ResourceIds9.alertButtonBackground
                        ButtonStyle.UNACTIVATED -> ResourceIds9.unactivatedButtonBackground
                        else -> null
                    }
                    if (backgroundRes == null) {
                        failRequirement("Required value was null.")
                        return
                    }
                    setBackgroundResource(backgroundRes)

                    val textColor = when (buttonStyle) {
                        ButtonStyle.ALERT -> Color.WHITE
                        ButtonStyle.UNACTIVATED -> Color.WHITE
                        else -> null
                    }
                    if (textColor == null) {
                        failRequirement("Required value was null.")
                        return
                    }
                    setTextColor(textColor)
                }
            }
        }
    }

    /**
     * The order of section creation below sets the order of the addSection calls, and arrange runs
     * only after every section exists.
     */
    override fun createDialog(pack: DialogPack, activity: FragmentActivity): DialogHandle {
        val context: Context = activity
        // Starts cancelable and cancel-on-outside-touch. Non-null pack values are applied after
        // applyTweaks, so within this method they are the last setting for these two flags.
        val dialog = FilterableLayoutView(context, 0).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        pack.applyTweaks(dialog)
        pack.cancelable?.let(dialog::setCancelable)
        pack.cancelOnTouchOutside?.let(dialog::setCanceledOnTouchOutside)
        val clickListeners = ClickListenerSet()

        val dialogLayout = DialogLayout(context, null).apply {
            val verticalPadding = getCurrentResources().getDimensionPixelSize(DimenResIds.dialogVerticalPadding)
            setPadding(0, verticalPadding, 0, verticalPadding)
        }

        val pres = pack.titleRes
        val ptxt = pack.title
        // A title resource takes precedence over title text. A null resource together with null or
        // empty text adds no title section.
        if (pres != null) {
            inflateTitle(dialogLayout)
                .titleView
                .setText(pres)
        } else if (!ptxt.isNullOrEmpty()) {
            inflateTitle(dialogLayout)
                .titleView
                .text = ptxt
        }
        val mres = pack.messageRes
        val mtxt = pack.message
        // Same precedence for the message: the resource first, then non-empty text, otherwise no
        // message section.
        if (mres != null) {
            inflateMessage(dialogLayout)
                .textView
                .setText(mres)
        } else if (!mtxt.isNullOrEmpty()) {
            inflateMessage(dialogLayout)
                .textView
                .text = mtxt
        }
        // Icon values are read but not displayed.
        pack.iconRes
        pack.icon
        val vres = pack.viewRes
        val customView = pack.view
        // A layout resource takes precedence over a supplied view. Every content branch overwrites
        // contentId, so when a pack has a message, a view and options, contentId ends up naming
        // the list because it is set last.
        if (vres != null) {
            val inflater: LayoutInflater =
                (dialogLayout.context as? Activity)?.layoutInflater
                    ?: LayoutInflater.from(dialogLayout.context ?: CoreApp.instance)
            val vw = inflater.inflate(vres, dialogLayout, false)
            ensureId(vw, ResourceIds11.contentView)
            dialogLayout.addSection(vw)
            dialogLayout.setContent(vw)
            dialogLayout.contentId = vw.id
        } else if (customView != null) {
            ensureId(customView, ResourceIds11.contentView)
            dialogLayout.setContent(customView)
            dialogLayout.addSection(customView)
            dialogLayout.contentId = customView.id
        }

        // Labels are resolved against the activity. A null or empty collection adds no list, and
        // none of the selection callbacks can fire.
        val olres: Collection<CharSequence>? = pack.optionLabels(activity)
        if (!olres.isNullOrEmpty()) {
            val sequences: Array<CharSequence> = olres.toTypedArray()
            // 2 selects a multi-choice list, 1 a single-choice list; anything else gives a simple list.
            val selMode = pack.selectionMode
            if (selMode != null && selMode == 2) {
                setupMultiChoiceList(dialogLayout, pack, dialog, sequences)
            } else if (selMode != null && selMode == 1) {
                setupSingleChoiceList(dialogLayout, pack, dialog, sequences)
            } else {
                setupSimpleList(dialogLayout, pack, dialog, sequences)
            }
        }

        // Buttons are added after all content, so the panel is the last section registered before
        // arrange.
        setupButtons(dialogLayout, pack, dialog, clickListeners)

        dialogLayout.arrange()

        dialog.setContentView(dialogLayout)
        // Besides becoming the content view, the layout is handed to the dialog through setLayout,
        // so the dialog keeps a direct reference to it.
        dialog.setLayout(dialogLayout)

        // Runs after setContentView so it adjusts the attributes of the dialog's window.
        applyWindowLayout(dialog)

        // One listener instance handles show, dismiss and cancel; it is also returned in the
        // handle.
        val dialogListener = MultiDialogListener()
        dialog.setOnShowListener(dialogListener)
        dialog.setOnDismissListener(dialogListener)
        dialog.setOnCancelListener(dialogListener)
        val behavior = DialogBehavior(dialog)
        return DialogHandle(dialog, behavior, clickListeners, dialogListener)
    }

    /**
     * Does nothing when the window or its attributes are null. Otherwise width is min(screen
     * width, dialog width): at density 2.0 the dialog width is 920 px, so a 1080 px screen gives
     * 920 and a 720 px screen gives 720. The window is anchored bottom-center with a half-strength
     * dim behind it.
     */
    private fun applyWindowLayout(dialog: FilterableLayoutView) {
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            if (lp != null) {
                lp.apply {
                    // Cap the dialog width on large screens.
                    width = RangeUtils2.minInt(Dimens.getDensityHolder().screenWidth, getDialogWidth())
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    dimAmount = 0.5f
                }
                window.setWindowAnimations(ThemeResIds.dialogTheme)
                val context = dialog.context
                val backgroundAttr = ResourceIds12.dialogWindowBackground
                // When the theme attribute resolves, its drawable becomes the window background
                // and the method returns. Otherwise the failure is reported and the window keeps
                // whatever background it already had.
                val backgroundRes = IconResolver.resolveAttr(context, backgroundAttr)
                if (backgroundRes != null) {
                    window.setBackgroundDrawableResource(backgroundRes)
                    return
                }
                reportUnresolvedAttr(describeContext(context), backgroundAttr)
            }
        }
    }

    /**
     * Plain list with no selection state. A click passes only the position to the pack's
     * optionsCallback.
     */
    private fun setupSimpleList(
        dialogLayout: DialogLayout,
        pack: DialogPack,
        dialog: FilterableLayoutView,
        sequences: Array<CharSequence>
    ) {
        val recyclerView = RecyclerView(dialogLayout.context)
        recyclerView.id = ResourceIds11.listView
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(dialogLayout.context)
        val adapter = CharSequenceAdapter().apply {
            selectionMode = ChoiceMode.NONE
            items = sequences
            setOnItemClickListener { v, position ->
                onSimpleItemClick(pack, dialog, v, position)
            }
        }
        recyclerView.adapter = adapter
        val verticalPadding = getCurrentResources().getDimensionPixelSize(DimenResIds.dialogVerticalPadding)
        recyclerView.setPadding(0, verticalPadding, 0, verticalPadding)
        dialogLayout.addSection(recyclerView)
        dialogLayout.setContent(recyclerView)
        dialogLayout.contentId = recyclerView.id
    }

    companion object {
        /**
         * Computed without synchronization on the first getDialogWidth call and kept for the life
         * of the process. Later density changes do not alter it.
         */
        private val dialogWidth: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) {
            computeDialogWidth()
        }

        /**
         * Converts 460 dp to pixels and rounds half up by adding 0.5 before truncating. At density
         * 2.75, 1265.0 + 0.5 truncates to 1265; at 1.33, 611.8 + 0.5 gives 612.
         */
        internal fun computeDialogWidth(): Int {
            val widthDp = 460
            val density = Dimens.getDensityHolder().density
            val pt = widthDp * density
            return (pt + .5f).toInt()
        }

        fun getDialogWidth(): Int =
            dialogWidth.value

        /**
         * Reports the adapter's isSelected value for the position as it stands when this runs.
         * Nothing happens when the pack has no multiSelectionCallback.
         */
        private fun onMultiChoiceClick(
            pack: DialogPack,
            dialog: FilterableLayoutView,
            adapter: CharSequenceAdapter,
            v: View,
            position: Int
        ) {
            val multiSelectionCallback: DialogInterface.OnMultiChoiceClickListener? =
                pack.multiSelectionCallback
            multiSelectionCallback?.onClick(dialog, position, adapter.isSelected(position))
        }

        /**
         * Forwards the clicked position to optionsCallback, if the pack has one.
         */
        private fun onSimpleItemClick(
            pack: DialogPack,
            dialog: FilterableLayoutView,
            v: View,
            position: Int
        ) {
            val optionsCallback: DialogInterface.OnClickListener? = pack.optionsCallback
            optionsCallback?.onClick(dialog, position)
        }

        /**
         * Forwards the clicked position to singleSelectionCallback, if the pack has one.
         */
        private fun onSingleChoiceClick(
            pack: DialogPack,
            dialog: FilterableLayoutView,
            v: View,
            position: Int
        ) {
            val singleSelectionCallback = pack.singleSelectionCallback
            singleSelectionCallback?.onClick(dialog, position)
        }

        /**
         * Returns the holder's panel once it exists. On the first call it picks an inflater the
         * same way as the other helpers, inflates the panel and records it in dialogLayout.buttons
         * and the holder. It then adds the panel as a section and stores its root id in buttonsId,
         * so repeated calls never add the panel twice.
         */
        private fun MutableHolder<ButtonPanelBinding>.getOrInflateContent(dialogLayout: DialogLayout): ButtonPanelBinding {
            return element ?: dialogLayout.context
                ?.let { context: Context ->
                    val activity = context as? Activity
                    activity?.layoutInflater
                        ?: LayoutInflater.from(context)
                }
                .let { layoutInflater: LayoutInflater? ->
                    val btns = layoutInflater ?: LayoutInflater.from(CoreApp.instance)
                    ButtonPanelBinding.inflate(btns, dialogLayout, false)
                        .also { panel ->
                            dialogLayout.buttons = panel
                            element = panel
                            dialogLayout.addSection(panel.root)
                            dialogLayout.buttonsId = panel.root.id
                        }
                }
        }
    }
}
