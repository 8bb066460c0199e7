package unnamed;

/**
 * Holds a coherence object.
 */
public final class CoherenceHolder implements ConfigHolder {

    /**
     * The wrapped coherence object.
     */
    public final com.unity3d.coherence.new_ coherence;

    /**
     * Initializes this holder.
     *
     * @param coherence the object to wrap.
     */
    public CoherenceHolder(com.unity3d.coherence.new_ coherence) {
        // Stored as given with no null check; the final field is set only here.
        this.coherence = coherence;
    }
}
