package unnamed;

import io.milton.simpleton.SimpletonServer;

/**
 * Adapts the HTTP server to Server by forwarding start and stop unchanged.
 */
public final class ServiceLifecycle implements Server {
   public final SimpletonServer service;

   public ServiceLifecycle(SimpletonServer service) {
      this.service = service;
   }

   @Override
   public void start() {
      this.service.start();
   }

   @Override
   public void stop() {
      this.service.stop();
   }
}
