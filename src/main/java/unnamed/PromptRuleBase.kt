package unnamed

/**
 * The base of the post-start prompt rules that MainPostPolicy tries; the argument is unused.
 */
abstract class PromptRuleBase(@Suppress("UNUSED_PARAMETER") marker: Any?) : ActivityAdGate
