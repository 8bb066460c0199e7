/*
 * TextWatcher whose only active hook is afterTextChanged, which passes the Editable to an optional
 * Kotlin callback; beforeTextChanged and onTextChanged do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextChangeWatcher implements TextWatcher {

   public Function1<? super Editable, Unit> afterTextChangedCallback;

   @Override
   public void afterTextChanged(Editable editable) {
      Function1<? super Editable, ? extends Unit> afterTextChangedCallback = this.afterTextChangedCallback;
      // With no callback set, or after null is set, text changes are ignored.
      if (afterTextChangedCallback != null) {
         afterTextChangedCallback.invoke(editable);
      }
   }

   @Override
   public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   /**
    * Replaces any earlier callback, since the watcher holds only one at a time.
    */
   public final void setAfterTextChangedCallback(Function1<? super Editable, Unit> consumer) {
      this.afterTextChangedCallback = consumer;
   }

   @Override
   public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   }
}
