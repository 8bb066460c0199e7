package unnamed;

import android.text.Editable;
import kotlin.jvm.internal.Intrinsics;
import core.writer.R;

/**
 * Colors an icon by whether the body field holds any text.
 */
public final class TintTextWatcher extends TextChangeWatcher {
   public Boolean lastHasText;
   public final NoteToolbarBinding binding;

   public TintTextWatcher(NoteToolbarBinding binding) {
      this.binding = binding;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      super.afterTextChanged(editable);
      boolean hasText = editable.length() > 0;
      // Recolors only when Intrinsics.areEqual reports lastHasText and hasText differ. Active when there is
      // text, inactive when empty.
      if (!Intrinsics.areEqual(this.lastHasText, hasText)) {
         int colorRes = hasText ? R.color.iconActive : R.color.iconInactive;
         this.binding.underlineButton.getDrawable().setTint(AppContext2.getInstance().getColor(colorRes));
      }

   }
}
