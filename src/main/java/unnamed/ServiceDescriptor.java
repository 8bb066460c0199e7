package unnamed;

public final class ServiceDescriptor extends ScreenState implements EnumWithNumber {
  public final int serviceId;
  public final int serviceVersion;
  public final Initializer[] handlers;

  public ServiceDescriptor() {
    serviceId = Constants.SERVICE_ID;
    serviceVersion = KeywordResourceIds.newId;
    handlers = new Initializer[]{
            new PurchaseSettingsFragment(),
            new OpenSettingsFragment(),
            new SettingsInitializer(),
            new SettingsEntryInitializer(),
            new SettingsPreferenceFragment3(),
            new SettingsFragment3(),
            new SettingsLauncher2(),
            new SettingsLauncher(),
            new SettingsPage(),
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
  public Initializer[] getFragments() {
    return handlers;
  }

}
