/*
 * Exposes one SMB disk share as a java.nio FileSystem with backslash-separated paths. File
 * operations open the share through the ResourceStore by shareName. They translate NIO open
 * options into SMB access, disposition and create-option sets with the static converters, then
 * open a handle and make the SMB call. Closing the file system marks it closed, deregisters it
 * from the provider and closes the ResourceStore. Several FileSystem features throw
 * ToBeImplementedException.
 */
package unnamed;

import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smbfs.ToBeImplementedException;
import com.hierynomus.smbj.common.SMBRuntimeException;

import java.io.Closeable;
import java.io.IOException;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.AccessMode;
import java.nio.file.DirectoryStream;
import java.nio.file.FileStore;
import java.nio.file.FileSystem;
import java.nio.file.NoSuchFileException;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.StandardOpenOption;
import java.nio.file.WatchService;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SmbFileSystem extends FileSystem {


    public final SmbFileSystemProvider fsProvider;
    public final ResourceStore connections;
    public final String shareName;
    /**
     * Volatile so that isOpen on another thread sees the false written by close; close is the only
     * place that changes it after construction.
     */
    public volatile boolean open;
    /**
     * This initializer runs before the constructor body, so fsProvider, connections and shareName
     * are still null when createRoot receives this.
     */
    public final SmbPath2 root = SmbPath2.createRoot(this);

    public SmbFileSystem(SmbFileSystemProvider fsProvider, ResourceStore connections, String shareName) {
        this.fsProvider = fsProvider;
        this.connections = connections;
        this.shareName = shareName;
        this.open = true;
    }

    @Override
    public SmbFileSystemProvider provider() {
        return fsProvider;
    }

    @Override
    public void close() throws IOException {
        // Using connections as the try resource closes it after removeFileSystem, even if that
        // call throws; open is already false by then.
        try ( Closeable closer = connections; ) {
            this.open = false;
            fsProvider.removeFileSystem(this);
        }
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public String getSeparator() {
        return "\\";
    }

    @Override
    public Iterable<Path> getRootDirectories() {
        // A share has exactly one root, the shared root field.
        return Collections.singletonList((Path) root);
    }

    @Override
    public Iterable<FileStore> getFileStores() {
        throw ToBeImplementedException.for__4();
    }

    @Override
    public Set<String> supportedFileAttributeViews() {
        throw ToBeImplementedException.for__4();
    }

    @Override
    public SmbPath2 getPath(String first, String... more) {
        // In a replaceAll replacement a backslash escapes, so "\\\\" yields one backslash; for
        // example getPath("a", "b/c") joins to "a\b/c" and becomes "a\b\c", which is parsed as a
        // relative path.
        String path = joinPath(first, more).replaceAll("/", "\\\\");
        // A lone separator maps to the shared root, the empty string maps to an empty relative
        // path, and a leading backslash makes the rest parse under root.
        if (path.equals("\\")) {
            return root;
        } else if (path.isEmpty()) {
            return SmbPath2.create(this, null, Collections.<String>emptyList());
        } else {
            if (path.startsWith("\\")) {
                return SmbPath2.parse(this, root, path.substring(1));
            }
            return SmbPath2.parse(this, null, path);
        }
    }

    /**
     * Joins with backslashes, skipping empty parts and adding a separator only once the builder is
     * non-empty. For example, ("", {"a", "", "b"}) gives "a\b", and with no extra parts first is
     * returned as is.
     */
    public final String joinPath(String first, String[] more) {
        if (more.length == 0) {
            return first;
        }

        StringBuilder sb = new StringBuilder(first);
        for (String s : more) {
            if (!s.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append('\\');
                }
                sb.append(s);
            }
        }

        return sb.toString();
    }

    @Override
    public PathMatcher getPathMatcher(String syntaxAndPattern) {
        throw ToBeImplementedException.for__4();
    }

    @Override
    public UserPrincipalLookupService getUserPrincipalLookupService() {
        throw ToBeImplementedException.for__4();
    }

    @Override
    public WatchService newWatchService() throws IOException {
        try {
            // Opening the share can fail with SMBRuntimeException, which is rethrown as an
            // IOException.
            DiskShare share = connections.openResource(shareName);
            return new SmbWatchService(share, this);
        } catch (SMBRuntimeException e) {
            throw new IOException("Can't connect share", e);
        }
    }

    /**
     * Lists the whole directory eagerly into a list, so the returned stream holds a snapshot. The
     * "." and ".." entries are dropped, and each name is resolved against dir before the filter
     * sees it.
     */
    public DirectoryStream<Path> newDirectoryStream(Path dir,
            DirectoryStream.Filter<? super Path> filter)
            throws IOException {
        DiskShare share = connections.openResource(shareName);
        List<Path> out = new ArrayList<Path>();
        for (TimedSegment entry : share.list(dir.toString())) {
            String entryName = entry.getFileName();
            if (entryName.equals(".") || entryName.equals("..")) {
                continue;
            }
            Path entryPath = dir.resolve(entryName);
            if (filter.accept(entryPath)) {
                out.add(entryPath);
            }
        }
        return new SmbDirectoryStream(out);
    }

    public void copyFile(Path source, Path dest) throws IOException {
        // Despite its name, emptySet holds READ, so the source opens with FILE_OPEN and
        // FILE_READ_DATA.
        Set<StandardOpenOption> emptySet = Collections.singleton(StandardOpenOption.READ);
        // WRITE plus CREATE_NEW maps to FILE_CREATE and FILE_WRITE_DATA only, so the copy fails if
        // dest already exists.
        Set<StandardOpenOption> exclusiveWriteNew = new HashSet<StandardOpenOption>(Arrays.asList(StandardOpenOption.WRITE, StandardOpenOption.CREATE_NEW));
        DiskShare share = connections.openResource(shareName);
        // Both handles close when the block ends, and a BufferException from the copy is wrapped
        // in an IOException.
        try (FileHandle fileSource = share.openFile(source.toString(), toAccessMask(emptySet), null, null,
                    toCreateDisposition(emptySet), toCreateOptions(emptySet));
             FileHandle fileDest = share.openFile(dest.toString(), toAccessMask(exclusiveWriteNew), null, null,
                    toCreateDisposition(exclusiveWriteNew), toCreateOptions(exclusiveWriteNew));){
            fileSource.copyTo(fileDest);
        }
        catch (Buffer.BufferException e){
            throw new IOException(e);
        }
    }

    /**
     * Checks are ordered: CREATE_NEW wins even alongside CREATE, then WRITE with
     * TRUNCATE_EXISTING, then CREATE, and otherwise the file is only opened. For example, {WRITE,
     * TRUNCATE_EXISTING} gives FILE_OVERWRITE_IF.
     */
    public static CreateDisposition toCreateDisposition(Set<? extends OpenOption> options) {
        if (options.contains(StandardOpenOption.CREATE_NEW)) {
            return CreateDisposition.FILE_CREATE;
        } else if (options.contains(StandardOpenOption.WRITE) && options.contains(StandardOpenOption.TRUNCATE_EXISTING)) {
            return CreateDisposition.FILE_OVERWRITE_IF;
        } else if (options.contains(StandardOpenOption.CREATE)) {
            return CreateDisposition.FILE_OPEN_IF;
        } else {
            return CreateDisposition.FILE_OPEN;
        }
    }

    /**
     * APPEND overrides WRITE. For example, {WRITE} gives {FILE_WRITE_DATA}, {APPEND, WRITE, READ}
     * gives {FILE_APPEND_DATA, FILE_READ_DATA}, and an empty set gives {FILE_READ_DATA}.
     */
    public static Set<AccessMask2> toAccessMask(Set<? extends OpenOption> options) {
        boolean read = options.contains(StandardOpenOption.READ);
        boolean append = options.contains(StandardOpenOption.APPEND);
        boolean write = !append && options.contains(StandardOpenOption.WRITE);

        // DELETE_ON_CLOSE throws before any mask is built.
        if (options.contains(StandardOpenOption.DELETE_ON_CLOSE)) {
            throw ToBeImplementedException.for__4();
        }

        EnumSet<AccessMask2> accessMask = EnumSet.noneOf(AccessMask2.class);
        if (append) {
            accessMask.add(AccessMask2.FILE_APPEND_DATA);
        } else if (write) {
            accessMask.add(AccessMask2.FILE_WRITE_DATA);
        }

        // if only write access, don't include read
        if (read || (!write && !append)) {
            accessMask.add(AccessMask2.FILE_READ_DATA);
        }

        return accessMask;
    }

    /**
     * Returns null rather than an empty set when neither DSYNC nor SYNC is present, and callers
     * pass that null straight to openFile.
     */
    public static Set<CreateOptions> toCreateOptions(Set<? extends OpenOption> options) {
        if (options.contains(StandardOpenOption.DSYNC) || options.contains(StandardOpenOption.SYNC)) {
            return EnumSet.of(CreateOptions.FILE_WRITE_THROUGH);
        }
        return null;
    }
    
    public SeekableByteChannel newByteChannel(Path path,
            Set<? extends OpenOption> options,
            FileAttribute<?>[] attrs)
            throws IOException {
        // The option conversions run before the share is opened, so an unsupported option such as
        // DELETE_ON_CLOSE fails without contacting the server.
        final Set<AccessMask2> accessMask = toAccessMask(options);
        final CreateDisposition createDisposition = toCreateDisposition(options);
        final Set<CreateOptions> createOptions = toCreateOptions(options);

        DiskShare share = connections.openResource(shareName);
        FileHandle f = share.openFile(path.toString(), accessMask, null, null, createDisposition, createOptions);

        long fileOffset = 0;
        // With APPEND, the channel starts at the file size read once at open time.
        if (options.contains(StandardOpenOption.APPEND)) {
            fileOffset = f.getSize();
        }

        return new SmbFileChannel(f, fileOffset);
    }

    public void checkAccess(Path path,
            AccessMode... modes) throws IOException {

        // Any requested access mode is unsupported; with no modes the check only confirms that the
        // path exists by fetching its file information.
        if (modes.length > 0) {
            throw ToBeImplementedException.for__4();
        }
        try {
            DiskShare share = connections.openResource(shareName);
            share.getFileInformation(path.toString());
        } catch (SMBApiException e) {
            // Only the path-not-found and name-not-found statuses from e.for__4() become
            // NoSuchFileException; every other SMB error is wrapped in a plain IOException.
            if ((e.for__4() == NtStatus.STATUS_OBJECT_PATH_NOT_FOUND) ||
                    (e.for__4() == NtStatus.STATUS_OBJECT_NAME_NOT_FOUND)) {
                throw new NoSuchFileException(path.toString());
            }
            throw new IOException(e);
        }
    }

    public String getShareName() {
        return shareName;
    }

    public void deleteFile(SmbPath2 path) throws IOException {
        EnumSet<AccessMask2> deleteAccess = EnumSet.of(AccessMask2.DELETE);
        DiskShare share = connections.openResource(shareName);
        // The handle opens with DELETE access alone and null disposition and options, and the
        // delete is issued through that handle before it closes.
        try (FileHandle fileDest = share.openFile(path.toString(), deleteAccess, null, null, null, null);){
            fileDest.delete();
        }
    }

    public void createDirectory(Path dir, FileAttribute<?>[] attrs) throws IOException {
        EnumSet<AccessMask2> temp = EnumSet.of(AccessMask2.FILE_LIST_DIRECTORY, AccessMask2.FILE_ADD_SUBDIRECTORY);
        DiskShare share = connections.openResource(shareName);
        // The open itself creates the directory through FILE_CREATE, so the block body is empty
        // and the handle closes at once. An SMBApiException, for example because the directory
        // already exists, becomes an IOException.
        try (ManagedResource2 d = share.openDirectory(dir.toString(), temp, null,
                null, CreateDisposition.FILE_CREATE, null);){
        } catch (SMBApiException e) {
            throw new IOException(e);
        }
    }

    public void renameFile(SmbPath2 source,
                    SmbPath2 target) throws IOException {
        // Renaming needs DELETE and FILE_WRITE_ATTRIBUTES on the source handle. The target is passed as
        // its string form.
        EnumSet<AccessMask2> temp = EnumSet.of(AccessMask2.DELETE, AccessMask2.FILE_WRITE_ATTRIBUTES);
        DiskShare share = connections.openResource(shareName);
        try (FileHandle f = share.openFile(source.toString(), temp,
                        null,
                        null,
                        null,
                        null);){
            // The source handle stays open for the rename and closes when the block exits.
            f.rename(target.toString());
        }
    }

    public SmbPath2 getRoot() {
        return root;
    }

    public <A extends BasicFileAttributes> A readAttributes(Path p, Class<A> type) throws IOException {
        // Only the exact BasicFileAttributes class is served; any other type, including
        // subinterfaces, is reported through Assertions2 and gets null.
        if (type == BasicFileAttributes.class) {
            try {
                DiskShare share = connections.openResource(shareName);
                PageLayout info = share.getFileInformation(p.toString());
                return type.cast(new ArchiveEntryAttributes(info));
            } catch (SMBApiException e) {
                throw new IOException(e);
            }
        } else {
            Assertions2.reportUnexpected(type.getName());
            return null;
        }
    }
}
