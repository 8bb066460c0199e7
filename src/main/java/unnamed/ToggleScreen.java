/*
 * Fragment with a fixed layout. While visible, it disables the EnabledListener and reports error
 * code 0 to ResultListener2. When hidden, it clears the code with null and re-enables the
 * listener.
 */
package unnamed;

public final class ToggleScreen extends BaseFragment4 {
    public final int layoutId = ResourceIds11.B3;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            events().get(EnabledListener.class).setEnabled(false);
            events().get(ResultListener2.class).onErrorCode(0);
            return;
        }
        events().get(ResultListener2.class).onErrorCode(null);
        events().get(EnabledListener.class).setEnabled(true);
    }
}
