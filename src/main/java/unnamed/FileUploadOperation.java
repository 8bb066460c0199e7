/*
 * Uploads a local regular file to an SMB share, into the server's configured directory, under the
 * local file's own name, replacing any existing remote file. After checking the file and the
 * directory's access, it opens a chain of resources in order: client, connection, authenticated
 * session, share, remote file, output stream and local input stream. It then copies the bytes
 * across. Each resource is released in the matching finally block, innermost first. Once
 * everything is closed, the byte count and the file's current size are compared with the size read
 * before the transfer. Any throwable, checked or not, leaves the method unchanged.
 */
package unnamed;

import core.base.storage.StorageException;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.io.ByteStreamsKt;

public final class FileUploadOperation extends FileOperation<File, Unit> {

    @Override
    public Object upload(File file, Continuation<? super Unit> continuation) {
        try {
            // Directories, missing paths and other non-regular files are rejected here, before any
            // network work starts.
            if (!file.isFile()) {
                throw new StorageException(StorageError.BAD_FILE, null, 2, null);
            }
            // The target path is the normalized configured directory joined with the local file
            // name, so a local file report.txt lands as report.txt inside that directory.
            String directory = RemotePaths.normalize(getServer().getPath());
            String name = file.getName();
            String remotePath = RemotePaths.join(directory, name, false);
            // Access is checked on the directory rather than the target file, and a refusal
            // becomes SERVER_REJECTED before any connection is opened.
            if (!RemotePaths.canAccess(getServer(), directory)) {
                throw StorageError.toException$default(StorageError.SERVER_REJECTED, null, 1, null);
            }
            // The size is captured before the transfer so the check after all resources are closed
            // can detect a short copy or a file that changed during the upload.
            long length = file.length();
            ServerConfig server = getServer();
            SmbClient client = new SmbClient(SmbConfig.builder().withOption(false).build());
            long copied;
            // Every resource is closed in reverse order, passing on the failure that ended its block.
            Throwable clientError = null;
            try {
                SmbConnection connection = client.connect(server.getHost(), server.getPort());
                Throwable connectionError = null;
                try {
                    // Credentials come from the server config: the username, the password as a
                    // char array, and the domain.
                    SmbSession session = connection.authenticate(new AuthContext(server.getUsername(),
                            server.getPassword().toCharArray(), server.getDomain()));
                    Throwable sessionError = null;
                    try {
                        SmbShare share = session.connectShare(server.getShareName());
                        Throwable shareError = null;
                        try {
                            // The share must be a DiskShare, or the cast throws, though the outer
                            // blocks still close it and everything opened before it. The file is
                            // opened for write, while others may still read and write it, and
                            // FILE_OVERWRITE_IF creates it or truncates an existing one.
                            RemoteFile remoteFile = ((DiskShare) share)
                                    .openFile(remotePath, SetsKt.setOf(AccessMask.GENERIC_WRITE), null,
                                    SetsKt.setOf(new ShareAccess[]{ShareAccess.FILE_SHARE_READ, ShareAccess.FILE_SHARE_WRITE}),
                                    CreateDisposition.FILE_OVERWRITE_IF, null);
                            Throwable remoteFileError = null;
                            try {
                                OutputStream output = remoteFile.getOutputStream();
                                Throwable outputError = null;
                                try {
                                    FileInputStream input = new FileInputStream(file);
                                    Throwable inputError = null;
                                    try {
                                        // copyTo reads through an 8192-byte buffer and returns the
                                        // total number of bytes written as a long, which is
                                        // checked below.
                                        copied = ByteStreamsKt.copyTo(input, output, 8192);
                                    } catch (Throwable t) {
                                        inputError = t;
                                        throw t;
                                    } finally {
                                        CloseableUtils.closeFinally(input, inputError);
                                    }
                                } catch (Throwable t) {
                                    outputError = t;
                                    throw t;
                                } finally {
                                    CloseableUtils.closeFinally(output, outputError);
                                }
                            } catch (Throwable t) {
                                remoteFileError = t;
                                throw t;
                            } finally {
                                CloseableUtils.closeFinally(remoteFile, remoteFileError);
                            }
                        } catch (Throwable t) {
                            shareError = t;
                            throw t;
                        } finally {
                            AutoCloseableUtils.closeFinally(share, shareError);
                        }
                    } catch (Throwable t) {
                        sessionError = t;
                        throw t;
                    } finally {
                        AutoCloseableUtils.closeFinally(session, sessionError);
                    }
                } catch (Throwable t) {
                    connectionError = t;
                    throw t;
                } finally {
                    CloseableUtils.closeFinally(connection, connectionError);
                }
            } catch (Throwable t) {
                clientError = t;
                throw t;
            } finally {
                CloseableUtils.closeFinally(client, clientError);
            }
            // The whole local file must have been written and must not have changed meanwhile.
            if (copied != length || file.length() != length) {
                // Example: the length is 1000 before the upload, 1000 bytes are copied, but the
                // file is now 1200 bytes long. That gives BAD_FILE even though the remote file was
                // already written.
                throw new StorageException(StorageError.BAD_FILE, null, 2, null);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The original throwable is rethrown without wrapping, so checked exceptions such as
            // IOException reach the caller as they are, even though upload declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the compiler lets the thrown value pass
     * as T, inferred at the call site. The declared return type exists only so callers can write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
