/*
 * Initializes performance monitoring at construction, using the app's context. It initializes
 * PerfConfig, builds a Builder2 with the context and a DefaultHandler, and sets up the app start
 * trace only when a remote config is given. It then starts gauge collection.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {

	public PerfInitializer(
			FirebaseApp firebaseApp,
			Config2 firebaseRemoteConfig,
			Executor executor) {
		Context context = firebaseApp.getApplicationContext();

		PerfConfig.getInstance().initialize(context);

		Builder2 transportFactoryComponent = Builder2.create();
		transportFactoryComponent.setContext(context);
		transportFactoryComponent.setHandler(new DefaultHandler());

		if (firebaseRemoteConfig != null) {
			AppStartTrace appStartTrace = AppStartTrace.native__2();
			appStartTrace.package__2(context);
			// The app start trace task is submitted to the executor only below API level 34.
			if (Build.VERSION.SDK_INT < 34){
				executor.execute(new AppStartTrace.try_(appStartTrace));
			}
		}

		// Gauge collection starts whether or not a remote config was given.
		SessionManager.getInstance().initializeGaugeCollection();
	}
}
