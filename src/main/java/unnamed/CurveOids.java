/*
 * Two shared Oid constants, implicitly public static final, each built from a dotted string.
 */
package unnamed;

public interface CurveOids {

    Oid primary = new Oid("0.4.0.127.0.15.1.1.13.0");

    Oid secondary = new Oid("0.4.0.127.0.15.1.1.14.0");

}
