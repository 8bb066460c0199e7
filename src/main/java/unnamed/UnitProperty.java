/*
 * Immutable value made of a source, a category type and a unit, which converts to an AdUnit and
 * compares by all three fields.
 */
package unnamed;

public final class UnitProperty {
	public final String source;
	public final Category type;
	public final String unit;

	public UnitProperty(String source, Category type, String unit) {
		this.source = source;
		this.type = type;
		this.unit = unit;
	}

	public final AdUnit toProperty() {
		return new AdUnit(this.source, this.type, this.unit);
	}

	/**
	 * The same instance returns true at once; source and unit are compared through Objects2.equal,
	 * and type is compared by identity.
	 */
	public boolean equals(Object obj) {
		if (this != obj) {
			if ((obj instanceof UnitProperty)) {
				UnitProperty property = (UnitProperty) obj;
				if (Objects2.equal(this.source, property.source)) {
					boolean equal = this.type == property.type;
					if (equal) {
						return Objects2.equal(this.unit, property.unit);
					}
					return false;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	public int hashCode() {
		// Combines the three fields' hashes with the usual multiplier of 31, over the same fields
		// that equals compares.
		return (((this.source.hashCode() * 31) + this.type.hashCode()) * 31) + this.unit.hashCode();
	}

	public final String getSource() {
		return this.source;
	}

	public String toString() {
		return "UnitProperty(source=" + this.source + ", type=" + this.type + ", unit=" + this.unit + ')';
	}

	// True when neither source nor unit is empty.
	public final boolean isComplete() {
		boolean hasEmpty;
		// Null counts as empty, so source "a" with unit null or "" gives false; the loop stops at
		// the first empty field.
		CharSequence[] fields = {this.source, this.unit};
		int i = 0;
		while (true) {
			if (i >= 2) {
				hasEmpty = false;
				break;
			}
			CharSequence charSequence = fields[i];
			if (charSequence == null || charSequence.length() == 0) {
				hasEmpty = true;
				break;
			}
			i++;
		}
		return !hasEmpty;
	}
}
