/*
 * Abstract JSON writer in which subclasses emit single tokens and writeValue walks an object graph
 * to decide which token calls to make. Scalars go to the matching write method, iterables and
 * arrays become JSON arrays, enums become names, and all other values, maps included, become JSON
 * objects written entry by entry. The serializeAsString flag writes numbers as strings. Plain maps
 * pass the flag on to their values, while other objects recompute it per field from an AsString
 * annotation.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

public abstract class JsonStreamWriter2 implements Closeable, Flushable {
    public abstract void beginArray();

    public abstract void endArray();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract void writeName(String name);

    public abstract void writeNull();

    public abstract void writeString(String string);

    public abstract void writeBoolean(boolean v);

    public abstract void writeDouble(double v);

    public abstract void writeFloat(float v);

    public abstract void writeInt(int v);

    public abstract void writeLong(long v);

    public abstract void writeBigDecimal(BigDecimal bigDecimal);

    public abstract void writeBigInteger(BigInteger bigInteger);

    @Override
    public abstract void flush();

    public abstract void finish();

    public final void writeValue(boolean serializeAsString, Object value) {
        // A null value writes nothing, not even a JSON null. Null entries in objects are skipped
        // too, so their names never appear.
        if (value == null) return;
        Class<?> cls = value.getClass();
        if (DataValues.isNull(value)) {
            this.writeNull();
        } else if (value instanceof String) {
            this.writeString((String) value);
        } else if (value instanceof Number) {
            // Any Number is written via toString when the flag is set, so Long 42 becomes "42".
            if (serializeAsString) {
                this.writeString(value.toString());
                return;
            }

            if (value instanceof BigDecimal) {
                this.writeBigDecimal((BigDecimal) value);
            } else if (value instanceof BigInteger) {
                this.writeBigInteger((BigInteger) value);
            } else if (value instanceof Long) {
                this.writeLong((Long) value);
            } else if (value instanceof Float) {
                float floatValue = ((Number) value).floatValue();
                // Infinite or NaN floats fail this check, since JSON numbers cannot represent
                // them.
                Preconditions6.checkArgument(!Float.isInfinite(floatValue) && !Float.isNaN(floatValue));
                this.writeFloat(floatValue);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                this.writeInt(((Number) value).intValue());
            } else {
                // Any other Number, such as Double, is checked and written through doubleValue.
                double doubleValue = ((Number) value).doubleValue();
                Preconditions6.checkArgument(!Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue));
                this.writeDouble(doubleValue);
            }
        } else if (value instanceof Boolean) {
            this.writeBoolean((Boolean) value);
        } else if (value instanceof FormattedValue) {
            this.writeString(((FormattedValue) value).getText());
        } else if ((value instanceof Iterable || cls.isArray()) && !(value instanceof Map) && !(value instanceof TypedDataMap)) {
            this.beginArray();
            for (Object element : ValueIterables.asIterable(value)) {
                this.writeValue(serializeAsString, element);
            }
            this.endArray();
        } else if (cls.isEnum()) {
            // The name comes from EnumFieldInfo and may be null, in which case a JSON null is
            // written.
            String name = EnumFieldInfo.of((Enum<?>) value).getName();
            if (name == null) {
                this.writeNull();
            } else {
                this.writeString(name);
            }
        } else {
            this.beginObject();
            // Plain maps have no field metadata and pass the flag on to their values
            boolean isStringMap = value instanceof Map && !(value instanceof TypedDataMap);
            ClassFieldIndex classMetadata = isStringMap ? null : ClassFieldIndex.of(cls);
            Map<String, Object> map = DataValues.asMap(value);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object v = entry.getValue();
                if (v != null) {
                    String fileName = entry.getKey();
                    boolean serializeAsStr;
                    if (isStringMap) {
                        serializeAsStr = serializeAsString;
                    } else {
                        Field field = classMetadata.getField(fileName);
                        // Objects do not inherit the flag. A field is written as a string only if
                        // it has AsString, and a key with no matching field gets false.
                        serializeAsStr = field != null && field.getAnnotation(AsString.class) != null;
                    }
                    this.writeName(fileName);
                    this.writeValue(serializeAsStr, v);
                }
            }
            this.endObject();
        }
    }

    /**
     * Top-level values start with the flag off.
     */
    public final void write(Object value) {
        this.writeValue(false, value);
    }
}
