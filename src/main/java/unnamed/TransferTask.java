/*
 * Holds the state of one transfer between a source and a target LeaseKey, with a timeout and a tag
 * fixed at construction. The other fields are volatile and changed through plain setters, so each
 * read sees the latest write from any thread, but a read followed by a write is not atomic.
 * nextSequence takes the lock, closes any stored callback and hands out increasing numbers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class TransferTask {

  public volatile FileId listener;
  public volatile boolean finished;
  public volatile SmbSession2 response;
  public volatile boolean paused;
  public volatile long bytesSent;
  public volatile int retries;
  public volatile long startTime;
  public volatile PendingRequest request;

  public volatile SmbDirectory callback;
  /**
   * Starts at 0, so the first nextSequence call returns 1; incrementAndGet keeps the numbers
   * distinct across threads.
   */
  public final AtomicInteger counter = new AtomicInteger(0);


  public final LeaseKey source;
  public final LeaseKey target;
  public final long timeoutMillis;
  public final String tag;
  public final RequestLock lock = new RequestLock();

  public TransferTask(
      LeaseKey source, LeaseKey target, long timeoutMillis, String tag) {
    this.source = source;
    this.target = target;
    this.timeoutMillis = timeoutMillis;
    this.tag = tag;
  }

  public void setFinished(boolean finished) {
    this.finished = finished;
  }

  public PendingRequest getRequest() {
    return request;
  }

  public int getRetries() {
    return retries;
  }

  public long getStartTime() {
    return startTime;
  }

  public boolean isFinished() {
    return this.finished;
  }

  /**
   * Acquires the lock, closes and drops the current callback, and returns the next sequence number.
   */
  public int nextSequence() {
    this.lock.acquire();
    // The callback is read once into a local and the field is cleared before the local copy is
    // closed, so the field is null afterwards even when closing does nothing.
    ManagedResource stream = this.callback;
    this.callback = null;
    if (stream != null) {
      stream.closeQuietly();
    }

    return this.counter.incrementAndGet();
  }

  public long getBytesSent() {
    return bytesSent;
  }

  public boolean isPaused() {
    return paused;
  }

  public RequestLock getLock() {
    return lock;
  }

  public LeaseKey getSource() {
    return source;
  }

  public void setListener(FileId listener) {
    this.listener = listener;
  }

  public void setPaused(boolean paused) {
    this.paused = paused;
  }

  public SmbDirectory getCallback() {
    return callback;
  }

  public void setBytesSent(long bytesSent) {
    this.bytesSent = bytesSent;
  }

  /**
   * Stores the request, the second argument as startTime, and the response; these are three
   * separate volatile writes, so another thread may see them partly updated.
   */
  public void setup(PendingRequest request, long sourceId, SmbSession2 response) {
    this.request = request;
    this.startTime = sourceId;
    this.response = response;
  }

  public String getTag() {
    return tag;
  }

  public void setCallback(SmbDirectory callback) {
    this.callback = callback;
  }

  public SmbSession2 getResponse() {
    return response;
  }

  public void setRetries(int retries) {
    this.retries = retries;
  }
}
