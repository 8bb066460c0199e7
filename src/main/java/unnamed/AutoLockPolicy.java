/*
 * Lets an implementer turn off automatic locking; by default every implementer allows it.
 */
package unnamed;

public interface AutoLockPolicy {

    	default boolean allowAutoLock() {
    	return true;
    }
}
