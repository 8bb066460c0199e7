package unnamed;

public class LoggingItem extends BaseItems implements CombinedDataSource, Timestamped3 {

    public static final Logger7 LOG = LoggerFactory.getLogger(LoggingItem.class);

    public LoggingItem(ContextHolder2 tab, Object id, BaseItems container) {
        super(tab, id, container);
    }

    @Override
    public ItemFactory.Factory getFactory() {
        // Each call returns a new factory built from the items current at that moment.
        return new ItemFactoryImpl(this.getItems());
    }
}
