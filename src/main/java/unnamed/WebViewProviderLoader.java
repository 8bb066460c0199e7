/*
 * Loads the WebView provider factory by reflection and exposes it and a compat converter built
 * from it. The class loader comes from the platform on API 28 and up, and on older versions from
 * the loader of WebView's hidden factory object. loadProviderFactory calls a static factory method
 * in a glue class loaded through that loader, then wraps the resulting invocation handler in a
 * proxy typed as the boundary interface. If the glue class is absent, an unsupported factory is
 * returned instead. Both results live in nested holder classes, so each is built once, on first
 * access.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public class WebViewProviderLoader {
    public static ProviderFactory getProviderFactoryHolder() {
        return ProviderFactoryHolder.factory;
    }

    public static ClassLoader getFactoryClassLoader() {
        // From API level 28 the platform class loader is used. Older versions reuse the loader
        // that loaded WebView's own factory.
        if (Build.VERSION.SDK_INT >= 28) {
            return ClassLoaders.platform();
        }
        return getWebViewFactory().getClass().getClassLoader();
    }

    public static ProviderFactory loadProviderFactory() {
        InvocationHandler reflectionHandler;
        try {
            reflectionHandler = createReflectionHandler();
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            ExceptionUtils.rethrow(e);
            return null;
        } catch (ClassNotFoundException e) {
            // A missing glue class is an expected case and yields an unsupported factory. Every
            // other reflection failure is rethrown.
            return new UnsupportedProviderFactory();
        }
        return new ReflectiveProviderFactory(ProxyFactory.create(WebViewProviderFactoryBoundaryInterface.class, reflectionHandler));
    }

    public static Object getWebViewFactory() {
        try {
            // getFactory is a hidden static method on WebView, so it is looked up reflectively and
            // made accessible before the call.
            Method method = WebView.class.getDeclaredMethod("getFactory", null);
            method.setAccessible(true);
            return method.invoke(null, null);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            ExceptionUtils.rethrow(e);
            return null;
        }
    }

    public static InvocationHandler createReflectionHandler() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Passing false to Class.forName loads the class without running its static initializers.
        // The static method's return value is cast to an InvocationHandler.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, getFactoryClassLoader())
                .getDeclaredMethod("createWebViewProviderFactory", null)
                .invoke(null, null);
    }

    public static androidx.webkit.internal.WebkitToCompatConverter getCompatConverterHolder() {
        return ConverterHolder.converter;
    }

    /**
     * The JVM initializes this nested class only on its first use, so the reflective load runs
     * once, lazily, under the class-initialization lock.
     */
    public static class ProviderFactoryHolder {
        public static final ProviderFactory factory = WebViewProviderLoader.loadProviderFactory();
    }

    public static class ConverterHolder {
        /**
         * Reading the converter forces ProviderFactoryHolder to load the factory first.
         */
        public static final androidx.webkit.internal.WebkitToCompatConverter converter = new androidx.webkit.internal.WebkitToCompatConverter(WebViewProviderLoader.getProviderFactoryHolder().getWebkitToCompatConverter());
    }
}
