/*
 * DialogPack collects dialog settings in nullable fields, and a DialogFactory reads them when
 * build turns the pack into a DialogHandle. Most setters return the same instance, so calls can be
 * chained. The choice-list setters store options, selectionMode and the selection state, then
 * queue listener wiring through addWrapperTweak. That wiring runs on the handle right after the
 * factory creates it. The tweak and wrapperTweak fields start as a single value and become a list
 * once a second one is added.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

/**
 * Resource ids and their CharSequence counterparts, such as titleRes and title, are stored
 * independently, and no setter here clears one when the other is set. Which of the two is shown is
 * left to the factory.
 */
@Suppress("unused")
data class DialogPack(
    var titleRes: Int? = null,
    var title: CharSequence? = null,
    var messageRes: Int? = null,
    var message: CharSequence? = null,
    var iconRes: Int? = null,
    var icon: Drawable? = null,
    var viewRes: Int? = null,
    var view: View? = null,
    var themeRes: Int? = null,
    var positiveButtonRes: Int? = null,
    var positiveButton: CharSequence? = null,
    var positiveCallback: DialogInterface.OnClickListener? = null,
    var positiveButtonStyle: ButtonStyle? = null,
    var negativeButtonRes: Int? = null,
    var negativeButton: CharSequence? = null,
    var negativeCallback: DialogInterface.OnClickListener? = null,
    var negativeButtonStyle: ButtonStyle? = null,
    var neutralButtonRes: Int? = null,
    var neutralButton: CharSequence? = null,
    var neutralCallback: DialogInterface.OnClickListener? = null,
    var neutralButtonStyle: ButtonStyle? = null,
    var cancelable: Boolean? = null,
    var cancelOnTouchOutside: Boolean? = null,
    var optionsArrayRes: Int? = null,
    var options: List<Any>? = null,
    var optionNameFormat: ((Any) -> CharSequence)? = null,
    var optionsCallback: DialogInterface.OnClickListener? = null,
    var selectionMode: Int? = null,
    var singleChecked: Int? = null,
    var multiChecked: ArrayMap2<Boolean>? = null,
    var singleSelectionCallback: DialogInterface.OnClickListener? = null,
    var multiSelectionCallback: DialogInterface.OnMultiChoiceClickListener? = null,
    var tweak: ViewState2? = null,
    var wrapperTweak: DialogReadyListener? = null
) {

    // This transforms only the options present now, and it does nothing when options is null.
    // Options set later are stored untransformed.
    fun mapOptions(transform: (Any) -> Any): DialogPack = apply {
        options = options?.map(transform)
    }

    fun setPositiveButton(
        @StringRes buttonRes: Int, onClick: EventHandler? = null
    ) = apply {
        positiveButtonRes = buttonRes
        // When onClick is null this clears any callback set earlier, and the button keeps only its
        // label.
        positiveCallback = onClick?.run(::ClickListenerAdapter)
    }

    fun setNegativeButton(
        @StringRes buttonRes: Int, onClick: EventHandler? = null
    ) = apply {
        negativeButtonRes = buttonRes
        negativeCallback = onClick?.run(::ClickListenerAdapter)
    }

    // Unlike the positive and negative variants, onClick has no default here, so callers must pass
    // null explicitly.
    fun setNeutralButton(
        @StringRes buttonRes: Int, onClick: EventHandler?
    ) = apply {
        neutralButtonRes = buttonRes
        neutralCallback = onClick?.run(::ClickListenerAdapter)
    }

    // A provider factory, when present, wins on every call. Otherwise an AlertDialogFactory is
    // created on first need and cached in the companion, where all packs share it.
    fun getDialogFactory(): DialogFactory =
        DialogFactoryProvider.instance?.factory
            ?: defaultFactory
            ?: AlertDialogFactory().also { defaultFactory = it }

    // Order matters here. The pack's wrapper tweaks, including the choice listeners queued by the
    // selection setters, run before the factory's default ready listener.
    fun build(activity: FragmentActivity): DialogHandle {
        val factory = getDialogFactory()
        return factory.createDialog(this, activity).also {
            wrapperTweak?.onDialogReady(it)
            factory.defaultReadyListener()?.onDialogReady(it)
        }
    }

    // When activity is null this returns null and no factory is looked up.
    fun buildIfNotNull(activity: FragmentActivity?) = activity?.run(::build)

    fun show(activity: FragmentActivity) = build(activity).also { it.display() }
    fun showIfNotNull(activity: FragmentActivity?) = activity?.run(::show)

    fun disableCancelable() = setCancelableFlag(false)

    // Both cancel flags are set together, so they cannot differ when set through this method.
    fun setCancelableFlag(flag: Boolean) = apply {
        cancelable = flag
        cancelOnTouchOutside = flag
    }

    // optionsArrayRes takes precedence over options. An empty string array yields an empty list,
    // while null or empty options yield null. For example, options [1, "a"] with no formatter give
    // ["1", "a"].
    fun getOptionLabels(context: Context): List<CharSequence>? {
        val optionRes = optionsArrayRes
        val optionFormat = optionNameFormat

        return if (optionRes != null) {
            val res = context.resources
            val labels = res.getTextArray(optionRes)
            if (optionFormat == null)
                labels.asList()
            else
                labels.map(optionFormat)
        } else {
            val options = options
            if (options.isNullOrEmpty()) null
            else {
                if (optionFormat == null)
                    options.map {
                        if (it is CharSequence)
                            it
                        else it.toString()
                    }
                else options.map(optionFormat)
            }
        }
    }

    // Resetting selectionMode to null marks a plain list. The callback receives the item at the
    // clicked index, not the index.
    fun <T : Any> setSingleChoiceItems(items: List<T>, callback: ((T) -> Unit)?): DialogPack {
        selectionMode = null
        options = items
        optionsCallback = DialogClickHandler { i -> invokeOptionCallback(callback, items, i) }
        return this
    }

    // This adapts the index callback of setSingleChoiceItemsAt into one that receives the item at
    // that index.
    fun <T : Any> setItemsAt(
        items: List<T>, index: Int,
        dismissOnSelect: Boolean = true,
        preselect: Boolean = true,
        callback: ((T) -> Unit)? = null
    ): DialogPack {
        return setSingleChoiceItemsAt(
            items, index, dismissOnSelect, preselect
        ) { i -> invokeOptionCallback(callback, items, i) }
    }

    fun <T : Enum<*>> setEnumItems(
        enumClass: Class<T>,
        index: Enum<*>? = null,
        dismissOnSelect: Boolean = true,
        preselect: Boolean = true,
        callback: (T) -> Unit
    ): DialogPack = setEnumItemsAt(
        enumClass.enumConstants?.map { it } ?: ArrayList(),
        index, dismissOnSelect, preselect, callback
    )

    fun <T : Enum<*>> setEnumItemsAt(
        items: List<T>, index: Enum<*>? = null,
        dismissOnSelect: Boolean = true,
        preselect: Boolean = true,
        callback: (T) -> Unit
    ): DialogPack {
        setSingleChoiceItemsAt(
            items,
            if (index != null) items.indexOf(index) else -1,
            dismissOnSelect, preselect
        ) { i -> invokeEnumCallback(items, callback, i) }

        return this
    }

    fun setSingleChoiceItemsAt(
        items: List<Any>, index: Int,
        dismissOnSelect: Boolean = true,
        preselect: Boolean = true,
        callback: ((Int) -> Unit)? = null
    ): DialogPack = apply {
        // 1: single choice
        selectionMode = 1
        this.options = items
        // singleChecked keeps the given index even when preselect is false; only the listener
        // receives -1 in that case.
        singleChecked = index
        // With dismissOnSelect false and no callback, no listener is created and no wrapper tweak
        // is queued.
        if (dismissOnSelect || callback != null) {
            SingleChoiceListener(
                dismissOnSelect,
                if (preselect) index else -1,
                callback
            ).also {
                singleSelectionCallback = it
                addWrapperTweak { di -> attachSingleChoiceListener(it, di) }
            }
        }
    }

    // The index reaches the callback directly; selectionMode null marks this as a plain list, as
    // in setSingleChoiceItems.
    fun setSingleChoiceIndexItems(items: List<Any>, callback: ((Int) -> Unit)?): DialogPack {
        val callbackWrapper = DialogClickHandler(callback)
        selectionMode = null
        this.options = items
        this.optionsCallback = callbackWrapper
        return this
    }

    fun setMultiChoiceItems(
        items: List<Any>,
        checked: ArrayMap2<Boolean>?,
        dismissOnSelect: Boolean = true,
        callback: ((ArrayMap2<Boolean>) -> Unit)? = null
    ): DialogPack = apply {
        // 2: multi choice
        selectionMode = 2
        this.options = items
        this.multiChecked = checked

        // The listener exists only when a callback is given, so dismissOnSelect has no effect
        // without one.
        if (callback != null) {
            MultiChoiceDialogListener(
                checked, dismissOnSelect, callback
            ).also {
                multiSelectionCallback = it
                addWrapperTweak { di -> attachMultiChoiceListener(it, di) }
            }
        }
    }

    // Adding A stores A. Adding B replaces it with a new ViewStateList [A, B]. Adding C appends to
    // that same list instance.
    fun addTweak(tweak: ViewState2) = apply {
        this.tweak = this.tweak.let { cur ->
            if (cur == null)
                tweak
            else {
                val list = cur as? SafeList<ViewState2>
                if (list != null) {
                    list += tweak
                    cur
                } else {
                    val newList = ViewStateList()
                    newList += cur
                    newList += tweak
                    newList
                }
            }
        }
    }

    // This follows the same single-value-to-list growth as addTweak, using a
    // DialogReadyListenerList.
    fun addWrapperTweak(tweak: DialogReadyListener) = apply {
        this.wrapperTweak = this.wrapperTweak.let { cur ->
            if (cur == null)
                tweak
            else {
                val list = cur as? SafeList<DialogReadyListener>
                if (list != null) {
                    list += tweak
                    cur
                } else {
                    val newList = DialogReadyListenerList()
                    newList += cur
                    newList += tweak
                    newList
                }
            }
        }
    }

    // The pack's own tweak runs first, then the factory's default tweak. The factory is looked up
    // again here, so it may differ from the one used in build.
    fun applyTweaks(dialog: Dialog) {
        this.tweak?.notifyDialog(dialog)
        val factory = getDialogFactory()
        factory.defaultTweak()?.notifyDialog(dialog)
    }

    companion object {
        /**
         * This is shared by every DialogPack instance and is set at most once, by
         * getDialogFactory.
         */
        private var defaultFactory: DialogFactory? = null

        private fun <T> invokeOptionCallback(callback: ((T) -> Unit)?, items: List<T>, i: Int) {
            // i must be a valid index into items, because items[i] throws otherwise.
            callback?.invoke(items[i])
        }

        private fun <T : Enum<*>> invokeEnumCallback(items: List<T>, callback: (T) -> Unit, i: Int) {
            callback(items[i])
        }

        private fun attachMultiChoiceListener(
            multiSelectionCallback: MultiChoiceDialogListener,
            dialog: DialogHandle
        ) {
            // The same listener is registered twice: at priority Int.MAX_VALUE among the click
            // listeners, and as a dismiss listener.
            dialog.priorityListeners.addItem(Int.MAX_VALUE, multiSelectionCallback)
            dialog.dismissListeners.addItem(multiSelectionCallback)
        }

        private fun attachSingleChoiceListener(
            singleSelectionCallback: SingleChoiceListener,
            dialog: DialogHandle
        ) {
            // This mirrors the multi-choice wiring: the listener is added at priority
            // Int.MAX_VALUE and also as a dismiss listener.
            dialog.priorityListeners.addItem(Int.MAX_VALUE, singleSelectionCallback)
            dialog.dismissListeners.addItem(singleSelectionCallback)
        }
    }
}
