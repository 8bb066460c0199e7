package unnamed;

/**
 * A dialog that holds the value its entries act on (the action sheet's file).
 */
public interface ValueOwner {
    Object get();
}
