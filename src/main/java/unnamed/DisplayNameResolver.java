/*
 * Resolves a readable name for a Request from its data object. It first tries a method found on
 * the data's class through the DisplayNameMarker-based binder. Failing that, it uses a value named
 * displayName or title. If neither gives a result, it falls back to the request's own name.
 */
package unnamed;

public class DisplayNameResolver extends BaseBinder {

    public DisplayNameResolver(ContextHolder2 data) {
        super(data, DisplayNameMarker.class);
    }

    public String getDisplayName(Request task) {
        Object data = task.getData();
        try {
            BoundMethod method = findAnnotatedMethod(data.getClass());
            
            if (method == null) {
                Object namedField = findNamedValue(data, "displayName", "title");
                return namedField != null
                        ? namedField.toString()
                        : task.getName();
            } else {
                // The found method is invoked on its bound target with the data as argument, and
                // its result is cast to String.
                return (String) method.method.invoke(method.target, data);
            }
        } catch (Exception exception) {
            // Any lookup or invocation failure goes to Failures.rethrow; the null return is
            // reached only if that call returns.
            Failures.rethrow(exception);
            return null;
        }
    }
}
