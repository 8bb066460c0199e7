/*
 * Identifies an ad placement by its id, with equality, hash and text all based only on that id.
 */
package unnamed;

public final class UnityAdPlacement
{
    public final String placeId;
    
    /**
     * A null id throws here, so placeId is never null.
     */
    public UnityAdPlacement(final String s) {
        s.getClass();
        this.placeId = s;
    }
    
    public final String getPlaceId() {
        return this.placeId;
    }
    
    @Override
    public int hashCode() {
        return this.placeId.hashCode();
    }
    
    @Override
    public String toString() {
        return "UnityAd(placeId=" + this.placeId + ")";
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnityAdPlacement)) {
            return false;
        }
        final UnityAdPlacement unityAdPlacement = (UnityAdPlacement)o;
        // Comparing only placeId keeps equals consistent with hashCode, so two placements with the
        // same id act as one map key.
        return Objects2.areEqual(this.placeId, unityAdPlacement.placeId);
    }
}
