/*
 * Persists one JSON config per file name in the app's private storage, handing out a cached store
 * per name so that synchronized reads, writes and deletes on one file go through the same
 * instance. A read parses the whole file as UTF-8 JSON into a config object, and a write stores
 * the config's string form.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.new_;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFileStore {

    /**
     * Keyed by file name only; access goes through the synchronized static getInstance.
     */
    public static final Map<String, ConfigFileStore> instances = new HashMap<>();

    public final Context context;
    public final String fileName;

    public ConfigFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * The context from the first call for a name is kept, and later calls for that name get that
     * same store whatever context they pass.
     */
    public static synchronized ConfigFileStore getInstance(Context context, String fileName) {
        if (!instances.containsKey(fileName)) {
            instances.put(fileName, new ConfigFileStore(context, fileName));
        }
        return instances.get(fileName);
    }

    public synchronized new_ readConfig() throws IOException {
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput(fileName);

            // Sizes the buffer from available() and fills it with a single read call.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer, 0, length);

            String jsonString = new String(buffer, "UTF-8");

            return new_.new__3(new JSONObject(jsonString));
        } catch (JSONException exception) {
            return null;
        } catch (FileNotFoundException fileNotFoundException) {
            return null;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }


    /**
     * Replaces the whole file with the UTF-8 bytes of config.toString(). It returns null as a Void
     * so it can be used where a value-returning callable is expected.
     */
    public synchronized Void writeConfig(new_ config) throws IOException {
        FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            outputStream.write(config.toString().getBytes("UTF-8"));
        } finally {
            outputStream.close();
        }
        return null;
    }

    /**
     * Deletes the file and returns null as a Void.
     */
    public synchronized Void deleteConfig() {
        context.deleteFile(fileName);
        return null;
    }


    public String getFileName() {
        return fileName;
    }
}
