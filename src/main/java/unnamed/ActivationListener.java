/*
 * Lets an implementer be switched between active and inactive states.
 */
package unnamed;

public interface ActivationListener {

    void setActive(final boolean active);

}
