/*
 * Session subscriber that keeps user ids in a store built over a file store, passes each new
 * session id to that store, and allows data collection only when the arbiter's automatic
 * collection is enabled.
 */
package unnamed;

public class SessionSubscriber implements Subscriber {
  public final DataCollectionArbiter dataCollection;
  public final UserDataStore userDataStore;

  public SessionSubscriber(DataCollectionArbiter dataCollectionArbiter,
      CrashlyticsFileStore crashlyticsFileStore) {
    this.dataCollection = dataCollectionArbiter;
    this.userDataStore = new UserDataStore(crashlyticsFileStore);
  }

  /**
   * The lookup goes through to the store, keyed by the given string.
   */
  public String getCachedUserId(String str) {
    return this.userDataStore.loadUserId(str);
  }

  public void setUserId(String userId) {
    this.userDataStore.storeUserId(userId);
  }

  @Override
  public boolean isDataCollectionEnabled() {
    return this.dataCollection.isAutomaticCollectionEnabled();
  }

  @Override
  public void onSessionChanged(Subscriber.SessionEvent sessionEvent) {
    LogHolder.getLogger()
        .debug("App Quality Sessions session changed: " + sessionEvent);
    // Only the session id is passed on; the full event is used only for the debug log line.
    this.userDataStore.onSessionChanged(sessionEvent.getSessionId());
  }

  @Override
  public Subscriber.SubscriberType getSubscriberType() {
    return Subscriber.SubscriberType.CRASHLYTICS;
  }
}
