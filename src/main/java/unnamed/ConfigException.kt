/*
 * Builds an exception from a Biome and a ThemeConfig, which defaults to the provider's default
 * config. observe delegates to the config's renderer.
 */
package unnamed

class ConfigException(
    private val provider: Biome,
    private val config: ThemeConfig = provider.defaultConfig()
) : BaseException(
    provider.toString(),
    config.summary(),
    provider.code
) {

    fun getProvider(): Biome = provider

    fun getConfig(): ThemeConfig = config

    override fun observe(unobtrusive: Boolean): Converter4<Unit, CanvasItem> = config.renderer.observe(unobtrusive)

}
