/*
 * Throws a commons-beanutils NestedNullException whose message names the null property and the
 * bean class.
 */
package unnamed;

import org.apache.commons.beanutils.NestedNullException;

public final class NullPropertyChecks {
    public static void throwNullPropertyException(final Object propertyName, final Object beanClass) {
        throw new NestedNullException("Null property value for '" + propertyName + "' on bean class '" + beanClass + "'");
    }
}
