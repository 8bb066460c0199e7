package unnamed;

/**
 * An activity whose options menu goes through an OptionsMenuDispatcher.
 */
public interface MenuDispatcherOwner {
    OptionsMenuDispatcher getMenuDispatcher();
}
