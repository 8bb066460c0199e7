/*
 * Builds Folder containers for a file tree rooted at rootFolder's file. getContainer makes a
 * Folder for each directory file, using its canonical path, and isDirectoryFilter decides which
 * files count as directories. onRemoved adds each TXT file to the given folder's chapters as a new
 * FileEntry4, and values makes sure the root has a Folder before the default collection step.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.io.File;
import java.util.List;
import java.util.Map;

public final class FileTreeLoader implements ContainerProvider<File, Folder> {
    public final Book rootFolder;

    public FileTreeLoader(Book rootFolder) {
        this.rootFolder = rootFolder;
    }

    @Override
    public void onRemoved(Folder folder, File resource) {
        ContainerProvider.super.onRemoved(folder, resource);
        // Non-text files are left out of the chapter list.
        if (!FileType.TXT.accept(resource)) return;
        FileEntry4 entry = new FileEntry4(resource, 0L, 2, null);
        entry.setFolder(folder);

        folder.getChapters().add(entry);
    }

    @Override
    public Folder getContainer(File resource) {
        return new Folder(resource, FileUtils2.canonicalPath(resource), rootFolder, null, 8, null);
    }

    @Override
    public List<Folder> values(Map<File, Folder> map) {
        // The root folder is always present
        if (!map.containsKey(rootFolder.getFile())) {
            map.put(rootFolder.getFile(), new Folder(rootFolder.getFile(), FileUtils2.canonicalPath(rootFolder.getFile()), rootFolder, null, 8, null));
        }
        return ContainerProvider.super.values(map);
    }

    @Override
    public boolean isDirectoryFilter(File resource) {
        return FileType.DIR.accept(resource);
    }
}
