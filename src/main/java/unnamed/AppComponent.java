/*
 * Holds one core state, store and settings source each, exposing the core both directly and as the
 * source, and the settings as the config.
 */
package unnamed;

public class AppComponent implements AdConfig {
  public final CoreState core = new CoreState();
  public final CoreStore store = new CoreStoreImpl();
  public final SettingsSource settings = new SettingsSourceImpl();

  public CoreState getCore() {
    return this.core;
  }

  @Override
  public StringResolver3 getSource() {
    // Returns the same object as getCore, seen through the source interface.
    return this.core;
  }

  @Override
  public void initialize() {
  }

  @Override
  public String getTitle() {
    // Calling this always fails.
    throw new UnsupportedOperationException();
  }

  @Override
  public SettingsSource getConfig() {
    return this.settings;
  }
}
