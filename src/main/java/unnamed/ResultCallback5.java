/*
 * Callback that receives a SessionEvent once a result is available.
 */
package unnamed;

/**
 * 结果回调方法
 */
public interface ResultCallback5 {
    void onResult(SessionEvent event);
}
