/*
 * Declares the contract for one initialization run: its request and config identity, items, status
 * and result, settings exposed as a flow, and lifecycle calls for starting, retrying, failing,
 * cancelling and finishing. Methods that take a Continuation last and return Object follow the
 * Kotlin suspend-function shape, so from Java they return either the result or the coroutine
 * suspension marker. Implementations decide how the state and the lifecycle calls relate; nothing
 * here fixes a call order.
 */
package unnamed;

import com.unity3d.ads.core.data.model.exception.InitializationException;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface InitState {

    String getRequestId();

    List<Item> getItems();

    void setSource(AdLoadMetrics source);

    String getName();

    InitConfig getConfig();

    String getConfigId();

    void reset();

    void complete();

    void setMessage(String message);

    com.google.protobuf.goto_ getResult();

    InitializationConfig getStatus();

    void cancel();

    Object fetchResult(Continuation<? super com.google.protobuf.goto_> continuation);

    void markFailed();

    void stop();

    boolean isComplete();

    /**
     * Receives the failure as an InitializationException, while markFailed and onError take no
     * argument.
     */
    void onFailure(InitializationException exception);

    int getErrorCode();

    Object process(com.google.protobuf.goto_ value, Continuation<? super Unit> continuation);

    void setStatus(InitializationConfig status);

    boolean isCancelled();

    void setSettings(AwaitResult settings);

    Object handle(com.google.protobuf.goto_ value, Continuation<? super Unit> continuation);

    ProtoMessage getListener();

    void setEnabled(boolean enabled);

    Object awaitInitialization(Continuation<? super Unit> continuation);

    void initialize();

    void prepare();

    InitializationException getException();

    void setUrl(String url);

    boolean isReady();

    void notifyListeners();

    void setConfig(InitConfig config);

    void setItems(List<Item> items);

    void retry();

    void clear();

    AdLoadMetrics getSource();

    void setResult(com.google.protobuf.goto_ result);

    AwaitResult getSettings();

    com.google.protobuf.goto_ getResponse();

    Metrics getMetrics();

    boolean isEnabled();

    /**
     * Takes a function from the current settings to new ones and returns an AwaitResult; whether
     * that is the old or the new value is left to implementations.
     */
    AwaitResult updateSettings(UnaryFunction<? super AwaitResult, ? extends AwaitResult> update);

    Flow2<AwaitResult> getFlow();

    Object emit(com.google.protobuf.goto_ value, Continuation<? super Unit> continuation);

    Object waitForCompletion(Continuation<? super com.google.protobuf.goto_> continuation);

    void setTimeout(int timeout);

    ObservableRef<ConsentEvent> getEvents();

    void clearCache();

    String getMessage();

    boolean isFinished();

    void setRetryCount(int retryCount);

    boolean hasError();

    void setSuccess(com.google.protobuf.goto_ result);

    void clearAll();

    void onError();

    void refresh();

    void setProgress(int progress);

    Object fetchResponse(Continuation<? super com.google.protobuf.goto_> continuation);
}
