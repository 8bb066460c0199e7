/*
 * Continuation base that also stores a fixed arity, reports it through getArity, and picks its
 * string form by whether a completion is attached.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

public abstract class ArityFunctionBase extends RestrictedContinuation implements ArityFunction<Object> {

    public final int arity;

    public ArityFunctionBase(int arity, @Nullable Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public String toString() {
        // With no completion the text comes from ReflectionBridge.renderType(this); otherwise the
        // superclass string is used.
        String result = getCompletion() == null ? ReflectionBridge.renderType(this) : super.toString();
        return result;
    }
}
