/*
 * Holds a mutable description of an Android dialog and turns it into a shown dialog: text, icon,
 * custom view, theme, three buttons, cancel flags and an option list with an optional single or
 * multi selection. The fluent setters fill the public fields and wrap plain callbacks in click
 * listeners. The choice setters also queue a wrapper tweak that attaches their listener to the
 * holder once it exists. create and show hand the builder to a factory, taken from the registry or
 * from a lazily made shared default, then run the wrapper tweaks and then the factory's provider
 * on the resulting holder. applyTweaks later runs the stored dialog tweaks and then the factory's
 * own config, and equals, hashCode and toString cover all 34 fields.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

/**
 * Every field is public and nullable, and null means the part is not set. Several parts can be
 * given either as a resource id (the *Res fields) or as a direct value, and both fields of such a
 * pair can hold values at once, because nothing here clears one when the other is set.
 */
public final class DialogBuilder {
   /**
    * Single shared instance; Companion is an empty class with no members besides its two
    * constructors.
    */
   public static final Companion Companion = new Companion(null);
   /**
    * Static cache filled by getFactory the first time no registered factory is available. It is
    * shared by all builders in the process and is never reset here.
    */
   public static DialogFactory2 defaultFactory;
   public Integer titleRes;
   public CharSequence title;
   public Integer messageRes;
   public CharSequence message;
   public Integer iconRes;
   public Drawable icon;
   /**
    * Resource id for a custom view; the view field below holds an already built view instead.
    */
   public Integer viewRes;
   public View view;
   public Integer themeRes;
   public Integer positiveButtonRes;
   public CharSequence positiveButton;
   public DialogInterface.OnClickListener positiveCallback;
   public ButtonStyle positiveButtonStyle;
   public Integer negativeButtonRes;
   public CharSequence negativeButton;
   public DialogInterface.OnClickListener negativeCallback;
   public ButtonStyle negativeButtonStyle;
   public Integer neutralButtonRes;
   public CharSequence neutralButton;
   public DialogInterface.OnClickListener neutralCallback;
   public ButtonStyle neutralButtonStyle;
   /**
    * Boxed so that null can mean "not set", which is distinct from an explicit false.
    * setCancelableAll and setNotCancelable write this field and cancelOnTouchOutside together.
    */
   public Boolean cancelable;
   public Boolean cancelOnTouchOutside;
   /**
    * When non-null, getOptions reads labels from this array resource and ignores the options list.
    */
   public Integer optionsArrayRes;
   /**
    * The items shown as choices; setItems, setSingleChoice, setMultiChoice and mapOptions replace
    * this list rather than edit it.
    */
   public List<? extends Object> options;
   /**
    * Turns one option (a list item or an array-resource entry) into its label; getOptions falls
    * back to the item itself or its toString when this is null.
    */
   public Function1<Object, ? extends CharSequence> optionNameFormat;
   public DialogInterface.OnClickListener optionsCallback;
   /**
    * setSingleChoice stores 1, setMultiChoice stores 2, and setItems and setSingleChoiceItems
    * reset it to null for a plain list.
    */
   public Integer selectionMode;
   /**
    * Index of the initially checked option for single choice; setEnumChoice stores -1 when there
    * is no selection or the item is not in the list.
    */
   public Integer singleChecked;
   /**
    * setMultiChoice stores this same map instance in this field and hands it to its listener, so
    * both see any change to it.
    */
   public SortedIntArrayMap<Boolean> multiChecked;
   public DialogInterface.OnClickListener singleSelectionCallback;
   public DialogInterface.OnMultiChoiceClickListener multiSelectionCallback;
   /**
    * Either one tweak or, after several appendTweak calls, an ItemCollection holding them;
    * applyTweaks runs it against the built Dialog.
    */
   public DialogStateHolder tweak;
   /**
    * Run by create against the new DialogHolder before the factory's provider. Choice setters
    * append entries here to attach their listeners.
    */
   public EventCallback wrapperTweak;

   /**
    * Stores every argument by reference, with no checks and no copying, so lists, maps and views
    * stay shared with the caller.
    */
   public DialogBuilder(
   	   Integer titleRes,
   	   CharSequence title,
   	   Integer messageRes,
   	   CharSequence message,
   	   Integer iconRes,
   	   Drawable icon,
   	   Integer viewRes,
   	   View view,
   	   Integer themeRes,
   	   Integer positiveButtonRes,
   	   CharSequence positiveButton,
   	   DialogInterface.OnClickListener positiveCallback,
   	   ButtonStyle positiveButtonStyle,
   	   Integer negativeButtonRes,
   	   CharSequence negativeButton,
   	   DialogInterface.OnClickListener negativeCallback,
   	   ButtonStyle negativeButtonStyle,
   	   Integer neutralButtonRes,
   	   CharSequence neutralButton,
   	   DialogInterface.OnClickListener neutralCallback,
   	   ButtonStyle neutralButtonStyle,
   	   Boolean cancelable,
   	   Boolean cancelOnTouchOutside,
   	   Integer optionsArrayRes,
   	   List<?> options,
   	   Function1<Object, ? extends CharSequence> optionNameFormat,
   	   DialogInterface.OnClickListener optionsCallback,
   	   Integer selectionMode,
   	   Integer singleChecked,
   	   SortedIntArrayMap<Boolean> multiChecked,
   	   DialogInterface.OnClickListener singleSelectionCallback,
   	   DialogInterface.OnMultiChoiceClickListener multiSelectionCallback,
   	   DialogStateHolder tweak,
   	   EventCallback wrapperTweak
   ) {
      // Only the Object constructor runs; the rest of the body is plain field assignment.
      super();
      this.titleRes = titleRes;
      this.title = title;
      this.messageRes = messageRes;
      this.message = message;
      this.iconRes = iconRes;
      this.icon = icon;
      this.viewRes = viewRes;
      this.view = view;
      this.themeRes = themeRes;
      this.positiveButtonRes = positiveButtonRes;
      this.positiveButton = positiveButton;
      this.positiveCallback = positiveCallback;
      this.positiveButtonStyle = positiveButtonStyle;
      this.negativeButtonRes = negativeButtonRes;
      this.negativeButton = negativeButton;
      this.negativeCallback = negativeCallback;
      this.negativeButtonStyle = negativeButtonStyle;
      this.neutralButtonRes = neutralButtonRes;
      this.neutralButton = neutralButton;
      this.neutralCallback = neutralCallback;
      this.neutralButtonStyle = neutralButtonStyle;
      this.cancelable = cancelable;
      this.cancelOnTouchOutside = cancelOnTouchOutside;
      this.optionsArrayRes = optionsArrayRes;
      this.options = options;
      this.optionNameFormat = optionNameFormat;
      this.optionsCallback = optionsCallback;
      this.selectionMode = selectionMode;
      this.singleChecked = singleChecked;
      this.multiChecked = multiChecked;
      this.singleSelectionCallback = singleSelectionCallback;
      this.multiSelectionCallback = multiSelectionCallback;
      this.tweak = tweak;
      this.wrapperTweak = wrapperTweak;
   }

   public final Integer getTitleRes() {
      return this.titleRes;
   }

   public final void setTitleRes(Integer titleRes) {
      this.titleRes = titleRes;
   }

   /**
    * A builder with every part left unset.
    */
   public DialogBuilder() {
      // Passes mask -1, which has all 32 bits set and so nulls the first 32 parameters, and mask1
      // 3, which has bits 1 and 2 set and so nulls tweak and wrapperTweak. The result has every
      // one of the 34 fields null.
      this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 3, null);
   }

   // Every parameter whose bit is set in the masks falls back to null.
   public DialogBuilder(
   	   Integer titleRes,
   	   CharSequence title,
   	   Integer messageRes,
   	   CharSequence message,
   	   Integer iconRes,
   	   Drawable icon,
   	   Integer viewRes,
   	   View view,
   	   Integer themeRes,
   	   Integer positiveButtonRes,
   	   CharSequence positiveButton,
   	   DialogInterface.OnClickListener positiveCallback,
   	   ButtonStyle positiveButtonStyle,
   	   Integer negativeButtonRes,
   	   CharSequence negativeButton,
   	   DialogInterface.OnClickListener negativeCallback,
   	   ButtonStyle negativeButtonStyle,
   	   Integer neutralButtonRes,
   	   CharSequence neutralButton,
   	   DialogInterface.OnClickListener neutralCallback,
   	   ButtonStyle neutralButtonStyle,
   	   Boolean cancelable,
   	   Boolean cancelOnTouchOutside,
   	   Integer optionsArrayRes,
   	   List options,
   	   Function1 optionNameFormat,
   	   DialogInterface.OnClickListener optionsCallback,
   	   Integer selectionMode,
   	   Integer singleChecked,
   	   SortedIntArrayMap multiChecked,
   	   DialogInterface.OnClickListener singleSelectionCallback,
   	   DialogInterface.OnMultiChoiceClickListener multiSelectionCallback,
   	   DialogStateHolder tweak,
   	   EventCallback wrapperTweak,
   	   int mask,
   	   int mask1,
   	   DefaultConstructorMarker marker
   ) {
      // Parameter n (counting from 0) is tested against bit n of mask, and the 33rd and 34th
      // against bits 0 and 1 of mask1. For example, mask 0x5 nulls titleRes (bit 1) and messageRes
      // (bit 4) and keeps the passed title. The last test, 0x80000000, is the int sign bit, so any
      // negative mask nulls multiSelectionCallback.
      this((mask & 1) != 0 ? null : titleRes, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : messageRes,
            (mask & 8) != 0 ? null : message, (mask & 0x10) != 0 ? null : iconRes, (mask & 0x20) != 0 ? null : icon,
            (mask & 0x40) != 0 ? null : viewRes, (mask & 0x80) != 0 ? null : view, (mask & 0x100) != 0 ? null : themeRes,
            (mask & 0x200) != 0 ? null : positiveButtonRes, (mask & 0x400) != 0 ? null : positiveButton,
            (mask & 0x800) != 0 ? null : positiveCallback, (mask & 0x1000) != 0 ? null : positiveButtonStyle,
            (mask & 0x2000) != 0 ? null : negativeButtonRes, (mask & 0x4000) != 0 ? null : negativeButton,
            (mask & 0x8000) != 0 ? null : negativeCallback, (mask & 0x10000) != 0 ? null : negativeButtonStyle,
            (mask & 0x20000) != 0 ? null : neutralButtonRes, (mask & 0x40000) != 0 ? null : neutralButton,
            (mask & 0x80000) != 0 ? null : neutralCallback, (mask & 0x100000) != 0 ? null : neutralButtonStyle,
            (mask & 0x200000) != 0 ? null : cancelable, (mask & 0x400000) != 0 ? null : cancelOnTouchOutside,
            (mask & 0x800000) != 0 ? null : optionsArrayRes, (mask & 0x1000000) != 0 ? null : options,
            (mask & 0x2000000) != 0 ? null : optionNameFormat, (mask & 0x4000000) != 0 ? null : optionsCallback,
            (mask & 0x8000000) != 0 ? null : selectionMode, (mask & 0x10000000) != 0 ? null : singleChecked,
            (mask & 0x20000000) != 0 ? null : multiChecked, (mask & 0x40000000) != 0 ? null : singleSelectionCallback,
            (mask & 0x80000000) != 0 ? null : multiSelectionCallback, (mask1 & 1) != 0 ? null : tweak,
            (mask1 & 2) != 0 ? null : wrapperTweak);
   }

   public final CharSequence getTitle() {
      return this.title;
   }

   public final void setTitle(CharSequence title) {
      this.title = title;
   }

   public final Integer getMessageRes() {
      return this.messageRes;
   }

   public final void setMessageRes(Integer messageRes) {
      this.messageRes = messageRes;
   }

   public final CharSequence getMessage() {
      return this.message;
   }

   public final void setMessage(CharSequence message) {
      this.message = message;
   }

   public final Integer getIconRes() {
      return this.iconRes;
   }

   public final Drawable getIcon() {
      return this.icon;
   }

   public final Integer getViewRes() {
      return this.viewRes;
   }

   public final View getView() {
      return this.view;
   }

   public final void setView(View view) {
      this.view = view;
   }

   public final Integer getThemeRes() {
      return this.themeRes;
   }

   public final Integer getPositiveButtonRes() {
      return this.positiveButtonRes;
   }

   /**
    * Only the resource label is set, and the positiveButton text field is left as it was. A null
    * callback clears any earlier listener rather than keeping it.
    */
   public final DialogBuilder setPositiveButton(int titleRes, ResultFunction<Unit> callback) {
      this.positiveButtonRes = titleRes;
      ActionClickListener listener;
      if (callback != null) {
         // Adapts the ResultFunction to the DialogInterface.OnClickListener type that the dialog
         // fields hold.
         listener = new ActionClickListener(callback);
      } else {
         listener = null;
      }

      this.positiveCallback = listener;
      return this;
   }

   public final CharSequence getPositiveButton() {
      return this.positiveButton;
   }

   public final DialogInterface.OnClickListener getPositiveCallback() {
      return this.positiveCallback;
   }

   public final ButtonStyle getPositiveButtonStyle() {
      return this.positiveButtonStyle;
   }

   public final void setPositiveButtonStyle(ButtonStyle positiveButtonStyle) {
      this.positiveButtonStyle = positiveButtonStyle;
   }

   public final Integer getNegativeButtonRes() {
      return this.negativeButtonRes;
   }

   /**
    * Bit 2 of mask substitutes a null callback; no other bit is read and marker is ignored. For
    * example, mask 2 gives setPositiveButton(titleRes, null) whatever callback was passed.
    */
   public static DialogBuilder setPositiveButtonDefaults(
	   DialogBuilder dialogBuilder,
	   int titleRes,
	   ResultFunction callback,
	   int mask,
	   Object marker
   ) {
      return dialogBuilder.setPositiveButton(titleRes, (mask & 2) != 0 ? null : callback);
   }

   /**
    * Same pattern as setPositiveButton, applied to the negative button fields.
    */
   public final DialogBuilder setNegativeButton(int titleRes, ResultFunction<Unit> callback) {
      this.negativeButtonRes = titleRes;
      ActionClickListener listener;
      if (callback != null) {
         listener = new ActionClickListener(callback);
      } else {
         listener = null;
      }

      this.negativeCallback = listener;
      return this;
   }

   public final CharSequence getNegativeButton() {
      return this.negativeButton;
   }

   public final DialogInterface.OnClickListener getNegativeCallback() {
      return this.negativeCallback;
   }

   public final ButtonStyle getNegativeButtonStyle() {
      return this.negativeButtonStyle;
   }

   /**
    * Bit 2 of mask nulls the callback, exactly as in the positive variant.
    */
   public static DialogBuilder setNegativeButtonDefaults(
	   DialogBuilder dialogBuilder,
	   int titleRes,
	   ResultFunction callback,
	   int mask,
	   Object marker
   ) {
      return dialogBuilder.setNegativeButton(titleRes, (mask & 2) != 0 ? null : callback);
   }

   public final Integer getNeutralButtonRes() {
      return this.neutralButtonRes;
   }

   /**
    * Same pattern as setPositiveButton, applied to the neutral button fields.
    */
   public final DialogBuilder setNeutralButton(int titleRes, ResultFunction<Unit> callback) {
      this.neutralButtonRes = titleRes;
      ActionClickListener listener;
      if (callback != null) {
         listener = new ActionClickListener(callback);
      } else {
         listener = null;
      }

      this.neutralCallback = listener;
      return this;
   }

   public final CharSequence getNeutralButton() {
      return this.neutralButton;
   }

   public final DialogInterface.OnClickListener getNeutralCallback() {
      return this.neutralCallback;
   }

   public final ButtonStyle getNeutralButtonStyle() {
      return this.neutralButtonStyle;
   }

   /**
    * Bit 2 of mask nulls the callback.
    */
   public static DialogBuilder setNeutralButtonDefaults(
	   DialogBuilder dialogBuilder,
	   int titleRes,
	   ResultFunction callback,
	   int mask,
	   Object marker
   ) {
      return dialogBuilder.setNeutralButton(titleRes, (mask & 2) != 0 ? null : callback);
   }

   public final Boolean getCancelable() {
      return this.cancelable;
   }

   public final void setCancelable(Boolean cancelable) {
      this.cancelable = cancelable;
   }

   public final Boolean getCancelOnTouchOutside() {
      return this.cancelOnTouchOutside;
   }

   public final void setCancelOnTouchOutside(Boolean cancelOnTouchOutside) {
      this.cancelOnTouchOutside = cancelOnTouchOutside;
   }

   /**
    * Unlike the individual setters, this always stores non-null values in both flags.
    */
   public final DialogBuilder setCancelableAll(boolean isCancelable) {
      this.cancelable = isCancelable;
      this.cancelOnTouchOutside = isCancelable;
      return this;
   }

   /**
    * Leaves both flags false rather than null, so this choice is explicit and does not fall back
    * to a default.
    */
   public final DialogBuilder setNotCancelable() {
      this.cancelOnTouchOutside = Boolean.valueOf(false);
      this.cancelable = Boolean.valueOf(false);
      return this;
   }

   // Option labels come from the array resource if set, otherwise from the options list.
   public final List<CharSequence> getOptions(Context context) {
      // Both fields are read once into locals; the method only reads state and changes nothing.
      Integer optionsArrayRes = this.optionsArrayRes;
      Function1 optionNameFormat = this.optionNameFormat;
      if (optionsArrayRes != null) {
         // Uses the getResources().getTextArray API of the passed Context, so the labels follow
         // that context's configuration.
         CharSequence[] textArray = context.getResources().getTextArray(optionsArrayRes);
         if (optionNameFormat == null) {
            // Arrays.asList returns a fixed-size view of the array, so callers cannot add to or
            // remove from this list.
            return java.util.Arrays.asList(textArray);
         }
         ArrayList<CharSequence> names = new ArrayList<>(textArray.length);
         for (CharSequence item : textArray) {
            // The formatter receives each array entry, which is a CharSequence, and its result is
            // cast back to CharSequence.
            names.add((CharSequence) optionNameFormat.invoke(item));
         }
         return names;
      }
      List<? extends Object> options = this.options;
      ArrayList<CharSequence> names = null;
      // A null or empty list skips both branches and reaches the final return with names still
      // null, so the caller gets null rather than an empty list.
      if (options != null && !options.isEmpty()) {
         if (optionNameFormat == null) {
            ArrayList<CharSequence> labels = new ArrayList<>(options.size());
            for (Object item : options) {
               CharSequence label;
               if (item instanceof CharSequence) {
                  label = (CharSequence) item;
               } else {
                  label = null;
               }
               // Items that are not CharSequence are labelled with toString; for example, an
               // Integer 7 becomes "7". A null item would throw here.
               if (label == null) {
                  label = item.toString();
               }
               labels.add(label);
            }
            return labels;
         }
         names = new ArrayList<>(options.size());
         Iterator<? extends Object> iterator = options.iterator();
         while (iterator.hasNext()) {
            // Each item goes through the formatter in list order, so label i always matches option
            // i.
            names.add((CharSequence) optionNameFormat.invoke(iterator.next()));
         }
      }
      // Reached only from the formatter branch (a filled list) or when there are no options at all
      // (null).
      return names;
   }

   public final void setOptionNameFormat(Function1<Object, ? extends CharSequence> optionNameFormat) {
      this.optionNameFormat = optionNameFormat;
   }

   public final Integer getSelectionMode() {
      return this.selectionMode;
   }

   public final DialogInterface.OnMultiChoiceClickListener getMultiSelectionCallback() {
      return this.multiSelectionCallback;
   }

   public final Integer getSingleChecked() {
      return this.singleChecked;
   }

   public final SortedIntArrayMap<Boolean> getMultiChecked() {
      return this.multiChecked;
   }

   public final DialogInterface.OnClickListener getSingleSelectionCallback() {
      return this.singleSelectionCallback;
   }

   public final DialogInterface.OnClickListener getOptionsCallback() {
      return this.optionsCallback;
   }

   /**
    * Plain item list: selectionMode is cleared, and a click is turned into the clicked item by its
    * index.
    */
   public final <T> DialogBuilder setItems(List<? extends T> options, Function1<? super T, Unit> callback) {
      this.selectionMode = null;
      this.options = options;
      // The lambda captures this options argument, not the field, so a later mapOptions or option
      // change does not change which object the callback receives.
      this.optionsCallback = new DialogClickHandler(index -> invokeCallbackAtIndex(callback, options, (int) index));
      return this;
   }

   /**
    * Looks up the clicked index in the captured list; a null callback makes the click a no-op. An
    * index outside the list would throw from List.get.
    */
   public static final Unit invokeCallbackAtIndex(Function1 callback, List options, int index) {
      if (callback != null) {
         callback.invoke(options.get(index));
      }

      return Unit.INSTANCE;
   }

   /**
    * Same lookup as invokeCallbackAtIndex, used by setSingleChoiceObjects.
    */
   public static Unit invokeItemCallback(Function1 callback, List options, int index) {
      if (callback != null) {
         callback.invoke(options.get(index));
      }

      return Unit.INSTANCE;
   }

   /**
    * Unlike the two helpers above, this one has no null check, so the callback must be non-null.
    * The item is cast to Enum.
    */
   public static final Unit invokeEnumCallback(List options, Function1 callback, int index) {
      callback.invoke((Enum) options.get(index));
      return Unit.INSTANCE;
   }

   /**
    * Works like setItems but delivers the clicked index itself, and stores a null function when
    * there is no callback.
    */
   public final DialogBuilder setSingleChoiceItems(List<? extends Object> options, Function1<? super Integer, Unit> callback) {
      this.selectionMode = null;
      this.options = options;
      this.optionsCallback = new DialogClickHandler(callback != null ? callback::invoke : null);
      return this;
   }

   /**
    * Bits 4, 8 and 16 default dismissOnClick to true, adjustPosition to true and callback to null.
    * options and position are always taken as passed.
    */
   public static DialogBuilder setSingleChoiceDefaults(
	   DialogBuilder dialogBuilder,
	   List options,
	   int position,
	   boolean dismissOnClick,
	   boolean adjustPosition,
	   Function1 callback,
	   int mask,
	   Object marker
   ) {
      return dialogBuilder.setSingleChoice(options, position, (mask & 4) != 0 ? true : dismissOnClick,
            (mask & 8) != 0 ? true : adjustPosition, (mask & 0x10) != 0 ? null : callback);
   }

   /**
    * Options, selectionMode 1 and the checked index are always stored. A listener is built only
    * when it has work to do, either dismissing or calling back.
    */
   public final DialogBuilder setSingleChoice(List<? extends Object> options, int checked, boolean dismissOnClick, boolean adjustPosition, Function1<? super Integer, Unit> callback) {
      this.selectionMode = 1;
      this.options = options;
      this.singleChecked = checked;
      // With no dismiss and no callback, singleSelectionCallback and the wrapper tweaks are left
      // untouched. A listener set by an earlier call therefore remains.
      if (!dismissOnClick && callback == null) {
         return this;
      }

      // When adjustPosition is false the listener receives -1 instead of the checked index. For
      // example, checked 2 gives 2 if adjustPosition is true and -1 if it is false.
      SingleChoiceListener listener = new SingleChoiceListener(
         dismissOnClick,
         adjustPosition ? Integer.valueOf(checked) : Integer.valueOf(-1),
         callback != null ? callback::invoke : null
      );
      this.singleSelectionCallback = listener;
      // Attachment is deferred to create, because the DialogHolder only exists after the factory
      // has run. Each call appends another wrapper tweak rather than replacing the previous one.
      appendWrapperTweak(holder -> attachSingleChoice(listener, holder));
      return this;
   }

   /**
    * Same bit meanings as setSingleChoiceDefaults: 4 and 8 default the flags to true, and 16 nulls
    * the callback.
    */
   public static DialogBuilder setSingleChoiceObjectsDefaults(
	   DialogBuilder dialogBuilder,
	   List items,
	   int checked,
	   boolean dismissOnClick,
	   boolean adjustPosition,
	   Function1 callback,
	   int mask,
	   Object marker
   ) {
      return dialogBuilder.setSingleChoiceObjects(items, checked, (mask & 4) != 0 ? true : dismissOnClick,
            (mask & 8) != 0 ? true : adjustPosition, (mask & 0x10) != 0 ? null : callback);
   }

   public final <T> DialogBuilder setSingleChoiceObjects(List<? extends T> items, int checked, boolean dismissOnClick, boolean adjustPosition, Function1<? super T, Unit> callback) {
      // The index callback is mapped back to the item at that index in items. The lambda always
      // exists, so this path always builds a listener.
      return setSingleChoice(items, checked, dismissOnClick, adjustPosition, index -> invokeItemCallback(callback, items, (int) index));
   }

   /**
    * Bits 2, 4 and 8 null selectedItem and default both flags to true. The callback is passed
    * unchanged whatever the mask says.
    */
   public static DialogBuilder setEnumChoiceDefaults(DialogBuilder dialogBuilder, List items, Enum selectedItem, boolean dismissOnClick, boolean deselectOnClick, Function1 callback, int mask, Object marker) {
      return dialogBuilder.setEnumChoice(items, (mask & 2) != 0 ? null : selectedItem, (mask & 4) != 0 ? true : dismissOnClick,
            (mask & 8) != 0 ? true : deselectOnClick, callback);
   }

   public final <T extends Enum<?>> DialogBuilder setEnumChoice(List<? extends T> items, Enum<?> selectedItem, boolean dismissOnClick, boolean deselectOnClick, Function1<? super T, Unit> callback) {
      // indexOf gives -1 for an item not in the list, and a null selectedItem also gives -1.
      // deselectOnClick is passed in the adjustPosition slot of setSingleChoice.
      setSingleChoice(items, selectedItem != null ? items.indexOf(selectedItem) : -1, dismissOnClick, deselectOnClick,
            index -> invokeEnumCallback(items, callback, (int) index));
      return this;
   }

   public static DialogBuilder setEnumItemsDefaults(
	   DialogBuilder dialogBuilder,
	   Class enumClass,
	   Enum selectedItem,
	   boolean dismissOnClick,
	   boolean deselectOnClick,
	   Function1 callback,
	   int mask,
	   Object marker
   ) {
      // Bits 2, 4 and 8 work as in setEnumChoiceDefaults; the callback again ignores the mask.
      return dialogBuilder.setEnumItems(enumClass, (mask & 2) != 0 ? null : selectedItem, (mask & 4) != 0 ? true : dismissOnClick,
            (mask & 8) != 0 ? true : deselectOnClick, callback);
   }

   /**
    * Lists every constant of enumClass in declaration order and offers them as a single choice.
    */
   public final <T extends Enum<?>> DialogBuilder setEnumItems(Class<T> enumClass, Enum<?> selectedItem, boolean dismissOnClick, boolean deselectOnClick, Function1<? super T, Unit> callback) {
      // Class.getEnumConstants returns null for a class that is not an enum, and that case leads
      // to an empty option list.
      Enum[] enumConstants = enumClass.getEnumConstants();
      ArrayList items;
      if (enumConstants != null) {
         items = new ArrayList<>(enumConstants.length);
         for (Enum constant : enumConstants) {
            items.add(constant);
         }
      } else {
         items = new ArrayList<>();
      }

      this.setEnumChoice(items, selectedItem, dismissOnClick, deselectOnClick, callback);
      return this;
   }

   /**
    * Bit 4 defaults dismissOnClick to true and bit 8 nulls the callback. items and checked are
    * always taken as passed.
    */
   public static DialogBuilder setMultiChoiceDefaults(DialogBuilder dialogBuilder, List items, SortedIntArrayMap checked, boolean dismissOnClick, Function1 callback, int mask, Object marker) {
      return dialogBuilder.setMultiChoice(items, checked, (mask & 4) != 0 ? true : dismissOnClick, (mask & 8) != 0 ? null : callback);
   }

   /**
    * selectionMode 2, the options and the checked map are always stored, even when no callback is
    * given.
    */
   public final DialogBuilder setMultiChoice(List<? extends Object> options, SortedIntArrayMap<Boolean> checked, boolean dismissOnClick, Function1<? super SortedIntArrayMap<Boolean>, Unit> callback) {
      this.selectionMode = 2;
      this.options = options;
      this.multiChecked = checked;
      // Without a callback no listener is built, so dismissOnClick has no effect and any earlier
      // multiSelectionCallback stays.
      if (callback == null) {
         return this;
      } else {
         // The listener gets the same map instance as multiChecked, so the map it updates is the
         // one this builder exposes.
         MultiChoiceDialogListener listener = new MultiChoiceDialogListener(checked, dismissOnClick, callback::invoke);
         this.multiSelectionCallback = listener;
         // Deferred exactly like the single-choice listener and appended to any wrapper tweaks
         // already present.
         appendWrapperTweak(holder -> attachMultiChoice(listener, holder));
         return this;
      }
   }

   /**
    * Order matters: the factory builds the holder from this builder's fields, the wrapper tweaks
    * then attach choice listeners, and the factory's provider runs last. The dialog is not shown
    * here.
    */
   public final DialogHolder create(FragmentActivity activity) {
      // getFactory is consulted on every call, so a factory registered later is picked up by the
      // next create.
      DialogFactory2 factory = this.getFactory();
      DialogHolder holder = factory.createDialog(this, activity);
      EventCallback wrapperTweak = this.wrapperTweak;
      if (wrapperTweak != null) {
         wrapperTweak.onCallback(holder);
      }

      EventCallback provider = factory.getProvider();
      if (provider != null) {
         provider.onCallback(holder);
      }

      return holder;
   }

   /**
    * Returns null for a null activity instead of passing it to the factory.
    */
   public final DialogHolder createOrNull(FragmentActivity activity) {
      if (activity == null) {
         return null;
      }
      return create(activity);
   }

   /**
    * Builds through create, so the wrapper tweaks and provider have already run when show is
    * called.
    */
   public final DialogHolder show(FragmentActivity activity) {
      DialogHolder holder = create(activity);
      holder.show();
      return holder;
   }

   /**
    * A null activity gives null and nothing is built or shown.
    */
   public final DialogHolder showOrNull(FragmentActivity activity) {
      if (activity == null) {
         return null;
      }
      return show(activity);
   }

   /**
    * Replaces options with a new list holding mapper(item) for each item in order; a null list
    * stays null. Callbacks captured by setItems or setSingleChoiceObjects keep the list they were
    * given.
    */
   public final DialogBuilder mapOptions(Function1<Object, ? extends Object> mapper) {
      Iterable options = this.options;
      ArrayList mapped;
      if (options != null) {
         // Sized from the field; this is the same list as the local options, read twice.
         mapped = new ArrayList<>(this.options.size());
         for (Object item : options) {
            mapped.add(mapper.invoke(item));
         }
      } else {
         mapped = null;
      }
      this.options = mapped;
      return this;
   }

   @Override
	public boolean equals(Object other) {
		// Compares all 34 fields in declaration order and stops at the first difference. Callbacks
		// and tweaks are compared through ObjectUtils.areEqual.
		if (this == other) {
			return true;
		}

		if (!(other instanceof DialogBuilder)) {
			return false;
		}

		DialogBuilder that = (DialogBuilder) other;
		if (!ObjectUtils.areEqual(this.titleRes, that.titleRes)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.title, that.title)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.messageRes, that.messageRes)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.message, that.message)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.iconRes, that.iconRes)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.icon, that.icon)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.viewRes, that.viewRes)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.view, that.view)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.themeRes, that.themeRes)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.positiveButtonRes, that.positiveButtonRes)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.positiveButton, that.positiveButton)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.positiveCallback, that.positiveCallback)) {
			return false;
		}
		// Button styles are compared by reference instead of through areEqual.
		if (this.positiveButtonStyle != that.positiveButtonStyle) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.negativeButtonRes, that.negativeButtonRes)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.negativeButton, that.negativeButton)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.negativeCallback, that.negativeCallback)) {
			return false;
		}
		if (this.negativeButtonStyle != that.negativeButtonStyle) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.neutralButtonRes, that.neutralButtonRes)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.neutralButton, that.neutralButton)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.neutralCallback, that.neutralCallback)) {
			return false;
		}
		if (this.neutralButtonStyle != that.neutralButtonStyle) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.cancelable, that.cancelable)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.cancelOnTouchOutside, that.cancelOnTouchOutside)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.optionsArrayRes, that.optionsArrayRes)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.options, that.options)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.optionNameFormat, that.optionNameFormat)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.optionsCallback, that.optionsCallback)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.selectionMode, that.selectionMode)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.singleChecked, that.singleChecked)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.multiChecked, that.multiChecked)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.singleSelectionCallback, that.singleSelectionCallback)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.multiSelectionCallback, that.multiSelectionCallback)) {
			return false;
		}
		if (!ObjectUtils.areEqual(this.tweak, that.tweak)) {
			return false;
		}
		return ObjectUtils.areEqual(this.wrapperTweak, that.wrapperTweak);
	}

   // An existing tweak collection absorbs the new tweak; otherwise both are wrapped in a new list.
   public final DialogBuilder appendTweak(DialogStateHolder tweak) {
      ItemCollection.Companion companion = ItemCollection.Companion;
      DialogStateHolder current = this.tweak;
      // First append with nothing stored keeps the tweak as is. The second wraps the old and new
      // tweaks in a TweakList. Later appends add to that list only if it is an ItemCollection.
      if (current != null) {
         ItemCollection collection;
         if (current instanceof ItemCollection) {
            collection = (ItemCollection) current;
         } else {
            collection = null;
         }
         if (collection != null) {
            // Adds to the stored collection in place, so any other holder of that same collection
            // object also sees the new tweak.
            collection.addItem(tweak);
            tweak = current;
         } else {
            TweakList list = new TweakList();
            list.addItem(current);
            list.addItem(tweak);
            tweak = list;
         }
      }

      this.tweak = tweak;
      return this;
   }

   /**
    * Runs the builder's own tweak first and the factory's config after it, against an already
    * created Dialog.
    */
   public final void applyTweaks(Dialog dialog) {
      DialogStateHolder tweak = this.tweak;
      if (tweak != null) {
         tweak.apply(dialog);
      }

      // createConfig is requested on every call, and getFactory can return a different factory
      // between calls.
      DialogStateHolder factoryTweak = this.getFactory().createConfig();
      if (factoryTweak != null) {
         factoryTweak.apply(dialog);
      }
   }

   /**
    * Same merge as appendTweak, but for holder callbacks: the first callback is stored directly,
    * the second makes a CompositeEventHandler, and later ones go into an existing ItemCollection.
    */
   public final DialogBuilder appendWrapperTweak(EventCallback wrapperTweak) {
      ItemCollection.Companion companion = ItemCollection.Companion;
      EventCallback current = this.wrapperTweak;
      if (current != null) {
         ItemCollection collection;
         if (current instanceof ItemCollection) {
            collection = (ItemCollection) current;
         } else {
            collection = null;
         }
         if (collection != null) {
            // Changes the stored collection in place, the same ownership rule as in appendTweak.
            collection.addItem(wrapperTweak);
            wrapperTweak = current;
         } else {
            CompositeEventHandler handler = new CompositeEventHandler();
            handler.addItem(current);
            handler.addItem(wrapperTweak);
            wrapperTweak = handler;
         }
      }

      this.wrapperTweak = wrapperTweak;
      return this;
   }

   @Override
   public int hashCode() {
      Integer number = this.titleRes;
      // Every field counts, null counting as 0, in the same order as equals, so equal builders
      // give equal hashes. The int arithmetic is allowed to overflow.
      int result = (number != null ? number.hashCode() : 0) * 31;
      CharSequence text = this.title;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      number = this.messageRes;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      text = this.message;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      number = this.iconRes;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      Drawable icon = this.icon;
      result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
      number = this.viewRes;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      View view = this.view;
      result = (result + (view != null ? view.hashCode() : 0)) * 31;
      number = this.themeRes;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      number = this.positiveButtonRes;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      text = this.positiveButton;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      DialogInterface.OnClickListener listener = this.positiveCallback;
      result = (result + (listener != null ? listener.hashCode() : 0)) * 31;
      ButtonStyle style = this.positiveButtonStyle;
      result = (result + (style != null ? style.hashCode() : 0)) * 31;
      number = this.negativeButtonRes;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      text = this.negativeButton;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      listener = this.negativeCallback;
      result = (result + (listener != null ? listener.hashCode() : 0)) * 31;
      style = this.negativeButtonStyle;
      result = (result + (style != null ? style.hashCode() : 0)) * 31;
      number = this.neutralButtonRes;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      text = this.neutralButton;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      listener = this.neutralCallback;
      result = (result + (listener != null ? listener.hashCode() : 0)) * 31;
      style = this.neutralButtonStyle;
      result = (result + (style != null ? style.hashCode() : 0)) * 31;
      Boolean flag = this.cancelable;
      result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
      flag = this.cancelOnTouchOutside;
      result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
      number = this.optionsArrayRes;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      List options = this.options;
      result = (result + (options != null ? options.hashCode() : 0)) * 31;
      Function1 format = this.optionNameFormat;
      result = (result + (format != null ? format.hashCode() : 0)) * 31;
      listener = this.optionsCallback;
      result = (result + (listener != null ? listener.hashCode() : 0)) * 31;
      number = this.selectionMode;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      number = this.singleChecked;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      SortedIntArrayMap checked = this.multiChecked;
      result = (result + (checked != null ? checked.hashCode() : 0)) * 31;
      listener = this.singleSelectionCallback;
      result = (result + (listener != null ? listener.hashCode() : 0)) * 31;
      DialogInterface.OnMultiChoiceClickListener multiListener = this.multiSelectionCallback;
      result = (result + (multiListener != null ? multiListener.hashCode() : 0)) * 31;
      DialogStateHolder tweak = this.tweak;
      result = (result + (tweak != null ? tweak.hashCode() : 0)) * 31;
      EventCallback wrapperTweak = this.wrapperTweak;
      return result + (wrapperTweak != null ? wrapperTweak.hashCode() : 0);
   }

   /**
    * Lists every field as name=value, in declaration order, for debugging.
    */
   public String toString() {
      return "DialogPack(titleRes="
         + this.titleRes
         + ", title="
         + this.title
         + ", messageRes="
         + this.messageRes
         + ", message="
         + this.message
         + ", iconRes="
         + this.iconRes
         + ", icon="
         + this.icon
         + ", viewRes="
         + this.viewRes
         + ", view="
         + this.view
         + ", themeRes="
         + this.themeRes
         + ", positiveButtonRes="
         + this.positiveButtonRes
         + ", positiveButton="
         + this.positiveButton
         + ", positiveCallback="
         + this.positiveCallback
         + ", positiveButtonStyle="
         + this.positiveButtonStyle
         + ", negativeButtonRes="
         + this.negativeButtonRes
         + ", negativeButton="
         + this.negativeButton
         + ", negativeCallback="
         + this.negativeCallback
         + ", negativeButtonStyle="
         + this.negativeButtonStyle
         + ", neutralButtonRes="
         + this.neutralButtonRes
         + ", neutralButton="
         + this.neutralButton
         + ", neutralCallback="
         + this.neutralCallback
         + ", neutralButtonStyle="
         + this.neutralButtonStyle
         + ", cancelable="
         + this.cancelable
         + ", cancelOnTouchOutside="
         + this.cancelOnTouchOutside
         + ", optionsArrayRes="
         + this.optionsArrayRes
         + ", options="
         + this.options
         + ", optionNameFormat="
         + this.optionNameFormat
         + ", optionsCallback="
         + this.optionsCallback
         + ", selectionMode="
         + this.selectionMode
         + ", singleChecked="
         + this.singleChecked
         + ", multiChecked="
         + this.multiChecked
         + ", singleSelectionCallback="
         + this.singleSelectionCallback
         + ", multiSelectionCallback="
         + this.multiSelectionCallback
         + ", tweak="
         + this.tweak
         + ", wrapperTweak="
         + this.wrapperTweak
         + ')';
   }

   /**
    * The listener is registered in two places on the holder: under key Integer.MAX_VALUE on its
    * style and in its events collection.
    */
   public static final void attachMultiChoice(MultiChoiceDialogListener listener, DialogHolder holder) {
      holder.getStyle().setListener(Integer.MAX_VALUE, listener);
      holder.getEvents().addItem(listener);
   }

   /**
    * Same two registrations as attachMultiChoice, for the single-choice listener.
    */
   public static final void attachSingleChoice(SingleChoiceListener listener, DialogHolder holder) {
      holder.getStyle().setListener(Integer.MAX_VALUE, listener);
      holder.getEvents().addItem(listener);
   }

   // The registered factory wins; otherwise a shared default factory is created on first use.
   public final DialogFactory2 getFactory() {
      // A registry without callbacks, or one whose callbacks return null, falls through to the
      // cached default.
      DialogFactoryRegistry.Callbacks callbacks = DialogFactoryRegistry.Companion.getCallbacks();
      DialogFactory2 factory;
      if (callbacks != null) {
         // This value comes from the registry on each call; it is not cached, so it can change
         // between calls.
         factory = callbacks.getQuaternaryHandler();
      } else {
         factory = null;
      }

      if (factory == null) {
         // Lazy initialisation of the shared static; the first ChoiceDialogFactory made is reused
         // by every later builder.
         factory = defaultFactory;
         if (factory == null) {
            factory = new ChoiceDialogFactory();
            defaultFactory = factory;
         }
      }

      return factory;
   }

   /**
    * Has no members besides its constructors; the marker constructor just delegates to the empty
    * one.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {}
   }
}
