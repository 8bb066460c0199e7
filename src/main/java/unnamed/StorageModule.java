/*
 * Builds the storage and coroutine objects other code depends on. Key-value storages come from
 * StorageManager by storage type, while DataStore instances are created by createStore and its
 * siblings, each over a named file and a scope made from the given dispatcher. The provide*Scope
 * methods combine a shared job, an element from ConfigSource, a CoroutineName and an exception
 * handler. A last group returns protos filled with fixed values. File and storage lookups report a
 * missing application context through Errors3.fail.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineName;

public final class StorageModule {
 /**
  * The three storage factories differ only in the StorageType they pass to createStorage.
  */
 public KeyValueStorage createPrivateStorage(ContextHolder5 holder) {
  return createStorage(StorageManager.StorageType.PRIVATE, holder);
 }

 public KeyValueStorage createPublicStorage(ContextHolder5 holder) {
  return createStorage(StorageManager.StorageType.PUBLIC, holder);
 }

 public KeyValueStorage createMemoryStorage(ContextHolder5 holder) {
  return createStorage(StorageManager.StorageType.MEMORY, holder);
 }

 public androidx.datastore.core.DataStore<ProtoMessage> createDefaultStore(ContextHolder5 context,
                                             TaskDispatcher2 ioFactory) {
  return createStore(context, ioFactory, "");
 }

 public androidx.datastore.core.DataStore<ProtoMessage> createIapStore(ContextHolder5 context,
                                         TaskDispatcher2 ioFactory) {
  // The file name is only handed to the lambda in createStore, so the file is not looked up until
  // that lambda is invoked.
  return createStore(context, ioFactory, "iap_transaction.pb");
 }

 public androidx.datastore.core.DataStore<ProtoMessage> createNativeConfigStore(ContextHolder5 context,
                                                  TaskDispatcher2 ioFactory) {
  return createStore(context, ioFactory, "native_configuration.pb");
 }

 public androidx.datastore.core.DataStore<ProtoMessage> createPrivacyStore(ContextHolder5 context,
                                             TaskDispatcher2 ioFactory) {
  return createStore(context, ioFactory, "privacy.pb");
 }

 public ConfigSource createClock() {
  return new ClockConfigSource();
 }

 /**
  * The three TaskDispatcher2 factories return Constants values unchanged and create nothing
  * themselves.
  */
 public TaskDispatcher2 createDefaultFactory() {
  return Constants.getDefaultFactory();
 }

 public TaskDispatcher2 createIoFactory() {
  return Constants.getDefaultBehavior();
 }

 public TaskDispatcher2 createMainFactory() {
  return Constants.getDefaultTransition();
 }

 public androidx.datastore.core.DataStore<ProtoMessage> createStore(ContextHolder5 context,
                                      TaskDispatcher2 ioFactory,
                                      String fileName) {
  // The scope combines ioFactory with the element from ProviderFactory2.create, and the file comes
  // from a lambda, so a missing context surfaces only when the file is requested.
  return ci2.try__3(ci2.for__4,
          new ProtoMessageSerializer(),
          null,
          null,
          CoroutineScopes.fromContext(ioFactory.plus(ProviderFactory2.create(null, 1, null))),
          () -> getDataStoreFile(context, fileName),
          4,
          null);
 }

 public androidx.datastore.core.DataStore<WebViewConfig> createTypedStore(ContextHolder5 context,
                                            TaskDispatcher2 ioFactory) {
  // Same construction as createStore but for WebViewConfig values, with ProtoSerializer and the
  // file from getWebViewConfigFile.
  return ci2.try__3(ci2.for__4,
          new ProtoSerializer(),
          null,
          null,
          CoroutineScopes.fromContext(ioFactory.plus(ProviderFactory2.create(null, 1, null))),
          () -> getWebViewConfigFile(context),
          4,
          null);
 }

 public androidx.datastore.core.DataStore<ProtoMessage> createRetryingStore(ContextHolder5 context,
                                              TaskDispatcher2 ioFactory,
                                              SuspendingStore<ProtoMessage> migration) {
  // Differs from createStore by passing the single migration in a one-element list, reading
  // glinfo.pb, and passing 2 instead of 4 as the trailing int.
  return ci2.try__3(ci2.for__4,
          new ProtoMessageSerializer(),
          null,
          Lists3.singletonList(migration),
          CoroutineScopes.fromContext(ioFactory.plus(ProviderFactory2.create(null, 1, null))),
          () -> getGlInfoFile(context),
          2,
          null);
 }

 public kotlinx.coroutines.Job createScopedProvider(DiagnosticSink sink) {
  kotlinx.coroutines.Job job = JobUtilsKt.createJob(null, 1, null);
  // The lambda given to job.G calls flushOnError with the sink and the cause it receives.
  job.G(cause -> flushOnError(sink, cause));
  return job;
 }

 public CoroutineScope provideCoherenceScope(ConfigSource clock,
                                  ThrowingHandler exceptionHandler,
                                  kotlinx.coroutines.Job job) {
  // Only this scope takes clock.getRemote(); every other provide*Scope method uses
  // clock.getDefault(). With CoroutineContext.plus, an element added later replaces an earlier one
  // with the same key.
  return CoroutineScopes.fromContext(job.plus(clock.getRemote())
          .plus(new CoroutineName("coherence_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideInitScope(ConfigSource clock,
                             ThrowingHandler exceptionHandler,
                             kotlinx.coroutines.Job job) {
  // This and the scope methods below it differ only in the CoroutineName. Because they all receive
  // the same job, cancelling that job reaches coroutines in all of them.
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("init_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideShowScope(ConfigSource clock,
                             ThrowingHandler exceptionHandler,
                             kotlinx.coroutines.Job job) {
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("show_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideLoadScope(ConfigSource clock,
                             ThrowingHandler exceptionHandler,
                             kotlinx.coroutines.Job job) {
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("load_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideAdRefreshScope(ConfigSource clock,
                                  ThrowingHandler exceptionHandler,
                                  kotlinx.coroutines.Job job) {
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("ad_refresh_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideTransactionScope(ConfigSource clock,
                                    ThrowingHandler exceptionHandler,
                                    kotlinx.coroutines.Job job) {
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("transaction_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideIlrdScope(ConfigSource clock,
                             ThrowingHandler exceptionHandler,
                             kotlinx.coroutines.Job job) {
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("ilrd_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideLifecycleScope(ConfigSource clock,
                                  ThrowingHandler exceptionHandler,
                                  kotlinx.coroutines.Job job) {
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("lifecycle_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideTokenScope(ConfigSource clock,
                              ThrowingHandler exceptionHandler,
                              kotlinx.coroutines.Job job) {
  // The scope name here is get_token_scope, which differs from the method name.
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("get_token_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideOfferwallScope(ConfigSource clock,
                                  ThrowingHandler exceptionHandler,
                                  kotlinx.coroutines.Job job) {
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("offerwall_scope"))
          .plus(exceptionHandler));
 }

 public CoroutineScope provideOmidScope(ConfigSource clock,
                             ThrowingHandler exceptionHandler,
                             kotlinx.coroutines.Job job) {
  return CoroutineScopes.fromContext(job.plus(clock.getDefault())
          .plus(new CoroutineName("omid_scope"))
          .plus(exceptionHandler));
 }

 /**
  * The five as* methods all call wrapSource, so each returns a new AndroidByteStringDataSource
  * over the given store.
  */
 public SessionService asSharedSource(androidx.datastore.core.DataStore<ProtoMessage> store) {
  return wrapSource(store);
 }

 public SessionService asCached(androidx.datastore.core.DataStore<ProtoMessage> store) {
  return wrapSource(store);
 }

 public SessionService asValue(androidx.datastore.core.DataStore<ProtoMessage> store) {
  return wrapSource(store);
 }

 public SessionService asStream(androidx.datastore.core.DataStore<ProtoMessage> store) {
  return wrapSource(store);
 }

 public SessionService asSource(androidx.datastore.core.DataStore<ProtoMessage> store) {
  return wrapSource(store);
 }

 /**
  * Each createCacheConfig call builds a separate proto, so the four item slots receive equal but
  * distinct messages, and the nested revenue and status messages are built before being set.
  */
 public NetworkConfigProto createNetworkConfig() {
  ProtoWrapper5.Companion companion = ProtoWrapper5.Companion;
  NetworkConfigProto.Builder builder = NetworkConfigProto.newBuilder();
  ProtoWrapper5 wrapper = companion.wrap(builder);
  wrapper.setHeader(createRetryConfig());
  wrapper.addItem(createCacheConfig());
  wrapper.setFooter(createCacheConfig());
  wrapper.replaceItem(createCacheConfig());
  wrapper.addBackItem(createCacheConfig());
  RevenueEventBuilder.Companion revenueCompanion = RevenueEventBuilder.Companion;
  RevenueEventProto.Builder revenueBuilder = RevenueEventProto.newBuilder();
  RevenueEventBuilder revenueWrapper = revenueCompanion.wrap(revenueBuilder);
  revenueWrapper.setEnabled(true);
  revenueWrapper.setCount(10);
  revenueWrapper.setType(30000);
  revenueWrapper.setFlag(false);
  wrapper.setMetadata(revenueWrapper.build());
  ProtoWrapper6.Companion statusCompanion = ProtoWrapper6.Companion;
  StatusProto.Builder statusBuilder = StatusProto.newBuilder();
  ProtoWrapper6 statusWrapper = statusCompanion.wrap(statusBuilder);
  statusWrapper.setEnabled(true);
  wrapper.setStatus(statusWrapper.build());
  wrapper.setCount(4);
  return wrapper.build();
 }

 /**
  * Fixed values, built fresh on every call like the other config factories below.
  */
 public RetryConfigProto createRetryConfig() {
  ProtoDsl.Companion companion = ProtoDsl.Companion;
  RetryConfigProto.Builder builder = RetryConfigProto.newBuilder();
  ProtoDsl dsl = companion.wrap(builder);
  dsl.setLimit(30000);
  dsl.setFlags(10000);
  dsl.setVersion(750);
  return dsl.build();
 }

 public CacheConfigProto createCacheConfig() {
  CacheConfigDsl.Companion companion = CacheConfigDsl.Companion;
  CacheConfigProto.Builder builder = CacheConfigProto.newBuilder();
  CacheConfigDsl dsl = companion.wrap(builder);
  // The backoff and timeout sub-messages are built anew on each call instead of being shared.
  dsl.setBackoffConfig(createBackoffConfig());
  dsl.setNetworkTimeouts(createNetworkTimeouts());
  return dsl.build();
 }

 public BackoffConfigProto createBackoffConfig() {
  BackoffConfigDsl.Companion companion = BackoffConfigDsl.Companion;
  BackoffConfigProto.Builder builder = BackoffConfigProto.newBuilder();
  BackoffConfigDsl dsl = companion.wrap(builder);
  dsl.setMaxDuration(120000);
  dsl.setBaseDelay(500);
  dsl.setJitter(0.1F);
  dsl.setFlag(false);
  dsl.setMaxDelay(2500);
  dsl.setMultiplier(2.0F);
  return dsl.build();
 }

 public NetworkTimeoutsProto createNetworkTimeouts() {
  NetworkTimeoutsDsl.Companion companion = NetworkTimeoutsDsl.Companion;
  NetworkTimeoutsProto.Builder builder = NetworkTimeoutsProto.newBuilder();
  NetworkTimeoutsDsl dsl = companion.wrap(builder);
  dsl.setConnectTimeout(30000);
  dsl.setReadTimeout(30000);
  dsl.setWriteTimeout(30000);
  dsl.setOverallTimeout(30000);
  return dsl.build();
 }

 public static File getGlInfoFile(ContextHolder5 context) {
  Context ctx = context.getContext();
  // The file is only requested when a context is present; a null context or a null file both lead
  // to Errors3.fail.
  File file = ctx == null ? null : DatastoreFiles.getDatastoreFile(ctx, "glinfo.pb");
  if (file == null) {
   Errors3.fail("GlInfoDataStore: ApplicationContext not initialized");
  }
  // If Errors3.fail returns normally, the null file is returned to the caller.
  return file;
 }

 public static File getDataStoreFile(ContextHolder5 context, String fileName) {
  Context ctx = context.getContext();
  File file = ctx == null ? null : DatastoreFiles.getDatastoreFile(ctx, fileName);
  if (file == null) {
   Errors3.fail("DataStore: ApplicationContext not initialized");
  }
  return file;
 }

 public static File getWebViewConfigFile(ContextHolder5 context) {
  Context ctx = context.getContext();
  File file = ctx == null ? null : DatastoreFiles.getDatastoreFile(ctx, "");
  if (file == null) {
   Errors3.fail("WebViewConfigDataStore: ApplicationContext not initialized");
  }
  return file;
 }

 /**
  * The cause argument is never read; the flush runs whatever the cause, and any Throwable it
  * throws is logged rather than propagated.
  */
 public static Unit flushOnError(DiagnosticSink sink, Throwable throwable) {
  try {
   sink.flush();
  } catch (Throwable err) {
   ErrorLogger.log("Failed to flush diagnostic events", err);
  }
  // Returns Unit.INSTANCE so the method fits a Kotlin function type that returns Unit.
  return Unit.INSTANCE;
 }

 public KeyValueStorage createStorage(StorageManager.StorageType storageType,
                                      ContextHolder5 context) {
  Context ctx = context.getContext();
  if (ctx == null) {
   Errors3.fail("JsonStorage: ApplicationContext not initialized");
   return null;
  } else if (StorageManager.isInitialized(ctx)) {
   return StorageManager.createFileStorage(storageType);
  } else {
   Errors3.fail("StorageManager failed to initialize");
   // Both failure paths return null if Errors3.fail returns.
   return null;
  }
 }

 public SessionService wrapSource(androidx.datastore.core.DataStore<ProtoMessage> source) {
  // A new wrapper is created on every call, so callers never share one instance.
  return new AndroidByteStringDataSource(source);
 }
}
