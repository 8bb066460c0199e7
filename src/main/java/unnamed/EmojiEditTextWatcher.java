/*
 * Runs EmojiCompat over text typed into one EditText so emoji become spans as they arrive.
 * onTextChanged processes only the inserted range once EmojiCompat has loaded. Before that, it
 * registers a callback that processes the whole text after loading. setEnabled turns this on and
 * off, and reprocesses everything when turned back on.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiEditTextWatcher implements TextWatcher {
   public int maxEmojiCount = Integer.MAX_VALUE;
   public int replaceStrategy = 0;
   public boolean enabled;
   public EmojiCompat.InitCallback initCallback;
   public final EditText editText;
   public final boolean useFallback;

   public EmojiEditTextWatcher(EditText editText, boolean useFallback) {
      this.editText = editText;
      this.useFallback = useFallback;
      this.enabled = true;
   }

   @Override
   public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      if (!this.editText.isInEditMode() && !this.shouldSkipProcessing()) {
         // Deletions, where before exceeds count, are left alone, and so is text that is not
         // Spannable.
         if (before <= count && charSequence instanceof Spannable) {
            int loadState = EmojiCompat.get().getLoadState();
            // In EmojiCompat, state 0 is loading and 3 is not yet started, so work waits for the
            // callback. State 2, a failed load, is ignored.
            if (loadState == 0 || loadState == 3) {
               EmojiCompat.get().registerInitCallback(this.getInitCallback());
            } else if (loadState == 1) {
               Spannable spannable = (Spannable)charSequence;
               EmojiCompat.get().process(spannable, start, start + count, this.maxEmojiCount, this.replaceStrategy);
            }
         }
      }
   }

   @Override
   public void afterTextChanged(Editable s) {
   }

   public final boolean shouldSkipProcessing() {
      // Processing is skipped when the watcher is disabled, or when EmojiCompat is not configured
      // and no fallback is allowed.
      return !this.enabled || !this.useFallback && !EmojiCompat.isConfigured();
   }

   /**
    * Creates the callback once and reuses it, so register and unregister calls always refer to the
    * same object.
    */
   public final EmojiCompat.InitCallback getInitCallback() {
      EmojiCompat.InitCallback callback = this.initCallback;
      if (callback == null) {
         callback = new EditTextInitCallback(this.editText);
         this.initCallback = callback;
      }

      return callback;
   }

   public void setEnabled(boolean enabled) {
      if (this.enabled != enabled) {
         if (this.initCallback != null) {
            EmojiCompat.get().unregisterInitCallback(this.initCallback);
         }

         this.enabled = enabled;
         if (enabled) {
            processEditable(this.editText, EmojiCompat.get().getLoadState());
         }

      }
   }

   /**
    * Runs only after a successful load and only on an attached view. It saves the selection before
    * processing and restores it afterwards.
    */
   public static void processEditable(EditText editText, int loadState) {
      if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
         Editable editable = editText.getEditableText();
         int selectionStart = Selection.getSelectionStart(editable);
         int selectionEnd = Selection.getSelectionEnd(editable);
         EmojiCompat.get().process(editable);
         SelectionUpdater.updateSelection(editable, selectionStart, selectionEnd);
      }

   }

   public static class EditTextInitCallback extends EmojiCompat.InitCallback {
      /**
       * Held weakly so the callback kept by EmojiCompat does not keep the EditText alive. A
       * cleared reference reaches processEditable as null and is skipped.
       */
      public final Reference<EditText> editTextRef;

      public EditTextInitCallback(EditText editText) {
         this.editTextRef = new WeakReference<>(editText);
      }

      @Override
      public void onInitialized() {
         super.onInitialized();
         EmojiEditTextWatcher.processEditable(this.editTextRef.get(), 1);
      }
   }
}
