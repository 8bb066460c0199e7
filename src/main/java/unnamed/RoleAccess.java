/*
 * Runtime method annotation carrying a read role, a write role and a boolean flag, defaulting to
 * Role.READ, Role.WRITE and true.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RoleAccess {
    AccessPolicy.Role readRole() default AccessPolicy.Role.READ;

    boolean value() default true;

    AccessPolicy.Role writeRole() default AccessPolicy.Role.WRITE;
}
