/*
 * Background task that runs its inherited config with a null argument and always returns null as
 * its result.
 */
package unnamed;

public class BackgroundTask2 extends AsyncTaskBase {
    public BackgroundTask2(AsyncTaskBase.Config config) {
        super(config);
    }

    @Override
    public String doInBackground(Object... unused) {
        config.run(null);
        return null;
    }
}
