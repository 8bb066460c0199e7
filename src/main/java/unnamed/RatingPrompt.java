/*
 * Two-stage feature for the backup prompt. handleFirst checks whether the prompt should appear,
 * and handleSecond queues the popup and sets the static shown flag. Once shown is true,
 * handleFirst refuses for the rest of the process.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingPrompt extends BaseFeature {
   public static boolean shown;
   public static final RatingPrompt.Companion Companion = new RatingPrompt.Companion(null);

   public RatingPrompt() {
      super(null);
   }

   @Override
   public boolean handleFirst(Trigger trigger, BaseActivity activity, EventArg value) {
      // Each branch below returns false on its own condition, checked in order.
      if (shown) {
         return false;
      } else if (MmkvConfigStore.getThrowValue().getSettings() == PromptState.DISABLED) {
         return false;
      } else if (MmkvConfigStore.getNativeValue().isActive()) {
         return false;
      } else if (System.currentTimeMillis() - MmkvConfigStore.getNativeValue().getTimestamp() <= 28800000L) {
         // Less than 8 hours since the stored timestamp
         return false;
      } else if (MmkvConfigStore.getPublicValue().getVersion() < ConsentManager.INSTANCE.getCacheStore().getMinVersion()) {
         return false;
      } else {
         // Passes only when BackupManager.findUsableStorage returns null.
         return BackupManager.findUsableStorage() == null;
      }
   }

   @Override
   public boolean handleSecond(Trigger trigger, BaseActivity activity, EventArg value) {
      PopupPack popup = BackupPromptDialog.COMPANION.createPopup();
      DialogView2 queue = ComponentAccess.getComponent(value);
      if (queue != null) {
         queue.enqueue(popup, false);
      }

      // Set even when no dialog queue was found and nothing was enqueued, which blocks later
      // prompts just the same.
      shown = true;
      return true;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
