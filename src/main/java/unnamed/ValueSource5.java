/*
 * CoroutineJob exposing a current value, a continuation-based subscription and a Tagged2 view.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueSource5<T> extends CoroutineJob {


    T currentValue();


    Object subscribe(Continuation<? super T> cont);



    Tagged2<T> toSource();

}
