/*
 * Exposes the resources visible to a class loader as a read-only file system. Roots are found
 * lazily: "file" URLs from getResources("") become directory roots on the backing file system, and
 * each jar that carries a manifest is opened as a zip rooted at "/". list, metadataOrNull and
 * source turn a path into a root-relative name and try the roots in order, directory roots before
 * jars, while openReadOnly asks the class loader directly. Names ending in ".class" (any case) are
 * hidden from every lookup, and every write operation throws an IOException saying the system is
 * read-only.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ClassPathFileSystem extends FileSystemType {
    public static final ClassPathFileSystem.Companion Companion = new ClassPathFileSystem.Companion((DefaultConstructorMarker) null);
    /**
     * The root path "/", used as the base inside every jar root and as the anchor that relative
     * names are measured from.
     */
    public static final LocalFile SEPARATOR = LocalFile.Companion.parse(LocalFile.DEFAULT_ROOT, "/", false, 1, (Object) null);
    public final ClassLoader classLoader;
    public final FileSystemType fileSystem;
    /**
     * Lazy list of (file system, base path) pairs built by findRoots on the first getRoots call;
     * its order is the lookup priority.
     */
    public final Lazy roots;

    public ClassPathFileSystem(ClassLoader classLoader, boolean eager, FileSystemType fileSystem) {
        super();
        this.classLoader = classLoader;
        this.fileSystem = fileSystem;
        this.roots = LazyFactory.lazy(() -> loadRoots(this));
        // Calling size() forces the lazy roots to load now, so class-path scanning and jar opening
        // happen in the constructor instead of on the first file access.
        if (eager) {
            this.getRoots().size();
        }

    }

    public ClassPathFileSystem(ClassLoader classLoader, boolean eager, FileSystemType fileSystem, int mask, DefaultConstructorMarker marker) {
        // When bit 4 of mask is set the supplied fileSystem is ignored and FileSystemType.SYSTEM
        // is used instead; marker is not read.
        this(classLoader, eager, (mask & 4) != 0 ? FileSystemType.SYSTEM : fileSystem);
    }

    private final LocalFile normalizeRoot(LocalFile localFile) {
        LocalFile parentLog = SEPARATOR.resolve(localFile, true);
        return parentLog;
    }

    /**
     * Entry filter handed to openZip: returns true for entries whose name does not end in
     * ".class", so class files are left out of jar roots.
     */
    public static boolean isClassFileEntry(TimeoutConfig resolver) {
        return Companion.accepts(ClassPathFileSystem.Companion, resolver.getRequest());
    }

    public static List loadRoots(ClassPathFileSystem fileSystem) {
        return (List) fileSystem.findRoots(fileSystem.classLoader);
    }

    public static final LocalFile getRoot() {
        LocalFile parentLog = SEPARATOR;
        return parentLog;
    }

    public final List<Pair3<FileSystemType, LocalFile>> getRoots() {
        return (List) this.roots.getValue();
    }

    /**
     * Directory roots are collected before jar roots, so a resource present in both a classes
     * directory and a jar is served from the directory. URLs that yield null are skipped, and any
     * exception, including IOException from getResources, is rethrown unchecked.
     */
    public final List<Pair3<FileSystemType, LocalFile>> findRoots(ClassLoader loader) {
        try {
            Enumeration<URL> directoryUrls = loader.getResources("");
            Collection<Pair3<FileSystemType, LocalFile>> directoryRoots = new ArrayList<>();
            for (URL url : Collections.list(directoryUrls)) {
                Pair3<FileSystemType, LocalFile> root = this.toDirectoryRoot(url);
                if (root != null) {
                    directoryRoots.add(root);
                }
            }

            Enumeration<URL> manifestUrls = loader.getResources("META-INF/MANIFEST.MF");
            Collection<Pair3<FileSystemType, LocalFile>> jarRoots = new ArrayList<>();
            for (URL url : Collections.list(manifestUrls)) {
                Pair3<FileSystemType, LocalFile> root = this.toJarRoot(url);
                if (root != null) {
                    jarRoots.add(root);
                }
            }

            return CollectionUtils4.plus(directoryRoots, jarRoots);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only "file" URLs become roots; the URL goes through its URI to a File, which throws
     * URISyntaxException for a malformed URL.
     */
    public final Pair3<FileSystemType, LocalFile> toDirectoryRoot(URL url) throws URISyntaxException {
        if (!KotlinStubsKt.objectsEqual(url.getProtocol(), "file")) {
            return null;
        } else {
            return Pairs.of(this.fileSystem, LocalFile.Companion.get(LocalFile.DEFAULT_ROOT, new File(url.toURI()), false, 1, (Object) null));
        }
    }

    /**
     * For "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF", "!" is found and substring(4, that index)
     * drops "jar:", leaving "file:/libs/a.jar" as the jar URI; the returned base "/" means lookups
     * start at the top of the zip. URLs not starting with "jar:file:" or lacking "!" give null.
     */
    public final Pair3<FileSystemType, LocalFile> toJarRoot(URL url) {
        String urlPath = url.toString();
        if (!StringDecoder.startsWith(urlPath, "jar:file:", false, 2, (Object) null)) {
            return null;
        } else {
            int prefix = StringsKt.indexOf((CharSequence) urlPath, "!", 0, false);
            if (prefix == -1) {
                return null;
            } else {
                URI jarUri = URI.create(urlPath.substring(4, prefix));
                LocalFile jarPath = LocalFile.Companion.get(LocalFile.DEFAULT_ROOT, new File(jarUri), false, 1, (Object) null);
                return Pairs.of(TimeUnits.openZip(jarPath, this.fileSystem, ClassPathFileSystem::isClassFileEntry), SEPARATOR);
            }
        }
    }

    /**
     * Resolves the path against "/" and returns it as a string relative to that root, the form
     * each root's base is then resolved with.
     */
    public final String relativeName(LocalFile path) {
        LocalFile normalized = this.normalizeRoot(path);
        return normalized.relativeTo(SEPARATOR).toString();
    }

    /**
     * Every mutating operation throws an IOException naming this file system as read-only,
     * rethrown unchecked.
     */
    @Override
    public void atomicMove(LocalFile source, LocalFile target) {
        try {
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each root lists base/relativeDir, drops ".class" names and maps entries back under "/"; the
     * LinkedHashSet merges duplicates across roots while keeping first-seen order. A root that
     * throws IOException is skipped.
     */
    @Override
    public List<LocalFile> list(LocalFile dir) {
        String relativeDir = this.relativeName(dir);
        LinkedHashSet<LocalFile> allEntries = new LinkedHashSet<>();
        boolean success = false;

        for (Pair3<FileSystemType, LocalFile> root : this.getRoots()) {
            FileSystemType rootFileSystem = (FileSystemType) root.component1();
            LocalFile base = (LocalFile) root.component2();

            try {
                // Lets the IOException catch below compile regardless of list()'s declared exceptions.
                if (false) {
                    throw (IOException) null;
                }
                List<LocalFile> matching = new ArrayList<>();
                for (LocalFile entry : rootFileSystem.list(base.resolve(relativeDir))) {
                    if (Companion.accepts(ClassPathFileSystem.Companion, entry)) {
                        matching.add(entry);
                    }
                }

                Collection<LocalFile> relativeEntries = new ArrayList<>(CollectionUtils3.collectionSizeOrDefault(matching, 10));
                for (LocalFile entry : matching) {
                    // Moves the entry from the root's own path into the shared namespace under
                    // "/", so the same resource from two roots collapses to one set element.
                    relativeEntries.add(Companion.relativeTo(entry, base));
                }

                CollectionsKt.addAll(allEntries, relativeEntries);
                success = true;
            } catch (IOException e) {
            }
        }

        // An empty directory in one root still counts as success and returns an empty list; only
        // failure in every root, or having no roots at all, reports file-not-found.
        if (success) {
            return (List) (CollectionUtils4.toList(allEntries));
        } else {
            SneakyThrower2.throwFileNotFound("file not found: ", (LocalFile) dir);
            return null;
        }
    }

    /**
     * Returns null for ".class" names; otherwise the first root that reports metadata wins, and
     * null means no root has the path.
     */
    @Override
    public FileMetadata metadataOrNull(LocalFile path) {
        if (!Companion.accepts(ClassPathFileSystem.Companion, path)) {
            return null;
        } else {
            String relativePath = this.relativeName(path);

            for (Pair3<FileSystemType, LocalFile> root : this.getRoots()) {
                FileMetadata metadata = root.component1().metadataOrNull(root.component2().resolve(relativePath));
                if (metadata != null) {
                    return metadata;
                }
            }
            return null;
        }
    }

    /**
     * Opens the file from the first root whose source does not throw FileNotFoundException; any
     * other exception propagates. Class files and paths found in no root raise file-not-found.
     */
    @Override
    public BufferedSource2 source(LocalFile file) {
        if (!Companion.accepts(ClassPathFileSystem.Companion, file)) {
            SneakyThrower2.throwFileNotFound("file not found: ", (LocalFile) file);
            return null;
        } else {
            String relativePath = this.relativeName(file);

            for (Pair3<FileSystemType, LocalFile> root : this.getRoots()) {
                FileSystemType rootFileSystem = (FileSystemType) root.component1();
                LocalFile base = (LocalFile) root.component2();

                try {
                    // Lets the FileNotFoundException catch below compile regardless of source()'s declared exceptions.
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    return rootFileSystem.source(base.resolve(relativePath));
                } catch (FileNotFoundException e) {
                }
            }

            SneakyThrower2.throwFileNotFound("file not found: ", (LocalFile) file);
            return null;
        }
    }


    @Override
    public ByteSink4 sink(LocalFile file, boolean mustCreate) {
        try {
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ByteSink4 appendingSink(LocalFile file, boolean mustExist) {
        try {
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void createDirectory(LocalFile dir, boolean mustCreate) {
        try {
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Skips the roots entirely and asks the class loader for the resource by its name relative to
     * "/".
     */
    @Override
    public Source2 openReadOnly(LocalFile file) {
        try {
            if (!Companion.accepts(ClassPathFileSystem.Companion, file)) {
                SneakyThrower2.throwFileNotFound("file not found: ", (LocalFile) file);
                return null;
            } else {
                LocalFile root = SEPARATOR;
                LocalFile name = LocalFile.resolve$default(root, file, false, 2, (Object) null).relativeTo(root);
                URL url = this.classLoader.getResource(name.toString());
                if (url != null) {
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection) {
                        ((JarURLConnection) connection).setUseCaches(false);
                    }

                    InputStream inputStream = connection.getInputStream();
                    return Sources.sourceStream(inputStream);
                } else {
                    SneakyThrower2.throwFileNotFound("file not found: ", (LocalFile) file);
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void delete(LocalFile file, boolean mustExist) {
        try {
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public static final boolean accepts(ClassPathFileSystem.Companion companion, LocalFile path) {
            return companion.isNonClassFile(path);
        }

        public final LocalFile root() {
            return ClassPathFileSystem.getRoot();
        }

        /**
         * The base string is stripped, backslashes become slashes, and the rest is resolved at
         * "/". For base "C:\app\classes" and path "C:\app\classes\img\a.png", "\img\a.png" becomes
         * "/img/a.png". A path not starting with the base is kept whole.
         */
        public final LocalFile relativeTo(LocalFile path, LocalFile base) {
            String basePath = base.toString();
            String relative = StringsKt.removePrefix(path.toString(), basePath);
            String normalized = StringDecoder.replace$default(relative, '\\', '/', false, 4, (Object) null);
            return this.root().resolve(normalized);
        }

        /**
         * True when the final name does not end in ".class", ignoring case, so "A.CLASS" is
         * rejected too; accepts simply delegates here.
         */
        public final boolean isNonClassFile(LocalFile path) {
            return !StringDecoder.endsWith(path.name(), ".class", true);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
