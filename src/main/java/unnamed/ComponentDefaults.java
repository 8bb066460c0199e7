/*
 * Interface whose binder and renderer default to null, so implementers override only what they
 * supply; INSTANCE refers to a shared Singleton.
 */
package unnamed;

public interface ComponentDefaults
{
    Singleton INSTANCE = Singleton.INSTANCE;

    default TaskDispatcher2 getBinder()
    {
        return null;
    }

    default ComponentRenderer getRenderer()
    {
        return null;
    }

    final class Singleton
    {
        public static final Singleton INSTANCE = new Singleton();
    }
}
