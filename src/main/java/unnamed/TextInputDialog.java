/*
 * Dialog fragment that collects one line of text. Its view comes from the superclass or from
 * createDefaultView, and setUpView then takes the first EditText in it and applies a plain-text
 * input type plus the optional configurator. Input is checked by validateInput against the
 * optional filter, and a failure goes to onInvalidInput, which shakes the field. setPositiveButton
 * hands the text to a callback, onShow focuses the field and opens the keyboard after a delay, and
 * Factory.create makes an instance with a TextFieldPreset configurator and
 * StringPredicate.instance as filter.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.Objects;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewGroupKt;

public class TextInputDialog extends BaseViewFragment2 {
   /**
    * Created on first use without synchronization; the DialogFilter wraps trySubmit and is
    * appended to the dialog builder in configureBuilder.
    */
   public final kotlin.Lazy lazyAction = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> TextInputDialog.createLazyAction(this));
   public EditTextConfigurator configurator;
   public EditText editText;
   public StringPredicate2 filter;
   public CharSequence message;
   public static final TextInputDialog.Factory COMPANION = new TextInputDialog.Factory(null);

   public final EditText getEditText() {
      return this.editText;
   }

   public final DialogFilter getAction() {
      return (DialogFilter)this.lazyAction.getValue();
   }

   public static DialogFilter createLazyAction(TextInputDialog dialog) {
      return new DialogFilter(-1, () -> trySubmit(dialog));
   }

   /**
    * Passes the text on only when an EditText exists; validation is not part of this path.
    */
   public static final Unit submitText(TextInputDialog dialog, Function1<? super String, Unit> onSuccess) {
      String text = dialog.getInputText();
      if (text != null) {
         onSuccess.invoke(text);
      }

      return Unit.INSTANCE;
   }

   // Returns true when validation failed and the error was handled.
   public static final boolean trySubmit(TextInputDialog dialog) {
      String text = dialog.getInputText();
      // A null result means the input is valid and false is returned; any other value goes to
      // onInvalidInput together with the text.
      Object error = dialog.validateInput(text);
      if (error == null) {
         return false;
      }

      dialog.onInvalidInput(text, error);
      return true;
   }

   @Override
   public void configureBuilder(DialogBuilder builder, Bundle savedInstanceState) {
      super.configureBuilder(builder, savedInstanceState);
      builder.appendWrapperTweak(this.getAction());
   }

   @Override
   public void setUpView(View view, Bundle savedInstanceState) {
      super.setUpView(view, savedInstanceState);
      // The found field is kept in editText, which getInputText, getInputView and onShow read;
      // before this runs they see null.
      EditText found = this.findEditText(view);
      this.editText = found;
      this.setupEditText(found);
   }

   public void setupEditText(EditText editText) {
      // The input type is set before the configurator runs, so a configurator can override it.
      editText.setInputType(InputType.TYPE_CLASS_TEXT);
      EditTextConfigurator configurator = this.configurator;
      if (configurator != null) {
         configurator.configure(editText);
      }

   }

   public boolean isAllowed(String s) {
      // With no filter set, every string passes.
      StringPredicate2 filter = this.filter;
      if (filter != null) {
         if (!filter.accepts(s)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public View createView(LayoutInflater inflater, ViewGroup parent) {
      // A view from the superclass wins; only a null result falls back to the default layout.
      View view = super.createView(inflater, parent);
      if (view != null) {
         return view;
      } else {
         return this.createDefaultView();
      }
   }

   public View createDefaultView() {
      CharSequence message = this.message;
      int padding = AppContext2.getInstance().getDimensionPixelSize(R.dimen.dialogPadding);
      // Vertical padding is half the horizontal one: a 24 px dialogPadding gives 12 px at top and
      // bottom.
      int halfPadding = padding >> 1;
      FragmentActivity activity = this.requireActivity();
      // With a non-empty message a vertical layout shows the message above the field; otherwise a
      // FrameLayout holds the field alone. Both roots keep the EditText as a direct child, so
      // findEditText can locate it.
      if (message != null && message.length() != 0) {
         LinearLayout root = new LinearLayout(activity);
         root.setId(R.id.inputRoot);
         root.setPadding(padding, halfPadding, padding, halfPadding);
         root.setOrientation(LinearLayout.VERTICAL);
         TextView messageView = new AppCompatTextView(activity);
         messageView.setText(message);
         ViewExtensionsKt.updateMargins$default(messageView, null, null, null, padding, 7, null);
         ViewExtensionsKt.setTextColorFromResource(messageView, R.attr.legsScreen);
         root.addView(messageView);
         root.addView(new AppCompatEditText(activity));
         return root;
      }

      FrameLayout root = new FrameLayout(activity);
      root.setId(R.id.inputRoot);
      root.setPadding(padding, halfPadding, padding, halfPadding);
      root.addView(new AppCompatEditText(activity));
      return root;
   }

   /**
    * Checks the view itself, then only its direct children, taking the first EditText; deeper
    * nesting or no EditText at all ends in a NullPointerException from requireNonNull.
    */
   public EditText findEditText(View view) {
      EditText result;
      if (view instanceof EditText) {
         result = (EditText)view;
      } else if (view instanceof ViewGroup) {
         Iterator<View> iterator = ViewGroupKt.getChildren((ViewGroup)view).iterator();
         View found = null;

         while(iterator.hasNext()) {
            View child = iterator.next();
            if (child instanceof EditText) {
               found = child;
               break;
            }
         }

         result = (EditText)found;
      } else {
         result = null;
      }

      return Objects.requireNonNull(result);
   }

   public View getInputView() {
      return this.editText;
   }

   public final String getInputText() {
      EditText editText = this.editText;
      if (editText != null) {
         Editable text = editText.getText();
         if (text != null) {
            return text.toString();
         }
      }

      return null;
   }

   public Object validateInput(String text) {
      // The "text_not_allowed" marker must match the one onInvalidInput checks; any other error
      // value causes no shake there.
      return !this.isAllowed(text) ? "text_not_allowed" : null;
   }

   public void onInvalidInput(String text, Object error) {
      if (Intrinsics.areEqual("text_not_allowed", error)) {
         this.shakeInput();
      }

   }

   public final TextInputDialog setPositiveButton(int text, Function1<? super String, Unit> onSuccess) {
      TextInputDialog dialog = this;
      this.getButtons().setPositiveButton(text, () -> submitText(dialog, onSuccess));
      return this;
   }

   public final TextInputDialog withConfigurator(EditTextConfigurator configurator) {
      this.configurator = configurator;
      return this;
   }

   @Override
   public void onShow(DialogInterface dialog) {
      super.onShow(dialog);
      EditText editText = this.editText;
      if (editText != null) {
         // focusEditText runs 200 ms later and rechecks that the fragment is alive and the dialog
         // still showing, since either may have changed during the delay.
         editText.postDelayed(() -> {
            focusEditText(this, editText);
         }, 200L);
      }
   }

   public static void focusEditText(TextInputDialog dialog, EditText editText) {
      if (FragmentChecks.isAlive(dialog)) {
         DialogHolder holder = dialog.getDialogHolder();
         if (holder != null) {
            Dialog shownDialog = holder.getDialog();
            if (shownDialog != null && shownDialog.isShowing()) {
               // The cursor moves to the end of any existing text before the keyboard opens.
               editText.setSelection(editText.length());
               editText.requestFocus();
               ViewExtensionsKt.showKeyboard$default(editText, 0, 1, null);
            }
         }
      }

   }

   public final void setMessage(CharSequence message) {
      this.message = message;
   }

   public final void setConfigurator(EditTextConfigurator configurator) {
      this.configurator = configurator;
   }

   public final void setFilter(StringPredicate2 filter) {
      this.filter = filter;
   }

   public final Animation shakeInput() {
      View view = this.getInputView();
      // No input view exists before setUpView, so nothing shakes and null is returned.
      if (view == null) {
         return null;
      }

      Animation animation = AnimationUtils.loadAnimation(this.requireContext(), R.anim.shake);
      // Each pass lasts 100 ms, and three repeats in reverse mode give four passes, about 400 ms
      // of back-and-forth.
      animation.setDuration(100L);
      animation.setRepeatMode(Animation.REVERSE);
      animation.setRepeatCount(3);
      view.startAnimation(animation);
      return animation;
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Both arguments go only into the TextFieldPreset; setMessage is not called, so
       * createDefaultView sees no message unless one is set separately.
       */
      public final TextInputDialog create(CharSequence message, CharSequence title) {
         TextInputDialog dialog = new TextInputDialog();
         dialog.setConfigurator(new TextFieldPreset(message, title, true));
         dialog.setFilter(StringPredicate.instance);
         return dialog;
      }

      public static TextInputDialog create$default(Factory factory, CharSequence message, CharSequence title, int mask, Object unused) {
         // Bit 1 marks an omitted message and bit 2 an omitted title; both become null.
         if ((mask & 1) != 0) {
            message = null;
         }

         if ((mask & 2) != 0) {
            title = null;
         }

         return factory.create(message, title);
      }
   }
}
