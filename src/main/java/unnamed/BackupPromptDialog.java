/*
 * Backup reminder dialog with two buttons. The go-backup button opens the backup screen and closes
 * the dialog. The don't-show-again button counts down from a value read from the consent cache
 * store. When the count reaches zero it saves the dont-show-again flag and closes the dialog;
 * until then it shows a toast with the presses left. Creating the activity stores the time the
 * dialog was shown. The companion builds a persisted popup config whose factory makes a new dialog
 * each time.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import core.writer.activity.backup.BackupActivity;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class BackupPromptDialog extends unnamed.BaseDialogFragment3 {
   public static final KProperty[] delegates;
   public static final Companion COMPANION;
   public final int layoutRes = Layouts.dialog_backup_prompt;
   public final LazyView goBackupBtn = ClickBindings.bindClickDefault(this, R3.go_backup_btn, 0L, (Mapper<View, Unit>) view -> onGoBackClicked(this, view), 2, null);
   /**
    * Read once when the instance is built; the presses below lower only this field, so a new
    * dialog starts again from the stored value.
    */
   public int countdown = ConsentManager.INSTANCE.getCacheStore().getCountdown();
   public final LazyView dontShowAgainBtn = bindClick(R3.dont_show_again_btn, view -> onDontShowAgainClicked(this, view));

   public static final Unit onGoBackClicked(BackupPromptDialog dialog, View it) {
      dialog.startActivity(new Intent(CoreApp.Companion.getInstance(), BackupActivity.class));
      dialog.dismiss();
      return Unit.INSTANCE;
   }

   public static final Unit onDontShowAgainClicked(BackupPromptDialog dialog, View it) {
      // Example: starting at 3, the first press leaves 2 and a toast, the second leaves 1 and a
      // toast, and the third reaches 0, saves the flag and dismisses. A start value of 0 or below
      // dismisses on the first press.
      --dialog.countdown;
      if (dialog.countdown <= 0) {
         MmkvStore.getTransformer().setDontShowAgain(true);
         dialog.dismiss();
         return Unit.INSTANCE;
      } else {
         // The toast text is built from the remaining count after this press's decrement.
         String countMsg = AppContext2.getInstance().getFormattedString(R4.backup_prompt_remaining, dialog.countdown);
         ResourceToaster.showToast$default(AppContext2.getInstance(), countMsg, null, 0, 6, null);
         return Unit.INSTANCE;
      }
   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Stored in milliseconds since the epoch, once the host activity exists.
      MmkvStore.getTransformer().setLastShown(System.currentTimeMillis());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ThemeManager.applyBaseStyle(this.getStyleRes());
   }

   static {
      // Property descriptors for the two lazily bound buttons, in the same order as their fields.
      KProperty[] descriptors = new KProperty[]{(KProperty)(new PropertyReference1Impl(BackupPromptDialog.class, "goBackupBtn", "getGoBackupBtn()Landroid/view/View;", 0)), (KProperty)(new PropertyReference1Impl(BackupPromptDialog.class, "dontShowAgainBtn", "getDontShowAgainBtn()Landroid/view/View;", 0))};
      delegates = descriptors;
      COMPANION = new Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final PopupPack createFactory() {
         // The config names the factory class rather than an instance, and is marked persisted
         // before it is returned.
         return new PopupPack(DialogFactory.class, null, 2, null).markPersisted();
      }

      public Companion() {
      }

      public static final class DialogFactory extends BaseRenderer {
         @Override
         public BackupPromptDialog createFragment(PopupPack config) {
            // Ignores the config and returns a fresh dialog on each call.
            return new BackupPromptDialog();
         }
      }
   }
}
