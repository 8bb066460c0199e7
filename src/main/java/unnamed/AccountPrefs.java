/*
 * Stores three string settings (folder id, folder name and email) under the keys "folder_id",
 * "folder_name" and "auth_email". Each getter and setter delegates to its own StringPreference,
 * passing this holder and the property reference at a fixed index of properties.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AccountPrefs extends PrefsHolder {
    public final StringPreference folderId = new StringPreference(this, "folder_id", null);
    public final StringPreference folderName = new StringPreference(this, "folder_name", null);
    public final StringPreference email = new StringPreference(this, "auth_email", null);
    /**
     * Index 0 is folderId, 1 is folderName and 2 is email. The accessors hard-code these indices,
     * so the array order must stay in step with them.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(AccountPrefs.class, "folderId", "getFolderId()Ljava/lang/String;", 0), new PropertyReference1Impl(AccountPrefs.class, "folderName", "getFolderName()Ljava/lang/String;", 0), new PropertyReference1Impl(AccountPrefs.class, "email", "getEmail()Ljava/lang/String;", 0)};

    public final String getFolderId() {
        return this.folderId.getValue(this, properties[0]);
    }

    public final void setFolderId(String folderId) {
        this.folderId.setValue(this, properties[0], folderId);
    }

    public final String getFolderName() {
        return this.folderName.getValue(this, properties[1]);
    }

    public final void setFolderName(String folderName) {
        this.folderName.setValue(this, properties[1], folderName);
    }

    public final String getEmail() {
        return this.email.getValue(this, properties[2]);
    }

    public final void setEmail(String email) {
        this.email.setValue(this, properties[2], email);
    }
}
