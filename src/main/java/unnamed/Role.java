/*
 * Three constants CLIENT, SERVER and DONE, in that ordinal order.
 */
package unnamed;

public enum Role {
    CLIENT,
    SERVER,
    DONE;
}
