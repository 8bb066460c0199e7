package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class DataDispatcher<T extends BundleValueWriter> {
  public final String key;

  public DataDispatcher(String key) {
    key.getClass();
    this.key = key;
  }

  /**
   * Hands the first {@link SharedPrefEntry} and the remaining events to {@link #dispatch}; without
   * one, every event is passed to {@link #putValue} on its own. Array and linked lists are changed
   * in place, other lists are copied first.
   */
  public void dispatchAll(List<? extends Event> events) {
    events.getClass();
    List<Event> mutableEvents;
    if (!(events instanceof ArrayList) && !(events instanceof LinkedList)) {
      mutableEvents = ListConversions.toMutableList(events);
    } else {
      mutableEvents = (List<Event>) events;
    }
    Event sharedPref = null;
    if (!mutableEvents.isEmpty()) {
      Iterator<Event> it = mutableEvents.iterator();
      while (it.hasNext()) {
        Event element = it.next();
        if (element instanceof SharedPrefEntry) {
          it.remove();
          sharedPref = element;
          break;
        }
      }
    }
    if (sharedPref != null) {
      dispatch(sharedPref, mutableEvents);
      return;
    }
    for (Event snapshot : events) {
      putValue(snapshot.getKey(), snapshot.get());
    }
  }

  public abstract void putValue(String key, Object value);

  public abstract void dispatch(Event sharedPref, List<? extends Event> events);

  public void init(Application app) {
    app.getClass();
  }

  public abstract T getStore();

  public abstract void setStore(String key, T value);
}
