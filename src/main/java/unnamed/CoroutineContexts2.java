/*
 * Combines coroutine contexts and gives CopyableThreadContextElement entries special handling.
 * foldCopies walks the original context with a shared holder that starts as the added context. A
 * copyable element with the same key in the holder is merged into the result and removed from the
 * holder. An unmatched one is copied for a new coroutine or kept as it is. newCoroutineContext
 * also adds the default dispatcher when it is needed. undispatchedCompletion walks caller stack
 * frames to find an enclosing UndispatchedCoroutine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineContexts2 {
    public static final boolean hasCopyableElements(Context2 context) {
        // True if any element is a CopyableThreadContextElement. An empty context yields false.
        return ((Boolean) context.fold(Boolean.FALSE, CoroutineContexts2::isCopyableElement)).booleanValue();
    }

    public static final Context2 newCoroutineContext(CoroutineScope coroutineScope, Context2 addedContext) {
        Context2 folded = foldCopies(coroutineScope.getCoroutineContext(), addedContext, true);
        // The default dispatcher is added only when the folded context is not that dispatcher
        // itself and has no element under ContextElement.Companion.
        return (folded == DispatcherHolder.getDefaultDispatcher() || folded.get(ContextElement.Companion) != null) ? folded : folded.plus(DispatcherHolder.getDefaultDispatcher());
    }

    public static final Context2 mergeContexts(Context2 originalContext, Context2 appendContext) {
        // Passing false keeps the original's unmatched copyable elements as the same instances
        // rather than copies.
        return !hasCopyableElements(appendContext) ? originalContext.plus(appendContext) : foldCopies(originalContext, appendContext, false);
    }

    // Copyable elements are copied for the child, or merged with the matching element of the added context.
    public static final Context2 foldCopies(Context2 originalContext, Context2 appendContext, boolean isNewCoroutine) {
        boolean originalHasCopyable = hasCopyableElements(originalContext);
        boolean appendHasCopyable = hasCopyableElements(appendContext);
        // Neither side has copyable elements, so a plain plus is enough and nothing is copied or
        // merged.
        if (!originalHasCopyable && !appendHasCopyable) {
            return originalContext.plus(appendContext);
        } else {
            // The holder is mutable so the fold lambda can remove matched keys. After the fold it
            // holds only the part of the added context that found no match.
            SerializableHolder holder = new SerializableHolder();
            holder.element = appendContext;
            Context2 folded = originalContext.fold(EmptyCoroutineContext.INSTANCE, (acc, element) -> combineCopyable(holder, isNewCoroutine, (Context2) acc, element));
            if (appendHasCopyable) {
                // Copyable elements left unmatched in the added context are always copied,
                // whatever isNewCoroutine is.
                holder.element = ((Context2) holder.element).fold(EmptyCoroutineContext.INSTANCE, CoroutineContexts2::foldCopiesElement);
            }
            // The rest of the added context is put on top of the folded original, so its
            // non-copyable elements replace ones with the same key.
            return folded.plus((Context2) holder.element);
        }
    }

    public static Context2 combineCopyable(SerializableHolder<Context2> holder, boolean newCoroutine, Context2 acc, Context2.Element2 part) {
        if (!(part instanceof CopyableThreadContextElement)) {
            return acc.plus(part);
        } else {
            Context2.Element2 element = holder.element.get(part.getKey());
            if (element == null) {
                // When newCoroutine is true the element is copied for the child. Otherwise the same instance
                // is kept.
                return acc.plus(newCoroutine ? ((CopyableThreadContextElement) part).copyForChild() : (CopyableThreadContextElement) part);
            } else {
                // Removing the key means the matched element is not added a second time by the
                // later copy pass or the final plus.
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
        return null;
    }

    public static final UndispatchedCoroutine<?> undispatchedCompletion(Continuation<?> continuation, Context2 element, Object oldValue) {
        UndispatchedCoroutine<?> completion;
        UndispatchedCoroutine<?> result;
        // Only CoroutineStackFrame continuations can be walked.
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        } else {
            // The caller chain is searched only when the context has an element under
            // EmptyContext.toLegacyState. Otherwise the result is null.
            if (element.get(EmptyContext.toLegacyState) != null) {
                completion = findCallerContinuation((CoroutineStackFrame) continuation);
                result = completion;
                if (completion != null) {
                    completion.B0(element, oldValue);
                }
            } else {
                result = null;
            }
            return result;
        }
    }

    public static final UndispatchedCoroutine<?> findCallerContinuation(CoroutineStackFrame callerFrame) {
        CoroutineStackFrame frame = callerFrame;
        // Moves up the caller frames. Reaching an UndispatchedMarker, or a frame with no caller,
        // ends the search with null. The starting frame is checked for the marker but is never
        // returned itself.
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
