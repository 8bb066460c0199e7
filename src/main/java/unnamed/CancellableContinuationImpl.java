/*
 * Lets several clauses race to resume one waiter through a single state object that changes only
 * by compare-and-set. Before a Continuation is stored, the state is the undecided marker or a list
 * of clause objects that tried to resume early. Once a Continuation is present, a clause whose
 * object is in the clauses list swaps it for its Clause and installs its cancellation handler.
 * cancel replaces any state except resumed with cancelled and disposes the registered clauses.
 * result holds the value from the winning clause or the restart marker.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.selects.TrySelectDetailedResult;

public class CancellableContinuationImpl<R> implements CancelHandler, ScopedCallback, ItemChangeListener {
    // The updater looks the state field up by its name
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CancellableContinuationImpl.class, Object.class, "state$volatile");
    /**
     * Set to internalResult when a clause wins, replaced by the restart marker when handler
     * installation fails or on cancel, and overwritten by onResult.
     */
    public Object result;
    /**
     * Searched by object identity in findClause; cancel disposes each entry and then drops the
     * list, so later lookups return null.
     */
    public List<CancellableContinuationImpl<R>.Clause> clauses;
    /**
     * Stored together with indexInSegment by invokeOnCancellation.
     */
    public Object segment;
    /**
     * Must stay volatile and keep this exact name, because the updater is built against it when
     * the class initializes and that fails for a missing or non-volatile field. Every read and
     * write of the state goes through the updater.
     */
    private volatile Object state$volatile;
    public int indexInSegment;
    /**
     * Returned by getContext and passed to a clause's deallocation in Clause.dispose; null until
     * assigned.
     */
    public Context2 context;

    public static final AtomicReferenceFieldUpdater getStateUpdater() {
        return stateUpdater;
    }

    /*
     * Returns 0 when the clause took over the state and its handler was installed,
     * 1 when the clause object was recorded in the pending list,
     * 2 when this instance is cancelled or the handler could not be installed,
     * 3 when the state was already resumed or taken by a clause.
     */
    public final int tryResumeInternal(Object clauseObject, Object internalResult) {
        Object state;
        // Each pass rereads the state and retries after a lost compare-and-set, so concurrent
        // callers cannot overwrite each other's transition.
        while (true) {
            state = getStateUpdater().get(this);
            if (state instanceof Continuation) {
                Clause clause = findClause(clauseObject);
                if (clause != null) {
                    // Built before the swap, so a lost race discards it and the next pass builds a
                    // fresh one.
                    TriFunction<Throwable, Object, Context2, Unit> onCancellation =
                            clause.createOnCancellation(this, internalResult);
                    if (getStateUpdater().compareAndSet(this, state, clause)) {
                        Continuation continuation = (Continuation) state;
                        // Stored before the handler is installed; on failure it is replaced below,
                        // so a return of 2 does not leave internalResult in result.
                        this.result = internalResult;
                        if (ResultStates.tryInstallHandler(continuation, onCancellation)) {
                            return 0;
                        }
                        this.result = ResultStates.restartResult();
                        return 2;
                    }
                }
                // Reached after a lost swap, and also when findClause returns null because no
                // clauses list is set; either way the state is read again.
                continue;
            }
            // A resumed state or an already winning Clause means another caller got there first.
            if (Objects2.areEqual(state, ResultStates.resumed()) || state instanceof CancellableContinuationImpl.Clause) {
                return 3;
            }
            if (Objects2.areEqual(state, ResultStates.cancelled())) {
                return 2;
            }
            if (Objects2.areEqual(state, ResultStates.undecided())) {
                // Example: from the undecided marker, a call with object a stores [a] and returns
                // 1; a later call with b finds that list, stores [a, b] and also returns 1.
                if (getStateUpdater().compareAndSet(this, state, SingletonLists.listOf(clauseObject))) {
                    return 1;
                }
                continue;
            }
            if (!(state instanceof List)) {
                break;
            }
            if (getStateUpdater().compareAndSet(this, state, CollectionOps.plus((Collection) state, clauseObject))) {
                return 1;
            }
        }
        // Reached only for a state that is none of the handled kinds.
        ErrorThrower7.failWith("Unexpected state: ", state);
        return 0;
    }

    @Override
    public boolean tryResume(Object clauseObject, Object internalResult) {
        // Only code 0 counts as success; recording the clause object as pending (1) reports false.
        return tryResumeInternal(clauseObject, internalResult) == 0;
    }

    public final CancellableContinuationImpl<R>.Clause findClause(Object clauseObject) {
        List<Clause> clauses = this.clauses;
        if (clauses == null) {
            return null;
        }
        for (Clause clause : clauses) {
            // Matched by reference, so an equal but distinct object is not found.
            if (clause.clauseObject == clauseObject) {
                return clause;
            }
        }
        // A present list with no match is reported through MessageThrower.fail.
        MessageThrower.fail("Clause with object ", clauseObject, " is not found");
        return null;
    }

    @Override
    public void cancel(Throwable cause) {
        AtomicReferenceFieldUpdater updater = getStateUpdater();
        Object state;
        // Any state other than resumed is replaced, a winning Clause or a pending list included; a
        // resumed state returns without touching clauses. A second cancel swaps cancelled for
        // cancelled and finds the list already null.
        do {
            state = updater.get(this);
            if (state == ResultStates.resumed()) {
                return;
            }
        } while (!updater.compareAndSet(this, state, ResultStates.cancelled()));
        List<Clause> clauses = this.clauses;
        if (clauses != null) {
            // The state has been cancelled, so all registered clauses are disposed
            for (Clause clause : clauses) {
                clause.dispose();
            }
            // The restart marker is written only when there were clauses to dispose.
            result = ResultStates.restartResult();
            this.clauses = null;
        }
    }

    @Override
    public Context2 getContext() {
        return context;
    }

    @Override
    public void onResult(Object result) {
        // Overwrites result whatever the current state is.
        this.result = result;
    }

    public final TrySelectDetailedResult tryResumeDetailed(Object clauseObject, Object internalResult) {
        // Runs the same transition as tryResumeInternal and maps its numeric code through
        // ResultStates.resultFor.
        return ResultStates.resultFor(tryResumeInternal(clauseObject, internalResult));
    }

    @Override
    public void invokeOnCancellation(AbstractRefCountedPointer<?> segment, int indexInSegment) {
        // Only records the position; no cancellation work happens here.
        this.segment = segment;
        this.indexInSegment = indexInSegment;
    }

    /**
     * One registered clause: clauseObject is its identity key for findClause, registerFn builds
     * its cancellation callback, and handle is what dispose releases.
     */
    public final class Clause {
        public Object handle;
        public int index;
        public Object clauseObject;
        public CancellableContinuationImpl<R> parent;
        public Object onCancellationResult;
        public TriFunction<ScopedCallback<?>, Object, Object, TriFunction<Throwable, Object, Context2, Unit>> registerFn;

        public final TriFunction<Throwable, Object, Context2, Unit> createOnCancellation(ScopedCallback<?> cont, Object internalResult) {
            TriFunction registerFn = this.registerFn;
            if (registerFn != null) {
                // Passes the continuation, the stored onCancellationResult and the value being
                // delivered; without registerFn no callback is made and null goes on to
                // tryInstallHandler.
                return (TriFunction) registerFn.invoke2(cont, onCancellationResult, internalResult);
            }
            return null;
        }

        public final void dispose() {
            Object handle = this.handle;
            CancellableContinuationImpl<R> parent = this.parent;
            // A ref-counted handle is deallocated at this clause's index with the parent's
            // context, so parent must be set; a DisposableHandle is disposed; any other handle,
            // null included, is left alone.
            if (handle instanceof AbstractRefCountedPointer) {
                ((AbstractRefCountedPointer) handle).deallocate(index, null, parent.getContext());
                return;
            }
            if (handle instanceof DisposableHandle) {
                ((DisposableHandle) handle).dispose();
            }
        }
    }
}
