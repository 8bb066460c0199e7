package unnamed;

public class ArgumentUtils {

    /**
     * extracts a throwable from the event arguments.
     * <p/>
     * Only returns a throwable if this is the last element of the arguments array
     * and return null otherwise
     */
    public static Throwable extractThrowable(Object[] args){
        // Null, empty, or a last element that is not a Throwable all give null.
        if(args != null && args.length != 0){
            Object lastArgument = args[args.length - 1];
            if(lastArgument instanceof Throwable){
                return (Throwable) lastArgument;
            }
        }
        return null;
    }

    /**
     * Copies all but the last element, so a one-element array gives an empty array.
     */
    public static Object[] withoutLastArgument(Object[] args){
        if(args == null || args.length == 0){
            Errors3.fail("non-sensical empty or null argument array");
            // Reached only if the failure helper returns instead of throwing.
            return null;
        }
        Object[] out = new Object[args.length - 1];
        if(out.length > 0){
            System.arraycopy(args, 0, out, 0, out.length);
        }
        return out;
    }
}
