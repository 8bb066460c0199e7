/*
 * Combines a typed flow with a collector, adding non-suspending emission, replay-cache reset and a
 * subscriber-count state flow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public interface MutableEventFlow<T> extends TypedFlow<T>, FlowCollector<T> {
    @Override
    Object emit(T t, Continuation<? super Unit> continuation);
    // 非挂起发射
    boolean tryEmit(T t);
    // 重置缓存
    void resetReplayCache();
    // 订阅计数
    StateFlow<Integer> getSubscriptionCount();

}
