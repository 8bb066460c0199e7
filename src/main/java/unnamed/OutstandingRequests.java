/*
 * Registry of pending SmbSession entries indexed both by session id and by UUID, with a read-write
 * lock guarding both maps. Writers add, remove or fail entries in both maps under the write lock
 * so the two indexes stay in step; lookups take the read lock and consult only the id map.
 */
package unnamed;

import com.hierynomus.smbj.common.SMBRuntimeException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class OutstandingRequests {
    // All access must be guarded with "lock"
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public Map<Long, SmbSession> outstandingByMessageId = new HashMap<>();
    public Map<UUID, SmbSession> outstandingByUuid = new HashMap<>();

    public SmbSession remove(Long sessionId) {
        lock.writeLock().lock();
        try {
            SmbSession dReq = outstandingByMessageId.remove(sessionId);
            if (dReq == null) {
                // An unknown id throws, leaving both maps unchanged.
                throw new SMBRuntimeException("Unable to find outstanding request for messageId " + sessionId);
            }
            outstandingByUuid.remove(dReq.getUuid());
            return dReq;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void add(SmbSession session) {
        lock.writeLock().lock();
        try {
            // A repeated session id or UUID replaces the earlier entry in that map.
            outstandingByMessageId.put(session.getSessionId(), session);
            outstandingByUuid.put(session.getUuid(), session);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public SmbSession get(Long sessionId) {
        lock.readLock().lock();
        try {
            return outstandingByMessageId.get(sessionId);
        } finally {
            lock.readLock().unlock();
        }
    }

    public void failAll(Throwable t) {
        lock.writeLock().lock();
        try {
            // Iterates over a copy of the keys because entries are removed from the map inside the
            // loop; each removed session is then failed with the given throwable.
            for (Long messageId : new HashSet<Long>(outstandingByMessageId.keySet())) {
                SmbSession req = outstandingByMessageId.remove(messageId);
                outstandingByUuid.remove(req.getUuid());
                req.getErrors().fail(t);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public boolean contains(Long sessionId) {
        lock.readLock().lock();
        try {
            return outstandingByMessageId.containsKey(sessionId);
        } finally {
            lock.readLock().unlock();
        }
    }
}
