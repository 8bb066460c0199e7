package unnamed;

/**
 * The notes page's banner slot: its banner shows in the page's slot view.
 */
public final class RegistrarEntry extends BaseFragment4 {
    public final int layoutId = ResourceIds11.registrarEntry;

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
