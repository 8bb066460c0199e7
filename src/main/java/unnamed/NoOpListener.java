/*
 * A ByteSink3 that reports itself enabled but ignores every frame.
 */
package unnamed;

public class NoOpListener extends ByteSink3 {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onDispatch(ByteReader frame) {}
}
