/*
 * Catch-all packet handler that accepts every packet and only logs a warning naming it as a dead
 * letter.
 */
package unnamed;

public class DeadLetterHandler extends AbstractPacketHandler {
    public static final LogSink logger = c96.getLogger(DeadLetterHandler.class);

    @Override
    public boolean accepts(Packet<?> packet) {
        return true;
    }

    @Override
    public void handle(Packet<?> packet) {
        logger.warn("Packet << {} >> ended up in dead letters", packet);
    }
}
