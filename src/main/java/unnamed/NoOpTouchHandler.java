/*
 * Response that reports it should handle every call, yet its handle method leaves the stream
 * untouched.
 */
package unnamed;

public class NoOpTouchHandler extends BaseResponse {

    @Override
    public boolean shouldHandle() {
        return true;
    }

    @Override
    public void handle(PushableStream pushableStream) {}
}
