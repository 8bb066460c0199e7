/*
 * Parses a negotiate response into security mode, dialect, server GUID, capabilities, size limits,
 * two file times, a security buffer and, for SMB 3.1.1 only, negotiate contexts. readBody reads
 * the fixed fields along with the offsets and counts first, then reads the variable parts with
 * them.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class NegotiateResponse extends SmbMessage2 {
    public int securityMode;
    public SmbSession2 dialect;
    public UUID serverGuid;
    public Set<ServerCapability> capabilitySet = EnumSet.noneOf(ServerCapability.class);
    public int maxReadSize;
    public int maxWriteSize;
    public int maxTransactSize;
    public WindowsFileTime serverStartTime;
    public byte[] securityBuffer;
    public WindowsFileTime systemTime;
    public List<NegotiateContext> negotiateContexts;

    @Override
    public void readBody(SmbWriteBuffer buffer) {
        buffer.k(2);
        this.securityMode = buffer.synchronized__2();
        // Must be set here, before readContextCount, readContextOffset and readNegotiateContexts,
        // which all branch on it.
        this.dialect = SmbSession2.lookup(buffer.synchronized__2());
        int contextCount = readContextCount(buffer);
        this.serverGuid = UuidCodec.readGuid(buffer);
        this.capabilitySet = EnumFlags.Codec.toEnumSet(buffer.d(), ServerCapability.class);
        // Read order is max read, max transact, then max write, unlike the field order.
        this.maxReadSize = buffer.f();
        this.maxTransactSize = buffer.f();
        this.maxWriteSize = buffer.f();
        this.serverStartTime = UuidCodec.readFileTime(buffer);
        this.systemTime = UuidCodec.readFileTime(buffer);
        int securityOffset = buffer.synchronized__2();
        int securityLength = buffer.synchronized__2();
        int contextOffset = readContextOffset(buffer);
        this.securityBuffer = readSecurityBuffer(buffer, securityOffset, securityLength);
        this.negotiateContexts = readNegotiateContexts(buffer, contextOffset, contextCount);
    }

    /**
     * For SMB 3.1.1 this reads the context count. Other dialects call k(2) instead and report zero
     * contexts.
     */
    public final int readContextCount(Buffer<?> buffer) {
        if (this.dialect == SmbSession2.SMB_3_1_1)
            return buffer.synchronized__2();
        buffer.k(2);
        return 0;
    }

    public final int readContextOffset(SmbWriteBuffer buffer) {
        if (this.dialect == SmbSession2.SMB_3_1_1)
            return buffer.synchronized__2();
        buffer.k(2);
        return 0;
    }

    /**
     * A length of zero or less yields an empty array without calling j, so the offset is ignored.
     */
    public final byte[] readSecurityBuffer(SmbWriteBuffer buffer, int offset, int length) {
        if (length <= 0)
            return new byte[0];
        buffer.j(offset);
        return buffer.transient__2(length);
    }

    /**
     * Dialects other than 3.1.1 get Collections.EMPTY_LIST, which is immutable. For 3.1.1 it reads
     * contextCount contexts in turn, with zero giving an empty list. A Buffer.BufferException
     * becomes an IllegalArgumentException carrying it as the cause.
     */
    public final List<NegotiateContext> readNegotiateContexts(SmbWriteBuffer buffer, int offset, int contextCount) {
        if (this.dialect == SmbSession2.SMB_3_1_1) {
            buffer.j(offset);

            try {
                if (false) {
                    throw (Buffer.BufferException) null;
                }
                List<NegotiateContext> list = new ArrayList<>();

                for (int i = 0; i < contextCount; ++i) {
                    list.add(NegotiateContext.read(buffer));
                }

                return list;
            } catch (Buffer.BufferException e) {
                throw new IllegalArgumentException("unknown error when parse negotiateContext", e);
            }
        }
        return Collections.EMPTY_LIST;
    }

    public int getSecurityMode() {
        return this.securityMode;
    }

    public SmbSession2 getDialect() {
        return this.dialect;
    }

    public UUID getServerGuid() {
        return this.serverGuid;
    }

    public Set<ServerCapability> getCapabilities() {
        return this.capabilitySet;
    }

    public int getMaxReadSize() {
        return this.maxReadSize;
    }

    public int getMaxWriteSize() {
        return this.maxWriteSize;
    }

    public int getMaxTransactSize() {
        return this.maxTransactSize;
    }

    public WindowsFileTime getServerStartTime() {
        return this.serverStartTime;
    }

    public List<NegotiateContext> getNegotiateContexts() {
        return this.negotiateContexts;
    }
}
