/*
 * Writes a Date as the text of the DAV getlastmodified element; supportsType accepts only that
 * name in the DAV namespace, and lookupValue always throws UnsupportedOperationException.
 */
package unnamed;

import io.milton.http.DateUtils;

import java.util.Date;
import java.util.Map;

/**
 * Writes the getlastmodified property.
 */
public class LastModifiedPropertyHandler implements ConfigStore {

    @Override
    public Object lookupValue(String path, String ns, String name) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void recordEntry(XmlWriter writer, String namespaceURI, String ns, String name, Object resource, String href, Map<String, String> nsCache) {
        // A resource that is not a Date throws ClassCastException; a null one produces an element
        // with empty text.
        Date d = (Date) resource;
        String s = "";
        if (d != null) {
            s = DateUtils.else__3(d);
        }
        writer.writeTextElement(ns, name, s);
    }

    @Override
    public boolean supportsType(String nameSpaceUri, String localName, Class clazz) {
        return (nameSpaceUri.equals(DavNamespaces.DAV.getUri())) && (localName.equals("getlastmodified"));
    }
}
