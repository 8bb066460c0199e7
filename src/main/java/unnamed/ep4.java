package unnamed;

public final class ep4 implements m62 {

    /**
     * Shared instance; the class keeps no state of its own.
     */
    public static final ep4 transient__2 = new ep4();

    @Override
    public x52 abstract__2() {
        return sh3.INSTANCE;
    }
}
