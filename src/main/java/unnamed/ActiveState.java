/*
 * Singleton state value whose only behavior is printing itself as "Active".
 */
package unnamed;

public final class ActiveState implements StateValue {
	public static final ActiveState ACTIVE = new ActiveState();

	@Override
	public String toString() {
		return "Active";
	}
}
