/*
 * Wraps a WebView resource error that arrives either as a framework WebResourceError or as an
 * InvocationHandler from the WebView provider, and exposes its description and error code. Each
 * constructor fills one form; getFrameworkError and getBoundaryInterface convert lazily to the
 * other through the provider's converter and keep the result in the field. getDescription and
 * getErrorCode use the framework API when the feature reports framework support, fall back to the
 * boundary interface when the WebView supports it, and otherwise throw the exception WebFeatures
 * supplies.
 */
package unnamed;

import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public class WebResourceErrorAdapter extends WebResourceErrorBase {
   public WebResourceError frameworkError;
   public WebResourceErrorBoundaryInterface boundaryInterface;

   public WebResourceErrorAdapter(WebResourceError frameworkError) {
      this.frameworkError = frameworkError;
   }

   public WebResourceErrorAdapter(InvocationHandler handler) {
      // The handler is wrapped in a proxy that implements the boundary interface.
      this.boundaryInterface = (WebResourceErrorBoundaryInterface) ProxyFactory.create(WebResourceErrorBoundaryInterface.class, handler);
   }

   public final WebResourceError getFrameworkError() {
      WebResourceError error = this.frameworkError;
      if (error == null) {
         // Takes the handler back out of the proxy so the converter can turn it into a framework
         // error.
         error = WebViewProviderLoader.getCompatConverterHolder().toFrameworkError(Proxy.getInvocationHandler(this.boundaryInterface));
         this.frameworkError = error;
      }

      return error;
   }

   @Override
   public CharSequence getDescription() {
      WebFeature.Versioned feature = WebFeatures.RESOURCE_ERROR_GET_DESCRIPTION;
      if (feature.isSupportedByFramework()) {
         return WebResourceErrorHelper.getDescription(this.getFrameworkError());
      } else if (feature.isSupportedByWebView()) {
         return this.getBoundaryInterface().getDescription();
      } else {
         throw WebFeatures.getUnsupportedOperationException();
      }
   }

   @Override
   public int getErrorCode() {
      WebFeature.Versioned feature = WebFeatures.RESOURCE_ERROR_GET_CODE;
      if (feature.isSupportedByFramework()) {
         return WebResourceErrorHelper.getErrorCode(this.getFrameworkError());
      } else if (feature.isSupportedByWebView()) {
         return this.getBoundaryInterface().getErrorCode();
      } else {
         throw WebFeatures.getUnsupportedOperationException();
      }
   }

   public final WebResourceErrorBoundaryInterface getBoundaryInterface() {
      WebResourceErrorBoundaryInterface boundary = this.boundaryInterface;
      if (boundary == null) {
         // Only reached after the framework-error constructor, since the other one sets the
         // boundary field; the framework error is converted to a handler and wrapped in a proxy.
         boundary = (WebResourceErrorBoundaryInterface) ProxyFactory.create(WebResourceErrorBoundaryInterface.class, WebViewProviderLoader.getCompatConverterHolder().toInvocationHandler(this.frameworkError));
         this.boundaryInterface = boundary;
      }

      return boundary;
   }
}
