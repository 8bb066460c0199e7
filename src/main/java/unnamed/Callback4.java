/*
 * Callback pair: it gets a PaymentResult at start and a call with no arguments at finish.
 */
package unnamed;

import androidx.annotation.NonNull;

/***
 * 回调接口函数
 *
 */
public interface Callback4 {
    void onStart(@NonNull PaymentResult result);

    void onFinish();
}
