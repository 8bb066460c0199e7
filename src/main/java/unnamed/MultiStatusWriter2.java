/*
 * Writes an XML multistatus document to the context's output: a D:response element for each
 * resource, in list order, carrying that resource's href and its numeric status code as
 * attributes.
 */
package unnamed;

import java.io.OutputStream;
import java.util.List;

public class MultiStatusWriter2 implements io.milton.http.throw_.try_ {
    public final List<io.milton.http.class_> resources;

    public MultiStatusWriter2(List<io.milton.http.class_> resources) {
        this.resources = resources;
    }

    @Override
    public void for__4(io.milton.http.throw_ context, OutputStream out) {
        Result4 xmlResult = new Result4(context.new__3());
        xmlResult.startDocument();
        xmlResult.startElement("D:multistatus xmlns:D=\"" + XmlNamespace.uri + ":\"");
        xmlResult.finishStartTag();

        for (io.milton.http.class_ fr : this.getResources()) {
            Result4.Element e = xmlResult.openElement("D:response").begin();
            xmlResult.attribute("D", "href", fr.for__4);
            // Concatenating with an empty string turns the int status code into its decimal text.
            xmlResult.attribute("D", "status", "" + fr.new__3.code);
            e.end();
        }

        xmlResult.endElement("D:multistatus");
        xmlResult.endDocument();
    }

    public List<io.milton.http.class_> getResources() {
        return this.resources;
    }
}
