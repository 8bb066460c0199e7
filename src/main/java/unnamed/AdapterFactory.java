/*
 * Creates a Gson TypeAdapter for a requested type, given the Gson instance that asks.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface AdapterFactory {
   <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
