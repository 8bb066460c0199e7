package unnamed;

/**
 * Element that keeps a reference to its MinHeap and its index there, both settable.
 */
public interface IndexedTarget {
    public MinHeap<?> getHeap();

    public int getIndex();

    public void setHeap(MinHeap<?> heap);

    public void setIndex(int index);
}
