package core.writer.util.file;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The kinds of file the app works with. Each accepts its own files, as a FileFilter, and names the
 * extension a new file of its kind takes.
 */
public enum FileType implements FileFilter {
    DIR("") {
        @Override
        public boolean accept(File file) {
            return file.isDirectory();
        }
    },
    TXT(".txt", ".md"),
    IMG(".jpg", ".png", ".jpeg", ".webp", ".gif", ".bmp"),
    FONT(".ttf", ".otf"),
    ZIP(".zip");

    private final String[] extensions;

    FileType(String... extensions) {
        this.extensions = extensions;
    }

    /** A file, not a folder, whose name ends with one of this kind's extensions, in any case. */
    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /** The extension, with its dot, that a new file of this kind takes; empty for folders. */
    public String getExtension() {
        return extensions[0];
    }

    public String getSuffix() {
        return getExtension();
    }

    /** Whether an extension, with or without its dot and in any case, is one of this kind's. */
    public boolean matches(String extension) {
        String ext = extension.toLowerCase(Locale.ROOT);
        if (!ext.startsWith(".")) {
            ext = "." + ext;
        }
        for (String own : extensions) {
            if (!own.isEmpty() && own.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The files of this kind in the folder and in its sub-folders (a book's volumes, the working
     * folder's folders); empty when it can't be listed.
     */
    public List<File> listFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return Collections.emptyList();
        }
        // The folder's own files of this kind first, then each sub-folder's.
        List<File> list = new ArrayList<>();
        List<File> dirs = new ArrayList<>();
        for (File file : files) {
            if (accept(file)) {
                list.add(file);
            }
            if (file.isDirectory()) {
                dirs.add(file);
            }
        }
        for (File sub : dirs) {
            list.addAll(listFiles(sub));
        }
        return list;
    }
}
