/*
 * Builds FileSelection tree nodes from files under one root directory. Directories count as
 * branches, and after the default child handling, each child that the TXT file type accepts is
 * also added to its parent's file list.
 */
package unnamed;

import core.writer.util.file.FileType;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class FileNodeFactory implements TreeNodeFactory<File, FileSelection> {

    public final File rootDir;

    public FileNodeFactory(File dir) {
        // getClass throws NullPointerException on null, so a null root fails at construction; the
        // other methods guard their arguments the same way.
        dir.getClass();
        this.rootDir = dir;
    }

    @Override
    public void addChild(FileSelection parent, File file) {
        parent.getClass();
        file.getClass();
        TreeNodeFactory.super.addChild(parent, file);
        if (FileType.TXT.accept(file)) {
            parent.addFile(file);
        }
    }

    @Override
    public FileSelection createNode(File value) {
        value.getClass();
        return new FileSelection(rootDir, value);
    }

    @Override
    public List<FileSelection> collectRoots(Map<File, FileSelection> children) {
        return TreeNodeFactory.super.collectRoots(children);
    }

    @Override
    public boolean isBranch(File source) {
        source.getClass();
        return FileType.DIR.accept(source);
    }
}
