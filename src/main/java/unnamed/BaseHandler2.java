package unnamed;

/**
 * BaseHandler2 is an abstract class that implements the Component, PageHost, and TaskHandler interfaces.
 */
public abstract class BaseHandler2 implements Component, PageHost, TaskHandler {
}
