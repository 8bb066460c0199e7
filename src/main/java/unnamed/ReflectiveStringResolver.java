/*
 * Resolves a string for an item's target by trying, in order, an annotated method on the target's
 * class, a method found by the field methodName, each fallback name, and finally a name formatted
 * from the item's name. A found method's result is returned even when null, but a fallback counts
 * only when non-null. Any exception is wrapped in a RuntimeException.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectiveStringResolver extends AbstractHttpMethod {

    public final String[] fallbackNames;

    public ReflectiveStringResolver(Context3 context, String... fallbackNames) {
        super(context, RuntimeMethodAnnotation.class);
        this.fallbackNames = fallbackNames;
    }

    public String resolveString(String methodName, Item item) {
        Object target = item.getTarget();
        try {
            AnnotatedMethodInfo staticMethod = findAnnotation(target.getClass(), null, null, Object.class);
            if (staticMethod != null) {
                return (String) invokeAnnotation(staticMethod, item, methodName);
            }
            // The field this.methodName is used for the lookup, while the parameter methodName is
            // the argument passed to the call.
            Method candidate = finder.findMethod(target.getClass(), this.methodName);
            if (candidate != null) {
                return (String) candidate.invoke(target, methodName);
            }
            // Fallbacks are tried in constructor order; a null result moves on to the next name.
            for (String fallbackName : fallbackNames) {
                Object result = invokeFallback(target, fallbackName);
                if (result != null) {
                    return (String) result;
                }
            }
            return FileNameFormatter.formatWithList(item.getName(), methodName);
        } catch (Exception e) {
            throw new RuntimeException("Exception executing " + this.methodName + " - " + target.getClass(), e);
        }
    }
}
