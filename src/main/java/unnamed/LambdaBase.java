/*
 * Base for continuation-backed functions that report a fixed arity set at construction. When no
 * completion is attached, the string form comes from ReflectionHolder.nameOf instead of the
 * parent's.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class LambdaBase extends InterceptingContinuation implements ArityFunction<Object> {

    private final int arity;

    /**
     * Starts with no continuation.
     */
    public LambdaBase(int arity) {
        this(arity, (Continuation<Object>) null);
    }

    public LambdaBase(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {

        if (this.getCompletion() == null) {
            String result = ReflectionHolder.nameOf(this);
            result.getClass();
            return result;
        } else {
            return super.toString();
        }
    }
}
