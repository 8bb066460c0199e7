/*
 * Couples a ContentLoader with a lazily created BaseMachineSession that holds the flow's state.
 * The constructor builds a LazyInstance whose factory is createAdapterFor and points it at
 * DataLoadHandler before first use. Direct calls (emit, pushValue, sendDefaults1, isReady) forward
 * to the current session. startChain, retrieve and startBatch launch asynchronous adapter requests
 * whose callbacks report back into the session. Each callback pair passes the result with a null
 * throwable on success, or a null result with the throwable on failure, so the session can tell
 * the outcome by which argument is null.
 */
package unnamed;

import android.os.Parcelable;
import kotlin.Unit;

public final class Pipeline2<Source, Content> {
    public final ContentLoader<Source, Content> adapter;
    public final String key;
    public final LazyInstance<BaseMachineSession> pipeline;

    public Pipeline2(ContentLoader<Source, Content> adapter, String key) {
        this.adapter = adapter;
        this.key = key;
        LazyInstance<BaseMachineSession> lazyInstance = new LazyInstance<>(type -> pipeline$lambda$0(this, type));
        // Selects DataLoadHandler as the initial session type; the 2 in the mask leaves the third
        // argument at its default.
        LazyInstance.replace$default(lazyInstance, DataLoadHandler.class, null, 2, null);
        this.pipeline = lazyInstance;
    }

    public final String getKey() {
        return this.key;
    }

    public final ContentLoader<Source, Content> getAdapter() {
        return this.adapter;
    }

    /**
     * The cast is unchecked, so the request methods can pass plain Object ids and data; a wrong
     * type only fails inside the adapter.
     */
    public final ContentLoader<Object, Object> getTypedAdapter() {
        return (ContentLoader<Object, Object>) this.adapter;
    }

    public final boolean isReady() {
        return this.pipeline.get().isRetryable();
    }

    public final void emit(Object event) {
        this.pipeline.get().onEnter(event);
    }

    public static Unit startChain$lambda$1(Pipeline2 owner, Object event, Object id, Object pager, Object result) {
        ((BaseMachineSession) owner.pipeline.get()).onLoadResult(event, id, result, null, pager);
        return Unit.INSTANCE;
    }

    public static Unit startChain$lambda$2(Pipeline2 owner, Object event, Object id, Object pager, Throwable throwable) {
        ((BaseMachineSession) owner.pipeline.get()).onLoadResult(event, id, null, throwable, pager);
        return Unit.INSTANCE;
    }

    public static Unit retrieve$lambda$3(Pipeline2 owner, Object event, RetrieveBundle retrieveBundle, Object result) {
        ((BaseMachineSession) owner.pipeline.get()).onRetrieveResult(event, retrieveBundle.getSource(), result, null);
        return Unit.INSTANCE;
    }

    public static Unit retrieve$lambda$4(Pipeline2 owner, Object event, RetrieveBundle retrieveBundle, Throwable throwable) {
        ((BaseMachineSession) owner.pipeline.get()).onRetrieveResult(event, retrieveBundle.getSource(), null, throwable);
        return Unit.INSTANCE;
    }

    public static Unit startBatch$lambda$5(Pipeline2 owner, int requestCode, Object event, Object id, Callback errorCallback, Object data, Object callback, Unit unit) {
        ((BaseMachineSession) owner.pipeline.get()).onTransition(requestCode, event, id, errorCallback, data, null, callback);
        return Unit.INSTANCE;
    }

    public static Unit startBatch$lambda$6(Pipeline2 owner, int requestCode, Object event, Object id, Callback errorCallback, Object data, Object callback, Throwable throwable) {
        ((BaseMachineSession) owner.pipeline.get()).onTransition(requestCode, event, id, errorCallback, data, throwable, callback);
        return Unit.INSTANCE;
    }

    /**
     * The five handler types are checked in order, and the first one that type is a subclass of
     * wins. Any other type is reported through notImplemented and reportUnsupported and yields
     * null. A created session is linked back to this pipeline with withMachine before it is
     * returned.
     */
    public final BaseMachineSession createAdapterFor(Class<?> type) {
        BaseMachineSession session;
        if (Objects2.isSubclassOf(type, DataLoadHandler.class)) {
            session = new DataLoadHandler();
        } else if (Objects2.isSubclassOf(type, DataReadHandler.class)) {
            session = new DataReadHandler();
        } else if (Objects2.isSubclassOf(type, DataSyncHandler.class)) {
            session = new DataSyncHandler();
        } else if (Objects2.isSubclassOf(type, DataWriteFailureHandler.class)) {
            session = new DataWriteFailureHandler();
        } else if (Objects2.isSubclassOf(type, DataRetrieveTask.class)) {
            session = new DataRetrieveTask();
        } else {
            CommonUtilsKt.notImplemented$default(null, 1, null);
            FlowUtil.reportUnsupported();
            return null;
        }
        session.withMachine(this);
        return session;
    }

    public final void pushValue(Source target, Callback<Source> callback, Object request) {
        this.pipeline.get().onExit(target, callback, request);
    }

    // Bit 2 of the mask drops the callback, bit 4 drops the request.
    public static void pushValue$default(Pipeline2 pipeline, Object target, Callback callback, Object request, int mask, Object unused) {
        // Example: mask 6 (2 | 4) passes null for both callback and request, while mask 0 passes
        // every argument through.
        pipeline.pushValue(target, (mask & 2) != 0 ? null : callback, (mask & 4) != 0 ? null : request);
    }

    public final void sendDefaults1(Parcelable data, Callback<Source> callback, Object request) {
        this.pipeline.get().onRestore(data, callback, request);
    }

    // Bits 1, 2 and 4 of the mask drop the data, the callback and the request.
    public static void sendDefaults1$default(Pipeline2 pipeline, Parcelable data, Callback callback, Object request, int mask, Object unused) {
        // Example: mask 5 (1 | 4) passes null data and a null request but keeps the callback.
        pipeline.sendDefaults1((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : callback, (mask & 4) != 0 ? null : request);
    }

    public final kotlinx.coroutines.Job startChain(Object event, Object id, Object pager) {
        // Loads id through the adapter; both outcomes reach onLoadResult along with event, id and
        // pager, and the launched Job is returned to the caller.
        return getTypedAdapter().loadFromSource(id).onSuccess(result -> startChain$lambda$1(this, event, id, pager, result))
                .onFailure(throwable -> startChain$lambda$2(this, event, id, pager, throwable)).launch();
    }

    public final void retrieve(Object event, RetrieveBundle<? super Object, ? extends Source> retrieveBundle) {
        // Unlike startChain, no Job is returned, and the session receives the bundle's source
        // rather than the bundle itself.
        retrieveBundle.request().onSuccess(result -> retrieve$lambda$3(this, event, retrieveBundle, result))
                .onFailure(throwable -> retrieve$lambda$4(this, event, retrieveBundle, throwable)).launch();
    }

    public final kotlinx.coroutines.Job startBatch(int requestCode, Object event, Object id, Callback<Object> errorCallback, Object data, Object callback) {
        // Combines id with data. On success the Unit is dropped and onTransition gets a null
        // throwable; on failure it gets the throwable. requestCode, errorCallback and callback are
        // forwarded unchanged either way.
        return getTypedAdapter().combine(id, data)
                .onSuccess(unit -> startBatch$lambda$5(this, requestCode, event, id, errorCallback, data, callback, unit))
                .onFailure(throwable -> startBatch$lambda$6(this, requestCode, event, id, errorCallback, data, callback, throwable))
                .launch();
    }

    public static BaseMachineSession pipeline$lambda$0(Pipeline2 owner, Class type) {
        return owner.createAdapterFor(type);
    }
}
