/*
 * Visitor that gathers attribute values into a map under each key's name, skipping null values. A
 * repeated name overwrites the earlier value, and toString prints the map. The no-argument
 * constructor starts from an empty insertion-ordered LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AttributeBag implements AttributeVisitor {
	public final Map<String, Object> values;

	/**
	 * Mask bit 1 discards the values argument and uses a new LinkedHashMap instead.
	 */
	public AttributeBag(Map values, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? new LinkedHashMap() : values);
	}

	@Override
	public void visitString(AttributeKey key, String value) {
		key.getClass();
		// A null value leaves the key absent rather than storing null; a non-null value replaces
		// any earlier entry with the same name.
		if (value != null)
			this.values.put(key.getName(), value);
	}

	@Override
	public void visitLong(AttributeKey key, Long value) {
		key.getClass();
		if (value != null) {
			long l = value.longValue();
			this.values.put(key.getName(), Long.valueOf(l));
		}
	}

	@Override
	public void visitInt(AttributeKey key, Integer value) {
		key.getClass();
		if (value != null) {
			int i = value.intValue();
			this.values.put(key.getName(), Integer.valueOf(i));
		}
	}

	@Override
	public void visitBoolean(AttributeKey key, Boolean value) {
		key.getClass();
		if (value != null)
			this.values.put(key.getName(), Boolean.valueOf(value.booleanValue()));
	}

	@Override
	public String toString() {
		return this.values.toString();
	}

	/**
	 * The given map is used directly and must be non-null.
	 */
	public AttributeBag(Map<String, Object> values) {
		values.getClass();
		this.values = values;
	}

	public AttributeBag() {
		this((LinkedHashMap)null, 1, (DefaultConstructorMarker)null);
	}

}
