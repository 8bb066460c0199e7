/*
 * Success and error callbacks whose default bodies do nothing, so implementers override only what
 * they need.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Callback5 {

    	default void onSuccess() {
    }

    	default void onError(@NonNull Throwable error) {
    }

}
