/*
 * Contract for a controller that judges BlockElement states and turns parser input into ParseStep
 * requests.
 */
package unnamed;

public interface WorkerController {

    boolean isActive();

    boolean isReady();

    boolean canHandle(BlockElement state);

    BlockElement getState();

    void setConfig(ControllerConfig component);

    void stop();

    void showMessage(CharSequence message);

    ParseStep createRequest(ParserInput ctx);

}
