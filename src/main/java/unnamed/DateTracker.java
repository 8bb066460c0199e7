/*
 * Tracks the latest clock time taken when the app comes to the foreground and passes a copy to
 * each active listener in ListenerRegistry. init must run first: it attaches and registers with
 * the AppStateMonitor and records the current foreground state. Until then, notifyListeners sends
 * nothing.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

public class DateTracker implements AppStateMonitor.ScaleListener {


  public static DateTracker INSTANCE = new DateTracker(new AppStateMonitor());
  public AppStateMonitor provider;
  public Date lastUpdate;
  public boolean inForeground;
  public boolean initialized;

  public Clock6 clock = new Clock6();

  public DateTracker(AppStateMonitor manager) {
    this.provider = manager;
  }

  public static DateTracker getInstance() {
    return INSTANCE;
  }

  public Date getLastUpdate() {
    // Returns a copy so callers can't change the stored Date.
    return lastUpdate != null ? (Date) lastUpdate.clone() : null;
  }

  public final void notifyListeners() {
    if (initialized && lastUpdate != null) {
      for (AdViewRecord listener : ListenerRegistry.getInstance().getActiveListeners()) {
        listener.getListener().onDateChanged(getLastUpdate());
      }
    }
  }

  public void update() {
    Date newDate = clock.now();
    // Only a strictly later reading replaces the stored time and notifies; an equal or earlier one
    // is ignored.
    if (lastUpdate == null || newDate.after(lastUpdate)) {
      lastUpdate = newDate;
      notifyListeners();
    }
  }

  @Override
  public void setForeground(boolean foreground) {
    // Updates only on a background-to-foreground change; repeated true calls do nothing.
    if (!inForeground && foreground) {
      update();
    }
    inForeground = foreground;
  }

  public void init(Context context) {
    if (!initialized) {
      provider.attach(context);
      provider.register(this);
      provider.refresh();
      inForeground = provider.isInForeground();
      initialized = true;
    }
  }
}
