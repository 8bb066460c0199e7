/*
 * State for one SMB session: its id, UUID, connection, creation time and a last-access time the
 * caller sets. It also holds an ErrorQueue named by the id, with smbj's
 * SMBRuntimeException.Wrapper converting failures to SMBRuntimeException; createChannel builds
 * futures over that queue.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.hierynomus.smbj.common.SMBRuntimeException;

import java.util.Date;
import java.util.UUID;

public class SmbSession {
    public final long sessionId;
    public BaseHolder<?, ?> connection;
    /**
     * Starts at 0 and changes only through setLastAccessMillis.
     */
    public long lastAccessMillis;
    public final ErrorQueue<SmbMessage2, SMBRuntimeException> errors;
    public final UUID uuid;
    public final Date createdAt;

    public SmbSession(@NonNull BaseHolder<?, ?> connection, long sessionId, @NonNull UUID uuid) {
        this.connection = connection;
        this.sessionId = sessionId;
        this.uuid = uuid;

        createdAt = new Date();
        // The queue's name is the session id as text, for example 42 becomes "42".
        errors = new ErrorQueue<>(String.valueOf(sessionId), SMBRuntimeException.Wrapper);
    }

    public void setLastAccessMillis(long lastAccessMillis) {
        this.lastAccessMillis = lastAccessMillis;
    }

    public long getSessionId() {
        return sessionId;
    }

    public BaseHolder<?, ?> getConnection() {
        return connection;
    }

    public long getLastAccessMillis() {
        return lastAccessMillis;
    }

    public ErrorQueue<SmbMessage2, SMBRuntimeException> getErrors() {
        return errors;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    @NonNull
    public <T extends SmbMessage2> ResultFuture<T> createChannel(CancellableFuture.Canceller canceller) {
        // Each call makes a new CancellableFuture over the errors queue; the given canceller
        // decides what cancelling does.
        return new CancellableFuture<>(errors.getQueue(), canceller);
    }
}
