/*
 * Property access contract keyed by EmailAddress: list keys, read or write values, and report each
 * key's property type.
 */
package unnamed;

import io.milton.property.PropertySource;

import java.util.List;

public interface PropertyAccessor2 extends AuthCredentials {
    List<EmailAddress> getProperties();

    Object getValue(EmailAddress emailAddress);

    PropertySource.new_ getPropertyType(EmailAddress emailAddress);

    void setValue(EmailAddress emailAddress, Object value);
}
