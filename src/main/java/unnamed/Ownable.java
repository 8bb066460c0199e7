/*
 * Owned component with an optional detach hook; default does nothing.
 */
package unnamed;

public interface Ownable extends OwnerHolder {

    default void onDetach() {}

    EditorScreen getOwner();
}
