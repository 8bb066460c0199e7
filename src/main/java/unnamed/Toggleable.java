package unnamed;

public interface Toggleable {

    Holder DEFAULT = Holder.INSTANCE;

    /**
     * Calls {@link #setIndex(int)} with the default value 0 when bit 0 of {@code mask} is set;
     * a non-null {@code marker} stands for a super call, which is not supported.
     */
    static void toggleFindingDefault(Toggleable toggleable, int position, int mask, Object marker) {
        if (marker == null) {
            toggleable.setIndex((mask & 1) != 0 ? 0 : position);
            return;
        }
        Failures.fail("Super calls with default arguments not supported in this target, function: toggleFinding");
    }

    void setListener(LayoutItem layoutItem);

    boolean isVisible();

    void setPosition(int i);

    void setIndex(int i);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    void reset();
}
