/*
 * Callback interface that receives one attribute value per call, with one method for each value
 * type.
 */
package unnamed;

public interface AttributeVisitor {
	void visitString(AttributeKey key, String value);

	void visitLong(AttributeKey key, Long value);

	void visitInt(AttributeKey key, Integer value);

	void visitBoolean(AttributeKey key, Boolean value);
}
