/*
 * Screen descriptor that exposes a number, a preferences resource id and a fixed list of six
 * preference fragments, with the ids taken from StringIds and KeywordResourceIds.
 */
package unnamed;

public final class ServiceDescriptor extends BaseScreen2 implements EnumWithNumber {
  public final int serviceId;
  public final int serviceVersion;
  public final BasePreferenceFragment[] handlers;

  public ServiceDescriptor() {
    serviceId = StringIds.service;
    serviceVersion = KeywordResourceIds.newId;
    // Built once per descriptor; getFragments returns this same array on every call, so later
    // callers see any change made to it.
    handlers = new BasePreferenceFragment[]{
            new PurchaseSettingsFragment(),
            new SettingsPreferenceFragment3(),
            // The editor row: SettingsFragment3 as the tree holds it.
            new SettingsPreferenceScreen(),
            new SettingsLauncher2(),
            new SettingsLauncher(),
            new SettingsFragment4()
    };
  }

  @Override
  public int getNumber() {
    return serviceId;
  }

  @Override
  public int getPreferencesResId() {
    return serviceVersion;
  }

  @Override
  public BasePreferenceFragment[] getFragments() {
    return handlers;
  }

}
