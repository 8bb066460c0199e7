/*
 * Base task that fixes config, ordering and retention at construction and takes a RewardRules
 * model later; its overridable hooks default to false, -1 or doing nothing.
 */
package unnamed

public abstract class ModelTask(
  private val config: AdState,
  private val ordered: Boolean,
  private val retained: Boolean,
) : Router() {
  private lateinit var model: RewardRules

  public open fun isStrict(): Boolean = false

  public fun getModel(): RewardRules = model

  public fun setModel(e: RewardRules) {
    model = e
  }

  public override fun onResult(o: Any?) {
    super.onResult(o)
    // The model must be set through setModel or initModel before any result arrives, otherwise the
    // lateinit read throws.
    getModel().refresh()
  }

  public open fun isEnabled2(): Boolean = false

  public open fun getTimeout(): Long = -1

  public fun initModel(e: RewardRules) {
    setModel(e)
  }

  public open fun onProgress(i: Int) {
  }

  public open fun shouldSkip(): Boolean = false

  public open fun shouldContinue(l: Long): Boolean = false

  public fun isOrdered(): Boolean = ordered

  public fun isRetained(): Boolean = retained

  public fun getConfig(): AdState = config
}
