/*
 * A context element pairing a fixed key with a state value of type androidx.room.coroutines.new_.
 * The fold, get, minusKey and plus operations all delegate to the matching
 * Context2.Element2.ElementKt helpers, passing this element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineContextElement implements Context2.Element2 {

    public final Context2.Key2<CoroutineContextElement> key;

    public final androidx.room.coroutines.new_ coroutineState;

    @Override
    public <R> R fold(R r, Function2<? super R, ? super Context2.Element2, ? extends R> binaryFunction) {
        return Context2.Element2.ElementKt.fold2(this, r, binaryFunction);
    }

    public final androidx.room.coroutines.new_ getCoroutineState() {
        return this.coroutineState;
    }

    @Override
    public Context2.Key2<CoroutineContextElement> getKey() {
        return this.key;
    }

    @Override
    public <E extends Context2.Element2> E get(Context2.Key2<E> key) {
        return Context2.Element2.ElementKt.get3(this, key);
    }

    @Override
    public Context2 minusKey(Context2.Key2<?> key) {
        return Context2.Element2.ElementKt.minusKey2(this, key);
    }

    @Override
    public Context2 plus(Context2 context) {
        return Context2.Element2.ElementKt.plusElement(this, context);
    }

    public CoroutineContextElement(Context2.Key2<CoroutineContextElement> key, androidx.room.coroutines.new_ new_) {
        // The getClass calls throw NullPointerException for a null key or state before any field
        // is set.
        key.getClass();
        new_.getClass();
        this.key = key;
        this.coroutineState = new_;
    }
}
