/*
 * Contract to record a method call with its result and metadata, test whether a method exists, and
 * fetch a value by class and method name.
 */
package unnamed;

import java.util.Map;

public interface ConfigAccessor {

   void recordCall(Result4 networkOwner, String declaringClass, String methodName, String signature, Object result, String category, Map<String, String> extraData);

   boolean hasMethod(String className, String methodName, Class parameterType);

   Object fetchValue(String className, String methodName, String defaultValue);
}
