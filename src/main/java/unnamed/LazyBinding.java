/*
 * Resolves a Preferences value once, on the first get(), by parsing name with the subclass's
 * Parser. Later calls return the same cached instance.
 */
package unnamed;

import kotlin.LazyKt;

public abstract class LazyBinding<T extends Preferences> implements StringListSource<T> {

    public final String name;
    public final kotlin.Lazy<T> lazyInstance;

    public LazyBinding (String name) {
         name.getClass();
         this.name=name;
         // createFactory runs inside the lambda rather than in the constructor, so the subclass is
         // fully built before it is called. Kotlin's lazy is synchronized by default.
         this.lazyInstance = LazyKt.lazy(() -> createFactory().parse(this.name));
    }

    public abstract Parser<T> createFactory();

    @Override
    public T get() {
        return getValue();
    }

    public final T getValue() {
        return lazyInstance.getValue();
    }

    @Override
    public String normalize(String s) {
        return StringListSource.super.normalize(s);
    }

}
