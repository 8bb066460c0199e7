/*
 * Carries what one backup step needs: parameters and reporter fixed at construction, plus a zip
 * file and a per-connection result map that later steps fill in through their setters. Equality,
 * hashing and the string form cover all four fields, so two holders are equal only when their
 * current zip file and result also match.
 */
package unnamed;

import java.io.File;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StepParamsHolder {
    public final BackupParams params;
    public final Reporters.Reporter reporter;
    public File zipFile;
    public Map<ConnectionType, ? extends Result3<? extends Transfer.Outcome>> result;

    public StepParamsHolder(
        final BackupParams params,
        final Reporters.Reporter reporter,
        final File zipFile,
        final Map<ConnectionType, ? extends Result3<? extends Transfer.Outcome>> result) {
        this.params = params;
        this.reporter = reporter;
        this.zipFile = zipFile;
        this.result = result;
    }

    /**
     * Defaults constructor: bit 4 of the mask replaces the given file with null and bit 8 replaces
     * the given map, so a mask of 12 yields a holder with neither. The marker argument is never
     * read.
     */
    public StepParamsHolder(BackupParams backupParams, Reporters.Reporter reporter, File file, Map map, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(backupParams, reporter, (i & 4) != 0 ? null : file, (i & 8) != 0 ? null : map);
    }

    public final BackupParams getParams() {
        return this.params;
    }

    public final Reporters.Reporter getReporter() {
        return this.reporter;
    }

    public final File getZipFile() {
        return this.zipFile;
    }

    public final void setZipFile(File file) {
        this.zipFile = file;
    }

    /**
     * Returns the stored map itself under a narrower type through an unchecked cast, without
     * making a copy.
     */
    public final Map<ConnectionType, Result3<Transfer.Outcome>> getResult() {
        return (Map<ConnectionType, Result3<Transfer.Outcome>>) (Map) this.result;
    }

    public final void setResult(Map<ConnectionType, ? extends Result3<? extends Transfer.Outcome>> map) {
        this.result = map;
    }

    public String toString() {
        BackupParams backupParams = this.params;
        Reporters.Reporter reporter = this.reporter;
        File file = this.zipFile;
        Map<ConnectionType, ? extends Result3<? extends Transfer.Outcome>> map = this.result;
        return "StepParamsHolder(params=" + backupParams + ", reporter=" + reporter + ", zipFile=" + file + ", result=" + map + ")";
    }

    /**
     * Mixes the fields with the multiplier 31. A null zip file or result adds 0, but params and
     * reporter are dereferenced directly, so they must not be null here.
     */
    public int hashCode() {
        int result = this.params.hashCode();
        result = (result * 31 + this.reporter.hashCode()) * 31;
        File file = this.zipFile;
        int i = 0;
        int result2 = (result + (file == null ? 0 : file.hashCode())) * 31;
        Map<ConnectionType, ? extends Result3<? extends Transfer.Outcome>> map = this.result;
        if (map != null) {
            i = map.hashCode();
        }
        return result2 + i;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepParamsHolder)) {
            return false;
        }
        StepParamsHolder stepParamsHolder = (StepParamsHolder) other;
        if (!KotlinStubsKt.objectsEqual(this.params, stepParamsHolder.params) || !KotlinStubsKt.objectsEqual(this.reporter, stepParamsHolder.reporter) || !KotlinStubsKt.objectsEqual(this.zipFile, stepParamsHolder.zipFile) || !KotlinStubsKt.objectsEqual(this.result, stepParamsHolder.result)) {
            return false;
        }
        return true;
    }
}
