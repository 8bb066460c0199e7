package unnamed;

import com.unity3d.ads.core.data.model.exception.InitializationException;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface InitState {

    String getRequestId();

    List<Item> getItems();

    void setSource(AdLoadMetrics var1);

    String getName();

    InitConfig getConfig();

    String getConfigId();

    void reset();

    void complete();

    void setMessage(String var1);

    com.google.protobuf.goto_ getResult();

    InitializationConfig getStatus();

    void cancel();

    Object fetchResult(Continuation<? super com.google.protobuf.goto_> continuation);

    void markFailed();

    void stop();

    boolean isComplete();

    void onFailure(InitializationException var1);

    int getErrorCode();

    Object process(com.google.protobuf.goto_ var1, Continuation<? super Unit> var2);

    void setStatus(InitializationConfig var1);

    boolean isCancelled();

    void setSettings(AwaitResult var1);

    Object handle(com.google.protobuf.goto_ var1, Continuation<? super Unit> var2);

    ProtoMessage getListener();

    void setEnabled(boolean var1);

    Object awaitInitialization(Continuation<? super Unit> var1);

    void initialize();

    void prepare();

    InitializationException getException();

    void setUrl(String var1);

    boolean isReady();

    void notifyListeners();

    void setConfig(InitConfig var1);

    void setItems(List<Item> var1);

    void retry();

    void clear();

    AdLoadMetrics getSource();

    void setResult(com.google.protobuf.goto_ var1);

    AwaitResult getSettings();

    com.google.protobuf.goto_ getResponse();

    Metrics getMetrics();

    boolean isEnabled();

    AwaitResult updateSettings(UnaryFunction<? super AwaitResult, ? extends AwaitResult> var1);

    Flow2<AwaitResult> getFlow();

    Object emit(com.google.protobuf.goto_ var1, Continuation<? super Unit> var2);

    Object waitForCompletion(Continuation<? super com.google.protobuf.goto_> var1);

    void setTimeout(int var1);

    ObservableRef<ConsentEvent> getEvents();

    void clearCache();

    String getMessage();

    boolean isFinished();

    void setRetryCount(int var1);

    boolean hasError();

    void setSuccess(com.google.protobuf.goto_ var1);

    void clearAll();

    void onError();

    void refresh();

    void setProgress(int var1);

    Object fetchResponse(Continuation<? super com.google.protobuf.goto_> var1);
}
