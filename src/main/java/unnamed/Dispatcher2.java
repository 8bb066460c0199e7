/*
 * Interface for loading from a storage path and dispatching a callback.
 */
package unnamed;

import kotlin.Unit;

public interface Dispatcher2 {

    Converter4<Unit, ConverterValue> load(String storagePath);
    void dispatch(Callback requestPairCallback);

    interface Callback {}

}
