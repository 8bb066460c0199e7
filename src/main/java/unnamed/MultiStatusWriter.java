/*
 * Serializes responses into one DAV multistatus XML document on the given stream. Namespaces used
 * by the responses are gathered first so their declarations sit on the root element. Each response
 * is then written, an optional callback may append content before the root closes, and output is
 * flushed.
 */
package unnamed;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class MultiStatusWriter {
    public static final LogSink logger = LogSinkFactory.forClass(MultiStatusWriter.class);

    public final ResponseWriter responseWriter;

    public MultiStatusWriter(ResourceFactory resourceFactory) {
	this.responseWriter = new ResponseWriter(resourceFactory);
    }

    public void write(List<SecurityRules> responses, OutputStream outputStream, boolean verbose) {
	writeWithExtras(responses, outputStream, verbose, null);
    }

    public void writeWithExtras(List<SecurityRules> responses, OutputStream outputStream, boolean verbose, ResultListener4 extraNameSpaces) {
	Map<String, String> namespaces = this.responseWriter.collectNamespaces(responses);

	Result4 result = new Result4(outputStream);
	result.writeXmlHeader();

	// DAV:multistatus
	Namespace davNamespace = WebDavNamespaces.DAV;
	// The declarations are appended to the element name string so they become attributes of the
	// opening tag.
	result.open(davNamespace.getPrefix(), "multistatus" + this.responseWriter.formatNamespaceDeclarations(namespaces));
	result.newLine();
	this.responseWriter.writeResponses(result, responses, namespaces, verbose);
	// write passes null here, so the callback runs only through writeWithExtras.
	if (extraNameSpaces != null) {
	    extraNameSpaces.onResult(result);
	}

	// end of multistatus
	result.close(davNamespace.getPrefix(), "multistatus");

	result.flush();
    }
}
