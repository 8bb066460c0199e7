package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineContexts2 {
    public static final boolean hasCopyableElements(Context2 context2) {
        // True if any element is a CopyableThreadContextElement. An empty context yields false.
        return ((Boolean) context2.fold(Boolean.FALSE, CoroutineContexts2::isCopyableElement)).booleanValue();
    }

    public static final Context2 newCoroutineContext(CoroutineScope coroutineScope, Context2 context2) {
        Context2 foldCopies = foldCopies(coroutineScope.getCoroutineContext(), context2, true);
        // The default dispatcher is added only if the result is not that dispatcher and holds no
        // ContextElement.Companion entry.
        return (foldCopies == DispatcherHolder.getDefaultDispatcher() || foldCopies.get(ContextElement.Companion) != null) ? foldCopies : foldCopies.plus(DispatcherHolder.getDefaultDispatcher());
    }

    public static final Context2 mergeContexts(Context2 context2, Context2 context22) {
        // When the added context has nothing copyable, a plain plus suffices.
        return !hasCopyableElements(context22) ? context2.plus(context22) : foldCopies(context2, context22, false);
    }

    // Copyable elements are copied for the child, or merged with the matching element of the added context.
    public static final Context2 foldCopies(Context2 context2, Context2 context22, boolean z) {
        boolean hasCopyableElements = hasCopyableElements(context2);
        boolean hasCopyableElements2 = hasCopyableElements(context22);
        if (!hasCopyableElements && !hasCopyableElements2) {
            return context2.plus(context22);
        } else {
            // The holder lets the fold lambda remove keys it has merged, so those elements are not
            // added a second time at the end.
            SerializableHolder holder = new SerializableHolder();
            holder.element = context22;
            Context2 object = context2.fold(EmptyCoroutineContext.INSTANCE, (context23, element) -> combineCopyable(holder, z, (Context2) context23, element));
            if (hasCopyableElements2) {
                // Copyable elements left unmatched in the added context are always copied,
                // whatever z is.
                holder.element = ((Context2) holder.element).fold(EmptyCoroutineContext.INSTANCE, CoroutineContexts2::foldCopiesElement);
            }
            return object.plus((Context2) holder.element);
        }
    }

    public static Context2 combineCopyable(SerializableHolder<Context2> holder, boolean newCoroutine, Context2 acc, Context2.Element2 part) {
        if (!(part instanceof CopyableThreadContextElement)) {
            return acc.plus(part);
        } else {
            Context2.Element2 element = holder.element.get(part.getKey());
            if (element == null) {
                // When z is true the element is copied for the child. Otherwise the same instance
                // is kept.
                return acc.plus(newCoroutine ? ((CopyableThreadContextElement) part).copyForChild() : (CopyableThreadContextElement) part);
            } else {
                holder.element = holder.element.minusKey(part.getKey());
                return acc.plus(((CopyableThreadContextElement) part).mergeForChild(element));
            }
        }
    }

    public static Context2 foldCopiesElement(Context2 acc, Context2.Element2 element) {
        return (element instanceof CopyableThreadContextElement) ? acc.plus(((CopyableThreadContextElement) element).copyForChild()) : acc.plus(element);
    }

    public static boolean isCopyableElement(boolean acc, Context2.Element2 part) {
        return acc || part instanceof CopyableThreadContextElement;
    }

    public static final String nameOf(Context2 element) {
        // This always returns null.
        return null;
    }

    public static final UndispatchedCoroutine<?> undispatchedCompletion(Continuation<?> continuation, Context2 element, Object oldValue) {
        UndispatchedCoroutine<?> continuation2;
        UndispatchedCoroutine<?> continuation3;
        // Only CoroutineStackFrame continuations can be walked.
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        } else {
            // The caller chain is searched only when the context holds this key.
            if (element.get(EmptyContext.toLegacyState) != null) {
                continuation2 = findCallerContinuation((CoroutineStackFrame) continuation);
                continuation3 = continuation2;
                if (continuation2 != null) {
                    continuation2.B0(element, oldValue);
                }
            } else {
                continuation3 = null;
            }
            return continuation3;
        }
    }

    public static final UndispatchedCoroutine<?> findCallerContinuation(CoroutineStackFrame callerFrame) {
        // The starting frame is checked only for UndispatchedMarker, never returned itself. The
        // walk stops with null at a marker or at the end of the chain.
        CoroutineStackFrame frame = callerFrame;
        do {
            if (frame instanceof UndispatchedMarker) {
                return null;
            }
            frame = frame.getCallerFrame();
            if (frame == null) {
                return null;
            }
        } while (!(frame instanceof UndispatchedCoroutine));
        return (UndispatchedCoroutine<?>) frame;
    }
}
