/*
 * Parses form-encoded text, made of name=value pairs joined by '&', into a destination object.
 * parseQuery wraps a String in a reader and hands it to parseQueryReader. That method splits each
 * pair, can percent-decode it, finds the matching field and converts the value for it through
 * convertValue. A name with no field is kept in a list of strings when the destination is a Map,
 * and is dropped otherwise. Array fields are buffered in an ArrayValueMap and are written by a
 * single setValues call after the input ends.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FormUrlDecoder implements ContentParser {
    /**
     * Content type for form bodies with a UTF-8 charset, built once.
     */
    public static final String FORM_CONTENT_TYPE =
            new MediaType("application/x-www-form-urlencoded").setCharset(StandardCharsets.UTF_8).build();

    /**
     * decode turns on percent-decoding of both names and values. Array fields are gathered and written
     * once, at the end, by setValues.
     */
    public static void parseQueryReader(Reader reader, Object destination, boolean decode) throws IOException {
        GenericData genericData;
        Map map;
        Class<?> classOfDestination = destination.getClass();
        ClassInfo classInfo = ClassInfo.of(classOfDestination);
        List<Type> context = Arrays.asList((Type) classOfDestination);
        // A GenericData destination stores new name lists through set instead of put.
        if (GenericData.class.isAssignableFrom(classOfDestination)) {
            genericData = (GenericData) destination;
        } else {
            genericData = null;
        }
        if (Map.class.isAssignableFrom(classOfDestination)) {
            map = (Map) destination;
        } else {
            map = null;
        }
        ArrayValueMap arrayValueMap = new ArrayValueMap(destination);
        StringWriter nameWriter = new StringWriter();
        StringWriter valueWriter = new StringWriter();
        int read;
        do {
            // Reads one "name=value" pair up to '&' or the end of input.
            boolean inName = true;
            while (true) {
                read = reader.read();
                // -1 is the end of input and 38 is '&'; either one ends the pair.
                if (read == -1 || read == 38) {
                    break;
                }
                // 61 is '='. Only the first one splits name from value, so "a=b=c" gives name a
                // and value b=c.
                if (read != 61) {
                    if (inName) {
                        nameWriter.write(read);
                    } else {
                        valueWriter.write(read);
                    }
                } else if (inName) {
                    inName = false;
                } else {
                    valueWriter.write(read);
                }
            }
            String name = nameWriter.toString();
            if (decode) {
                name = UrlEscapes.decodeUtf8(name);
            }
            // Empty names, such as those from "&&" or from a trailing '&', are skipped.
            if (name.length() != 0) {
                String value;
                if (decode) {
                    value = UrlEscapes.decodeUtf8(valueWriter.toString());
                } else {
                    value = valueWriter.toString();
                }
                FieldInfo field = classInfo.getFieldInfo(name);
                if (field != null) {
                    Type fieldType = DataConversions.resolveType(context, field.getGenericType());
                    // Array elements are collected per field, together with their component class,
                    // until setValues writes them.
                    if (TypeUtils.isArray(fieldType)) {
                        Class paramType = TypeUtils.getRawClass(context, TypeUtils.getComponentType(fieldType));
                        arrayValueMap.put(field.getField(), paramType, convertValue(paramType, context, value));
                    } else if (TypeUtils.isAssignable(TypeUtils.getRawClass(context, fieldType), Iterable.class)) {
                        Collection collection = (Collection) field.getValue(destination);
                        if (collection == null) {
                            collection = DataConversions.newCollectionInstance(fieldType);
                            field.setValue(destination, collection);
                        }
                        // A field typed Object passes a null element type to convertValue.
                        collection.add(convertValue(fieldType == Object.class ? null : TypeUtils.getElementType(fieldType), context, value));
                    } else {
                        field.setValue(destination, convertValue(fieldType, context, value));
                    }
                } else if (map != null) {
                    ArrayList values = (ArrayList) map.get(name);
                    if (values == null) {
                        values = new ArrayList();
                        if (genericData != null) {
                            genericData.set(name, values);
                        } else {
                            map.put(name, values);
                        }
                    }
                    values.add(value);
                }
            }
            // New writers for each pair keep the previous pair's text out of the next one.
            nameWriter = new StringWriter();
            valueWriter = new StringWriter();
        } while (read != -1);
        // Runs after the loop so that each array field is written once, with all of its values.
        arrayValueMap.setValues();
    }

    public static void parseQuery(String query, Object destination, boolean decode) {
        // A null query leaves the destination untouched.
        if (query == null) {
            return;
        }
        try {
            parseQueryReader(new StringReader(query), destination, decode);
        } catch (IOException e) {
            // The IOException is turned into an unchecked one, so callers need no throws clause.
            throw ExceptionUtils.toRuntimeException(e);
        }
    }

	/**
	 * Resolves the type against the destination class first, then parses the string into that
	 * type.
	 */
	public static Object convertValue(Type type, List<Type> context, String value) {
		return DataConversions.parsePrimitiveValue(DataConversions.resolveType(context, type), value);
	}

    /**
     * Percent-decoding is on by default.
     */
    public static void parseQuery(String query, Object destination) {
        parseQuery(query, destination, true);
    }
}
