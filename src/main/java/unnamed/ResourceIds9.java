package unnamed;

public final class ResourceIds9 {

    /**
     * Not final, so it is no compile-time constant: it is read at run time and can be reassigned.
     */
    public static int layoutId = 2130969054;
}
