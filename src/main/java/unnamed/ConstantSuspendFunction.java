/*
 * Use case that ignores its Unit input and never suspends: every exec call returns the value fixed
 * at construction, which may be null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConstantSuspendFunction<Result> implements UseCase<Unit, Result> {
    public final Result value;

    public ConstantSuspendFunction(Result result) {
        this.value = result;
    }

    @Override
    public Object exec(Unit unit, Continuation<? super Result> continuation) {
        return this.value;
    }

    public final Result getValue() {
        return this.value;
    }
}
