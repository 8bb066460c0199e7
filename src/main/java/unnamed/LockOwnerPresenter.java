/*
 * Base presenter for a LockView. onAttached stores the view as owner, and getOwner calls
 * throwLateinitNotInitialized if no owner was set; onShow and onDismiss are empty hooks for
 * subclasses.
 */
package unnamed;

import core.writer.widget.lock.LockView;

public abstract class LockOwnerPresenter {
   public LockView owner;

   public final LockView getOwner() {
      LockView owner = this.owner;
      if (owner != null) {
         return owner;
      }

      KotlinStubsKt.throwLateinitNotInitialized("owner");
      return null;
   }

   public void onAttached(LockView view) {
      this.setOwner(view);
   }

   public void onShow() {
   }

   public void onDismiss() {
   }

   public final void setOwner(LockView owner) {
      this.owner = owner;
   }
}
