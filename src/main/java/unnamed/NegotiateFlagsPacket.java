/*
 * Carries a set of NTLM negotiate flags and an NtlmContext. Each instance always includes the NTLM
 * and UNICODE flags on top of the flags it is given.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public class NegotiateFlagsPacket extends BufferCodec {
   public static Set<NegotiateFlag> defaultFlags = EnumSet.of(NegotiateFlag.NTLMSSP_NEGOTIATE_NTLM, NegotiateFlag.NTLMSSP_NEGOTIATE_UNICODE);
   public Set<NegotiateFlag> flags;
   public NtlmContext context;

   public NegotiateFlagsPacket(Set<NegotiateFlag> flags, NtlmContext context) {
      // Copies the set so the caller's set is not changed by addAll. EnumSet.copyOf rejects an
      // empty collection unless that collection is itself an EnumSet.
      this.flags = EnumSet.copyOf(flags);
      this.flags.addAll(defaultFlags);
      this.context = context;
   }
}
