/*
 * Window-inset helpers for views across Android versions. From API 29, inset computation uses the
 * public computeSystemWindowInsets; earlier versions call the hidden View.computeFitSystemWindows
 * by reflection, looked up once and cached in static fields. The other helpers check for
 * right-to-left layout and reflectively invoke makeOptionalFitsSystemWindows, and they swallow
 * reflection failures.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WindowInsetsCompat2 {
	public static Method computeFitSystemWindowsMethod;
	/**
	 * This flag is set before the lookup, so a failed lookup is never retried and the cached
	 * method stays null.
	 */
	public static boolean reflectionInitialized;
	public static final boolean isApi27OrLater = (Build.VERSION.SDK_INT >= 27);

	public static void computeFitSystemWindows(View view, Rect parentWindowRect, Rect outOverlayInsets) {
		if (Build.VERSION.SDK_INT >= 29) {
			WindowInsetsCompat2.Api29Impl.computeSystemWindowInsets(view, parentWindowRect, outOverlayInsets);
		} else {
			if (!reflectionInitialized) {
				reflectionInitialized = true;
				try {
					Class<?>[] parameterTypes = {Rect.class, Rect.class};
					computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes);
					if (!computeFitSystemWindowsMethod.isAccessible()) {
						computeFitSystemWindowsMethod.setAccessible(true);
					}
				} catch (NoSuchMethodException unused) {
				}
			}
			// The method is null when the lookup failed, and then the call does nothing and leaves
			// the output rect as it was.
			if (computeFitSystemWindowsMethod != null) {
				try {
					computeFitSystemWindowsMethod.invoke(view, parentWindowRect, outOverlayInsets);
				} catch (Exception unused2) {
				}
			}
		}
	}

	public static boolean isLayoutRtl(View view) {
		return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	public static void makeOptionalFitsSystemWindows(View view) {
		Method method;
		try {
			// getMethod finds only public methods, inherited ones included, and the lookup repeats
			// on every call because nothing is cached.
			method = view.getClass().getMethod("makeOptionalFitsSystemWindows");
			if (!method.isAccessible()) {
				method.setAccessible(true);
			}
			method.invoke(view);
		} catch (NoSuchMethodException unused) {
		} catch (InvocationTargetException unused2) {
		} catch (IllegalAccessException unused3) {
		}
	}

	public static class Api29Impl {
		public static void computeSystemWindowInsets(View view, Rect insetsRect, Rect outLocalInsets) {
			// Wraps the given rect as system-window insets and lets the view consume what it needs
			// while it fills outLocalInsets. The remaining insets are then written back into the
			// same input rect.
			WindowInsets requested = new WindowInsets.Builder()
					.setSystemWindowInsets(Insets.of(insetsRect))
					.build();
			WindowInsets computed =
					view.computeSystemWindowInsets(requested, outLocalInsets);
			Insets systemWindowInsets = computed.getSystemWindowInsets();
			insetsRect.set(systemWindowInsets.left,
					systemWindowInsets.top,
					systemWindowInsets.right,
					systemWindowInsets.bottom);
		}
	}
}
