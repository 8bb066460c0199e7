package unnamed;

import com.hierynomus.protocol.transport.TransportException;

/**
 * Adds the credits granted by the server in each handled packet to the credit tracker, then passes
 * the packet on to the next handler.
 */
public class CreditGrantHandler extends TransportPacketHandler {
  public static final Logger3 log = ux4.final__2(CreditGrantHandler.class);

  public creditTracker creditTracker;

  /**
   * Creates a handler that records granted credits in the given tracker.
   *
   * @param creditTracker the credit tracker
   */
  public CreditGrantHandler(creditTracker creditTracker) {
    this.creditTracker = creditTracker;
  }

  @Override
  public void handleRequest(Smb2Packet request) throws TransportException {
    // The grant is recorded before logging, so the logged available count includes it.
    creditTracker.creditTracker(request.getHeader().getCreditsGranted());
    log.infoFormat(
        "Server granted us {} credits for {}, now available: {} credits",
        request.getHeader().getCreditsGranted(),
        request,
        creditTracker.getAvailable());

    // The packet is passed on only after the tracker has been updated.
    next.handle(request);
  }
}
