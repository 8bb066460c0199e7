/*
 * Creates an Android Intent from a data string, a package, an action and an extras map. With empty
 * data and a non-empty package, it first tries that package's launch intent. If that gives
 * nothing, it builds a plain intent that sets only the non-empty parts. Extras of supported types
 * are then copied onto whichever intent was chosen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Map;
import kotlin.Result;

/**
 * Construye el Intent y aplica extras.
 */
public final class IntentFactory implements IntentCreator {
    public final ContextHolder5 context;

    public IntentFactory(ContextHolder5 ctx) {
        this.context = ctx;
    }

    @Override
    public Intent createIntent(String data,
                               String pkg,
                               String action,
                               Map<String, ?> extras) {
        Intent intent = null;

        // data must be non-null here and in buildIntent, since both call length() on it. Empty
        // data with a package set tries the launch intent; any non-empty data goes straight to
        // buildIntent.
        if (pkg != null && data.length() == 0 && pkg.length() > 0) {
            intent = getLaunchIntent(pkg);
        }

        if (intent == null) {
            intent = buildIntent(data, pkg, action);
        }

        if (extras != null) {
            for (Map.Entry<String, ?> e : extras.entrySet()) {
                final String key = e.getKey();
                final Object value = e.getValue();

                // Only these exact boxed types match, so a Long or a nested map value is skipped.
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(key, ((Integer) value).intValue());
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    intent.putExtra(key, ((Float) value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra(key, ((Double) value).doubleValue());
                }
                // Ignora tipos no soportados
            }
        }

        return intent;
    }

    public final Intent buildIntent(String data, String pkg, String action) {
        final Intent intent = new Intent();

        if (pkg != null && pkg.length() > 0) {
            intent.setPackage(pkg);
        }
        if (action != null && action.length() > 0) {
            intent.setAction(action);
        }
        if (data.length() > 0) {
            intent.setData(Uri.parse(data));
        }

        return intent;
    }

    /**
     * Returns null safely si no se encuentra Intent de lanzamiento.
     */
    public final Intent getLaunchIntent(String pkg) {
        // result holds either the launch intent, which may be null, or a wrapped failure. A thrown
        // error, a missing context or a missing package manager all lead to a null return.
        Object result;
        try {
            PackageManager pm = null;
            Context ctx = context.getContext();
            if (ctx != null) {
                pm = ctx.getPackageManager();
            }

            final Intent launchIntent = pm != null ? pm.getLaunchIntentForPackage(pkg) : null;

            result = launchIntent;
        } catch (Throwable t) {
            result = Failures.wrapException(t);
        }

        return (Intent) (!(result instanceof Result.Failure) ? result : null);
    }
}
