/*
 * Finds or builds the connection for one call by trying, in order, the call's current connection,
 * a pooled connection, and a new connection on a selected route, which is then connected and
 * pooled. findHealthyConnection repeats findConnection until a connection passes its health check.
 * proceed wraps that search and records any IOException through trackFailure before rethrowing it
 * as a RouteException. trackFailure fills the three failure counters and clears nextPlan,
 * hasMoreRoutes and findReusableConnection read that state, and findConnection resets the counters
 * at the start of each search.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;
import kotlin.Unit;

public final class ConnectionPlan {
   public final Call call;
   /**
    * Route to try before asking the selector. It is set by hasMoreRoutes or after a race lost to a
    * pooled connection, and cleared when used or on any failure.
    */
   public Listener3 nextPlan;
   public final ConnectionPool connectionPool;
   public final ExchangeFinder exchangeFinder;
   public final okhttp3.new_ eventListener;
   /**
    * Failure counters that only trackFailure increments: refusedStreamCount counts
    * ConnectionShutdownException, shutdownCount counts REFUSED_STREAM resets, and other counts
    * everything else.
    */
   public int refusedStreamCount;
   public int other;
   public int shutdownCount;
   public RouteSelector routeSelector;
   public RouteSelector.Selection nextSelectorRoute;

   public ConnectionPlan(ConnectionPool connectionPool, Call call, ExchangeFinder exchangeFinder, okhttp3.new_ eventListener) {
      // Each getClass call serves as a null check and throws NullPointerException on a null
      // argument.
      connectionPool.getClass();
      call.getClass();
      exchangeFinder.getClass();
      eventListener.getClass();
      this.connectionPool = connectionPool;
      this.call = call;
      this.exchangeFinder = exchangeFinder;
      this.eventListener = eventListener;
   }

   public final void trackFailure(IOException e) {
      e.getClass();
      // Any failure drops the queued route, so the next attempt falls back to reuse or the
      // selector.
      this.nextPlan = null;
      if (e instanceof StreamResetException && ((StreamResetException)e).errorCode == ErrorCode.REFUSED_STREAM) {
         ++this.shutdownCount;
      } else if (e instanceof ConnectionShutdownException) {
         ++this.refusedStreamCount;
      } else {
         ++this.other;
      }

   }

   public final Call getCall() {
      return this.call;
   }

   /**
    * Returns false when nothing has failed since the last reset. Otherwise it returns true while
    * any of these remains: a queued route, a reusable connection's route (which it queues), an
    * unused route in the current selection, an unbuilt selector, or a selector with more
    * selections.
    */
   public final boolean hasMoreRoutes() {
      if (this.shutdownCount == 0 && this.refusedStreamCount == 0 && this.other == 0) {
         return false;
      }
      if (this.nextPlan != null) {
         return true;
      }
      Listener3 route = this.findReusableConnection();
      if (route != null) {
         this.nextPlan = route;
         return true;
      }
      RouteSelector.Selection selection = this.nextSelectorRoute;
      if (selection != null && selection.hasNext()) {
         return true;
      }
      RouteSelector selector = this.routeSelector;
      if (selector == null) {
         return true;
      }
      return selector.hasNext();
   }

   public final Listener3 findReusableConnection() {
      // Reuse is only considered with at most one of each of the first two failure kinds and no
      // other failure: counts (1,1,0) pass, while (2,0,0) or (0,0,1) do not. The route is returned
      // only when allocationLimit() is zero and Util.sameAddress matches the call's URL.
      if (this.shutdownCount <= 1 && this.refusedStreamCount <= 1 && this.other <= 0) {
         RealConnection connection = this.exchangeFinder.getConnection();
         if (connection == null) {
            return null;
         }
         synchronized (connection) {
            if (connection.allocationLimit() == 0) {
               if (!Util.sameAddress(connection.route().address().url(), this.call.url())) {
                  return null;
               }
               return connection.route();
            }
         }
         return null;
      }
      return null;
   }

   public final RealConnection findConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingInterval, boolean retryEnabled) throws SocketException, UnknownHostException {
      // A canceled exchange finder reports "Canceled" through IoExceptions2.throwIoException
      // instead of searching.
      if (!this.exchangeFinder.isCanceled()) {
         RealConnection connection = this.exchangeFinder.getConnection();
         if (connection != null) {
            Socket socket;
            synchronized (connection) {
               // The existing connection is kept only while it accepts new streams and matches the
               // call's host and port; otherwise its socket is released under the connection's
               // lock.
               if (!connection.noNewStreams() && this.sameHost(connection.route().address().url())) {
                  socket = null;
               } else {
                  socket = this.exchangeFinder.releaseSocket();
               }
               Unit unit = Unit.INSTANCE;
            }

            // If the finder still holds a connection, that connection is returned; having released
            // a socket at the same time is reported through StateErrors.fail.
            if (this.exchangeFinder.getConnection() != null) {
               if (socket == null) {
                  return connection;
               }
               StateErrors.fail("Check failed.");
               return null;
            }

            // The connection was released, so its socket is closed outside the lock and the
            // listener is notified.
            if (socket != null) {
               Util.closeQuietly(socket);
            }

            this.eventListener.const__2(this.exchangeFinder, connection);
         }

         // With the counters reset, hasMoreRoutes reports false until a new failure is tracked.
         this.shutdownCount = 0;
         this.refusedStreamCount = 0;
         this.other = 0;
         if (this.connectionPool.tryAcquire(this.call, this.exchangeFinder, null, false)) {
            RealConnection pooled = this.exchangeFinder.getConnection();
            pooled.getClass();
            this.eventListener.class__3(this.exchangeFinder, pooled);
            return pooled;
         }

         Listener3 route = this.nextPlan;
         List<Listener3> routes;
         selectRoute: {
            // Route order is the queued nextPlan, then the next route of the current selection,
            // then a new selection from the selector, which is built lazily from the address's
            // route database.
            if (route == null) {
               RouteSelector.Selection selection = this.nextSelectorRoute;
               if (selection != null) {
                  selection.getClass();
                  if (selection.hasNext()) {
                     RouteSelector.Selection current = this.nextSelectorRoute;
                     current.getClass();
                     route = current.next();
                     routes = null;
                     break selectRoute;
                  }
               }

               RouteSelector selector = this.routeSelector;
               if (selector == null) {
                  selector = new RouteSelector(this.call, this.exchangeFinder.getAddress().routeDatabase(), this.exchangeFinder, this.eventListener);
                  this.routeSelector = selector;
               }

               RouteSelector.Selection next = selector.next();
               this.nextSelectorRoute = next;
               routes = next.getRoutes();
               // Cancellation is checked again after selecting routes and before the second pool
               // attempt, which passes the selection's route list.
               if (this.exchangeFinder.isCanceled()) {
                  IoExceptions2.throwIoException("Canceled");
                  return null;
               }

               if (this.connectionPool.tryAcquire(this.call, this.exchangeFinder, routes, false)) {
                  RealConnection pooled = this.exchangeFinder.getConnection();
                  pooled.getClass();
                  this.eventListener.class__3(this.exchangeFinder, pooled);
                  return pooled;
               }

               route = next.next();
            } else {
               route.getClass();
               this.nextPlan = null;
               routes = null;
            }
         }

         RealConnection candidate = new RealConnection(this.connectionPool, route);
         // The candidate is published on the exchange finder only while it connects; the finally
         // block clears it even when connect throws.
         this.exchangeFinder.setCandidate(candidate);

         try {
            candidate.connect(connectTimeout, readTimeout, writeTimeout, pingInterval, retryEnabled, this.exchangeFinder, this.eventListener);
         } finally {
            this.exchangeFinder.setCandidate(null);
         }

         this.exchangeFinder.getAddress().routeDatabase().connected(candidate.route());
         // The final pool attempt passes true. If it yields a connection, the fresh candidate's
         // socket is closed and its route is kept in nextPlan for a later attempt.
         if (this.connectionPool.tryAcquire(this.call, this.exchangeFinder, routes, true)) {
            RealConnection pooled = this.exchangeFinder.getConnection();
            pooled.getClass();
            this.nextPlan = route;
            Util.closeQuietly(candidate.getSocket());
            this.eventListener.class__3(this.exchangeFinder, pooled);
            return pooled;
         }

         // Otherwise the new connection is put in the pool and bound to the exchange finder while
         // its lock is held.
         synchronized (candidate) {
            this.connectionPool.putConnection(candidate);
            this.exchangeFinder.setConnection(candidate);
            Unit unit = Unit.INSTANCE;
         }

         this.eventListener.class__3(this.exchangeFinder, candidate);
         return candidate;
      }
      IoExceptions2.throwIoException("Canceled");
      return null;
   }

   /**
    * Only port and host are compared; the scheme is not.
    */
   public final boolean sameHost(HttpUrlBuilder url) {
      url.getClass();
      HttpUrlBuilder callUrl = this.call.url();
      return url.port() == callUrl.port() && Objects2.areEqual(url.host(), callUrl.host());
   }

   public final RealConnection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingInterval, boolean retryEnabled, boolean extensiveChecks) throws SocketException, UnknownHostException {
      while(true) {
         RealConnection connection = this.findConnection(connectTimeout, readTimeout, writeTimeout, pingInterval, retryEnabled);
         if (connection.isHealthy(extensiveChecks)) {
            return connection;
         }

         // An unhealthy connection is barred from new streams and the loop retries. It stops with
         // "exhausted all routes" only when nextPlan is null, the current selection exists and is
         // used up, and a built selector has no more selections.
         connection.markNoNewStreams();
         if (this.nextPlan == null) {
            RouteSelector.Selection selection = this.nextSelectorRoute;
            boolean routesLeft = true;
            if (selection != null ? !selection.hasNext() : false) {
               RouteSelector selector = this.routeSelector;
               if (selector != null) {
                  routesLeft = selector.hasNext();
               }

               if (!routesLeft) {
                  IoExceptions2.throwIoException("exhausted all routes");
                  return null;
               }
            }
         }
      }
   }

   public final SessionControl proceed(OkHttpClient client, Chain chain) {
      client.getClass();
      chain.getClass();
      try {
         // Timeouts come from the chain, and extensive health checks apply to every method other
         // than GET.
         return this.findHealthyConnection(chain.connectTimeout(), chain.readTimeout(), chain.writeTimeout(), client.interface__2(), client.b(),
                 !Objects2.areEqual(chain.request().method(), "GET")).proceed(client, chain);
      } catch (RouteException e) {
         // A RouteException is recorded through its try__3() value and rethrown as is; any other
         // IOException is recorded and wrapped in a new RouteException.
         this.trackFailure(e.try__3());
         throw e;
      } catch (IOException e) {
         this.trackFailure(e);
         throw new RouteException(e);
      }
   }
}
