/*
 * Wraps another ParserFactory3 and parses the stream with it. When the result neither requests all
 * properties nor names any, it fills in seven standard DAV property names, so an empty request
 * gets the usual set.
 */
package unnamed;

import java.io.InputStream;

public class PropertyNameFiller implements ParserFactory3 {
    public final ParserFactory3 delegate;

    public PropertyNameFiller(ParserFactory3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public RuleSet parse(InputStream source) {
        RuleSet requestedProps = this.delegate.parse(source);
        if (!requestedProps.isAll() && requestedProps.keys().isEmpty()) {
            // request all elements if nothing was requested
            this.addProperty(requestedProps, "creationdate");
            this.addProperty(requestedProps, "getlastmodified");
            this.addProperty(requestedProps, "displayname");
            this.addProperty(requestedProps, "resourcetype");
            this.addProperty(requestedProps, "getcontenttype");
            this.addProperty(requestedProps, "getcontentlength");
            this.addProperty(requestedProps, "getetag");
        }
        return requestedProps;
    }


    public final void addProperty(RuleSet requestedProps, String name) {
        // Each name is qualified with the DAV namespace URI before it is added.
        EmailAddress property = new EmailAddress(DavNamespaces.DAV.getUri(), name);
        requestedProps.add(property);
    }
}
