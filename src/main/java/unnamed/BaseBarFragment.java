/*
 * Base for screens that work with a DraggablePanelController set through setBar. Its panel
 * callbacks do nothing by default, so subclasses override only those they need, and openScreen
 * navigates to AttachedViewBinder.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class BaseBarFragment extends Router {
   public DraggablePanelController bar;

   /**
    * When no bar has been set, this reports the missing "bar" and returns null, so setBar must run
    * first.
    */
   public final DraggablePanelController getBar() {
      DraggablePanelController current = this.bar;
      if (current != null) {
         return current;
      }
      Objects2.reportMissing("bar");
      return null;
   }

   public final void setBar(DraggablePanelController bar) {
      this.bar = bar;
   }

   public void prepareView(ViewGroup group, FloatSource source) {
   }

   public void onStateChanged(int newState) {
   }

   public void onPageSelected(int position) {
   }

   public void onVisibilityChanged(boolean visible) {
   }

   public void onOffsetChanged(float offset, float alpha) {
   }

   @Override
   public void onResult(Object result) {
      super.onResult(result);
   }

   public void onValueChanged(Object oldValue, float newValue) {
   }

   public void openScreen() {
      Router.navigate$default(this, AttachedViewBinder.class, null, true, 2, null);
   }
}
