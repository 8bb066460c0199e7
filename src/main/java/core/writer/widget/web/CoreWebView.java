/*
 * A WebView that hands URL loading and lifecycle to a WebViewController installed once by setup,
 * either at construction or later when the manualInit attribute is true. The loadUrl overloads
 * delegate to the controller, and the Direct variants reach WebView's own loading. Attach and
 * detach forward to onStart and onStop. Error and progress callbacks run on the main thread,
 * posted through a handler when called from another thread, and release clears the controller's
 * callbacks and both listeners.
 */
package core.writer.widget.web;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Map;

import unnamed.AttrIds5;
import unnamed.Errors3;
import unnamed.MainThreadPoster;
import kotlin.jvm.functions.Function0;
import unnamed.UnaryFunction;
import kotlin.Unit;
import unnamed.WebViewConfigurator;
import unnamed.WebViewController;

public final class CoreWebView extends WebView {

    public WebViewController engine;
    public Function0<Unit> onError;
    public UnaryFunction<? super Integer, Unit> onProgress;

    public CoreWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    public final void notifyError() {
        // The posted runnable keeps the callback read here, so it still runs even if release
        // clears onError after posting.
        Function0<Unit> callback = this.onError;

        if (callback != null) {
            if (MainThreadPoster.isMainThread()) {
                callback.invoke();
            } else {
                MainThreadPoster.getMainHandler().post(new ErrorNotifier(callback));
            }
        }
    }

    public final void notifyProgress(int progress) {
        UnaryFunction<? super Integer, Unit> callback = this.onProgress;

        if (callback != null) {
            if (MainThreadPoster.isMainThread()) {
                callback.invoke(progress);
            } else {
                // The runnable captures both the callback and this progress value.
                MainThreadPoster.getMainHandler().post(new ProgressNotifier(callback, progress));
            }
        }
    }

    /**
     * Callers depend on setup having installed an engine; if not, Errors3.fail is called with this
     * message.
     */
    public final WebViewController requireEngine() {
        WebViewController engine = this.engine;

        if (engine != null) {
            return engine;
        }

        Errors3.fail("Required value was null.");
        return null;
    }

    public final void release() {
        WebViewController callbacks = this.engine;

        if (callbacks != null) {
            callbacks.clearCallbacks();
        }

        this.onError = null;
        this.onProgress = null;
    }

    public final WebViewController getEngine() {
        return this.engine;
    }

    public final Function0<Unit> getOnError() {
        return this.onError;
    }

    public final UnaryFunction<Integer, Unit> getOnProgress() {
        return (UnaryFunction<Integer, Unit>) this.onProgress;
    }

    /**
     * Loads through WebView itself, skipping the controller that the loadUrl override delegates
     * to.
     */
    public final void loadUrlDirect(String url) {
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url) {
        requireEngine().loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        requireEngine().loadUrlWithHeaders(url, headers);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(
            attrs, AttrIds5.coreWebViewStyleable
        );
        boolean manualInit = typedArray.getBoolean(AttrIds5.coreWebViewManualInit, false);
        typedArray.recycle();

        // With manualInit false, the default, a WebViewConfigurator is installed now, so a later
        // setup call takes the second-init failure path.
        if (!manualInit) {
            this.setup(new WebViewConfigurator());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs an engine by attach time; detach likewise needs it for onStop.
        requireEngine().onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        requireEngine().onStop();
    }

    public final void setOnError(Function0<Unit> callback) {
        this.onError = callback;
    }

    public final void setOnProgress(UnaryFunction<? super Integer, Unit> callback) {
        this.onProgress = callback;
    }

    public final void setup(WebViewController controller) {
        if (this.engine == null) {
            this.engine = controller;
            // The controller gets this view before onWebViewCreated runs.
            controller.setWebView(this);
            controller.onWebViewCreated(this);
        } else {
            // A second setup leaves the first controller in place.
            Errors3.fail("WebView could only be init once");
        }
    }

    public final void loadUrlWithHeadersDirect(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
    }

}
