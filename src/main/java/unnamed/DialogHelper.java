/*
 * Shows a confirmation dialog before backing up one storage item, and decides whether the backup
 * may start. showBackupConfirmation builds a message with the item name in the theme highlight
 * color. Its positive button calls runBackupIfAllowed, which checks the network rule and then
 * BackupModeCommand before calling onDone or showing a toast. createInsetsLayout computes top
 * margins from dimension resources.
 */
package unnamed;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentActivity;

import core.writer.service.backup.BackupModeCommand;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogHelper {
   /**
    * Returns Unit in every branch so it can serve as the button action. onDone runs only when the
    * backup command accepts the item.
    */
   public static Unit runBackupIfAllowed(BackupEntry backup, StorageItem view, Function0 onDone) {
      // A Wi-Fi-only backup is refused with a toast whenever the connectivity check reports no
      // capability, and BackupModeCommand is not consulted in that case.
      if (backup.isWifiOnly() && !ConnectivityChecker2.hasNetworkCapability(ConnectivityChecker2.INSTANCE, 0, null, 3, null)) {
         ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.backupNeedsNetwork, null, 0, 6, null);
         return Unit.INSTANCE;
      } else if (BackupModeCommand.INSTANCE.canRun(backup, view)) {
         if (onDone != null) {
            onDone.invoke();
         }

         return Unit.INSTANCE;
      } else {
         ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.backupNotStarted, null, 0, 6, null);
         return Unit.INSTANCE;
      }
   }

   public static final PageInsets createInsetsLayout(BaseFragment2.Companion companion) {
      int halfButtonHeight = LocaleResourceCache.getCurrentResources().getPixelSize(DimenResIds.halfButtonHeight);
      int toolbarHeight = LocaleResourceCache.getCurrentResources().getPixelSize(DimenResIds.toolbarHeight);
      Rect part1 = new Rect();
      // The first rectangle sits below the toolbar plus half a button. For example, a 56 px
      // toolbar and a 24 px half button give it a top of 80, while the second rectangle gets a top
      // of 24.
      part1.top = toolbarHeight + halfButtonHeight;
      Rect part2 = new Rect();
      part2.top = halfButtonHeight;
      return new PageMargins(part1, null, part2, null, 10, null);
   }

   public static final void showBackupConfirmation(BaseFragment2 fragment, BackupEntry backup, StorageItem view, Function0<Unit> onDone) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
         int colorAttr = ResourceIds12.highlightColor;
         Number color = IconResolver.resolveColor(activity, colorAttr);
         // If the highlight color cannot be resolved, the failure is reported and no dialog is
         // shown.
         if (color == null) {
            ErrorReporter2.report(ReflectUtils.describeObject(activity), colorAttr);
         } else {
            int textColor = color.intValue();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(view.getName(), new ForegroundColorSpan(textColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("\n\n");
            spannableStringBuilder.append(LocaleResourceCache.getCurrentResources().getString(StringIds.backupConfirmText));
            SpannedString message = new SpannedString(spannableStringBuilder);
            DialogBuilder.setNegativeButtonDefaults(new DialogBuilder(Integer.valueOf(StringIds.backupHeader), null, null, message, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, -10, 3, null), StringIds.backupTitle, null, 2, null)
                    .setPositiveButton(StringIds.startBackup, () -> runBackupIfAllowed(backup, view, onDone))
                    .showOrNull(activity);
         }
      }
   }
}
