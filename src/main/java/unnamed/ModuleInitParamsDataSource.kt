/*
 * Collects init params from every native module returned by nativeModuleProvider, but only when
 * the useVsyncDispatchSystemServerInitParams flag is on; otherwise the result is empty. Work runs
 * on blockingTaskDispatcher, and each module is handled inside its own runCatching, so one failing
 * module is reported and skipped while the loop continues. For each module, adLoader.loadAd
 * receives a started event, then either a success or failure event carrying elapsed milliseconds
 * and the module name as tags.
 */
package unnamed

/**
 * Produces the list of [ModuleInitParams] from the registered native modules.
 * A failing module is reported as a diagnostic event.
 */
class ModuleInitParamsDataSource(
  private val nativeModuleProvider: UnityInitListenersProvider,
  private val adLoader: AdLoader3,
  private val blockingTaskDispatcher: TaskDispatcher2,
  private val useVsyncDispatchSystemServerInitParams: BooleanProvider2,
) : DataSource {

  override suspend fun getParams(): List<ModuleInitParams> =
    if (useVsyncDispatchSystemServerInitParams()) {
      executeInContextSuspend(blockingTaskDispatcher) { generateParams() }
    } else {
      emptyList()
    }

  private fun generateParams(): List<ModuleInitParams> {
    val initParams = newList<ModuleInitParams>()
    // One map instance is passed to every module's initParams call in this loop.
    val serverExperiments = newMap()
    for (module in nativeModuleProvider()) {
      // Timing starts before moduleName(), so the failure time also covers a module whose name
      // lookup throws.
      val startTime = MonotonicClock.realtimeMillis()
      runCatching {
        val nativeModuleName = module.moduleName()

        adLoader.loadAd(
          DiagnosticEventKind.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_PARAMS_STARTED,
          tags = mapOf("module_name" to nativeModuleName),
        )

        val initParamsBytes = module.initParams(serverExperiments)
        // A module returning null bytes adds no entry but still logs the success event.
        if (initParamsBytes != null) {
          val builder = ModuleInitParamsDsl.create(ModuleInitParams.newBuilder())
          builder.setModuleName(nativeModuleName)
          builder.setInitParams(initParamsBytes.toByteString())
          builder.setClassName(module.javaClass.name)
          initParams.add(builder.build())
        }

        adLoader.loadAd(
          DiagnosticEventKind.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_PARAMS_SUCCESS_TIME,
          elapsedSince(startTime).toMillis(),
          mapOf("module_name" to nativeModuleName),
        )
      }.onFailure {
        // The name is looked up again under its own runCatching because moduleName() itself may be
        // what threw.
        val nativeModuleName = runCatching{ module.moduleName() }.getOrDefault("")

        adLoader.loadAd(
          DiagnosticEventKind.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_PARAMS_FAILURE_TIME,
          elapsedSince(startTime).toMillis(),
          mapOf(
            "module_name" to nativeModuleName,
            "reason" to "uncaught_exception",
            "reason_debug" to it.getStackTraceString()
          )
        )
      }
    }
    return initParams.asImmutable()
  }
}
