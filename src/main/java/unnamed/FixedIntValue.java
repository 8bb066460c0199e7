package unnamed;

/**
 * A screen with a fixed layout id.
 */
public final class FixedIntValue extends BaseFragment4 {
    /**
     * Fixed when the object is built. getLayoutId always returns this id.
     */
    public final int value = ResourceIds11.fixedValueLayout;

    @Override
    public int getLayoutId() {
        return value;
    }
}
