package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class SettingsAction2 extends TopTool
{
  public final BarPosition type = BarPosition.SETTING;
  /**
   * Read once, when this object is created.
   */
  public final TreeNode handler = NavigationTree.INSTANCE.getEditMenuSetting();
  
  @Override
  public BarPosition getMode()
  {
    return this.type;
  }
  
  @Override
  public void onClick(Context context, ActionContext host, boolean primaryFlag, boolean secondaryFlag)
  {
    FragmentActivity activity = null;
    if ((context instanceof FragmentActivity)) {
      activity = (FragmentActivity)context;
    }
    // Only a FragmentActivity can host the editor options. Any other context does nothing, and
    // both flags are ignored.
    if (activity == null) {
      return;
    }
    // No option is highlighted.
    ComponentRegistry.show(activity, null);
  }
  
  @Override
  public TreeNode getBadgeModel()
  {
    return this.handler;
  }
}
