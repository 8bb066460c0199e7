/*
 * A coroutine work step that sets the app's feature setting state and completes at once with Unit,
 * without suspending. The input and the continuation are unused.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Sets the feature setting to {@link SettingsItem#DISABLED}.
 *
 */
public final class DisableFeatureStep extends CoroutineWorkBase {
    
    @Override
    public Object execute(Unit t, Continuation<? super Unit> continuation) {
        FeatureSettings featureSettings = AppSettings.getFeatureSettings();
        
        featureSettings.setState(SettingsItem.DISABLED);
        return Unit.INSTANCE;
    }
}
