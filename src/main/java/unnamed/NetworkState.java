/*
 * Holds five network flags as immutable public fields with value semantics. equals and hashCode
 * use all five flags, and copy builds a fresh instance. copyWithDefaults picks each flag from
 * either an existing instance or its arguments, then delegates to copy.
 */
package unnamed;

/**
 * Immutable state object representing the current state of the network.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isBlocked;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    /**
     * Copies the given state object, keeping its own value for each property whose bit is set in {@code mask$}.
     *
     * @return Copied state object.
     */
    public static NetworkState copyWithDefaults(
        NetworkState $this, boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked, int mask$, Object handler$
    ) {
        // Each mask bit guards one flag in parameter order, from 1 for connected to 16 for
        // blocked. For example, mask 5 keeps isConnected and isMetered from $this and takes the
        // other three from the arguments. Mask 0 ignores $this entirely.
        return ($this.copy((mask$ & 1) != 0
                ? $this.isConnected
                : isConnected,
            (mask$ & 2) != 0
                ? $this.isValidated
                : isValidated, (mask$ & 4) != 0
                ? $this.isMetered
                : isMetered, (mask$ & 8) != 0
                ? $this.isNotRoaming
                : isNotRoaming,
            (mask$ & 16) != 0
                ? $this.isBlocked
                : isBlocked)
        );
    }

    public final boolean isConnected() {
        return isConnected;
    }

    public final boolean isMetered() {
        return isMetered;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null.
        if (!(o instanceof NetworkState)) return false;
        final NetworkState other = (NetworkState) o;
        if (isConnected != other.isConnected) return false;
        if (isValidated != other.isValidated) return false;
        if (isMetered != other.isMetered) return false;
        if (isNotRoaming != other.isNotRoaming) return false;
        if (isBlocked != other.isBlocked) return false;
        return true;
    }

    public final NetworkState copy(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        // Always allocates a new object, even when every argument equals this instance's value.
        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming, isBlocked);
    }

    public final boolean isNotRoaming() {
        return isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Folds the flags in declaration order with multiplier 31. Boolean.hashCode gives 1231 for
        // true and 1237 for false, so states that differ in one flag usually hash differently.
        int result = Boolean.hashCode(isConnected);
        result = 31 * result + Boolean.hashCode(isValidated);
        result = 31 * result + Boolean.hashCode(isMetered);
        result = 31 * result + Boolean.hashCode(isNotRoaming);
        result = 31 * result + Boolean.hashCode(isBlocked);
        return result;
    }

    public final boolean isValidated() {
        return isValidated;
    }

    @Override
    public String toString() {
        return "NetworkState(isConnected=" + isConnected + ", isValidated=" + isValidated + ", isMetered=" + isMetered + ", isNotRoaming=" + isNotRoaming + ", isBlocked=" + isBlocked + ")";
    }

    public final boolean isBlocked() {
        return isBlocked;
    }
}
