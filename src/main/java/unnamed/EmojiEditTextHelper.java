/*
 * Adds emoji handling to an EditText through a delegate. The constructor rejects a null EditText
 * and creates an EmojiEnabledDelegate, which registers an EmojiEditTextWatcher and installs the
 * SpannableEditableFactory. The helper's methods then forward to that delegate. The delegate wraps
 * input connections and key listeners so that emoji-aware versions reach the editor, and
 * setEnabled switches the watcher on or off.
 */
package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {
   public int maxEmojiCount = Integer.MAX_VALUE;
   public int replaceMode = 0;
   public final EmojiEditTextHelper.EmojiNoOpDelegate delegate;

   public KeyListener filterKeyListener(KeyListener keyListener) {
      return this.delegate.filterKeyListener(keyListener);
   }

   public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
      // A null connection is returned as null without reaching the delegate.
      return inputConnection == null ? null : this.delegate.onCreateInputConnection(inputConnection, editorInfo);
   }

   public void setEnabled(boolean enabled) {
      this.delegate.setEnabled(enabled);
   }

   public EmojiEditTextHelper(EditText editText, boolean enabled) {
      Checks.requireNonNull(editText, "editText cannot be null");
      this.delegate = new EmojiEditTextHelper.EmojiEnabledDelegate(editText, enabled);
   }

   public static class EmojiEnabledDelegate extends EmojiEditTextHelper.EmojiNoOpDelegate {
      public final EditText editText;
      public final EmojiEditTextWatcher textWatcher;

      @Override
      public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
         // An existing EmojiInputConnection is returned as it is, so repeated calls never wrap it
         // twice.
         if (inputConnection instanceof EmojiInputConnection) {
            return inputConnection;
         } else {
            return new EmojiInputConnection(this.editText, inputConnection, outAttrs);
         }
      }

      @Override
      public void setEnabled(boolean enabled) {
         this.textWatcher.setEnabled(enabled);
      }

      @Override
      public KeyListener filterKeyListener(KeyListener keyListener) {
         if (keyListener instanceof EmojiKeyListener) {
            return keyListener;
         } else if (keyListener == null) {
            return null;
         } else {
            // Number key listeners pass through unwrapped, just as null and already-wrapped
            // listeners are returned unchanged above.
            return keyListener instanceof NumberKeyListener ? keyListener : new EmojiKeyListener(keyListener);
         }
      }

      public EmojiEnabledDelegate(EditText editText, boolean expectInitializedEmoji) {
         this.editText = editText;
         this.textWatcher = new EmojiEditTextWatcher(editText, expectInitializedEmoji);
         editText.addTextChangedListener(this.textWatcher);
         editText.setEditableFactory(SpannableEditableFactory.getInstance());
      }
   }

   /**
    * Each method here throws a NullPointerException, so a delegate subclass has to override all
    * three.
    */
   public static class EmojiNoOpDelegate {
      public void setEnabled(boolean enabled) {
         throw null;
      }

      public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
         throw null;
      }

      public KeyListener filterKeyListener(KeyListener keyListener) {
         throw null;
      }
   }
}
