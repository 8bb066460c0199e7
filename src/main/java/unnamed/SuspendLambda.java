/*
 * Base class for suspend lambdas: a continuation that also reports a fixed arity given at
 * construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends ContinuationImpl implements ArityFunction<Object> {
    private final int arity;

    public SuspendLambda(int i, Continuation<Object> continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // unnamed.ArityFunction
    public int getArity() {
        return this.arity;
    }

    @Override // unnamed.ContinuationImpl
    public String toString() {
        // With no completion continuation attached, as after the one-argument constructor, the
        // text comes from ReflectionBridge.renderLambdaToString. Otherwise ContinuationImpl's own
        // toString is used.
        if (getCompletion() == null) {
            String renderLambdaToString = ReflectionBridge.renderLambdaToString(this);
            return renderLambdaToString;
        }
        return super.toString();
    }

    public SuspendLambda(int i) {
        this(i, null);
    }
}
