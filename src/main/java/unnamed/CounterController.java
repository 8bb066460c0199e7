package unnamed;

/**
 * Holds a mutable count and index alongside a DelimiterToken controller.
 */
public interface CounterController {
    void setCount(int count);

    int getCount();

    void setIndex(int index);

    int getIndex();

    DelimiterToken<?> getController();
}
