/*
 * Records heartbeats and turns them into a compressed token. flushHeartbeats adds the current time
 * and a platform description to a store on the background executor. getToken reads every stored
 * entry, clears the store, and builds a JSON body, which it gzips, Base64-encodes and returns as
 * text. Both tasks lock the controller while they use the store. Both return an empty result at
 * once while the user is not unlocked. getComponent wires the controller into a dependency
 * container.
 */
package unnamed;

import android.content.Context;
import android.util.Base64OutputStream;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stores heartbeats and hands them out as a gzipped, Base64-encoded JSON payload. */
public class HeartbeatController implements TokenSource, HeartbeatFlusher {

  public final Executor backgroundExecutor;
  public final Provider8<HeartbeatStore> storeProvider;
  public final Set<HeartbeatComponent> components;
  public final Provider8<Describable> platformInfoProvider;
  public final Context appContext;

  public HeartbeatController(
      Context context,
      String persistenceKey,
      Set<HeartbeatComponent> components,
      Provider8<Describable> platformInfoProvider,
      Executor backgroundExecutor) {
    // The store is not built here; the lambda that creates it from the context and persistence key
    // is handed to LazyProvider. The arguments are passed in a different order from the other
    // constructor's parameters.
    this(
        new LazyProvider(() -> new HeartbeatStore(context, persistenceKey)),
        components,
        backgroundExecutor,
        platformInfoProvider,
        context);
  }

  public HeartbeatController(
      Provider8<HeartbeatStore> storeProvider,
      Set<HeartbeatComponent> components,
      Executor backgroundExecutor,
      Provider8<Describable> platformInfoProvider,
      Context appContext) {
    this.storeProvider = storeProvider;
    this.components = components;
    this.backgroundExecutor = backgroundExecutor;
    this.platformInfoProvider = platformInfoProvider;
    this.appContext = appContext;
  }

  /**
   * Registers the controller under both TokenSource and HeartbeatFlusher. The executor dependency
   * is qualified with MemberAnnotation2, so that specific Executor binding is injected. The
   * persistence key is taken from the FirebaseApp instance.
   */
  public static Component<HeartbeatController> getComponent() {
    Qualified<Executor> backgroundExecutor =
        Qualified.qualified(MemberAnnotation2.class, Executor.class);
    Class[] interfaces = new Class[] {TokenSource.class, HeartbeatFlusher.class};
    return Component.builder(HeartbeatController.class, interfaces)
        .add(Dependency.required(Context.class))
        .add(Dependency.required(FirebaseApp.class))
        .add(Dependency.setOf(HeartbeatComponent.class))
        .add(Dependency.requiredProvider(Describable.class))
        .add(Dependency.required(backgroundExecutor))
        .factory(
            container ->
                new HeartbeatController(
                    container.get(Context.class),
                    container.get(FirebaseApp.class).getPersistenceKey(),
                    container.setOf(HeartbeatComponent.class),
                    container.getProvider(Describable.class),
                    container.get(backgroundExecutor)))
        .build();
  }

  @Override
  public Task<String> getToken() {
    // While the user is locked, the task resolves at once to an empty string and the store is not
    // touched.
    return !UserUnlockUtil.isUserUnlocked2(this.appContext)
        ? Tasks.forResult("")
        : Tasks.call(
            this.backgroundExecutor,
            () -> {
              synchronized (HeartbeatController.this) {
                HeartbeatStore store = HeartbeatController.this.storeProvider.get();
                List<NamedList> heartBeats = store.getAll();
                // The store is cleared right after it is read, so the next token does not repeat
                // these heartbeats.
                store.clear();
                JSONArray heartBeatResponses = new JSONArray();

                for (int i = 0; i < heartBeats.size(); ++i) {
                  NamedList heartBeatEntry = heartBeats.get(i);
                  JSONObject singleResponse = new JSONObject();
                  singleResponse.put("agent", heartBeatEntry.getTitle());
                  // Each entry becomes an object with its title under "agent" and its items as a
                  // "dates" array.
                  singleResponse.put("dates", new JSONArray(heartBeatEntry.getItems()));
                  heartBeatResponses.put(singleResponse);
                }

                JSONObject body = new JSONObject();
                body.put("heartbeats", heartBeatResponses);
                body.put("version", "2");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // Resources close in reverse order. The gzip stream writes its trailer and closes
                // the Base64 stream before the buffer is read at the return below.
                try (Base64OutputStream base64OutputStream =
                        new Base64OutputStream(stream, 11);
                    GZIPOutputStream gzos = new GZIPOutputStream(base64OutputStream)) {
                  gzos.write(body.toString().getBytes("UTF-8"));
                }

                return stream.toString("UTF-8");
              }
            });
  }

  public Task<Void> flushHeartbeats() {
    // With no registered components there is nothing to record, so the task resolves to null. It
    // does the same while the user is locked.
    return this.components.size() <= 0
        ? Tasks.forResult(null)
        : (!UserUnlockUtil.isUserUnlocked2(this.appContext)
            ? Tasks.forResult(null)
            : Tasks.call(
                this.backgroundExecutor,
                () -> {
                  synchronized (HeartbeatController.this) {
                    HeartbeatController.this.storeProvider
                        .get()
                        .storeHeartbeat(
                            System.currentTimeMillis(),
                            HeartbeatController.this.platformInfoProvider.get().describe());
                  }
                  return null;
                }));
  }
}
