/*
 * Mail part that records the Multipart it belongs to and holds the shared codec instance.
 */
package unnamed;

public abstract class OwnedBase implements MailPart {

    public final ContentTransferCodec store  = ContentTransferCodec.getInstance();

    public Multipart owner;

    public void setOwner(Multipart aOwner) {
        this.owner = aOwner;
    }
    
}
