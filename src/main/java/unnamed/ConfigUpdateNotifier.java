/*
 * Converts remote-config snapshots and hands the result to every registered callback, each
 * delivery posted to the shared executor. Listeners sit in a concurrent set, so registration can
 * race safely with notifyListeners. A new listener also gets one delivery of the current snapshot
 * fetched from taskSource. A conversion error is swallowed, so a snapshot that fails to convert
 * reaches no listener.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class ConfigUpdateNotifier {

    public ConfigCache taskSource;

    public ConfigConverter converter;

    public Executor executor;

    public ConfigUpdateNotifier(ConfigCache taskSource, ConfigConverter converter, Executor executor) {
        this.taskSource = taskSource;
        this.converter = converter;
        this.executor = executor;
    }

    public void notifyListeners(ConfigContainer configs) {
        try {
            // Converted once, before the loop, so every listener receives the same update object.
            ConfigUpdate2 update = converter.convert(configs);
            for (final TaskCallback callback : listeners) {
                executor.execute(() -> callback.onTaskResult(update));
            }
        } catch (FirebaseRemoteConfigException e) {
            //ignored
        }
    }

    public Set<TaskCallback> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public void addListener(TaskCallback callback) {
        listeners.add(callback);

        // Deliver the current configs to the new listener once they are available
        final Task<ConfigContainer> task = taskSource.fetch();
        task.addOnSuccessListener(executor, configs -> {
            try {
                // Only a non-null result is converted and delivered, and only to the listener
                // being added.
                ConfigContainer result = task.getResult();

                if (result != null) {
                    ConfigUpdate2 update = converter.convert(result);
                    executor.execute(() -> callback.onTaskResult(update));
                }
            } catch (FirebaseRemoteConfigException e) {
                //ignored
            }
        });
    }

}
