package unnamed;

/**
 * The beta editor toolbar's name for Toggleable, the toolbar interface that the top bar's items and
 * the theme part look up: each of Toggleable's members is the finding member of the same role.
 */
public interface FindingsController extends Toggleable {
    public static final DefaultHolder DEFAULT = DefaultHolder.INSTANCE;

    /**
     * Bridge for default arguments. When bit 0 of mask is set, index was omitted and 0 is passed
     * instead. A non-null superMarker always ends in the unsupported error.
     */
    static void toggleFinding$default(FindingsController controller, int index, int mask, Object superMarker) {
        if (superMarker == null) {
            controller.toggleFinding((mask & 1) != 0 ? 0 : index);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toggleFinding");
    }

    public static final class DefaultHolder {
        public static final DefaultHolder INSTANCE = new DefaultHolder();
    }

    boolean hasFindings();

    void selectFinding(int i);

    void toggleFinding(int i);

    void clearFindings();

    void setFindingsListener(LayoutItem layout);

    @Override
    default void setIndex(int i) {
        selectFinding(i);
    }

    @Override
    default void setPosition(int i) {
        toggleFinding(i);
    }

    @Override
    default boolean isVisible() {
        return hasFindings();
    }

    @Override
    default void reset() {
        clearFindings();
    }

    @Override
    default void setListener(LayoutItem layoutItem) {
        setFindingsListener(layoutItem);
    }
}
