/*
 * BaseItems subclass with one class-level logger. getFactory builds a new ItemFactoryImpl over the
 * current items on every call.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

public class LoggingItem extends BaseItems implements CombinedDataSource, Timestamped3 {

    public static final Logger LOG = LoggerFactory.getLogger(LoggingItem.class);

    public LoggingItem(ContextHolder2 tab, Object id, BaseItems container) {
        super(tab, id, container);
    }

    @Override
    public ItemFactory.Factory getFactory() {
        return new ItemFactoryImpl(this.getItems());
    }
}
