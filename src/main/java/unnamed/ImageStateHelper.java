/*
 * Helpers for a BackupEntry. One sets its icon on an ImageView, tinted by selection when the entry
 * is connected. The others build error text from a DriveError that the entry's controller finds
 * for a throwable, plus the throwable's message. buildErrorReport falls back to the stack trace
 * when both are missing, while buildErrorMessage then returns an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

public final class ImageStateHelper {
   public static void applyImageStateDefault(BackupEntry type, ImageView view, boolean selected, int mask, Object marker) {
      // Bit 2 of the mask follows the Kotlin default-argument convention and resets selected to
      // its default false; marker is not read.
      if ((mask & 2) != 0) {
         selected = false;
      }

      applyImageState(type, view, selected);
   }

   public static final String buildErrorReport(BackupEntry type, Throwable error) {
      StringBuilder builder = new StringBuilder();
      DriveError storageError = type.controller().findError(error);
      if (storageError != null) {
         // Example: a found error E and message timeout give ERR: E, a newline, then timeout; the
         // newline is only added when both parts are present.
         builder.append("ERR: " + storageError);
      }

      String message = error.getMessage();
      if (message != null && message.length() != 0) {
         if (builder.length() != 0) {
            builder.append("\n");
         }

         builder.append(message);
      }

      // Nothing else to show: fall back to the stack trace.
      if (builder.length() <= 0) {
         // The stack trace is preceded by a newline, so a report built only from it starts with an
         // empty line.
         builder.append("\n");
         builder.append(kotlin.ExceptionsKt.stackTraceToString(error));
      }

      return builder.toString();
   }

   public static final void applyImageState(BackupEntry type, ImageView view, boolean selected) {
      // Only a connected entry gets a tint; a disconnected one keeps whatever tint the view
      // already has, but still gets its icon.
      if (type.isConnected()) {
         int colorAttr;
         if (selected) {
            colorAttr = AttrIds.activeColor;
         } else {
            colorAttr = AttrIds.inactiveColor;
         }

         Context context = view.getContext();
         ColorStateList tint = ThemeAttributes.resolveThemeColorStateList(context, colorAttr);
         // If throwState returns instead of throwing, the method ends here and the icon is not
         // set.
         if (tint == null) {
            IllegalStates2.throwState(ClassNames.displayNameOf(context), colorAttr);
            return;
         }

         view.setImageTintList(tint);
      }

      view.setImageResource(type.getIconRes());
   }

   public static final String buildErrorMessage(BackupEntry type, Throwable error) {
      StringBuilder builder = new StringBuilder();
      DriveError storageError = type.controller().findError(error);
      if (storageError != null) {
         builder.append("ERR: " + storageError);
      }

      String message = error.getMessage();
      if (message != null && message.length() != 0) {
         if (builder.length() != 0) {
            builder.append("\n");
         }

         builder.append(message);
      }

      return builder.toString();
   }
}
