/*
 * Binds DetailScreen to the given context through BaseBinder and keeps a logger for the class.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

public class DetailPresenter extends BaseBinder {
    public static final Logger logger = LoggerFactory.getLogger(DetailPresenter.class);

    public DetailPresenter(ContextHolder2 context) {
        super(context, DetailScreen.class);
    }
}
