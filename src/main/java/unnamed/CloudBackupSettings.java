/*
 * Settings object that keeps cloud-backup values in preferences: a set of scopes, a directory
 * path, a folder id and an integer root type.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloudBackupSettings extends PreferencesProvider {
    /**
     * Each accessor passes one entry of this array by index: 0 for scopes, 1 for dirPath, 2 for
     * folderId and 3 for rootType. The order here must match those indexes.
     */
    public static final KProperty[] properties = {new PropertyReference1Impl(CloudBackupSettings.class, "scopes", "getScopes()Ljava/util/Set;", 0), new PropertyReference1Impl(CloudBackupSettings.class, "dirPath", "getDirPath()Ljava/lang/String;", 0), new PropertyReference1Impl(CloudBackupSettings.class, "folderId", "getFolderId()Ljava/lang/String;", 0), new PropertyReference1Impl(CloudBackupSettings.class, "rootType", "getRootType()I", 0)};
    public static final Companion Companion = new Companion(null);
    /**
     * Stored under the key "scopes"; the string values below use "dir_path" and "folder_id" and
     * default to null.
     */
    public final StringSetPreference scopes = new StringSetPreference<>(this, "scopes", null);
    public final StringPreference dirPath = new StringPreference(this, "dir_path", null);
    public final StringPreference folderId = new StringPreference(this, "folder_id", null);
    /**
     * Defaults to 0 when nothing has been stored under "root_type".
     */
    public final IntPreference rootType = new IntPreference(this, "root_type", 0);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final String getDirPath3() {
        return this.dirPath.getValue(this, properties[1]);
    }

    public final void setDirPath(String dirPath) {
        this.dirPath.setValue(this, properties[1], dirPath);
    }

    public final String getFolderId4() {
        return this.folderId.getValue(this, properties[2]);
    }

    public final void setFolderId(String folderId) {
        this.folderId.setValue(this, properties[2], folderId);
    }

    public final int getRootType2() {
        // The delegate returns a boxed value, so it is unboxed through Number.
        return ((Number) this.rootType.getValue(this, properties[3])).intValue();
    }

    public final void setRootType(int i) {
        this.rootType.setValue(this, properties[3], i);
    }

    public final Set<String> getScopes2() {
        return (Set) this.scopes.getValue(this, properties[0]);
    }

    public final void setScopes(Set<String> set) {
        this.scopes.setValue(this, properties[0], set);
    }
}
