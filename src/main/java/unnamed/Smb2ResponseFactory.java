/*
 * Turns an incoming SMB2 packet into a typed message: createResponse picks an empty message object
 * from the header command, isExpectedStatus decides whether the header status is acceptable for
 * that command and request, and prepareResponse combines both to choose which of two reads fills
 * the object. A command with no case is logged and then raised as SMBRuntimeException, so callers
 * see an unknown command as a runtime failure rather than a null.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smbj.common.SMBRuntimeException;

public class Smb2ResponseFactory {
    public static final Logger3 LOGGER = LoggerFactory.getLogger(Smb2ResponseFactory.class);

    public final SmbMessage2 createResponse(Smb2Packet packet) {
        Smb2Command command = packet.getHeader().getCommand();
        // Each call builds a fresh instance, so no message object is shared between packets.
        switch (command) {
            case SMB2_NEGOTIATE:
                return new NegotiateResponse();
            case SMB2_SESSION_SETUP:
                return new SessionSetupResponse();
            case SMB2_LOGOFF:
                return new LogoffResponse();
            case SMB2_TREE_CONNECT:
                return new NegotiateCapabilities();
            case SMB2_TREE_DISCONNECT:
                return new SmbTreeDisconnectRequest();
            case SMB2_CREATE:
                return new CreateContexts();
            case SMB2_CLOSE:
                return new CloseRequest();
            case SMB2_IOCTL:
                return new ChunkHeaderReader();
            case SMB2_FLUSH:
                return new SmbTreeConnectRequest();
            case SMB2_READ:
                return new ParsedBlock();
            case SMB2_WRITE:
                return new HeaderRecord2();
            case SMB2_LOCK:
                return new ModeFourApplier();
            case SMB2_QUERY_DIRECTORY:
                return new ByteArrayAttribute();
            case SMB2_QUERY_INFO:
                return new QueryInfoResponse();
            case SMB2_SET_INFO:
                return new SetInfoResponse();
            case SMB2_CHANGE_NOTIFY:
                return new SectionReader();
            case SMB2_ECHO:
                return new SchemaWriter();
            case SMB2_OPLOCK_BREAK:
                return new OplockBreakResponse();
            case SMB2_CANCEL:
                return new Smb2CancelRequest();
            default:
                LOGGER.traceMessage("Unknown SMB2 Message Command type: " + command);
                throw new SMBRuntimeException("Unknown SMB2 Message Command type: " + command);
        }
    }

    public final boolean isExpectedStatus(GenericHolder<?, ?> request, Smb2Packet packet) {
        // A packet reporting final status is accepted for every command without checking its
        // status code.
        if (packet.isFinalStatus()) {
            return true;
        } else {
            Smb2Command command = packet.getHeader().getCommand();
            long statusCode = packet.getHeader().getStatus();
            return switch (command) {
                case SMB2_IOCTL -> {
                    // The request must be an Smb2IoctlRequest here, and its getOffset value is the
                    // control code compared below.
                    long ctlCode = ((Smb2IoctlRequest) request).getOffset();
                    // Three control codes accept a buffer overflow status, two others accept an
                    // invalid parameter status, and any other code is refused.
                    if (ctlCode != 1130508L && ctlCode != 1163287L && ctlCode != 393620L) {
                        if (ctlCode == 1327346L || ctlCode == 1343730L) {
                            yield statusCode == NtStatus.STATUS_INVALID_PARAMETER.getValue();
                        }
                        yield false;
                    } else {
                        yield statusCode == NtStatus.STATUS_BUFFER_OVERFLOW.getValue();
                    }
                }
                // Query info and read accept buffer overflow, change notify accepts the notify
                // enum dir status, session setup accepts more processing required, and every other
                // command returns false.
                case SMB2_QUERY_INFO -> {
                    yield statusCode == NtStatus.STATUS_BUFFER_OVERFLOW.getValue();
                }
                case SMB2_CHANGE_NOTIFY -> {
                    yield statusCode == NtStatus.STATUS_NOTIFY_ENUM_DIR.getValue();
                }
                case SMB2_READ -> {
                    yield statusCode == NtStatus.STATUS_BUFFER_OVERFLOW.getValue();
                }
                case SMB2_SESSION_SETUP -> {
                    yield statusCode == NtStatus.STATUS_MORE_PROCESSING_REQUIRED.getValue();
                }
                default -> {
                    yield false;
                }
            };
        }
    }

    public SmbMessage2 prepareResponse(GenericHolder<?, ?> request, Smb2Packet packet) throws Buffer.BufferException {
        SmbMessage2 responseBody = this.createResponse(packet);
        // Acceptable statuses go through readFrom and all others through readSigned, so the same
        // object type is filled either way.
        if (this.isExpectedStatus(request, packet)) {
            responseBody.readFrom(packet);
        } else {
            responseBody.readSigned(packet);
        }
        return responseBody;
    }
}
