/*
 * Creates GetCountTask and CountDayTask instances, all built over the single EditRecordDaoApi
 * given to the constructor. sendRequest passes the task and its params to TaskExtKt.simplify and
 * returns the resulting UseCase; createSession returns a new CountDayTask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionFactory4 {
  public final EditRecordDaoApi context;

  public static final Companion DEFAULT = new Companion(null);

  public SessionFactory4(EditRecordDaoApi context) {
    super();
    this.context = context;
  }

    public final UseCase<Unit, GetCountTask.Result> sendRequest(GetCountTask.Params params) {
        // Builds a new GetCountTask on the shared context for every call.
        return TaskExtKt.simplify(new GetCountTask(this.context), params);
    }

    public final CountDayTask createSession() {
        return new CountDayTask(this.context);
    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
