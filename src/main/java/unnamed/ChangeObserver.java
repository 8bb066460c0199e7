package unnamed;

public interface ChangeObserver {
    void onChanged(Event3 event);
}
