/*
 * Builds and serializes an SMB2 NEGOTIATE request. The constructor stores the offered dialects,
 * client GUID, signing flag and capabilities, and precomputes negotiate contexts, which are
 * non-empty only when SMB 3.1.1 is offered. writeTo emits the fixed fields in order, then the
 * dialect list padded to 8 bytes, then the contexts. writeContextOffset must compute the same
 * padding, because the offset it writes has to point where the contexts actually start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class NegotiateRequest extends Smb2Message {

    public Set<Session6> dialects;

    public UUID clientGuid;

    public boolean signingEnabled;

    public Set<GlobalCapability> capabilities;

    public List<NegotiateContext> contexts;

    public NegotiateRequest(Set<Session6> dialects, UUID clientGuid, boolean signingEnabled, Set<GlobalCapability> capabilities,
                            byte[] preauthSalt) {
        super(0x24, Session6.UNKNOWN, Smb2Command.SMB2_NEGOTIATE, 0, 0);
        this.dialects = dialects;
        this.clientGuid = clientGuid;
        this.signingEnabled = signingEnabled;
        this.capabilities = capabilities;
        this.contexts = createContexts(preauthSalt);
    }

    @Override
    public void writeTo(ByteSource4 buffer) {
        buffer.putUInt16(structureSize);

        buffer.putUInt16(dialects.size());

        buffer.putUInt16(getSecurityMode());

        buffer.putReserved(2);


        writeCapabilities(buffer);


        HandleReader.writeGuid(clientGuid, buffer);


        writeContextOffset(buffer);


        writeDialects(buffer);
        // pad the dialect list to an 8-byte boundary
        int align = (structureSize + (dialects.size() << 1)) % 8;
        // With 3 dialects, 36 + 6 = 42 and 42 % 8 = 2, so 6 pad bytes follow; with 2 dialects 40 %
        // 8 = 0 and none are added.
        if (align > 0)
            buffer.putReserved(8 - align);


        writeContexts(buffer);
    }


    public final void writeContextOffset(ByteSource4 buffer) {
        if (dialects.contains(Session6.SMB_3_1_1)) {
            // The outer % 8 turns a full 8 into 0; 64 covers the SMB2 header before this
            // structure. With 3 dialects: 36 + 64 + 6 + 6 = 112.
            int align = (8 - (structureSize + (dialects.size() << 1)) % 8) % 8;
            buffer.putUInt32(structureSize + 64 + (dialects.size() << 1) + align);

            // Context count, then two reserved bytes; without 3.1.1 all 8 of these bytes are
            // reserved.
            buffer.putUInt16(contexts.size());

            buffer.putReserved2();
        } else {
            buffer.putReserved(8);
        }
    }


    public final void writeDialects(ByteSource4 buffer) {
        for (Session6 d : dialects) {
            buffer.putUInt16(d.getValue());
        }
    }

    /**
     * Exactly one bit is set: 2 when signing is enabled, otherwise 1.
     */
    public final int getSecurityMode() {
        int mode = 0;
        if (signingEnabled) {
            mode |= 2;
        } else {
            mode |= 1;
        }
        return mode;
    }

    public final void writeCapabilities(ByteSource4 buffer) {
        // Capabilities are sent as a bitmask only when an SMB 3.x dialect is offered; otherwise
        // four reserved bytes take their place.
        if (Session6.isSmb3x(dialects)) {
            buffer.putUInt32(EnumWithValue.EnumWithValueUtils.toBitmask(capabilities));
        } else {
            buffer.putReserved4();
        }
    }

    public final List<NegotiateContext> createContexts(byte[] preauthSalt) {
        // With 3.1.1 there is always a preauth integrity context using SHA-512 and the given salt,
        // and an encryption context (AES-128-GCM, then AES-128-CCM) only when the encryption
        // capability is requested.
        if (dialects.contains(Session6.SMB_3_1_1)) {
            List<NegotiateContext> contextList = new ArrayList<NegotiateContext>();
            List<HashAlgorithm> hashAlgorithmAs = Arrays.asList(new HashAlgorithm[]{HashAlgorithm.SHA_512});
            contextList.add(new PreauthIntegrityContext(hashAlgorithmAs, preauthSalt));

            if (capabilities.contains(GlobalCapability.SMB2_GLOBAL_CAP_ENCRYPTION)) {
                List<CipherId> cipherIds = Arrays.asList(new CipherId[]{CipherId.AES_128_GCM, CipherId.AES_128_CCM});
                contextList.add(new EncryptionCapabilities(cipherIds));
            }

            return contextList;
        }

        return Collections.emptyList();
    }

    public final void writeContexts(ByteSource4 buffer) {
        if (dialects.contains(Session6.SMB_3_1_1)) {
            for (int i = 0; i < contexts.size(); i++) {
                // The value write returns drives the padding: a value of 38 adds 2 reserved bytes,
                // a value of 40 adds none.
                int pad = contexts.get(i).write(buffer);
                // every context but the last is padded to an 8-byte boundary
                if (i < contexts.size() - 1 && pad % 8 != 0)
                    buffer.putReserved(8 - pad % 8);
            }
        }
    }
}
