/*
 * Holds one coherence object, stored as given without a check, as a CoherenceLike.
 */
package unnamed;

public final class CoherenceHandle implements CoherenceLike {
  public final com.unity3d.coherence.for_ coherence;

  public CoherenceHandle(com.unity3d.coherence.for_ coherence) {
    this.coherence = coherence;
  }
}
