/*
 * Component whose layout resource is fixed to ActionIds.fixedLayout.
 */
package unnamed;

public final class FixedLayoutStyle extends Component {
    public final int resId = ActionIds.fixedLayout;

    @Override
    public int getLayoutResId() {
        return this.resId;
    }
}
