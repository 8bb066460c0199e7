/*
 * Two-valued choice between Strong and Weak, with no behaviour of its own.
 */
package unnamed;

public enum ReferenceStrength {
    Strong,
    Weak;
}
