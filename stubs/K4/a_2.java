package K4;

/** Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its obfuscated name. */
public enum a_2 {
    COROUTINE_SUSPENDED
}
