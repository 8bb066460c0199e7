/*
 * Registry of properties under one namespace, keyed by local name. A lookup checks that the name's
 * domain equals the namespace, finds the property by its local part, and requires Timestamped
 * credentials. Permission queries then report writable or read-only depending on WritableProperty,
 * and value queries hand the credentials to the property.
 */
package unnamed;

import io.milton.property.PropertySource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyRegistry2 {

    public final Map<String, Property2> properties = new HashMap<String, Property2>();
    public final String namespace;

    public PropertyRegistry2(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Any failed check (another domain, an unknown name or non-Timestamped credentials) gives the
     * shared try__3 result.
     */
    public PropertySource.new_ getPropertyPermission(EmailAddress name, AuthCredentials auth) {
        if( ! name.getDomain().equals(namespace)) {
            return PropertySource.new_.try__3;
        }
        Property2 property = this.properties.get(name.getLocalPart());
        if(property == null) {
            return PropertySource.new_.try__3;
        }
        if( !(auth instanceof Timestamped)) {
            return PropertySource.new_.try__3;
        }
        if(property instanceof WritableProperty) {
            return new PropertySource.new_(PropertySource.for_.WRITABLE, property.getValueClass());
        } else {
            return new PropertySource.new_(PropertySource.for_.READ_ONLY, property.getValueClass());
        }
    }

    public void addProperty(Property2 property) {
        // Entries are keyed by getName(), so a second property with the same name replaces the
        // first.
        this.properties.put(property.getName(), property);
    }

    /**
     * Lists every registered name regardless of auth, in unspecified HashMap order.
     */
    public List<EmailAddress> listProperties(AuthCredentials auth) {
        List<EmailAddress> list = new ArrayList<EmailAddress>();
        for(String s : properties.keySet()) {
            list.add( new EmailAddress(namespace, s));
        }
        return list;
    }

    /**
     * Returns null on each failed check, so a null result does not distinguish a failed lookup
     * from a null value.
     */
    public Object getPropertyValue(EmailAddress name, AuthCredentials auth) {
        if( ! name.getDomain().equals(namespace)) {
            return null;
        }
        Property2 property = this.properties.get(name.getLocalPart());
        if(property == null) {
            return null;
        }
        if( !(auth instanceof Timestamped)) {
            return null;
        }
        return property.getValue( (Timestamped) auth);
    }

    public interface Property2<T> {

        public String getName();

        public T getValue(Timestamped auth);

        public Class getValueClass();

    }

    /**
     * Marker subtype. Implementing it is what makes getPropertyPermission report WRITABLE.
     */
    public interface WritableProperty<T> extends Property2<T> {

    }
}
