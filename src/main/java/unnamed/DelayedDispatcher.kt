package unnamed

sealed class DelayedDispatcher : MainDispatcher(), Scheduler2
