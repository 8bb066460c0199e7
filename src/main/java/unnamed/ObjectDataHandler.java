/*
 * Holds a fixed value that deserialize returns whatever source it is given. serialize hands off to
 * the delegate when one is set. Without a delegate, it writes byte arrays as they are, encodes
 * strings in the platform default charset, and reports a failure through DataErrors for any other
 * type.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class ObjectDataHandler implements DataExporter {

	public ByteBufferHolder[] converters = null;
	public DataExporter delegate;
	public Object value;
	public String mimeType;

	public ObjectDataHandler(DataExporter handler, Object value, String mimeType) {
		this.value = value;
		this.mimeType = mimeType;
		this.delegate = handler;
	}

	@Override
	public Object deserialize(NamedSource2 source) {
		return value;
	}

	@Override
	public void serialize(Object ob, String mimeType, OutputStream ostream) throws IOException {

		if (delegate != null) {
			delegate.serialize(ob, mimeType, ostream);
		} else if (ob instanceof byte[]) {
			ostream.write((byte[]) ob);
		} else if (ob instanceof String) {
			// The writer is flushed but not closed, so ostream stays open for the caller.
			OutputStreamWriter writer = new OutputStreamWriter(ostream, Charset.defaultCharset());
			writer.write((String) ob);
			writer.flush();
		} else {
			// The error message uses the stored mimeType field rather than the mimeType argument.
			DataErrors.fail("no object DCH for MIME type ", this.mimeType);
		}

	}


	public DataExporter getDelegate() {
		return delegate;
	}
}
