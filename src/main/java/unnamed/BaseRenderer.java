/*
 * Abstract subclass of DialogFragmentHost with no members, so every subclass gets all of its
 * behaviour from that host.
 */
package unnamed;

public abstract class BaseRenderer extends DialogFragmentHost {
}
