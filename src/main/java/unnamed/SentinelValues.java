/*
 * Holds three shared Tag2 markers labelled DONE, NULL and UNINITIALIZED.
 */
package unnamed;

public final class SentinelValues {
    public static final Tag2 DONE = new Tag2("DONE");
    public static final Tag2 NULL = new Tag2("NULL");
    public static final Tag2 UNINITIALIZED = new Tag2("UNINITIALIZED");
}
