/*
 * Serves a fixed set of named properties under one namespace to Milton property handling. Handlers
 * are registered by name through addProperty, and a handler with a name already present replaces
 * the earlier one. Lookups first require the requested namespace to match, then find the handler
 * by name. Only ManagedResource instances get metadata or values. Handlers implementing
 * WritableProperty are reported writable and all others read-only.
 */
package unnamed;

import io.milton.property.PropertySource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PropertySourceRegistry {


    public interface WritableProperty<T> extends PropertyHandler<T> {

    }


    public interface PropertyHandler<T> {
        String getName();

        Class getType();

        T getValue(ManagedResource resource);
    }

    public final String namespace;
    /**
     * The map is keyed by each handler's getName(), so the names listed by listProperties come
     * back in HashMap order, which is unspecified.
     */
    public final Map<String, PropertyHandler> handlers = new HashMap<>();

    public PropertySourceRegistry(String namespace) {

        this.namespace = namespace;
    }

    public PropertySource.PropertyMetaData getPermission(ResourcePath path, DavResource resource) {
        if (!path.getNamespace().equals(namespace)) {
            return PropertySource.PropertyMetaData.UNKNOWN;
        } else {
            PropertyHandler handler = this.handlers.get(path.getName());
            if (handler == null) {
                return PropertySource.PropertyMetaData.UNKNOWN;
            } else {
                // Example: a WritableProperty whose type is String, asked about by a
                // ManagedResource, gives WRITABLE with String. The same handler asked about by any
                // other DavResource gives UNKNOWN.
                return resource instanceof ManagedResource ?
                        (handler instanceof WritableProperty ? new PropertySource.PropertyMetaData(PropertySource.PropertyAccessibility.WRITABLE, handler.getType()) : new PropertySource.PropertyMetaData(PropertySource.PropertyAccessibility.READ_ONLY, handler.getType())) :
                        PropertySource.PropertyMetaData.UNKNOWN;
            }
        }
    }

    public void addProperty(PropertyHandler handler) {
        this.handlers.put(handler.getName(), handler);
    }

    public List<ResourcePath> listProperties(DavResource res) {
        // The resource argument is not consulted, so every registered name is listed for any
        // resource, including ones for which getProperty yields null.
        List<ResourcePath> list = new ArrayList();
        Iterator<String> iterator = this.handlers.keySet().iterator();

        while (iterator.hasNext()) {
            String name = iterator.next();
            list.add(new ResourcePath(this.namespace, name));
        }

        return list;
    }

    public Object getProperty(ResourcePath path, DavResource resource) {
        if (!path.getNamespace().equals(this.namespace)) {
            return null;
        } else {
            PropertyHandler handler = this.handlers.get(path.getName());
            // Null is returned alike for an unknown name and for a resource that is not a
            // ManagedResource.
            return handler == null ? null : resource instanceof ManagedResource ? handler.getValue((ManagedResource) resource) : null;
        }
    }
}
