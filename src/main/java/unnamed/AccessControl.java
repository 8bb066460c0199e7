/*
 * Runtime-visible method annotation with a boolean flag that defaults to true, plus read and write
 * permission levels that default to READ and WRITE.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AccessControl {

	public boolean value() default true;

	public AccessRoles.Permission readRole() default AccessRoles.Permission.READ;

	public AccessRoles.Permission writeRole() default AccessRoles.Permission.WRITE;
}
