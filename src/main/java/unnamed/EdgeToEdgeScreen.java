package unnamed;

import android.view.Window;

public final class EdgeToEdgeScreen extends BaseCheckBoxPreferenceFragment
{
  public final int layoutId;

  public final boolean edgeToEdge;

  public EdgeToEdgeScreen()
  {
    this.layoutId = StringIds.edge_to_edge;
    this.edgeToEdge = true;
  }

  @Override
  public boolean isEnabled()
  {
    return this.edgeToEdge;
  }

  @Override
  public void onPreferenceSelected()
  {
    super.onPreferenceSelected();
    // Stores the inverse of the current checked state. refreshState then re-syncs the checkbox
    // from the stored value, and the window's secure flag follows it.
    MmkvConfigStore.getPublicValue()
        .setSecureSafeModeEnabled(!isChecked());
    refreshState();
    Window window = getActivity().getWindow();
    window.getClass();
    WindowUtils.setSecure(window, MmkvConfigStore.getPublicValue()
        .getSecureSafeModeEnabled());
  }

  @Override
  public int getPreferenceResId()
  {
    return this.layoutId;
  }

  @Override
  public void refreshState()
  {
    super.refreshState();
    setChecked(MmkvConfigStore.getPublicValue()
        .getSecureSafeModeEnabled());
  }
}
