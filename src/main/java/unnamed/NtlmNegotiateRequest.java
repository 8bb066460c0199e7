/*
 * Holds the flag set and data buffer for an NTLM negotiate message.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public class NtlmNegotiateRequest extends NtlmPacket {
    public static Set<NegotiateFlag> DEFAULT_FLAGS = EnumSet.of(NegotiateFlag.NTLMSSP_NEGOTIATE_NTLM, NegotiateFlag.NTLMSSP_NEGOTIATE_UNICODE);
    public NegotiateData buffer;
    public Set<NegotiateFlag> flags;

    public NtlmNegotiateRequest(Set<NegotiateFlag> set, NegotiateData buffer) {
        // The caller's set is copied, so adding DEFAULT_FLAGS never changes it, and NTLM and
        // UNICODE are always present. EnumSet.copyOf throws IllegalArgumentException for an empty
        // set that is not itself an EnumSet.
        Set<NegotiateFlag> copyOf = EnumSet.copyOf(set);
        this.flags = copyOf;
        copyOf.addAll(DEFAULT_FLAGS);
        this.buffer = buffer;
    }
}
