/*
 * Finds the WebView support library's provider factory inside the WebView implementation's class
 * loader. It exposes that factory, plus a converter built from it, as singletons created on first
 * use through holder classes. createProviderFactory calls
 * SupportLibReflectionUtil.createWebViewProviderFactory reflectively and wraps the returned
 * InvocationHandler in a proxy of WebViewProviderFactoryBoundaryInterface, which it then adapts.
 * If the glue class cannot be found, it returns an UnsupportedProviderFactory instead.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public class WebViewProviders {
    public static WebViewProviderFactory getProviderFactory() {

        return ProviderFactoryHolder.INSTANCE;
    }

    public static ClassLoader getWebViewClassLoader() {
        // API 28 and higher use WebViewHelper2. Older releases take the class loader from the
        // object returned by WebView's non-public getFactory.
        if (Build.VERSION.SDK_INT >= 28) {
            return WebViewHelper2.getWebViewClassLoader();
        }
        else {
            Object webViewFactory = getWebViewFactory();
            return webViewFactory.getClass().getClassLoader();
        }
    }

    public static WebViewProviderFactory createProviderFactory() {
        InvocationHandler reflectedHandler = null;
        try {
            reflectedHandler = createReflectedHandler();
        }
        catch (IllegalAccessException ex) {
            Exceptions.rethrow(ex);
            return null;
        }
        catch (InvocationTargetException ex2) {
            Exceptions.rethrow(ex2);
            return null;
        }
        catch (NoSuchMethodException ex3) {
            Exceptions.rethrow(ex3);
            return null;
        }
        catch (ClassNotFoundException ex4) {
            // Only a missing class falls back to UnsupportedProviderFactory. The other reflection
            // failures go to Exceptions.rethrow.
            return new UnsupportedProviderFactory();
        }
        final WebViewProviderFactoryBoundaryInterface providerFactoryInstance = (WebViewProviderFactoryBoundaryInterface)InterfaceProxy.create(WebViewProviderFactoryBoundaryInterface.class, reflectedHandler);
        return new WebViewProviderAdapter(providerFactoryInstance);
    }

    public static InvocationHandler createReflectedHandler() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final ClassLoader webViewClassLoader = getWebViewClassLoader();
        // Passing false loads the class without running its static initializers. The class is
        // looked up in the WebView loader, not the app's own loader.
        final Class<?> forName = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader);
        final Method declaredMethod = forName.getDeclaredMethod("createWebViewProviderFactory", (Class[])new Class[0]);
        // The target is a static method with no arguments, hence the null receiver.
        return (InvocationHandler)declaredMethod.invoke(null, new Object[0]);
    }

    public static Object getWebViewFactory() {
        try {
            final Method declaredMethod = WebView.class.getDeclaredMethod("getFactory");
            // getFactory is not public, so access checks are turned off before it is invoked as a
            // static method.
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null);
        }
        catch (NoSuchMethodException ex) {
            Exceptions.rethrow(ex);
        }
        catch (InvocationTargetException ex2) {
            Exceptions.rethrow(ex2);
        }
        catch (IllegalAccessException ex3) {
            Exceptions.rethrow(ex3);
        }
        return null;
    }


    public static androidx.webkit.internal.WebkitToCompatConverter getCompatConverter() {
        return ConverterHolder.INSTANCE;
    }

    /**
     * Initializing this holder creates the provider factory if that has not happened yet, then
     * wraps the factory's converter.
     */
    public static class ConverterHolder {
        public static final androidx.webkit.internal.WebkitToCompatConverter INSTANCE;

        static {
            final WebViewProviderFactory providerFactory = WebViewProviders.getProviderFactory();
            INSTANCE = new androidx.webkit.internal.WebkitToCompatConverter(providerFactory.getWebkitToCompatConverter());
        }

    }

    /**
     * JVM class initialization creates INSTANCE once, on the first call to getProviderFactory, and
     * does so thread-safely.
     */
    public static class ProviderFactoryHolder {
        public static final WebViewProviderFactory INSTANCE;

        static {

            INSTANCE = WebViewProviders.createProviderFactory();

        }
    }
}
