package unnamed;

/**
 * Holds a mutable count and index alongside the mark it was made for.
 */
public interface CounterController {
    void setCount(int count);

    int getCount();

    void setIndex(int index);

    int getIndex();

    ParagraphMark<?> getController();
}
