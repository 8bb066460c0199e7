/*
 * Fills the fields of an SMB2 NEGOTIATE response from a buffer in wire order. The dialect is read
 * early because it decides how two fields are treated: only for SMB 3.1.1 are the negotiate
 * context count and offset taken as values, otherwise both come back as zero and no contexts are
 * parsed. The security buffer and the contexts are read last, each from its own offset, after all
 * fixed fields.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * SMB2 NEGOTIATE response.
 */
public class SmbNegotiateResponse extends Smb2Message {
    public int securityMode;
    public Session6 dialect;
    public List<NegotiateContext> negotiateContexts;
    public UUID serverGuid;
    /**
     * Starts as an empty set, so the getter gives no null before writeBody runs.
     */
    public Set<GlobalCapability> capabilities = EnumSet.noneOf(GlobalCapability.class);
    public int maxTransactSize;
    public int maxReadSize;
    public int maxWriteSize;
    public FileHandle2 systemTime;
    public FileHandle2 serverStartTime;
    public byte[] securityBuffer;

    /**
     * 将协议接收到的数据 buffer 反序列化，并设置到本对象的属性中
     */
    @Override
    public void writeBody(ByteSource4 buffer) {
        buffer.k(2);

        // Parse protocol security mode
        securityMode = buffer.synchronized__2();

        // Parse dialect revision
        dialect = Session6.fromValue(buffer.synchronized__2());

        // Must follow the dialect read, since the dialect picks the branch in the helper.
        int negotiateContextCount = readNegotiateContextCount(buffer); // only read in SMB 3.1.1

        // Parse server GUID
        serverGuid = HandleReader.readGuid(buffer);

        // Parse capabilities
        capabilities = ValueEnum.EnumWithValueUtils.toEnumSet(buffer.d(), GlobalCapability.class);

        // Parse buffer sizes
        maxTransactSize = buffer.f();
        maxReadSize = buffer.f();
        maxWriteSize = buffer.f();

        // Parse system time
        systemTime = HandleReader.readFileTime(buffer);

        // Parse server start time
        serverStartTime = HandleReader.readFileTime(buffer);

        // Security buffer offset and length
        int securityBufferOffset = buffer.synchronized__2();
        int securityBufferLength = buffer.synchronized__2();

        // The offsets are kept until every fixed field is read, then used to fetch the variable
        // parts.
        int negotiateContextOffset = readContextOffset(buffer); // only read in SMB 3.1.1
        securityBuffer = readSecurityBuffer(buffer, securityBufferOffset, securityBufferLength);
        // With a non-3.1.1 dialect the count and offset are 0 and an empty list comes back.
        negotiateContexts = readNegotiateContexts(buffer, negotiateContextOffset, negotiateContextCount);
    }

    public final List<NegotiateContext> readNegotiateContexts(ByteSource4 buffer, int negotiateContextOffset,
                                                         int negotiateContextCount) {
        // A dialect not yet parsed (null) also takes the empty branch.
        if (dialect == Session6.SMB_3_1_1) {
            buffer.j(negotiateContextOffset);

            try {
                List<NegotiateContext> negotiateContexts = new ArrayList<>();
                for (int pos = 0; pos < negotiateContextCount; pos++) {
                    negotiateContexts.add(NegotiateContext.read(buffer));
                }
                return negotiateContexts;
            } catch (Buffer.BufferException e) {
                // A read failure inside any context surfaces as an unchecked
                // IllegalArgumentException carrying the cause.
                throw new IllegalArgumentException("unknown error when parse negotiateContext", e);
            }
        } else {
            // Collections.emptyList is immutable, so callers cannot add to it.
            return Collections.emptyList();
        }
    }

    public final byte[] readSecurityBuffer(ByteSource4 buffer, int securityBufferOffset, int securityBufferLength) {
        // A zero or negative length returns an empty array without touching the buffer.
        if (securityBufferLength > 0) {
            buffer.j(securityBufferOffset);
            return buffer.transient__2(securityBufferLength);
        }
        return new byte[0];
    }

    public final int readContextOffset(ByteSource4 buffer) {
        // Non-3.1.1 dialects return 0 for the offset, which readNegotiateContexts ignores for them
        // anyway.
        if (dialect == Session6.SMB_3_1_1) {
            return buffer.synchronized__2();
        } else {
            buffer.k(2);
            return 0;
        }
    }

    public final int readNegotiateContextCount(Buffer<?> buffer) {
        if (dialect == Session6.SMB_3_1_1) {
            return buffer.synchronized__2();
        } else {
            buffer.k(2);
            return 0;
        }
    }

    public int getSecurityMode() {
        return securityMode;
    }

    public Session6 getDialect() {
        return dialect;
    }

    public List<NegotiateContext> getNegotiateContexts() {
        return negotiateContexts;
    }

    public UUID getServerGuid() {
        return serverGuid;
    }

    public Set<GlobalCapability> getCapabilities() {
        return capabilities;
    }

    public int getMaxTransactSize() {
        return maxTransactSize;
    }

    public int getMaxReadSize() {
        return maxReadSize;
    }

    public int getMaxWriteSize() {
        return maxWriteSize;
    }

    public FileHandle2 getSystemTime() {
        return systemTime;
    }
}
