package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionFactory4 {
  public final EntryStore context;

  public static final Companion DEFAULT = new Companion(null);

  public SessionFactory4(EntryStore context) {
    super();
    this.context = context;
  }

    public final Task2<Unit, CountTask.Result> sendRequest(CountTask.Params params) {
        // Builds a new CountTask on the shared context for every call.
        return TaskExtKt2.simplify(new CountTask(this.context), params);
    }

    public final CountDayTaskExecutor createSession() {
        return new CountDayTaskExecutor(this.context);
    }

    public static final class Companion {
        public Companion() {

        }

        /**
         * The marker is ignored; this overload only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
