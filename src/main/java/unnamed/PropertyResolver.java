/*
 * A DavResource whose properties, named by ResourcePath, can be listed, read, written and given a
 * PropertySource.new_.
 */
package unnamed;

import io.milton.property.PropertySource;

import java.util.List;

public interface PropertyResolver extends DavResource {
   PropertySource.new_ getPropertySource(ResourcePath name);

   List<ResourcePath> listProperties();

   Object getProperty(ResourcePath name);

   void setProperty(ResourcePath name, Object value);
}
