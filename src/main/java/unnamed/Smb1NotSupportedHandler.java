/*
 * A packet handler that claims no packet and throws SMB1NotSupportedException if handle is still
 * called on it.
 */
package unnamed;

import com.hierynomus.mssmb.SMB1NotSupportedException;

public class Smb1NotSupportedHandler extends AbstractPacketHandler {
    @Override
    public boolean canHandle(HandledPayload<?> pkt){
        return false;
    }

    @Override
    public void handle(HandledPayload<?> pkt) throws SMB1NotSupportedException {
        throw new SMB1NotSupportedException();
    }
}
