/*
 * Bundles a reflected method with the object it runs on, the annotation found on it and an
 * optional parameter type, and renders them as a readable label.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class AnnotatedMethod {
    public final Method method;
    public final Annotation annotation;
    public final Object target;
    public final Class targetType;
    
    public AnnotatedMethod(Object target, Method method, Class paramType, Annotation annotation) {
        this.target = target;
        this.method = method;
        this.targetType = paramType;
        this.annotation = annotation;
    }
    
    @Override
    public String toString() {
        // With a parameter type set, the label ends in "::method ( canonical.Type )"; without one,
        // only "::method" follows the target class.
        if (this.targetType != null) {
            return String.valueOf(this.target.getClass()) + "::" + this.method.getName() + " ( " + this.targetType
                    .getCanonicalName() + " )";
        }
        return String.valueOf(this.target.getClass()) + "::" + this.method.getName();
    }
}
