package unnamed;

/**
 * Holds an integer state that can be set, reset and checked.
 */
public interface StateHolder4 {
   void reset();

   void setState(int state);

   boolean isActive();

   /** The page's navigation button: the holder's panel opens. */
   void goBack();
}
