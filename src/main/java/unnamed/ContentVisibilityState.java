package unnamed;

import android.view.View;

import core.kit.widget.state.StateManager;

public final class ContentVisibilityState extends ContentViewBase {
 public final StateKind state5;

 public ContentVisibilityState() {
  super(null);
  this.state5 = StateKind.CONTENT;
 }

 @Override
 public void onHide(Object obj) {
  super.onHide(obj);
  // With an enabled delegate only the container's visibility changes; otherwise the delegate's own
  // visibility handling runs.
  if (getDelegate().isEnabled()) {
   View view = getDelegate().getContainer();
   // The setter is only called when the visibility actually differs.
   if (view.getVisibility() != 4) {
    view.setVisibility(4);
   }


   getDelegate().getPlaceholder();
   return;
  }
  getDelegate().restoreVisibility();



  getDelegate().getPlaceholder();
 }

 @Override
 public void onShow() {
  super.onShow();

  if (getDelegate().isEnabled()) {
   View view = getDelegate().getContainer();
   if (view.getVisibility() == 0) {
    return;
   } else {
    view.setVisibility(0);
    return;
   }
  }
  // A disabled delegate hands showing over to the state manager instead.
  StateManager.switchTo$default(getDelegate(), false, 1, null);
 }
}
