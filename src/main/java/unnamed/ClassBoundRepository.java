/*
 * Binder whose constructor passes the holder and ClassBinding.class to BaseBinder.
 */
package unnamed;

public class ClassBoundRepository extends BaseBinder {

    public ClassBoundRepository(ContextHolder2 holder) {
        super(holder, ClassBinding.class);
    }
}
