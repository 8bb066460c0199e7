/*
 * A dialog rule that queues the ItemPopupProvider popup. The rule can show only when the native
 * config does not say to do nothing, a ReadyEvent reports ready, and no ShowableDialog is
 * currently showing.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;

public final class NoteDialogRule extends DialogRule {
   public NoteDialogRule() {
      super(null);
   }

      @Override
      public boolean canShow(RuleContext rc, BaseActivity activity, EventArg e) {
      // When the native config value's doNothing() is true, the rule never shows.
      if (MmkvConfigStore.getNativeValue().doNothing()) {
         return false;
      } else {
         ReadyEvent readyEvent = (ReadyEvent)e.events().get(ReadyEvent.class);
         // A missing ReadyEvent counts as not ready.
         if (readyEvent != null && readyEvent.isReady()) {
            ShowableDialog dialog = (ShowableDialog)e.events().get(ShowableDialog.class);
            // A missing dialog counts as not showing, so the rule may proceed.
            return dialog == null || !dialog.isShowing();
         } else {
            return false;
         }
      }
   }

      @Override
      public boolean showDialog(RuleContext rc, BaseActivity activity, EventArg e) {
      PageHost2 host = (PageHost2)e.events().get(PageHost2.class);
      // Needs a page host whose view exists; without one nothing is queued and the method returns
      // false.
      if ((host != null ? host.getView2() : null) == null) {
         return false;
      } else {
         DialogView2 queue = ComponentAccess.getComponent(e);
         if (queue == null) {
            return false;
         } else {
            // Only queues the popup, passing false as the second argument, and returns true once
            // it is queued.
            queue.enqueue(new PopupPack(ItemPopupProvider.class, null, 2, null), false);
            return true;
         }
      }
   }
}
