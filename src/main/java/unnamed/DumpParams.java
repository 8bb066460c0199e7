/*
 * A value object that wraps one File. Equality and hashing depend only on that file, and a null
 * anchor is allowed.
 */
package unnamed;

import java.io.File;

public final class DumpParams {
    public final File anchor;

    public DumpParams(File file) {
        this.anchor = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DumpParams)) {
            return false;
        }
        if (!Objects2.equal(this.anchor, ((DumpParams) other).anchor)) {
            return false;
        }
        return true;
    }

    public final File getAnchor() {
        return this.anchor;
    }

    @Override
    public int hashCode() {
        File file = this.anchor;
        // A null anchor hashes to 0, matching equals, which treats two null anchors as equal
        // through Objects2.equal.
        if (file == null) {
            return 0;
        }
        return file.hashCode();
    }

    @Override
    public String toString() {
        return "DumpParams(anchor=" + this.anchor + ")";
    }
}
