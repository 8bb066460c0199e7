package unnamed;

public final class CandidateUtils {
	
	public static final boolean isAvailable(Candidate $this$isAvailable) {
		return $this$isAvailable.isLoaded() && $this$isAvailable.isVisible();
	}
	
	public static final boolean isResolved(Candidate $this$isResolved) {
		return isAvailable($this$isResolved) && $this$isResolved.isResolvable();
	}
	
	public static final boolean isActive(Candidate $this$isActive) {
		return isAvailable($this$isActive) && $this$isActive.isActivatable();
	}

	public static final StorageItem createKey(Candidate $this$createKey) {
		
		String className = $this$createKey.getClassName();
		// An empty class name is treated like a missing one and gives no key.
		if (className != null && className.length() != 0) {
		
		} else {

			className = null;
		}
		if (className == null) {
			return null;
		} else {
			return new StorageItem(
				$this$createKey, className, $this$createKey.getDescriptor());
		}
	}

	public static final Candidate find(Candidate $this$find, String className, boolean restrictToConcreteTypes) {
		if (className.length() == 0) {
			return null;
		} else {
			// The local lookup wins unless it is absent or invalid; then the general lookup is
			// tried.
			Candidate candidate = $this$find.lookupLocal(className);
			if (candidate == null || !candidate.isValid()) {
				candidate = $this$find.lookup(className);
			}

			// With the restriction, a candidate under a different class name is rejected. Only
			// resolved candidates are returned.
			if (restrictToConcreteTypes && candidate != null && (!KotlinStubsKt.objectsEqual(candidate.getClassName(), className))) {
				return null;
			} else {
				return candidate != null && isResolved(candidate) ? candidate : null;
			}
		}
	}

	public static Candidate findWithDefaults(Candidate candidate, String className, boolean isFunction, int mask, Object unused) {
		// Mask bit 2 forces true; other bits and the last argument are ignored.
		if ((mask & 2) != 0) {
			isFunction = true;
		}

		return find(candidate, className, isFunction);
	}
	
}
