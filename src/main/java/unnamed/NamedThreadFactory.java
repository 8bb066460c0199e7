/*
 * Creates threads named after the given class's simple name, passed through withUniqueSuffix, so
 * each thread's name shows which class it came from.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final Class cls;

    public NamedThreadFactory(Class cls) {
        this.cls = cls;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, UniqueNameFormatter.withUniqueSuffix(this.cls.getSimpleName()));
    }
}
