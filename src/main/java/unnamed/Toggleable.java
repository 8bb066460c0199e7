package unnamed;

public interface Toggleable {

    Holder DEFAULT = Holder.INSTANCE;

    /**
     * Calls {@link #toggleFinding(int)} with the default value 0 when bit 0 of {@code mask} is set;
     * a non-null {@code marker} stands for a super call, which is not supported.
     */
    static void toggleFindingDefault(Toggleable toggleable, int position, int mask, Object marker) {
        if (marker == null) {
            toggleable.toggleFinding((mask & 1) != 0 ? 0 : position);
            return;
        }
        Failures.unsupported("Super calls with default arguments not supported in this target, function: toggleFinding");
    }

    void setListener(LayoutItem layoutItem);

    boolean isVisible();

    void setPosition(int i);

    void toggleFinding(int i);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    void reset();
}
