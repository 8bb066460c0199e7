package unnamed;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final Class cls;

    public NamedThreadFactory(Class cls) {
        this.cls = cls;
    }

    @Override
    public Thread newThread(Runnable r) {
        String str = UniqueNameFormatter.withUniqueSuffix(this.cls.getSimpleName());
        return new Thread(r, str);
    }
}
