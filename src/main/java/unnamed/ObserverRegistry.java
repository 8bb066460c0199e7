package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Holds a {@link WorkDatabase2} together with a set of {@link LiveData}
 * instances.
 */
public final class ObserverRegistry {

    /**
     * The {@link LiveData} instances of this registry, compared by identity.
     */
    public final Set<LiveData<?>> observers
            = Collections.newSetFromMap(
            new IdentityHashMap<LiveData<?>, Boolean>());

    public final WorkDatabase2 owner;

    /**
     * The owner is stored as given. The identity set starts empty and is never filled here.
     */
    public ObserverRegistry(final WorkDatabase2 owner) {
        this.owner = owner;
    }


}
