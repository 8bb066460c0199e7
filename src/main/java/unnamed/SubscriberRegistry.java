package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A registry for subscriber objects. The handler methods of a subscriber class are looked up once,
 * cached per class and indexed by the types they accept.
 */
public class SubscriberRegistry {

  /** Handlers indexed by the types they accept. */
  public final Map<Class, ArrayList<ChangeTracker>> handlersByType;

  /** Classes which produce no handlers. */
  public final NodeList<Class> unsupportedClasses = new NodeList<>();

  /** A second level cache, indexed by the class of the subscriber. */
  public final Map<Class, ChangeTracker[]> cachedHandlers;

  /** Reentrant read-write lock. */
  public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

  /** A lookup service to scan objects for subscriber methods. */
  public final SubscriberMethodFinder methodFinder;

  /** Used to create ChangeTrackers. */
  public final HandlerFactory handlerFactory;

  /** Passed to the factory when creating handlers. */
  public final PropertyBag2 host;

  public SubscriberRegistry(SubscriberMethodFinder methodFinder, HandlerFactory tracker, PropertyBag2 host) {
    this.methodFinder = methodFinder;
    this.handlerFactory = tracker;
    this.host = host;
    // Both maps start with 256 buckets to limit early rehashing.
    handlersByType = new HashMap<>(256);
    cachedHandlers = new HashMap<>(256);
  }

  public final void registerHandlers(Object subscriber, ChangeTracker[] handlers) {

    ReentrantReadWriteLock.WriteLock w = lock.writeLock();
    try {
      w.lock();

      // detect a registration race condition
      ChangeTracker[] existing = getHandlers(subscriber);
      // Another thread may have cached this class between the unlocked lookup in dispatch and
      // taking the write lock. In that case the new handlers are dropped and the cached ones
      // notified, so each class is indexed only once.
      if (existing == null) {
        // notify each handler, then index it
        for (ChangeTracker handler : handlers) {
          // put the handler into the correct bucket according to its parameter type/s
          handler.addAndNotify(subscriber);
          // A handler accepting several types is added to each type's bucket. The TreeSet in
          // findHandlers removes the resulting duplicates.
          for (Class type : handler.getTypes()) {
            ArrayList<ChangeTracker> byTypeList = handlersByType.get(type);
            if (byTypeList == null) {
              byTypeList = new ArrayList<>(8);
              handlersByType.put(type, byTypeList);
            }
            byTypeList.add(handler);
          }
        }

        // then cache the handlers for the subscriber's class
        cachedHandlers.put(subscriber.getClass(), handlers);

      } else {
        // race condition - just notify immediately
        for (ChangeTracker handler : existing) {
          handler.addAndNotify(subscriber);
        }
      }

    } finally {
      w.unlock();
    }
  }

  /** Retrieve existing, cached handlers. */
  public final ChangeTracker[] getHandlers(Object subscriber) {
    ReentrantReadWriteLock.ReadLock r = lock.readLock();
    try {
      r.lock();
      // Lookup is by exact runtime class, so a subclass gets its own cache entry.
      return cachedHandlers.get(subscriber.getClass());
    } finally {
      r.unlock();
    }
  }

  /**
   * Get the handlers for the given class: those registered for the class itself, followed by those
   * registered for its supertypes that accept it, ordered by {@link ChangeTracker#ORDERING}.
   *
   * <p>The returned set will not contain any duplicates.
   */
  public Collection<ChangeTracker> findHandlers(Class eventClass) {

    // use a treeset to preserve ordering and remove duplicates
    Set<ChangeTracker> results = new TreeSet<>(ChangeTracker.ORDERING);

    // get the read lock
    ReentrantReadWriteLock.ReadLock r = lock.readLock();

    try {
      r.lock();

      ArrayList<ChangeTracker> list = handlersByType.get(eventClass);
      if (list != null) {
        results.addAll(list);
      }

      // Handlers stored under a supertype are included only if they accept the exact event class.
      for (Class thisClass : ClassHierarchy.getSupertypes(eventClass)) {

        list = handlersByType.get(thisClass);
        if (list != null) {
          for (int i = 0, size = list.size(); i < size; i++) {
            ChangeTracker t = list.get(i);
            if (t.accepts(eventClass)) {
              results.add(t);
            }
          }
        }
      }

    } finally {
      r.unlock();
    }
    // The set is a new collection filled under the read lock, so callers can iterate it without
    // holding the lock.
    return results;
  }

  public void dispatch(Object event) {

    try {
      Class handlerClass = event.getClass();
      // Classes that produced no handler methods are remembered, so the method finder is not run
      // for them again.
      if (!unsupportedClasses.contains(handlerClass)) {

        ChangeTracker[] handlers = getHandlers(event);
        // No cached handlers yet: one handler is built per subscriber method of the event's class.
        if (handlers == null) {

          SubscriberMethod[] methods = methodFinder.find(handlerClass).getMethods();

          int length = methods.length;
          if (length == 0) {
            unsupportedClasses.add(handlerClass);
            // A class with no methods is not registered and nothing is notified.
            return;
          }

          handlers = new ChangeTracker[length];
          for (int i = 0; i < length; i++) {
            SubscriberMethod method = methods[i];
            handlers[i] = handlerFactory.create(host, method);
          }

          // register and notify the new handlers
          registerHandlers(event, handlers);
        } else {
          // notify previously registered handlers
          for (int i = 0, length = handlers.length; i < length; i++) {
            ChangeTracker handler = handlers[i];
            handler.addAndNotify(event);
          }
        }
      }
    } catch (Exception e) {
      // Every exception, including checked ones from the finder or factory, is passed to
      // ExceptionUtils.rethrow.
      ExceptionUtils.rethrow(e);
    }
  }
}
