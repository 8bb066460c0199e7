package unnamed;

/**
 * Adapts HttpManager to Server by forwarding start and stop unchanged.
 */
public final class ServiceLifecycle implements Server {
   public final HttpManager service;

   public ServiceLifecycle(HttpManager service) {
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
