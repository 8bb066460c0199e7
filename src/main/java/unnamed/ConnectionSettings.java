/*
 * Exposes four string settings, server, account, password and dir, as getters and setters backed
 * by StringProperty delegates created under those keys. Each accessor hands its delegate the
 * KProperty from properties at the matching position, so the array order server, account,
 * password, dir must stay in step with the indices used by the accessors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConnectionSettings extends PreferencesProvider {
  public final StringProperty serverPref = new StringProperty(this, "server", null);
  public final StringProperty accountPref = new StringProperty(this, "account", null);
  public final StringProperty passwordPref = new StringProperty(this, "password", null);
  public final StringProperty dirPref = new StringProperty(this, "dir", null);

  /**
   * Index 0 is server, 1 account, 2 password and 3 dir; each entry names the JVM getter signature
   * of the property it describes.
   */
  public static final KProperty[] properties = {
    new PropertyReference1Impl(ConnectionSettings.class, "server", "getServer()Ljava/lang/String;", 0),
    new PropertyReference1Impl(ConnectionSettings.class, "account", "getAccount()Ljava/lang/String;", 0),
    new PropertyReference1Impl(ConnectionSettings.class, "password", "getPassword()Ljava/lang/String;", 0),
    new PropertyReference1Impl(ConnectionSettings.class, "dir", "getDir()Ljava/lang/String;", 0)
  };
  public static final Companion Companion = new Companion(null);

  /**
   * Each setter and its getter share one index into properties; a mismatched index would hand the
   * delegate another setting's property reference.
   */
  public final void setPassword(String value) {
    passwordPref.setValue(this, ConnectionSettings.properties[2], value);
  }
  public final void setDir(String value) {
    dirPref.setValue(this, ConnectionSettings.properties[3], value);
  }
  public final void setServer(String value) {
    serverPref.setValue(this, ConnectionSettings.properties[0], value);
  }
  public final void setAccount(String value) {
    accountPref.setValue(this, ConnectionSettings.properties[1], value);
  }
  public final String getServer() {
    return serverPref.getValue(this, ConnectionSettings.properties[0]);
  }
  public final String getPassword() {
    return passwordPref.getValue(this, ConnectionSettings.properties[2]);
  }
  public final String getDir() {
    return dirPref.getValue(this, ConnectionSettings.properties[3]);
  }
  public final String getAccount() {
    return accountPref.getValue(this, ConnectionSettings.properties[1]);
  }
  
  /**
   * Companion carries no state; the marker constructor only forwards to the no-argument one.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public Companion() {
    }
  }
}
