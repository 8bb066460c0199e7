/*
 * Renders CdataValue objects as elements whose text is wrapped in CDATA sections. hasMethod
 * accepts only that type, and recordCall writes an empty element for a null value or passes the
 * escaped content to the result writer.
 */
package unnamed;

import java.util.Map;

/**
 * Writes values as CDATA sections.
 */
public class CdataRenderer implements ConfigAccessor {

    public static void writeCdata(StringBuilder stringBuilder, String value) {
        stringBuilder.append("<![CDATA[");
        int cdataEndTagIndex = -1;
        int start = 0;
        // Each pass copies the text up to the next "]]>" and splits that marker across two
        // sections; for "a]]>b" the output is <![CDATA[a]]]]><![CDATA[>b]]>.
        while ((cdataEndTagIndex = value.indexOf("]]>", start)) >= 0) {
            if (start < cdataEndTagIndex) {
                stringBuilder.append(value.substring(start, cdataEndTagIndex));
            }
            // split "]]>" over two sections so it does not end the CDATA early
            stringBuilder.append("]]");
            stringBuilder.append("]]>");
            stringBuilder.append("<![CDATA[");
            stringBuilder.append(">");
            // move past the "]]>"
            start = cdataEndTagIndex + 3;
        }
        if (start < value.length()) {
            stringBuilder.append(value.substring(start));
        }
        // close the cdata
        stringBuilder.append("]]>");
    }

    @Override
    public boolean hasMethod(String ns, String methodName, Class type) {
        // Only CdataValue is handled; the namespace and method name are ignored.
        return CdataValue.class.equals(type);
    }

    @Override
    public Object fetchValue(String ns, String methodName, String id) {
        return id;
    }

    @Override
    public void recordCall(Result4 result, String ns, String methodName, String id, Object value, String type, Map<String, String> attributes) {
        // A null value becomes an empty element rather than an empty CDATA section.
        if(value == null) {
            result.writeEmptyElement(methodName, id);
        }
        else {
            CdataValue cdataValue = (CdataValue) value;
            StringBuilder builder = new StringBuilder();
            writeCdata(builder, cdataValue.getContent());
            result.writeElement(methodName, id, builder.toString());
        }
    }
}
