/*
 * Presents a ServiceContext as java.nio BasicFileAttributes. The three timestamps come from its
 * config and are converted with FileTimeUtils, while the file type and size come from its session.
 * Anything that is not a directory counts as a regular file. Symbolic links and other kinds are
 * never reported, and fileKey is always null.
 */
package unnamed;

import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

/**
 * Exposes a ServiceContext as BasicFileAttributes.
 */
public class FileAttributesAdapter implements BasicFileAttributes {
    public final ServiceContext node;

    public FileAttributesAdapter(ServiceContext node) {
        this.node = node;
    }

    @Override
    public FileTime lastModifiedTime() {
        return FileTimeUtils.toFileTime(node.getConfig().getLastModifiedTime());
    }

    @Override
    public FileTime lastAccessTime() {
        return FileTimeUtils.toFileTime(node.getConfig().getLastAccessTime());
    }

    @Override
    public FileTime creationTime() {
        return FileTimeUtils.toFileTime(node.getConfig().getCreationTime());
    }

    @Override
    public boolean isRegularFile() {
        return !node.getSession().isDirectory();
    }

    @Override
    public boolean isDirectory() {
        return node.getSession().isDirectory();
    }

    @Override
    public boolean isSymbolicLink() {
        return false;
    }

    @Override
    public boolean isOther() {
        return false;
    }

    @Override
    public long size() {
        return node.getSession().getSize();
    }

    @Override
    public Object fileKey() {
        return null;
    }
}
