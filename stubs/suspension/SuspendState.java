package suspension;

/** Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under an invented name. */
public enum SuspendState {
    COROUTINE_SUSPENDED
}
