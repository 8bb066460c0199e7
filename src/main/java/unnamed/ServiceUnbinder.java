/*
 * Releases one use of a bound service while holding the holder's lock. If other calls still hold
 * the service, the connection stays open. Otherwise it unbinds, clears the bound flag, service and
 * connection, and always runs the holder's cleanup.
 */
package unnamed;

public final class ServiceUnbinder extends CallbackRunnable {
   public final ServiceHolder holder;

   public ServiceUnbinder(ServiceHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void execute() {
      ServiceHolder current = this.holder;
      synchronized(ServiceHolder.getLock(current)) {
         // Decrements only when the count is positive, so a count already at 0 goes straight to
         // unbinding. For example, 2 becomes 1 and stays open, while 1 becomes 0 and unbinds.
         if (ServiceHolder.getUsageCount(this.holder).get() > 0 && ServiceHolder.getUsageCount(this.holder).decrementAndGet() > 0) {
            ServiceHolder.getLogger(this.holder).debug("Leaving the connection open for other ongoing calls.");
         } else {
            if (ServiceHolder.getService(current) != null) {
               ServiceHolder.getLogger(current).debug("Unbind from service.");
               ServiceHolder.getContext(current).unbindService(ServiceHolder.getServiceConnection(current));
               ServiceHolder.setBound(current, false);
               ServiceHolder.setService(current, null);
               ServiceHolder.setServiceConnection(current, null);
            }

            // Runs even when no service was set.
            ServiceHolder.cleanUp(current);
         }
      }

   }
}
