/*
 * Forwards clicks from a product fragment to the ChannelListener component obtained through
 * events(). Buying or tapping a product sends that task through onMessage, and the process button
 * calls onClose. Each handler null-checks its arguments first, and the component is looked up
 * again on every click.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ProPromoClickHandler extends BaseProductFragment implements android.view.View.OnClickListener {
   @Override
   public void onBuyClicked(FragmentActivity activity, View view, ScheduledTask task) {
      activity.getClass();
      view.getClass();
      task.getClass();
      this.events().requireComponent(ChannelListener.class).onMessage(task);
   }

   @Override
   public void onProcessClicked(FragmentActivity activity, View view) {
      activity.getClass();
      view.getClass();
      this.events().requireComponent(ChannelListener.class).onClose();
   }

   @Override
   public void onProductTapped(FragmentActivity activity, View view, ScheduledTask task) {
      activity.getClass();
      view.getClass();
      task.getClass();
      this.events().requireComponent(ChannelListener.class).onMessage(task);
   }
}
