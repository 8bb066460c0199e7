/*
 * Checkbox preference that mirrors the import value in MmkvConfigStore and is always enabled.
 */
package unnamed;

public final class ToggleSetting extends BaseCheckBoxPreferenceFragment
{

  public final boolean enabled10 = true;
  public final int resourceId = StringIds.I4;

  @Override
  public boolean isEnabled() {
    return this.enabled10;
  }

  @Override
  public int getPreferenceResId() {
    return this.resourceId;
  }

  @Override
  public void onEnable() {
    super.onEnable();
    // Reads the stored value so the checkbox matches it whenever the preference is enabled.
    setChecked(MmkvConfigStore.getImportValue().getValue());
  }

  @Override
  public void onPreferenceSelected() {
    super.onPreferenceSelected();
    // Writes the negation of the current check state, then onEnable rereads it so the box shows
    // the stored result.
    MmkvConfigStore.getImportValue().setValue(!isChecked());
    onEnable();
  }
}
