package unnamed;

public interface WorkSpecChangeListener {
   void onWorkSpecChanged(SortMode mode);
}
