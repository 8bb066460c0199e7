/*
 * Converts configuration strings to booleans and back: fetchValue parses the input, recordCall
 * stores the upper-case form, and hasMethod accepts boolean parameter types.
 */
package unnamed;

import java.util.Map;

public class BooleanConverter2 implements ConfigAccessor {

    @Override
    public Object fetchValue(String methodName, String namespace, String input) {
        // Null reads as false; otherwise only "t" or "true", ignoring case, give true.
        if (input == null) return false;
        final String str = input.toLowerCase();
        return str.equals("t") || str.equals("true");
    }

    @Override
    public void recordCall(Result4 visitor, String methodName, String namespace, String key, Object value, String origInput, Map<String,String> attributes) {
        // Stores TRUE or FALSE. The value must be a Boolean or the cast fails.
        visitor.put(namespace, key, ((Boolean) value).toString().toUpperCase());
    }

    @Override
    public boolean hasMethod(String methodName, String className, Class paramType) {
        return paramType.equals(Boolean.class) || paramType.equals(Boolean.TYPE);
    }
}
