package unnamed;

/**
 * Told the order the files toolbar's sort choice picked. Single abstract method, so a lambda or
 * method reference can implement it.
 */
public interface ActionCallback {
   void onAction(SortOrder2 source);
}
