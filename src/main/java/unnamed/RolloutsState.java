/*
 * Value object holding a non-null set of AnalyticsEvent rollout assignments. Equality and hashing
 * depend only on that set, and any AbstractRolloutsState with an equal set counts as equal.
 */
package unnamed;

import java.util.Set;

public final class RolloutsState extends AbstractRolloutsState {
	public final Set<AnalyticsEvent> rolloutAssignments;

	public RolloutsState(Set<AnalyticsEvent> rolloutAssignments) {
		// A null set is rejected with a NullPointerException carrying the message "Null
		// rolloutAssignments", so later calls never see a null set.
		if (null != rolloutAssignments) {
			this.rolloutAssignments = rolloutAssignments;
		} else {
			NullCheck.throwNpe("Null rolloutAssignments");
			throw null;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			// The check accepts any AbstractRolloutsState subclass, so states from different
			// implementations are equal when their sets are equal.
			if (o instanceof AbstractRolloutsState) {
				AbstractRolloutsState other = (AbstractRolloutsState) o;
				if (this.rolloutAssignments.equals(other.getRolloutAssignments())) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public int hashCode() {
		// Equal sets give equal hashes, which keeps hashCode consistent with equals; an empty set
		// hashes to 0 ^ 1000003 = 1000003.
		return this.rolloutAssignments.hashCode() ^ 1000003;
	}

	@Override
	public Set<AnalyticsEvent> getRolloutAssignments() {
		return this.rolloutAssignments;
	}

	@Override
	public String toString() {
		return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
	}
}
