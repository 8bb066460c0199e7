/*
 * Receives a protobuf result, either on its own or together with a name.
 */
package unnamed;

import com.google.protobuf.goto_;

public interface ResultCallback {

    void onResult(goto_ result);

    void onNamedResult(String name, goto_ result);

}
