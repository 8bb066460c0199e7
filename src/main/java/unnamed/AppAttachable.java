package unnamed;

import android.app.Application;

/** A payment module's sign-in part (FeatureModule.login), attached once the module starts. */
public interface AppAttachable {
    void onAppAttached(Application app);
}
