/*
 * Parses a message body into a one-byte state and three enum sets: share flags, share capabilities
 * and access masks. The getters return only what readBody stored, so they must be called after it.
 */
package unnamed;

import java.util.Set;

public class NegotiateCapabilities extends SmbMessage2 {
    public byte state;
    public Set<ShareFlag> firstSet;
    public Set<ShareCapability> secondSet;
    public Set<AccessMask> accessMasks;

    @Override
    public void readBody(SmbWriteBuffer buffer) {
        buffer.k(2);
        this.state = buffer.private__2();
        // The result is discarded, but the call keeps the three flag sets read in their fixed
        // sequence.
        buffer.private__2();
        this.firstSet = EnumFlags.Codec.toEnumSet(buffer.d(), ShareFlag.class);
        this.secondSet = EnumFlags.Codec.toEnumSet(buffer.d(), ShareCapability.class);
        this.accessMasks = EnumFlags.Codec.toEnumSet(buffer.d(), AccessMask.class);
    }

    /**
     * The three state checks compare against 1, 2 and 3; any other value makes all three false.
     */
    public boolean isStateOne() {
        return this.state == 1;
    }

    public boolean isStateTwo() {
        return this.state == 2;
    }

    public boolean isStateThree() {
        return this.state == 3;
    }

    public Set<ShareFlag> getFirstSet() {
        return this.firstSet;
    }

    public Set<ShareCapability> getSecondSet() {
        return this.secondSet;
    }

    public Set<AccessMask> getAccessMasks() {
        return this.accessMasks;
    }

}
