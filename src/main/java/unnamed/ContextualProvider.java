/*
 * Factory that makes a new Component on every get, reading the context, name and size from three
 * lazy providers at call time rather than at construction. create only wraps the constructor, and
 * newInstance is the direct path when the values are already known.
 */
package unnamed;

import android.content.Context;

public final class ContextualProvider implements Factory6<Component> {
    public final Lazy2<Context> contextProvider;
    public final Lazy2<String> nameProvider;
    public final Lazy2<Integer> sizeProvider;

    public ContextualProvider(Lazy2<Context> contextProvider, Lazy2<String> nameProvider, Lazy2<Integer> sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    public static ContextualProvider create(Lazy2<Context> contextProvider, Lazy2<String> nameProvider, Lazy2<Integer> sizeProvider) {
        return new ContextualProvider(contextProvider, nameProvider, sizeProvider);
    }

    public static Component newInstance(Context context, String name, int size) {
        return new Component(context, name, size);
    }

    @Override
    public Component get() {
        // The size is unboxed with intValue, so a null from the size provider throws
        // NullPointerException.
        return newInstance(this.contextProvider.get(), this.nameProvider.get(), this.sizeProvider.get().intValue());
    }
}
