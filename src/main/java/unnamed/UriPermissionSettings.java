/*
 * Stores two string preferences, "uri_permission" and "sub_dir_name", through StringPreference
 * delegates on this PreferencesProvider. Each getter and setter passes its delegate the matching
 * KProperty from PROPERTIES. The companion holds no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class UriPermissionSettings extends PreferencesProvider {
   public static final UriPermissionSettings.Companion INSTANCE;
   public static final KProperty[] PROPERTIES;
   /**
    * Both delegates are created with null as their last argument.
    */
   public final StringPreference uriPermissionDelegate = new StringPreference(this, "uri_permission", null);
   public final StringPreference subDirNameDelegate = new StringPreference(this, "sub_dir_name", null);

   static {
      // Index 0 describes uriPermission and index 1 describes subDirName; the accessors rely on
      // this order.
      PROPERTIES = new KProperty[]{new PropertyReference1Impl(UriPermissionSettings.class, "uriPermission", "getUriPermission()Ljava/lang/String;", 0), new PropertyReference1Impl(UriPermissionSettings.class, "subDirName", "getSubDirName()Ljava/lang/String;", 0)};
      INSTANCE = new UriPermissionSettings.Companion(null);
   }

   public final void setSubDirName(String value) {
      this.subDirNameDelegate.setValue(this, PROPERTIES[1], value);
   }

   public final void setUriPermission(String value) {
      this.uriPermissionDelegate.setValue(this, PROPERTIES[0], value);
   }

   public final String getSubDirName() {
      return this.subDirNameDelegate.getValue(this, PROPERTIES[1]);
   }

   public final String getUriPermission() {
      return this.uriPermissionDelegate.getValue(this, PROPERTIES[0]);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
