/*
 * Action placed on the settings card that opens the tool list fragment; its storage is taken from
 * AppGraph once, when the action is created.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class SettingsToolListAction extends BaseAction {
   public final CardType placement = CardType.SETTING;
   public final PreferenceBase storage = AppGraph.instance.storage();

   @Override
   public CardType getPlacement() {
      return this.placement;
   }

   @Override
   public void showPrivacySettings(Context context, ActionContext payload, boolean firstFlag, boolean secondFlag) {
      Object activity = context;
      // Only a FragmentActivity can host the fragment; any other context makes the method return
      // without showing anything.
      if (!(context instanceof FragmentActivity)) {
         activity = null;
      }

      if (activity == null) {
         return;
      }

      // Bit mask 2 tells show$default to use the default value for the second argument, so the
      // null passed there is ignored.
      ToolListFragment.Companion.show$default(ToolListFragment.companion, (FragmentActivity)activity, null, 2, null);
   }

   @Override
   public PreferenceBase getStorage() {
      return this.storage;
   }
}
