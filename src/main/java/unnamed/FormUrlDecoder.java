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

/**
 * Parses form-urlencoded text into a target's declared fields. Names without a field go into lists
 * when the target is a Map.
 */
public class FormUrlDecoder implements ContentParser {
    public static final String FORM_CONTENT_TYPE =
            new MediaType("application/x-www-form-urlencoded").setCharset(StandardCharsets.UTF_8).build();

    /**
     * z turns on percent-decoding of both names and values. Array fields are gathered and written
     * once, at the end, by setValues.
     */
    public static void parseQueryReader(Reader reader, Object obj, boolean z) throws IOException {
        GenericData genericData;
        Map list;
        Class<?> classOfDestination = obj.getClass();
        ClassInfo classInfo = ClassInfo.of(classOfDestination);
        List<Type> asList = Arrays.asList((Type) classOfDestination);
        if (GenericData.class.isAssignableFrom(classOfDestination)) {
            genericData = (GenericData) obj;
        } else {
            genericData = null;
        }
        if (Map.class.isAssignableFrom(classOfDestination)) {
            list = (Map) obj;
        } else {
            list = null;
        }
        ArrayValueMap objectParserImpl = new ArrayValueMap(obj);
        StringWriter stringWriter = new StringWriter();
        StringWriter stringWriter2 = new StringWriter();
        int read;
        do {
            // Reads one "name=value" pair up to '&' or the end of input.
            boolean z2 = true;
            while (true) {
                read = reader.read();
                // -1 ends the input, and 38 ('&') ends the pair.
                if (read == -1 || read == 38) {
                    break;
                }
                // Only the first '=' splits name from value, and later ones stay in the value.
                // Example: "a=b=c" gives name "a", value "b=c".
                if (read != 61) {
                    if (z2) {
                        stringWriter.write(read);
                    } else {
                        stringWriter2.write(read);
                    }
                } else if (z2) {
                    z2 = false;
                } else {
                    stringWriter2.write(read);
                }
            }
            String stringWriter3 = stringWriter.toString();
            if (z) {
                stringWriter3 = UrlEscapes.decodeUtf8(stringWriter3);
            }
            // Pairs with an empty name, such as "=x" or the gap in "&&", are dropped.
            if (stringWriter3.length() != 0) {
                String value;
                if (z) {
                    value = UrlEscapes.decodeUtf8(stringWriter2.toString());
                } else {
                    value = stringWriter2.toString();
                }
                FieldInfo field = classInfo.getFieldInfo(stringWriter3);
                if (field != null) {
                    Type fieldType = DataConversions.resolveType(asList, field.getGenericType());
                    if (TypeUtils.isArray(fieldType)) {
                        Class paramType = TypeUtils.getRawClass(asList, TypeUtils.getComponentType(fieldType));
                        objectParserImpl.put(field.getField(), paramType, convertValue(paramType, asList, value));
                    } else if (TypeUtils.isAssignable(TypeUtils.getRawClass(asList, fieldType), Iterable.class)) {
                        // The collection is created on first use and then appended to, so repeated
                        // names accumulate.
                        Collection collection = (Collection) field.getValue(obj);
                        if (collection == null) {
                            collection = DataConversions.newCollectionInstance(fieldType);
                            field.setValue(obj, collection);
                        }
                        collection.add(convertValue(fieldType == Object.class ? null : TypeUtils.getElementType(fieldType), asList, value));
                    } else {
                        // A plain field keeps the last value when a name repeats.
                        field.setValue(obj, convertValue(fieldType, asList, value));
                    }
                } else if (list != null) {
                    // Assumes any existing entry is an ArrayList, and any other type throws
                    // ClassCastException.
                    ArrayList list2 = (ArrayList) list.get(stringWriter3);
                    if (list2 == null) {
                        list2 = new ArrayList();
                        if (genericData != null) {
                            // GenericData targets are written through set, other maps through put.
                            genericData.set(stringWriter3, list2);
                        } else {
                            list.put(stringWriter3, list2);
                        }
                    }
                    list2.add(value);
                }
            }
            stringWriter = new StringWriter();
            stringWriter2 = new StringWriter();
        } while (read != -1);
        objectParserImpl.setValues();
    }

    /**
     * Null input leaves the target untouched. A reader IOException is rethrown unchecked.
     */
    public static void parseQuery(String str, Object obj, boolean z) {
        if (str == null) {
            return;
        }
        try {
            parseQueryReader(new StringReader(str), obj, z);
        } catch (IOException e) {
            throw ExceptionUtils.toRuntimeException(e);
        }
    }

	public static Object convertValue(Type cls, List<Type> typeArr, String str) {
		return DataConversions.parsePrimitiveValue(DataConversions.resolveType(typeArr, cls), str);
	}

    /**
     * Decodes names and values by default.
     */
    public static void parseQuery(String str, Object obj) {
        parseQuery(str, obj, true);
    }
}
