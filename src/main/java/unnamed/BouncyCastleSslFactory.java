/*
 * Provides a TLS platform backed by the BouncyCastle JSSE provider when that provider's class can
 * be found. The static block probes for the class once, without initializing it, and records the
 * result in bouncyCastleAvailable. Companion.createIfAvailable reads that flag before
 * constructing, because each instance builds its provider in a field initializer. An instance then
 * makes SSL contexts from its own provider and a single default X509 trust manager. Socket
 * configuration and protocol lookup go to SslPlatform after null checks.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BouncyCastleSslFactory extends SslPlatform {
   public static final BouncyCastleSslFactory.Companion Companion = new BouncyCastleSslFactory.Companion(null);
   public static final boolean bouncyCastleAvailable;
   /**
    * Built for every instance at construction, so constructing an instance without the class on
    * the classpath fails; createIfAvailable checks the flag first.
    */
   public final Provider provider = (Provider)(new BouncyCastleJsseProvider());

   static {
      boolean available = false;
      try {
         // Passing false loads the class without running its static initializer; the lookup uses
         // the Companion's class loader.
         Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
               Companion.getClass().getClassLoader());
         available = true;
      } catch (ClassNotFoundException e) {
         // BouncyCastle JSSE is not on the classpath
      }
      bouncyCastleAvailable = available;
   }

   public BouncyCastleSslFactory() {
   }

   /**
    * The marker is ignored; it only selects this overload, which delegates to the no-arg
    * constructor.
    */
   public BouncyCastleSslFactory(DefaultConstructorMarker marker) {
      this();
   }

   public static final boolean getBouncyCastleAvailable() {
      return bouncyCastleAvailable;
   }

   @Override
   public String getSelectedProtocol(SSLSocket socket) {
      // getClass() throws NullPointerException for a null socket before the call is delegated.
      socket.getClass();
      return super.getSelectedProtocol(socket);
   }

   @Override
   public void configureSocket(SSLSocket socket, String hostname, List<Route> protocols) {
      socket.getClass();
      protocols.getClass();
      super.configureSocket(socket, hostname, protocols);
   }

   @Override
   public SSLContext newSslContext() throws NoSuchAlgorithmException {
      // Asks this instance's own provider for TLS instead of the platform default.
      SSLContext context = SSLContext.getInstance("TLS", this.provider);
      context.getClass();
      return context;
   }

   @Override
   public X509TrustManager createTrustManager() {
      try {
         TrustManagerFactory factory = TrustManagerFactory.getInstance("", "");
         // A null KeyStore makes the factory use its default trust material.
         factory.init((KeyStore)null);
         TrustManager[] trustManagers = factory.getTrustManagers();
         trustManagers.getClass();
         // Only a result of exactly one X509TrustManager is returned; zero managers, several
         // managers or another type fall through to the error below.
         if (trustManagers.length == 1) {
            TrustManager manager = trustManagers[0];
            if (manager instanceof X509TrustManager) {
               manager.getClass();
               return (X509TrustManager)manager;
            }
         }

         String managers = Arrays.toString((Object[])trustManagers);
         managers.getClass();
         ThrowHelper5.throwIllegalState("Unexpected default trust managers: ", managers);
         return null;
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, is rethrown unchanged instead of being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates as is; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      public final BouncyCastleSslFactory createIfAvailable() {
         // Returns null when the class probe failed, so callers get no platform at all rather than
         // a half-built one.
         if (isAvailable()) {
            return new BouncyCastleSslFactory(null);
         }
         return null;
      }

      public final boolean isAvailable() {
         return BouncyCastleSslFactory.getBouncyCastleAvailable();
      }
   }
}
