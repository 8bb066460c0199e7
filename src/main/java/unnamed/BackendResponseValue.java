/*
 * An immutable value implementation of BackendResponse that holds a required status, a wait time
 * in milliseconds before the next request, and an optional updated pseudonymous id. The getters
 * return these fields as stored. equals compares against any BackendResponse through its getters
 * rather than against this class only. hashCode mixes the same three values, so equal responses
 * hash alike.
 */
package unnamed;

public final class BackendResponseValue extends BackendResponse {
    public final Status status;
    public final long nextRequestWaitMillis;
    public final String updatedPseudonymousId;

    public BackendResponseValue(
            Status status, long nextRequestWaitMillis, String updatedPseudonymousId) {
        // status is required. throwNpe is expected to throw, and the `throw null` after it raises
        // a NullPointerException anyway. So no instance ever holds a null status, which equals and
        // hashCode rely on.
        if (status == null) {
            NullCheck.throwNpe("Null status");
            throw null;
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
        this.updatedPseudonymousId = updatedPseudonymousId;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public String getUpdatedPseudonymousId() {
        return updatedPseudonymousId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BackendResponse implementation with the same status, wait time and id is equal, and
        // a null id matches only a null id.
        if (o instanceof BackendResponse) {
            BackendResponse that = (BackendResponse) o;
            return this.status.equals(that.getStatus())
                    && this.nextRequestWaitMillis == that.getNextRequestWaitMillis()
                    && ((this.updatedPseudonymousId == null)
                    ? (that.getUpdatedPseudonymousId() == null)
                    : this.updatedPseudonymousId.equals(that.getUpdatedPseudonymousId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then xors. The long is folded
        // by xoring its high and low 32 bits, and a null id adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= (int) ((this.nextRequestWaitMillis >>> 32) ^ this.nextRequestWaitMillis);
        h *= 1000003;
        h ^= (this.updatedPseudonymousId == null) ? 0 : this.updatedPseudonymousId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "BackendResponse{"
                + "status=" + status + ", "
                + "nextRequestWaitMillis=" + nextRequestWaitMillis + ", "
                + "updatedPseudonymousId=" + updatedPseudonymousId
                + "}";
    }
}
