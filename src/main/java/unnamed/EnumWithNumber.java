package unnamed;

/**
 * Lets callers read an enum's assigned number without knowing its concrete type.
 */
public interface EnumWithNumber {
	/** Retrieves the numerical value assigned to this enum. */
	int getNumber();
}
