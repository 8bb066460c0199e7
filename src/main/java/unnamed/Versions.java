package unnamed;

public final class Versions {

    public static final Versions INSTANCE = new Versions();

    private Versions() {
        // empty
    }

    public static Version2 getVersion() {
        return new Version2(2, 4, 21);
    }

}
