package unnamed;

import org.apache.commons.beanutils.NestedNullException;

public final class NullPropertyChecker {
    /**
     * Never returns; it always throws NestedNullException. For property "name" on bean class Foo,
     * the message reads "Null property value for 'name' on bean class 'Foo'".
     */
    public static final void throwNullPropertyValue(Object property, final Object beanClass) {
        String message = "Null property value for '" + property + "' on bean class '" + beanClass + '\'';
        throw new NestedNullException(message);
    }
}
