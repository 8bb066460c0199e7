/*
 * Binder interface with three calls that take request data and return results through callback
 * objects instead of return values.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemoteCallService extends IInterface {
    void fetchData(Bundle extras, ResultCallback11 callback);

    void sendBatch(String name, List items, AdvertisingResultCallback callback);

    void sendRequest(String first, String second, String third, Bundle extras, ResultCallback11 callback);
}
