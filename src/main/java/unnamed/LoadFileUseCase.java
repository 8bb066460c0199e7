package unnamed;

import core.writer.util.file.FileType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Lists a folder for the files page: each child as a FileData, in the order the settings give.
 */
public final class LoadFileUseCase implements UseCase<LoadFileUseCase.Params, ImportSession> {
    @Override
    public Object exec(Params params, Continuation<? super ImportSession> completion) {
        File folder = params.getFolder();
        List<FileData> items = new ArrayList<>();
        // Made before the folder is read, so a change broadcast while it is read unloads it.
        ImportSession session = new ImportSession(folder, items, MmkvConfigStore.getConstValue().getNoteSortingMode2());
        File[] children = folder.listFiles();
        if (children == null) {
            throw new IllegalStateException("Not a readable folder: " + folder);
        }
        for (File child : children) {
            // Hidden files and files of no kind the app works with are not listed.
            FileType type = child.isHidden() ? null : typeOf(child);
            if (type != null) {
                items.add(FileData.Companion.create(child, type));
            }
        }
        return session;
    }

    private static FileType typeOf(File file) {
        for (FileType type : FileType.values()) {
            if (type.accept(file)) {
                return type;
            }
        }
        return null;
    }

    public static final class Params {
        public final File folder;

        public Params(File folder) {
            this.folder = folder;
        }

        public File getFolder() {
            return folder;
        }
    }
}
