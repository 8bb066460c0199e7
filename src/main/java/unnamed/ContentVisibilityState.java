package unnamed;

import android.view.View;

public final class ContentVisibilityState extends ContentViewBase {
 public final StateKind state5;

 public ContentVisibilityState() {
  super();
  this.state5 = StateKind.CONTENT;
 }

 @Override
 public void onHide() {
  super.onHide();
  // With fading on, only the container's visibility changes; otherwise the container's own
  // children are recorded and hidden under the state layer.
  if (getDelegate().isFadeEnabled()) {
   View view = getDelegate().getContainer();
   // The setter is only called when the visibility actually differs.
   if (view.getVisibility() != View.INVISIBLE) {
    view.setVisibility(View.INVISIBLE);
   }
   // The view's state callback (none is set in this version) would hear that the content hides.
   getDelegate().getStateCallback();
   return;
  }
  getDelegate().saveChildVisibility(true);
  getDelegate().hideChildren();
  getDelegate().getStateCallback();
 }

 @Override
 public void onShow() {
  super.onShow();
  if (getDelegate().isFadeEnabled()) {
   View view = getDelegate().getContainer();
   if (view.getVisibility() != View.VISIBLE) {
    view.setVisibility(View.VISIBLE);
   }
   return;
  }
  // The children get back the visibility they had when the content was hidden.
  getDelegate().restoreChildVisibility();
 }
}
