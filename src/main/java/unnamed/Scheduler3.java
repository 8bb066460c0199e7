package unnamed;

public interface Scheduler3 {
    Job schedule(long delay, long period, Thunk<Unit> action);
}
