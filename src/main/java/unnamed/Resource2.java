/*
 * Models a resource's load state. Empty and Loading are shared singletons, Success carries the
 * loaded value, and Failure carries the thrown error.
 */
package unnamed;

public abstract class Resource2 {

  public Resource2() {
  }

  public static final class Empty extends Resource2 {

    public static final Empty instance = new Empty();

    public Empty() {
      super();
    }
  }

  public static final class Loading extends Resource2 {

    public static final Loading instance = new Loading();

    public Loading() {
      super();
    }
  }

  public static final class Success extends Resource2 {

    public final Object value;

    public Success(Object value) {
      super();
      this.value = value;
    }
  }

  public static final class Failure extends Resource2 {

    public final Throwable throwable;

    public Failure(Throwable throwable) {
      super();
      this.throwable = throwable;
    }
  }
}
