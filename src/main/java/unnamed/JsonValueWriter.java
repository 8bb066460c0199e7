/*
 * Declares a streaming JSON sink and turns arbitrary Java values into calls on it. writeValue
 * picks a branch by runtime type: JSON-null markers, strings, numbers, booleans, Literal values,
 * iterables and arrays, enums, and finally objects written as name/value pairs. It recurses for
 * elements and properties. Subclasses supply the primitive writes and bracket calls, while
 * writeObject starts encoding with numbers written as numbers.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

public abstract class JsonValueWriter implements Closeable, Flushable {
    /**
     * Begins encoding a JSON array.
     */
    public abstract void beginArray();

    /**
     * Ends the current JSON array.
     */
    public abstract void endArray();

    /**
     * Begins encoding a JSON object.
     */
    public abstract void beginObject();

    /**
     * Ends the current JSON object.
     */
    public abstract void endObject();

    /**
     * Encodes the property name.
     */
    public abstract void writeName(String name);

    /**
     * Encodes the property value in JSON string.
     */
    public abstract void writeString(String value);

    /**
     * Encodes the property value as JSON bool.
     */
    public abstract void writeBoolean(boolean value);

    /**
     * Encodes the property value as JSON number.
     */
    public abstract void writeDouble(double value);

    public abstract void writeFloat(float value);

    public abstract void writeInt(int value);

    public abstract void writeLong(long value);

    public abstract void writeBigInteger(BigInteger value);

    public abstract void writeBigDecimal(BigDecimal value);

    public abstract void nullValue();

    public final void writeValue(boolean writeNumbersAsStrings, Object object) {
        if (object == null) {
            // nothing is written for a missing value
            return;
        }
        Class<?> clazz = object.getClass();
        // ObjectInspector decides which non-null objects stand for JSON null. This check runs
        // before every type test, so it takes precedence over them.
        if (ObjectInspector.isNullValue(object)) {
            nullValue();
        } else if (object instanceof String) {
            writeString((String) object);
        } else if (object instanceof Number) {
            // When set, any Number is written through toString as a JSON string, so 12 becomes
            // "12" and the finiteness checks below are skipped.
            if (writeNumbersAsStrings) {
                writeString(object.toString());
            } else {
                // Order matters: BigDecimal and BigInteger come first, then Long, Float and the
                // int-sized types. Any other Number, such as Double, falls to the double branch.
                if (object instanceof BigDecimal) {
                    writeBigDecimal((BigDecimal) object);
                } else if (object instanceof BigInteger) {
                    writeBigInteger((BigInteger) object);
                } else if (object instanceof Long) {
                    writeLong((Long) object);
                } else if (object instanceof Float) {
                    float floatValue = ((Number) object).floatValue();
                    // JSON has no encoding for NaN or infinity, so float and double values are
                    // asserted finite before they are written.
                    Checks2.assertTrue(
                            !Float.isInfinite(floatValue) && !Float.isNaN(floatValue));
                    writeFloat(floatValue);
                } else if (object instanceof Integer
                        || object instanceof Short
                        || object instanceof Byte) {
                    // Short and Byte widen to int without loss, for example a Byte of -3 is
                    // written as the int -3.
                    writeInt(((Number) object).intValue());
                } else {
                    double doubleValue = ((Number) object).doubleValue();
                    Checks2.assertTrue(
                            !Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue));
                    writeDouble(doubleValue);
                }
            }
        } else if (object instanceof Boolean) {
            writeBoolean(((Boolean) object));
        } else if (object instanceof Literal) {
            writeString(((Literal) object).getValue());
        } else if (((object instanceof Iterable) || clazz.isArray())&&
                !((object instanceof Map) || object instanceof GenericRecord)) {
            // Reached for iterables and arrays that are neither a Map nor a GenericRecord; those
            // go on to the object branch instead.
            beginArray();
            // Elements inherit the caller's writeNumbersAsStrings flag. Null elements hit the
            // early return at the top, so they leave no entry in the array.
            for (Object element : ValueIterables.asIterable(object)) {
                writeValue(
                        writeNumbersAsStrings,
                        element);
            }
            endArray();
        } else if (clazz.isEnum()) {
            // An enum whose serialized name is null is written as JSON null rather than as a
            // string.
            String enumString = EnumNames.forValue((Enum<?>) object).getSerializedName();
            if (enumString == null) {
                nullValue();
            } else {
                writeString(enumString);
            }
        } else {
            beginObject();
            // A GenericRecord counts as a non-map even when it implements Map, so its properties
            // are checked against ClassFields.
            boolean isMap =
                    object instanceof Map && !(object instanceof GenericRecord);
            ClassFields classInfo = isMap ? null : ClassFields.forClass(clazz);
            for (Map.Entry<String, Object> entry :
                    ObjectInspector.getProperties(object).entrySet()) {
                Object fieldValue = entry.getValue();
                // Null property values are dropped entirely, name included, rather than written as
                // null.
                if (fieldValue != null) {
                    String fieldName = entry.getKey();
                    // For map entries the caller's flag carries through. For class fields it is
                    // replaced by whether the field has SkipField: such a field writes numbers as
                    // strings, and any other field writes numbers as numbers whatever the caller
                    // passed.
                    boolean isFieldLiteral = writeNumbersAsStrings;
                    if (!isMap) {
                        Field field = classInfo.getField(fieldName);
                        isFieldLiteral = field != null && (field.getAnnotation(SkipField.class) != null);
                    }
                    writeName(fieldName);
                    writeValue(
                            isFieldLiteral,
                            fieldValue);
                }
            }
            endObject();
        }
    }

    /**
     * Finishes writing.
     */
    public abstract void finish();

    /**
     * Encodes the object into JSON stream.
     */
    public final void writeObject(Object obj) {
        writeValue(
                false /*writeNumbersAsStrings*/,
                obj);
    }

    @Override
    public abstract void flush();
}
