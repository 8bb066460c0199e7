/*
 * Returns the layout id ResourceIds11.G3 to its BaseFragment4 base through getLayoutId.
 */
package unnamed;

public final class LayoutDescriptor extends BaseFragment4 {
    public final int layoutId = ResourceIds11.G3;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
