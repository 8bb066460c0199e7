/*
 * Interface for a use case run as a coroutine: exec takes parameters and a Continuation and
 * returns Object, following Kotlin's suspend-function convention. Holder is a singleton, exposed
 * as HOLDER, whose one CoroutineDispatcher lives in a static field.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public interface UseCase<Params, Result> {
    Holder HOLDER = Holder.INSTANCE;

    Object exec(Params param, Continuation<? super Result> continuation);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static CoroutineDispatcher value;

        public final <Result> ConstantSuspendFunction<Result> success(final Result value) {
            return new ConstantSuspendFunction<>(value);
        }

        public final void handleEvent(UseCaseEvent param) {}

        public final CoroutineDispatcher getValue() {
            return value;
        }

        public final void setValue(CoroutineDispatcher value) {
            Holder.value = value;
        }

        /**
         * Always returns null; handleEvent likewise ignores its argument.
         */
        public final UseCaseEvent peekEvent() {
            return null;
        }
    }
}
