package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class SettingsAction2 extends Action2
{
  public final ContextType type = ContextType.SETTING;
  /**
   * Read once, when this object is created.
   */
  public final Decoration handler = NavigationTree.instance.getEditMenuSetting();
  
  @Override
  public ContextType getType()
  {
    return this.type;
  }
  
  @Override
  public void dispatchEvent(Context context, ActionContext host, boolean primaryFlag, boolean secondaryFlag)
  {
    FragmentActivity activity = null;
    if ((context instanceof FragmentActivity)) {
      activity = (FragmentActivity)context;
    }
    // Only a FragmentActivity can host the help fragment. Any other context does nothing, and both
    // flags are ignored.
    if (activity == null) {
      return;
    }
    // Mask 2 leaves the second argument at its default value.
    HelpFragment.Companion.show$default(HelpFragment.Companion, activity, null, 2, null);
  }
  
  @Override
  public Decoration getDecoration()
  {
    return this.handler;
  }
}
