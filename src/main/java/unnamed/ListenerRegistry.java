/*
 * Tracks AdViewRecord objects in a pending list and an active list behind a shared static
 * instance, starting PlaybackScaleManager when the active list goes from empty to non-empty and
 * stopping it when it goes back to empty. The getters hand out read-only views of the live lists,
 * so they reflect later changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ListenerRegistry {

    public static ListenerRegistry instance = new ListenerRegistry();
    public final ArrayList<AdViewRecord> pendingListeners;
    public final ArrayList<AdViewRecord> activeListeners;

    public static ListenerRegistry getInstance() {
        return instance;
    }

    public ListenerRegistry() {
        this.pendingListeners = new ArrayList<>();
        this.activeListeners = new ArrayList<>();
    }

    public void addPending(AdViewRecord adViewRecord) {
        pendingListeners.add(adViewRecord);
    }

    public Collection<AdViewRecord> getPendingListeners() {
        return Collections.unmodifiableCollection(this.pendingListeners);
    }

    public Collection<AdViewRecord> getActiveListeners() {
        return Collections.unmodifiableCollection(this.activeListeners);
    }

    public boolean hasActiveListeners() {
        return this.activeListeners.size() > 0;
    }

    public void register(AdViewRecord adViewRecord) {
        // Emptiness is read before the add so start runs only on the first active record.
        boolean hasActive = hasActiveListeners();
        this.activeListeners.add(adViewRecord);
        if(!hasActive) {
           PlaybackScaleManager.getInstance().start();
        }
    }

    public void unregister(AdViewRecord adViewRecord) {
        boolean hasActive = hasActiveListeners();
        // Removes one occurrence from each list; a record registered twice stays active until
        // unregistered twice, and stop waits until then.
        this.pendingListeners.remove(adViewRecord);
        this.activeListeners.remove(adViewRecord);
        if(hasActive && !hasActiveListeners()) {
           PlaybackScaleManager.getInstance().stop();
        }
    }
}
