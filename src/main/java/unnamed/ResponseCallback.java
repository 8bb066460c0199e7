/*
 * Callback pair for one call: it receives either the response or the IOException that ended the
 * call.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
	void onResponse(Task3 call, ReadRequest response);

	void onFailure(Task3 call, IOException e);
}
