package runtime;

/** Stand-in for kotlin.Unit under an invented name: the same one instance as core.UnitValue. */
public final class UnitValue extends core.UnitValue {
    private UnitValue() {}
}
