/*
 * Adapts a directory tree for ContainerProvider, creating one FolderSelection per key, built from
 * the fixed root and that key. A file counts as a container when FileFormat.DIR accepts it.
 * onRemoved runs the inherited handling first and then adds the file to the selection only if
 * FileFormat.TXT accepts it.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class TxtTree implements ContainerProvider<File, FolderSelection> {

    public final File root;

    public TxtTree(File file) {
        file.getClass();
        this.root = file;
    }

    @Override
    public FolderSelection createNode(File key) {
        key.getClass();
        return new FolderSelection(this.root, key);
    }

    @Override
    public boolean hasContainer(File nodeProvider) {
        nodeProvider.getClass();
        return FileFormat.DIR.accept(nodeProvider);
    }

    @Override
    public void onRemoved(FolderSelection folderSelection, File file) {
        folderSelection.getClass();
        file.getClass();
        ContainerProvider.super.onRemoved(folderSelection, file);
        // Files that are not TXT get only the inherited handling.
        if (FileFormat.TXT.accept(file)) {
            folderSelection.addFile(file);
        }
    }

    @Override
    public List<FolderSelection> values(Map<File, FolderSelection> map) {
        return ContainerProvider.super.values(map);
    }
}
