/*
 * Persists four folder-authorization values as preferences: a folder id, a folder name, an
 * authorization flag and an email, under the keys folder_id, folder_name, has_authorization and
 * auth_email. Each getter and setter passes this object and the matching property reference to its
 * preference delegate, which reads or writes the stored value. The strings default to null and the
 * flag defaults to false.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FolderAuthSettings extends PreferencesProvider {
   /**
    * The accessors depend on this array's order: 0 folderId, 1 folderName, 2 hasAuthorization, 3
    * email. Reordering it would pair a delegate with another property's reference.
    */
   public static final PropertyInfo<Object>[] $$delegatedProperties = {
         new PropertyReference1Impl(FolderAuthSettings.class, "folderId", "getFolderId()Ljava/lang/String;", 0),
         new PropertyReference1Impl(FolderAuthSettings.class, "folderName", "getFolderName()Ljava/lang/String;", 0),
         new PropertyReference1Impl(FolderAuthSettings.class, "hasAuthorization", "getHasAuthorization()Z", 0),
         new PropertyReference1Impl(FolderAuthSettings.class, "email", "getEmail()Ljava/lang/String;", 0)
   };
   public final StringPreference folderId = new StringPreference(this, "folder_id", null);
   public final StringPreference folderName = new StringPreference(this, "folder_name", null);
   public final BooleanPreference hasAuthorization = new BooleanPreference(this, "has_authorization", false);
   public final StringPreference email = new StringPreference(this, "auth_email", null);

   public final String getFolderName() {
      return this.folderName.get(this, $$delegatedProperties[1]);
   }

   public final boolean getHasAuthorization() {
      // The delegate's value is cast to Boolean and unboxed to the primitive result.
      return (Boolean) this.hasAuthorization.getValue(this, $$delegatedProperties[2]);
   }

   public final void setEmail(String value) {
      this.email.set(this, $$delegatedProperties[3], value);
   }

   public final void setFolderId(String value) {
      this.folderId.set(this, $$delegatedProperties[0], value);
   }

   public final void setFolderName(String value) {
      this.folderName.set(this, $$delegatedProperties[1], value);
   }

   public final String getEmail() {
      return this.email.get(this, $$delegatedProperties[3]);
   }

   public final void setHasAuthorization(boolean value) {
      this.hasAuthorization.setValue(this, $$delegatedProperties[2], value);
   }

   public final String getFolderId() {
      return this.folderId.get(this, $$delegatedProperties[0]);
   }
}
