/*
 * Turns a DialogPack into an AlertDialog and returns it inside a DialogHandle. createDialog copies
 * each field of the pack into an AlertDialog.Builder, and applyItems, applySingleChoice and
 * applyMultiChoice pick the list style from the selection mode. All buttons that are set share one
 * ClickListenerSet. Button colours are queued on the pack as tweaks and applied to the built
 * dialog, and one MultiDialogListener receives its show, dismiss and cancel events.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

open class AlertDialogFactory2 : DialogFactory() {
    private var listener: ViewState2? = null

    /**
     * Theme used to build the dialog; null keeps the builder's default theme. Subclasses may
     * override it.
     */
    open fun getTint(pack: DialogPack): Int? {
        return pack.getThemeRes()
    }

    /**
     * Adds a plain list only when no selection mode is set. Mode 1 is handled by applySingleChoice
     * and mode 2 by applyMultiChoice, so at most one of the three methods adds a list for any
     * mode.
     */
    fun applyItems(builder: AlertDialog.Builder, pack: DialogPack, sequences: Array<CharSequence>) {
        val selectionMode = pack.getSelectionMode()
        if (selectionMode != null) {
            return
        }
        val callback = pack.getOptionsCallback()
        builder.setItems(sequences, callback)
    }

    fun applySingleChoice(builder: AlertDialog.Builder, pack: DialogPack, sequences: Array<CharSequence>) {
        val mode = pack.getSelectionMode()
        if (mode != null && mode == 1) {
            val candidate = pack.getSingleChecked()
            // A null candidate and any negative one both end as -1, which checks no item. For
            // example, 3 stays 3 and -5 becomes -1.
            val selection = if (candidate == null || candidate >= 0) {
                candidate ?: -1
            } else {
                null
            }
            builder.setSingleChoiceItems(sequences, selection ?: -1, pack.getSingleSelectionCallback())
        }
    }

    fun applyMultiChoice(builder: AlertDialog.Builder, pack: DialogPack, sequences: Array<CharSequence>) {
        val mode = pack.getSelectionMode()
        if (mode != null && mode == 2) {
            val stored = pack.getMultiChecked()
            // Mode 2 means multi choice. A null or empty store means nothing is checked. Entry i
            // reads the value stored under key i, and a missing key means unchecked.
            val checkedArray = if (stored == null || stored.isEmpty()) {
                null
            } else {
                // The array has one entry per label, so stored keys at or past sequences.size are
                // ignored.
                BooleanArray(sequences.size) { index ->
                    val key = index
                    stored[key] ?: false
                }
            }
            builder.setMultiChoiceItems(sequences, checkedArray, pack.getMultiSelectionCallback())
        }
    }

    override fun createDialog(pack: DialogPack, activity: FragmentActivity): DialogHandle {
        // These colours go to buttons styled ALERT or UNACTIVATED; any other style adds no tweak.
        val activeColor = -65536
        val inactiveColor = -7829368
        val themeRes = getTint(pack)
        val builder = if (themeRes != null) {
            AlertDialog.Builder(activity, themeRes)
        } else {
            AlertDialog.Builder(activity)
        }
        // A resource id wins over text, because the builder setters return the builder and the
        // elvis branch runs only when the id is null. Empty text sets nothing. The same holds for
        // the message, icon and view below.
        pack.getTitleRes()?.let { builder.setTitle(it) }
            ?: pack.getTitle()?.takeIf { it.isNotEmpty() }?.let { builder.setTitle(it) }
        pack.getMessageRes()?.let { builder.setMessage(it) }
            ?: pack.getMessage()?.takeIf { it.isNotEmpty() }?.let { builder.setMessage(it) }
        pack.getIconRes()?.let { builder.setIcon(it) }
            ?: pack.getIcon()?.let { builder.setIcon(it) }
        pack.getViewRes()?.let { builder.setView(it) }
            ?: pack.getView()?.let { builder.setView(it) }
        // When this is null, the builder keeps its default.
        pack.getCancelable()?.let { builder.setCancelable(it) }
        val options = pack.getOptionLabels(activity)
        // A null or empty option list skips all three list styles.
        if (options != null && options.isNotEmpty()) {
            val labels = options.toTypedArray()
            applyItems(builder, pack, labels)
            applySingleChoice(builder, pack, labels)
            applyMultiChoice(builder, pack, labels)
        }
        // One listener object serves all three buttons. Each setListener call keys its callback by
        // the same number that is later passed to ButtonTweak for that button: -1 for positive, -2
        // for negative and -3 for neutral.
        val onClick = ClickListenerSet()
        val positiveRes = pack.getPositiveButtonRes()
        val positiveText = pack.getPositiveButton()
        // The resource id takes precedence over text. With no id and null or empty text, no
        // positive button and no listener are added.
        when {
            positiveRes != null -> {
                val style = pack.getPositiveButtonStyle()
                onClick.setListener(-1, pack.getPositiveCallback())
                val color = when (style) {
                    ButtonStyle.ALERT -> activeColor
                    ButtonStyle.UNACTIVATED -> inactiveColor
                    else -> null
                }
                // This only queues the tweak on the pack; it takes effect when applyTweaks runs
                // after create.
                color?.let { pack.addWrapperTweak(ButtonTweak(-1, it)) }
                builder.setPositiveButton(positiveRes, onClick)
            }
            positiveText != null && positiveText.isNotEmpty() -> {
                val style = pack.getPositiveButtonStyle()
                onClick.setListener(-1, pack.getPositiveCallback())
                val color = when (style) {
                    ButtonStyle.ALERT -> activeColor
                    ButtonStyle.UNACTIVATED -> inactiveColor
                    else -> null
                }
                color?.let { pack.addWrapperTweak(ButtonTweak(-1, it)) }
                builder.setPositiveButton(positiveText, onClick)
            }
        }
        val negativeRes = pack.getNegativeButtonRes()
        val negativeText = pack.getNegativeButton()
        when {
            negativeRes != null -> {
                val style = pack.getNegativeButtonStyle()
                onClick.setListener(-2, pack.getNegativeCallback())
                val color = when (style) {
                    ButtonStyle.ALERT -> activeColor
                    ButtonStyle.UNACTIVATED -> inactiveColor
                    else -> null
                }
                color?.let { pack.addWrapperTweak(ButtonTweak(-2, it)) }
                builder.setNegativeButton(negativeRes, onClick)
            }
            negativeText != null && negativeText.isNotEmpty() -> {
                val style = pack.getNegativeButtonStyle()
                onClick.setListener(-2, pack.getNegativeCallback())
                val color = when (style) {
                    ButtonStyle.ALERT -> activeColor
                    ButtonStyle.UNACTIVATED -> inactiveColor
                    else -> null
                }
                color?.let { pack.addWrapperTweak(ButtonTweak(-2, it)) }
                builder.setNegativeButton(negativeText, onClick)
            }
        }
        val neutralRes = pack.getNeutralButtonRes()
        val neutralText = pack.getNeutralButton()
        when {
            neutralRes != null -> {
                val style = pack.getNeutralButtonStyle()
                onClick.setListener(-3, pack.getNeutralCallback())
                val color = when (style) {
                    ButtonStyle.ALERT -> activeColor
                    ButtonStyle.UNACTIVATED -> inactiveColor
                    else -> null
                }
                color?.let { pack.addWrapperTweak(ButtonTweak(-3, it)) }
                builder.setNeutralButton(neutralRes, onClick)
            }
            neutralText != null && neutralText.isNotEmpty() -> {
                val style = pack.getNeutralButtonStyle()
                onClick.setListener(-3, pack.getNeutralCallback())
                val color = when (style) {
                    ButtonStyle.ALERT -> activeColor
                    ButtonStyle.UNACTIVATED -> inactiveColor
                    else -> null
                }
                color?.let { pack.addWrapperTweak(ButtonTweak(-3, it)) }
                builder.setNeutralButton(neutralText, onClick)
            }
        }
        val alert = builder.create()
        // Must come after create and after every addWrapperTweak call above, so that the queued
        // button colour tweaks are included.
        pack.applyTweaks(alert)
        pack.getCancelOnTouchOutside()?.let { allow ->
            alert.setCanceledOnTouchOutside(allow)
        }
        // A single listener instance gets show, dismiss and cancel events, and the handle returns
        // it together with the click set.
        val multi = MultiDialogListener()
        alert.setOnShowListener(multi)
        alert.setOnDismissListener(multi)
        alert.setOnCancelListener(multi)
        val updater = DialogViewUpdater(alert)
        return DialogHandle(alert, updater, onClick, multi)
    }

    override fun getListener(): ViewState2? = listener

    companion object
}
