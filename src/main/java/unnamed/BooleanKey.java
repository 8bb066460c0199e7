/*
 * Wraps one boolean as an immutable key whose equals and hashCode depend only on that value.
 */
package unnamed;

import java.util.Arrays;

public class BooleanKey {

	public final boolean value;
	
	public BooleanKey(boolean value) {
		this.value = value;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { value });
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The exact class is required, so a subclass instance never equals a BooleanKey.
		if (obj == null || getClass() != obj.getClass())
			return false;
		return value == ((BooleanKey) obj).value;
	}
	
}
