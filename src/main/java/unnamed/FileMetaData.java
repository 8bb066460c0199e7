/*
 * Holds a file's path and name plus nullable snapshots of its attributes, tagged with a request
 * number and the time the metadata was obtained. Equality compares only request, metaObtainedAt,
 * name and path. Two snapshots that differ only in length, flags or permissions are therefore
 * equal. hashCode mixes request and path, which equal objects always share.
 */
package unnamed;

public final class FileMetaData implements ConstantHolder {
    public int request;
    public String path;
    public String name;
    public String id;
    public Long lastModified;
    public Long length;
    public Boolean isFile;
    public Boolean isDirectory;
    public Boolean exists;
    public Boolean hidden;
    public OptionalBoolean canRead;
    public OptionalBoolean canWrite;
    public long metaObtainedAt;

    public int getRequest() {
        return this.request;
    }

    public String toString() {
        return "MetaData(request=" + this.request + ", path=" + this.path + ", name=" + this.name + ", obtainedId=" + this.id + ", obtainedLastModifiedAt=" + this.lastModified + ", obtainedLength=" + this.length + ", obtainedIsFile=" + this.isFile + ", obtainedIsDirectory=" + this.isDirectory + ", obtainedExists=" + this.exists + ", obtainedHidden=" + this.hidden + ", obtainedCanRead=" + this.canRead + ", obtainedCanWrite=" + this.canWrite + ", metaObtainedAt=" + this.metaObtainedAt + ")";
    }

    public int hashCode() {
        // path.hashCode() is called directly, so an instance with a null path throws when hashed.
        // For example, request 3 with a path hash of 100 gives 3*31+100 = 193.
        return this.getRequest() * 31 + this.getPath().hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileMetaData otherData)) {
            return false;
        } else if (this.getRequest() != otherData.getRequest()) {
            return false;
        } else if (this.getMetaObtainedAt() != otherData.getMetaObtainedAt()) {
            return false;
        } else if (!Objects2.equal(this.getName(), otherData.getName())) {
            return false;
        } else {
            return Objects2.equal(this.getPath(), otherData.getPath());
        }
    }

    public long getMetaObtainedAt() {
        return this.metaObtainedAt;
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return this.name;
    }
}
