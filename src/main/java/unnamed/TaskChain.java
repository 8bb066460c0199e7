/*
 * Ties a named ContentStore to ChainHandler objects that are built lazily by class. Loads and
 * saves go through the store as launched jobs, and both their success and failure callbacks report
 * to the current handler. State restore, observe and emit calls are forwarded to the handler
 * directly. The static helpers at the end are the targets of those callbacks, plus
 * default-argument variants that null out selected arguments by bit mask.
 */
package unnamed;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;

public final class TaskChain<Source, Content> {
    public final ContentStore<Source, Content> transformer;
    public final String name;
    public final KeyedLazy<ChainHandler> handler;

    public TaskChain(ContentStore<Source, Content> transformer, @NonNull String name) {
        this.transformer = transformer;
        this.name = name;
        // The holder calls newHandler with a class to build each handler on demand, which goes
        // through createHandler.
        KeyedLazy lazyHandler = new KeyedLazy<>(targetType -> newHandler(this, targetType));
        // Registers StateRestorer with the holder as its default handler type; the trailing
        // arguments are passed through as given.
        KeyedLazy.switchToDefault(lazyHandler, StateRestorer.class, null, 2, null);
        this.handler = lazyHandler;
    }

    public final ContentStore<Source, Content> getTransformer() {
        return transformer;
    }

    /**
     * Unchecked cast so the Object-typed methods below can pass any source or content to the
     * store.
     */
    public final ContentStore<Object,Object> getTransformerAsAny() {
        return (ContentStore<Object,Object>) getTransformer();
    }

    public final @NonNull String getName() {
        return name;
    }

    public final boolean isReady() {
        return handler.getValue().isReady();
    }

    public final void restoreState(@Nullable Parcelable bundle, @Nullable TextExtractor<Source> override, @Nullable Object escapedComponent) {
        handler.getValue().restoreState(bundle, override, escapedComponent);
    }

    public final @NonNull Job subscribe(@NonNull Object content, @NonNull Object source, @Nullable Object override) {
        // Both outcomes call logError on the handler: success passes the loaded result with a null
        // throwable, and failure passes a null result with the throwable. The launched Job is
        // returned to the caller.
        return getTransformerAsAny().loadFromSource(source).doOnSuccess((result) -> onSuccess(this, content, source, override, result)).doOnError((throwable) -> onError(this, content, source, override, throwable)).launch();
    }

    public final void dispatch(@NonNull Object content, @NonNull Request request) {
        // Unlike subscribe, the stream comes from the request rather than the store, and the
        // launched job is not returned. Results are logged against request.getSource().
        request.getStream().doOnSuccess((result) -> onNext(this, content, request, result)).doOnError((throwable) -> onNextError(this, content, request, throwable)).launch();
    }

    public final @NonNull Job subscribeIndexed(int state, @NonNull Object content, @NonNull Object source, @Nullable TextExtractor<Object> formatter, @NonNull Object escapedComponent, @Nullable Object override) {
        // Saves content for the source. State reaches logAtLevel unchanged in both outcomes, and
        // the Unit from a successful save is discarded.
        return getTransformerAsAny().saveContent(source, escapedComponent).doOnSuccess((unitValue) -> dispatchComplete(this, state, content, source, formatter, escapedComponent, override, unitValue)).doOnError((throwable) -> dispatchError(this, state, content, source, formatter, escapedComponent, override, throwable)).launch();
    }

    public final void emit(@NonNull Object event) {
        handler.getValue().emit(event);
    }

    public final ChainHandler createHandler(Class<?> targetType) {
        ChainHandler handler;
        // Exact class match against five handler types, so a subclass of any of them falls through
        // to the unsupported branch.
        if (Objects2.objectsEqual(targetType, StateRestorer.class)) {
            handler = new StateRestorer();
        } else if (Objects2.objectsEqual(targetType, ReadFailureHandler.class)) {
            handler = new ReadFailureHandler();
        } else if (Objects2.objectsEqual(targetType, SourceLoader.class)) {
            handler = new SourceLoader();
        } else if (Objects2.objectsEqual(targetType, WriteStateHandler.class)) {
            handler = new WriteStateHandler();
        } else if (Objects2.objectsEqual(targetType, DefaultHandler.class)) {
            handler = new DefaultHandler();
        } else {
            // Unknown types are reported and then fail; the null return is reached only if the
            // fail call returns.
            SafeUtils.reportUnsupported$default(null, 1, null);
            Unreachable.fail();
            return null;
        }

        // Binding before return gives the handler its chain before anything calls into it.
        handler.bind(this);
        return handler;
    }

    public final void observe(Source source, TextExtractor<Source> extractor, Object override) {
        handler.getValue().observe(source, extractor, override);
    }

    // Factory used by the lazy handler holder.
    public static ChainHandler newHandler(TaskChain chain, Class targetType) {
        return chain.createHandler(targetType);
    }

    // Bits in the mask select which arguments fall back to null.
    public static void observeDefaults(TaskChain cs, Object source, TextExtractor extractor, Object override, int mask, Object marker) {
        // Bit 2 nulls the extractor and bit 4 the override. Source is always passed and marker is
        // unused, so mask 6 calls observe(source, null, null).
        if ((mask & 2) != 0) {
            extractor = (TextExtractor)null;
        }

        if ((mask & 4) != 0) {
            override = (Object)null;
        }

        cs.observe(source, extractor, override);
    }

    // Bits in the mask select which arguments fall back to null.
    public static void bindDefaults(TaskChain cs, Parcelable bundle, TextExtractor extractor, Object override, int mask, Object marker) {
        // Bit 1 nulls the bundle, bit 2 the extractor and bit 4 the override; for example, mask 5
        // calls restoreState(null, extractor, null).
        if ((mask & 1) != 0) {
            bundle = (Parcelable)null;
        }

        if ((mask & 2) != 0) {
            extractor = (TextExtractor)null;
        }

        if ((mask & 4) != 0) {
            override = (Object)null;
        }

        cs.restoreState(bundle, extractor, override);
    }

    /**
     * Success path of subscribe: the result goes to logError with a null throwable, the reverse of
     * onError below.
     */
    public static Unit onSuccess(TaskChain chain, Object content, Object source, Object override, Object result) {
        ((ChainHandler)chain.handler.getValue()).logError(content, source, result, (Throwable)null, override);
        return Unit.INSTANCE;
    }

    public static Unit onError(TaskChain chain, Object content, Object source, Object override, Throwable throwable) {
        ((ChainHandler)chain.handler.getValue()).logError(content, source, (Object)null, throwable, override);
        return Unit.INSTANCE;
    }

    /**
     * Success path of dispatch: logs under the request's source, with a null throwable.
     */
    public static Unit onNext(TaskChain chain, Object content, Request request, Object result) {
        ((ChainHandler)chain.handler.getValue()).logEvent(content, request.getSource(), result, (Throwable)null);
        return Unit.INSTANCE;
    }

    public static Unit onNextError(TaskChain chain, Object content, Request request, Throwable throwable) {
        ((ChainHandler)chain.handler.getValue()).logEvent(content, request.getSource(), (Object)null, throwable);
        return Unit.INSTANCE;
    }

    /**
     * Failure path of subscribeIndexed: state is forwarded as the level argument together with the
     * throwable.
     */
    public static Unit dispatchError(TaskChain chain, int state, Object content, Object source, TextExtractor formatter, Object escapedComponent, Object override, Throwable throwable) {
        ((ChainHandler)chain.handler.getValue()).logAtLevel(state, content, source, formatter, escapedComponent, throwable, override);
        return Unit.INSTANCE;
    }

    /**
     * Success path of subscribeIndexed: logAtLevel gets a null throwable, and unitValue is not
     * used.
     */
    public static Unit dispatchComplete(TaskChain chain, int state, Object content, Object source, TextExtractor formatter, Object escapedComponent, Object override, Unit unitValue) {
        ((ChainHandler)chain.handler.getValue()).logAtLevel(state, content, source, formatter, escapedComponent, (Throwable)null, override);
        return Unit.INSTANCE;
    }

}
