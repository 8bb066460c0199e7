/*
 * Interface of four callbacks, each taking a milton HttpManagerBuilder: initialising handlers,
 * adding one Handler, configuring and finishing.
 */
package unnamed;

import io.milton.config.HttpManagerBuilder;
import io.milton.http.Handler;

public interface HttpManagerConfigurer {
    void initHandlers(HttpManagerBuilder httpManagerBuilder);

    void addHandler(HttpManagerBuilder httpManagerBuilder, Handler handler);

    void configure(HttpManagerBuilder httpManagerBuilder);

    void finish(HttpManagerBuilder httpManagerBuilder);
}
