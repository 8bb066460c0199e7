/*
 * Turns one of two component holder classes into a fresh instance on each call.
 */
package unnamed;

public final class TypeFactory3 {
	public static final TypeFactory3 INSTANCE = new TypeFactory3();
	
	/**
	 * Unlike lookupType, which returns null for an unknown class, this passes the class to
	 * ThrowHelper3.throwIllegalArgument.
	 */
	public final ComponentHolder2 getInstance(Class<? extends ComponentHolder2> type) {
		ComponentHolder2 result = this.lookupType(type);
		if (result != null) {
			return result;
		} else {
			ThrowHelper3.throwIllegalArgument("Unknown type: ", type);
			return null;
		}
	}
	
	/**
	 * Matching uses class equality, so subclasses of the two listed types are not recognised.
	 */
	public final ComponentHolder2 lookupType(Class<? extends ComponentHolder2> type) {
		if (KotlinStubsKt.objectsEqual(type, DeferredInitActivity.class)) {
			return new DeferredInitActivity();
		} else if (KotlinStubsKt.objectsEqual(type, SecondaryComponentHolder.class)) {
			return new SecondaryComponentHolder();
		} else {
			return null;
		}
	}
}
