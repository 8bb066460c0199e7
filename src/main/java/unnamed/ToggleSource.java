package unnamed;

/**
 * A page part whose toggle a ToggleController follows; it takes the controller to drive.
 */
public interface ToggleSource {
    void getData(ToggleController controller);
}
