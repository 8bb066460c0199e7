/*
 * Represents an SMB location as a host, an optional share and an optional backslash-separated
 * path, normalizing the path as it is stored. parse splits a UNC-style string into those parts,
 * and toUncString joins them back. The child constructor moves down one level within a share and
 * getParent moves up one. equals and hashCode use all three fields, while isSameHost and
 * isSameShare compare only the leading parts.
 */
package unnamed;

import java.util.Objects;

public class SmbPath {
    public final String host;
    public final String share;
    public final String path;

    public SmbPath(String host) {
        this(host, null, null);
    }

    public SmbPath(String host, String share) {
        this(host, share, null);
    }

    public SmbPath(String host, String share, String path) {
        this.share = share;
        this.host = host;
        this.path = normalize(path);
    }

    /**
     * Builds a child one level below parent by normalizing s and appending it after a backslash.
     * For example, parent path a\b with s "/c" gives a\b\c.
     */
    public SmbPath(SmbPath parent, String s) {
        this.host = parent.host;

        // Construction stops here when the parent has no share. throw null still ends it if fail
        // returns normally.
        if (!StringUtils2.isNotBlank(parent.share)) {
            ArgumentChecks.fail("Can only make child SmbPath of fully specified SmbPath");
            throw null;
        }

        this.share = parent.share;
        if (StringUtils2.isNotBlank(parent.path))
            this.path = parent.path + "\\" + SmbPath.normalize(s);
        else
            this.path = SmbPath.normalize(s);
    }

    /**
     * Converts forward slashes to backslashes, then drops one leading backslash or a leading pair.
     * For example, "//srv/sh" becomes srv\sh. Input for which isNotBlank is false, null included,
     * is returned as is.
     */
    public static String normalize(String path) {
        if (StringUtils2.isNotBlank(path)) {
            path = path.replace('/', '\\');
            if(path.charAt(0) == '\\') {
                if(path.length() > 1 && path.charAt(1) == '\\') {
                    path = path.substring(2); // strip a leading double backslash
                } else {
                    path = path.substring(1); // strip a single leading backslash
                }
            }
        }
        return path;
    }

    /**
     * The split limit of 3 keeps everything after the share whole as the path. For example,
     * \\srv\share\a\b gives host srv, share share and path a\b. A null value reaches split as null
     * and throws a NullPointerException.
     */
    public static SmbPath parse(String value) {
        value = normalize(value);
        String[] list = value.split("\\\\", 3);
        if (list.length == 1)
            return new SmbPath(list[0]);
        else if (list.length == 2)
            return new SmbPath(list[0], list[1]);
        else
            return new SmbPath(list[0], list[1], list[2]);
    }

    public String getShare() {
        return share;
    }

    public String toUncString() {
        StringBuilder u = new StringBuilder("\\\\");
        u.append(host);
        // The share gets a separating backslash unless it already starts with one, and the path is
        // added only when a share is present. For example, host h, share s and path a give
        // \\h\s\a.
        if (share != null && !share.isEmpty()) {
            if(this.share.charAt(0) != '\\') {
                u.append("\\");
            }
            u.append(share);
            if (StringUtils2.isNotBlank(path)) {
                u.append("\\");
                u.append(path);
            }
        }

        return u.toString();
    }

    public boolean isSameHost(SmbPath o) {
        return o != null && Objects.equals(host, o.host);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SmbPath that = (SmbPath) o;
        return Objects.equals(host, that.host) && Objects.equals(share, that.share) && Objects.equals(path, that.path);
    }

    public String getHost() {
        return host;
    }

    public boolean isSameShare(SmbPath p) {
        return isSameHost(p) && Objects.equals(share, p.share);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, share, path);
    }

    public SmbPath getParent() {
        // A value without a path is its own parent, so repeated climbing stops at the share root.
        if (this.path == null || this.path.isEmpty())
            return this;
        int pos = this.path.lastIndexOf('\\');
        // With a backslash after index 0, the parent keeps the part before the last one, so a\b
        // gives a. Otherwise the parent is the share root.
        if (pos > 0)
            return new SmbPath(host, share, this.path.substring(0, pos));
        else
            return new SmbPath(host, share);
    }

    @Override
    public String toString() {
        return toUncString();
    }

    public String getPath() {
        return path;
    }
}
