/*
 * Records trace slices into per-thread ThreadLoader objects taken from the tracer's ThreadState.
 * The constructor obtains that state, first opening a process section on the tracer unless the
 * tracer is marked closed. Each begin call finds the current thread's loader in a two-entry cache
 * on the thread state, creates one through onNewThread on a miss, and returns the loader's reused
 * ResourceConfig. beginSlice hands the work to the loader, while beginAsyncSlice writes into the
 * loader's buffer itself, with one path for LockedResource tokens and one default path. A non-null
 * token without the DEFAULT option that is not a LockedResource is reported and yields null.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;
import android.system.Os;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Trace sink that records slices through the per-thread loaders kept in the tracer's thread state.
 */
public final class ThreadAwareTraceSink extends TraceSink {
  public final Tracer config;
  /**
   * isEnabled answers solely from this predicate applied to the key.
   */
  public final UnaryFunction<String, Boolean> filter;
  /**
   * Captured once in the constructor; every begin call reads its loader cache.
   */
  public ThreadState threadState;

  public ThreadAwareTraceSink(
      Tracer config,
      UnaryFunction<? super String, Boolean> filter) {
    this.config = config;
    // The unchecked cast only drops the wildcard so that the field has a plain type.
    this.filter = (UnaryFunction<String, Boolean>) filter;

    // When closed is set, the state is read directly and no process section is begun.
    if (config.closed) {
      this.threadState = config.getThreadState();
    } else {
      int pid = android.os.Process.myPid();
      // Fallback name such as "Process pid(1234)"; on API 28 and later it is replaced by
      // Application.getProcessName().
      String processName = "Process pid(" + pid + ")";
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        processName = Application.getProcessName();
      }
      // The thread state is read only after this section has been begun.
      config.beginSection(pid, processName);

      this.threadState = config.getThreadState();
    }
  }

  @Override public boolean isEnabled(String key) {
    return filter.invoke(key);
  }

  @Override public ResourceConfig beginSlice(String name, String title, Token policy) {
    List<Long> threadIds;
    // A null token, or one with the DEFAULT option, starts the slice with no thread ids; any other
    // token must be a LockedResource, and its thread ids are passed on.
    if (policy != null && !Checks.hasOption(policy, TraceOption.DEFAULT)) {
      LockedResource lockedResource = null;

      if (policy instanceof LockedResource) {
        lockedResource = (LockedResource) policy;
      }
      if (lockedResource == null) {
        Failures3.report("Unsupported token type ", policy);
        return null;
      }
      threadIds = lockedResource.getThreadIds();
    } else {
      threadIds = CollectionsKt.<Long>emptyList();
    }

    ThreadState threadState = this.threadState;
    Thread th = Thread.currentThread();
    long threadId = th.getId();

    ThreadLoader loader = threadState.loader;
    ThreadLoader otherLoader = threadState.otherLoader;
    // Reuse one of the two cached loaders when it belongs to this thread.
    if (loader == null || loader.getStartTime() != threadId) {
      // The second cache entry is matched the same way, by getStartTime() against the thread id.
      if (otherLoader != null && otherLoader.getStartTime() == threadId) {
        loader = otherLoader;
      } else {
        // On a miss, a new loader is created from the Java thread id, the kernel tid from
        // Os.gettid() and the thread name, and it becomes the first entry. The old first entry
        // moves to second place, and the old second entry leaves the cache.
        loader = threadState.onNewThread(threadId, Os.gettid(), th.getName());
        threadState.otherLoader = threadState.loader;
        threadState.loader = loader;
      }
    }

    // Building the slice itself is left to the loader.
    return loader.beginSlice(name, title, threadIds);
  }

  /**
   * Unlike beginSlice, this method writes the slice record into the loader's buffer directly; its
   * two paths differ mainly in the token, thread ids and owner they set.
   */
  @Override public ResourceConfig beginAsyncSlice(String sessionId, String title, Token policy, boolean enabled) {
    SliceRecord slice = null;
    if (policy != null) {
      TraceOption defaultOption = TraceOption.DEFAULT;
      // A token with the DEFAULT option falls through to the default path below, as a null token
      // does.
      if (!Checks.hasOption(policy, defaultOption)) {
        LockedResource lockedResource = null;

        if (policy instanceof LockedResource) {
          lockedResource = (LockedResource) policy;
        }
        // Uses the same two-entry loader lookup as beginSlice.
        if (lockedResource != null) {
          ThreadState threadState = this.threadState;
          Thread th = Thread.currentThread();
          long threadId = th.getId();

          ThreadLoader loader = threadState.loader;
          ThreadLoader otherLoader = threadState.otherLoader;
          if (loader == null || loader.getStartTime() != threadId) {
            if (otherLoader != null && otherLoader.getStartTime() == threadId) {
              loader = otherLoader;
            } else {
              loader = threadState.onNewThread(threadId, Os.gettid(), th.getName());
              threadState.otherLoader = threadState.loader;
              threadState.loader = loader;
            }
          }

          String name = lockedResource.getName();
          // A null name or label is replaced by the empty string in the token payload.
          String trackName = name == null ? "" : name;
          String label = lockedResource.getLabel();
          String trackTitle = label == null ? "" : label;
          List<Long> resourceThreadIds = lockedResource.getThreadIds();
          // When the resource has no thread ids, the slice gets a list holding one newly generated
          // id instead.
          List<Long> threadIds = resourceThreadIds == null
              ? Lists3.singletonList(IdGenerator.nextId())
              : resourceThreadIds;
          // When a slice is recorded, this TokenPayload, not the caller's token, becomes the
          // result's token and owner.
          LockedResource actualToken = new TokenPayload(this, trackName, trackTitle, threadIds);
          // sliceResult is the same object on every call for this loader. It is reset here to the
          // no-op handle and owner with the DEFAULT token, which is what the caller gets when
          // nothing is recorded.
          ResourceConfig result = loader.sliceResult;
          result.handle = NoOpSliceHandle.INSTANCE;
          result.owner = NoOpSliceOwner.INSTANCE;
          result.token = defaultOption;
          // Nothing is written unless the loader's session is recording.
          if (loader.session.recording) {
            Object lock;
            // Runs once per loader: if a pending buffer exists and a current buffer is held, that
            // buffer's position is advanced, it is released to the session's pool, and a new
            // buffer is created from the factory.
            if (!loader.bufferInitialized) {
              if (loader.getPendingBuffer() != null) {
                SliceBuffer buffer = loader.buffer;
                if (buffer != null) {
                  buffer.position++;
                  loader.session.bufferPool.release(buffer);
                  SliceBufferFactory factory = loader.bufferFactory;
                  if (factory == null) {
                    // Creates the factory under factoryLock and checks again inside the lock, so
                    // only one factory is stored on the loader.
                    lock = loader.factoryLock;
                    synchronized (lock) {
                      factory = loader.bufferFactory;
                      if (factory == null) {
                        factory = new SliceBufferFactory(loader.session.bufferConfig);
                        loader.bufferFactory = factory;
                      }
                    }
                  }
                  loader.buffer = factory.create();
                }
              }
              loader.bufferInitialized = true;
            }
            // A loader that still has no buffer gets one now; if the factory yields null, a drop
            // is recorded below.
            if (loader.buffer == null) {
              SliceBufferFactory factory = loader.bufferFactory;
              if (factory == null) {
                lock = loader.factoryLock;
                synchronized (lock) {
                  factory = loader.bufferFactory;
                  if (factory == null) {
                    factory = new SliceBufferFactory(loader.session.bufferConfig);
                    loader.bufferFactory = factory;
                  }
                }
              }
              loader.buffer = factory.create();
            }
            SliceBuffer buffer = loader.buffer;
            if (buffer == null) {
              loader.session.bufferPool.recordDrop();
            } else {
              // The record at the buffer's current position is filled in place.
              slice = buffer.slices[buffer.position];
            }
            if (slice != null) {
              SliceHandle handle = loader.sliceHandle;
              handle.slice = slice;
              ResourceConfig asyncResult = loader.sliceResult;
              asyncResult.token = actualToken;
              asyncResult.handle = handle;
              slice.name = sessionId;
              long trackId = loader.trackId;
              List<Long> sliceThreadIds = actualToken.getThreadIds();
              // The record gets type 1, the loader's track id, an elapsedRealtimeNanos timestamp
              // and the payload's thread ids.
              slice.type = 1;
              slice.trackId = trackId;
              slice.timestampNanos = SystemClock.elapsedRealtimeNanos();
              slice.threadIds = sliceThreadIds;
              slice.title = title;
              loader.sliceResult.owner = actualToken;
            }
          }
          return loader.sliceResult;
        }
        // A token without the DEFAULT option that is not a LockedResource is reported, and no
        // slice is started.
        Failures3.report("Unsupported token type ", policy);
        return null;
      }
    }

    // Default path for a null token or one with the DEFAULT option: the same loader lookup and
    // buffer handling, but the slice's thread ids are not set and the loader itself becomes the
    // owner.
    ThreadState threadState = this.threadState;
    Thread th = Thread.currentThread();
    long threadId = th.getId();

    ThreadLoader loader = threadState.loader;
    ThreadLoader otherLoader = threadState.otherLoader;
    if (loader == null || loader.getStartTime() != threadId) {
      if (otherLoader != null && otherLoader.getStartTime() == threadId) {
        loader = otherLoader;
      } else {
        loader = threadState.onNewThread(threadId, Os.gettid(), th.getName());
        threadState.otherLoader = threadState.loader;
        threadState.loader = loader;
      }
    }

    TraceOption defaultOption = TraceOption.DEFAULT;
    ResourceConfig result = loader.sliceResult;
    result.handle = NoOpSliceHandle.INSTANCE;
    result.owner = NoOpSliceOwner.INSTANCE;
    result.token = defaultOption;
    if (loader.session.recording) {
      Object lock;
      if (!loader.bufferInitialized) {
        if (loader.getPendingBuffer() != null) {
          SliceBuffer buffer = loader.buffer;
          if (buffer != null) {
            buffer.position++;
            loader.session.bufferPool.release(buffer);
            SliceBufferFactory factory = loader.bufferFactory;
            if (factory == null) {
              lock = loader.factoryLock;
              synchronized (lock) {
                factory = loader.bufferFactory;
                if (factory == null) {
                  factory = new SliceBufferFactory(loader.session.bufferConfig);
                  loader.bufferFactory = factory;
                }
              }
            }
            loader.buffer = factory.create();
          }
        }
        loader.bufferInitialized = true;
      }
      if (loader.buffer == null) {
        SliceBufferFactory factory = loader.bufferFactory;
        if (factory == null) {
          lock = loader.factoryLock;
          synchronized (lock) {
            factory = loader.bufferFactory;
            if (factory == null) {
              factory = new SliceBufferFactory(loader.session.bufferConfig);
              loader.bufferFactory = factory;
            }
          }
        }
        loader.buffer = factory.create();
      }
      SliceBuffer buffer = loader.buffer;
      if (buffer == null) {
        loader.session.bufferPool.recordDrop();
      } else {
        slice = buffer.slices[buffer.position];
      }
      if (slice != null) {
        ResourceConfig asyncResult = loader.sliceResult;
        asyncResult.token = defaultOption;
        slice.name = sessionId;
        SliceHandle handle = loader.sliceHandle;
        handle.slice = slice;
        asyncResult.handle = handle;
        long trackId = loader.trackId;
        slice.type = 1;
        slice.trackId = trackId;
        slice.timestampNanos = SystemClock.elapsedRealtimeNanos();
        slice.title = title;
        // Here the owner is the loader, whereas the LockedResource path uses the payload.
        loader.sliceResult.owner = loader;
      }
    }
    // Also returned when the session is not recording or the buffer was dropped, in which case it
    // still holds the no-op handle and owner.
    return loader.sliceResult;
  }

}
