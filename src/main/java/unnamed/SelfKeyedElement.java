/*
 * A singleton context element that serves as its own key: getKey returns INSTANCE, so a lookup
 * with SelfKeyedElement.INSTANCE as the key finds this element. fold, get, minusKey and plus all
 * forward to the shared ElementKt helpers with this element as the receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SelfKeyedElement implements Context2.Element2, Context2.Key2<SelfKeyedElement> {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Context2.Element2, ? extends R> operation) {
        return Context2.Element2.ElementKt.fold2(this, initial, operation);
    }

    @Override
    public <E extends Context2.Element2> E get(Context2.Key2<E> key) {
        return Context2.Element2.ElementKt.get3(this, key);
    }

    @Override
    public Context2.Key2<SelfKeyedElement> getKey() {
        return INSTANCE;
    }

    @Override
    public Context2 minusKey(Context2.Key2<?> key) {
        return Context2.Element2.ElementKt.minusKey2(this, key);
    }

    @Override
    public Context2 plus(Context2 context) {
        return Context2.Element2.ElementKt.plusElement(this, context);
    }
}
