/*
 * Starts a JobRunner over the given mappers, listener and tag, with a kit limit derived from
 * maxKits and 1. An empty mapper list fails through StateErrors instead.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class JobStarter extends TaggedComponent {


    @Override
    public void configure(
            Context context,
            List<? extends UnitComponent> kitMappers,
            LifecycleListener listener,
            int maxKits
    ) {

        if (!kitMappers.isEmpty()) {
            int kitLimit = RangeUtils.maxInt(maxKits, 1);
            String tag = getTag();
            JobRunner.start$default(
                    new JobRunner(context, kitMappers, listener, kitLimit, tag),
                    null,
                    1,
                    null
            );
        } else {

            // Reached only when kitMappers is empty, and no runner is created.
            StateErrors.fail("Check failed.");
        }
    }


}
