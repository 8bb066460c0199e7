package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import kotlin.collections.CollectionsKt;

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
  public void dispatchAll(List<? extends DataEntry> events) {
    events.getClass();
    List<DataEntry> mutableEvents;
    if (!(events instanceof ArrayList) && !(events instanceof LinkedList)) {
      mutableEvents = CollectionsKt.toMutableList((java.util.Collection<DataEntry>) events);
    } else {
      mutableEvents = (List<DataEntry>) events;
    }
    DataEntry sharedPref = null;
    if (!mutableEvents.isEmpty()) {
      Iterator<DataEntry> it = mutableEvents.iterator();
      while (it.hasNext()) {
        DataEntry element = it.next();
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
    for (DataEntry snapshot : events) {
      putValue(snapshot.getKey(), snapshot.get());
    }
  }

  public abstract void putValue(String key, Object value);

  public abstract void dispatch(DataEntry sharedPref, List<? extends DataEntry> events);

  public void init(Application app) {
    app.getClass();
  }

  public abstract T getStore();

  public abstract void setStore(String key, T value);
}
