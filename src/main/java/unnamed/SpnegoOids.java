package unnamed;

/**
 * Holds the SPNEGO mechanism object identifier as a shared constant.
 */
public class SpnegoOids {
    public static final ObjectIdentifier SPNEGO = new ObjectIdentifier("1.3.6.1.5.5.2");
}
