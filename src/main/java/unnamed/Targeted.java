/*
 * Gives access to the UseCase this implementor is aimed at.
 */
package unnamed;

public interface Targeted {
   UseCase<?, ?> getTarget();
}
