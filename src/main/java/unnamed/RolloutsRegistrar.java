/*
 * Subscribes to a source of subscribers and, on the subscriber it delivers, registers a
 * RolloutStateUpdater built around the given UserMetadata under the "firebase" key.
 */
package unnamed;

public class RolloutsRegistrar {

  public final ObservableSource<Subscriber> listeners;

  public RolloutsRegistrar(ObservableSource<Subscriber> subscriber) {
    this.listeners = subscriber;
  }

  public void registerWith(UserMetadata userMetadata) {
    // A null UserMetadata only logs a warning, and no subscription is made.
    if (userMetadata == null) {
      LogHolder.getLogger().warn("Didn't successfully register with UserMetadata for rollouts listener");
      return;
    }

    // One updater is created up front and captured by the callback, so every delivery registers
    // the same instance.
    RolloutStateUpdater stateUpdater = new RolloutStateUpdater(userMetadata);

    listeners.subscribe(subscriber -> {
        subscriber.get().registerListener("firebase", stateUpdater);
        LogHolder.getLogger().info("Registering RemoteConfig Rollouts subscriber");
    });
  }
}
