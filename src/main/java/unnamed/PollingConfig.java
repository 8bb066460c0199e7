package unnamed;

public class PollingConfig implements ConfigSource {
    public static final Logger7 LOG = LoggerFactory.getLogger(PollingConfig.class);

    public PollingConfig(){
        super();
    }

    /**
     * Delay in milliseconds. The default of 1000 is one second.
     */
    public int delayMillis = 1000;
}
