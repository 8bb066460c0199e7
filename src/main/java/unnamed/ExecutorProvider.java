/*
 * Factory that hands out the Executor from ExecutorModule, checked by Preconditions2 on each
 * get(); its single shared instance is created lazily, when the nested Holder class is first
 * touched.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory6<Executor> {
    public static Executor getExecutor() {
        return Preconditions2.checkProvidesResult(ExecutorModule.executor());
    }

    public static final class Holder {
        public static final ExecutorProvider INSTANCE = new ExecutorProvider();
    }

    public static ExecutorProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Executor get() {
        return getExecutor();
    }
}
