/*
 * Answers GET requests by writing a JSON object built from request attributes: the login result,
 * plus the user URL when one is set. getResponseBody returns null; the body is produced in
 * sendContent, which does not use the byte range, request params or content type.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Map;

import net.sf.json.JSONObject;

public class JsonLoginResponder extends BaseResponder implements DavResource2, ReportableHandler {
	public JsonLoginResponder(String path, Provider3 resourceFactory2) {
		super( resourceFactory2, path, null );
	}

	@Override
	public io.milton.http.Request.Method getMethod() {
		return io.milton.http.Request.Method.GET ;
	}

    @Override
    public String getResponseBody(final Map<String, String> params, final Map<String, UploadedFile> files) {
        return null;
    }

	@Override
	public void sendContent(OutputStream out, ByteRange range, Map<String, String> requestParams, String contentType) {
		JSONObject jsonObject = new JSONObject();
		io.milton.http.Request requestData = io.milton.http.HttpManager.request();
		// The loginResult attribute is cast to Boolean, so any other type stored there throws
		// ClassCastException.
		jsonObject.accumulate("loginResult", (Boolean) requestData.getAttributes().get("loginResult"));

		String userUrl = (String) requestData.getAttributes().get("userUrl");
		if( userUrl != null)
		{
			jsonObject.accumulate("userUrl", userUrl);
		}

		ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(byteOutputStream);
		jsonObject.write(pw);
		pw.flush();
		byte[] buf = byteOutputStream.toByteArray();

		// The whole JSON text is buffered before writing; an IOException from the stream is handed
		// to ExceptionUtils.rethrow.
		try {out.write(buf);} catch (IOException e) {ExceptionUtils.rethrow(e);}
	}
}
