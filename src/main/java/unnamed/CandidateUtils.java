/*
 * Classifies Candidate objects and looks them up by class name. isAvailable, isResolved and
 * isActive stack checks on top of each other, and createKey wraps a candidate in a StorageItem.
 * find tries the local scope first and returns a match only if it passes isResolved.
 */
package unnamed;

public final class CandidateUtils {
	
	public static final boolean isAvailable(Candidate candidate) {
		return candidate.isLoaded() && candidate.isVisible();
	}
	
	public static final boolean isResolved(Candidate candidate) {
		return isAvailable(candidate) && candidate.isResolvable();
	}
	
	public static final boolean isActive(Candidate candidate) {
		return isAvailable(candidate) && candidate.isActivatable();
	}

	public static final StorageItem createKey(Candidate candidate) {
		
		String className = candidate.getClassName();
		// An empty class name is turned into null, so createKey returns null for both "" and null.
		if (className != null && className.length() != 0) {
		
		} else {

			className = null;
		}
		if (className == null) {
			return null;
		} else {
			return new StorageItem(
				candidate, className, candidate.getDescriptor());
		}
	}

	public static final Candidate find(Candidate parent, String className, boolean restrictToConcreteTypes) {
		if (className.length() == 0) {
			return null;
		} else {
			// The parent's own lookup falls back to the general lookup when its result is missing
			// or fails isValid.
			Candidate candidate = parent.lookupLocal(className);
			if (candidate == null || !candidate.isValid()) {
				candidate = parent.lookup(className);
			}

			// When the flag is set, a result whose class name differs from the requested name is
			// rejected.
			if (restrictToConcreteTypes && candidate != null && (!KotlinStubsKt.objectsEqual(candidate.getClassName(), className))) {
				return null;
			} else {
				return candidate != null && isResolved(candidate) ? candidate : null;
			}
		}
	}

	public static Candidate findWithDefaults(Candidate candidate, String className, boolean isFunction, int mask, Object unused) {
		// Bit 2 of mask forces the flag on: a mask of 2 or 3 gives true, while 1 keeps the
		// caller's value.
		if ((mask & 2) != 0) {
			isFunction = true;
		}

		return find(candidate, className, isFunction);
	}
	
}
