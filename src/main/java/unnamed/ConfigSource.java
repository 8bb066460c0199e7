package unnamed;

/**
 * Supplies cached, default and remote dispatchers.
 */
public interface ConfigSource {
    TaskDispatcher2 getCached();


    TaskDispatcher2 getDefault();

    TaskDispatcher2 getRemote();
}
