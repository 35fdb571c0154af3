/*
 * Value object for one twinkling map point, with position, colour, period and phase, compared and
 * hashed field by field.
 */
package app.galtaro;

import com.google.android.gms.internal.measurement.P_2;

/**
 * Мерцающая точка карты: позиция, цвет, период мерцания ([periodMs]) и фаза ([phase]).
 */
public final class TwinkleDot {

    public final long position;

    public final long color;

    public final int periodMs;

    /**
     * Фаза мерцания.
     */
    public final float phase;

    /**
     * The parameter order is phase, period, position, colour, which is the order
     * HubNetworkMap.TWINKLE_DOTS uses.
     */
    public TwinkleDot(float phase, int periodMs, long position, long color) {
        this.position = position;
        this.color = color;
        this.periodMs = periodMs;
        this.phase = phase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwinkleDot other)) {
            return false;
        }
        // phase uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which matches
        // Float.hashCode below.
        return f0.c_2.b(this.position, other.position)
                && g0.w_2.c(this.color, other.color)
                && this.periodMs == other.periodMs
                && Float.compare(this.phase, other.phase) == 0;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over position, colour, periodMs and phase, in the same order as
        // equals.
        int result = Long.hashCode(this.position) * 31;
        int h = g0.w_2.h;
        int withColor = P_2.e(result, 31, this.color);
        int withPeriod = t.i_2.c(this.periodMs, withColor, 31);
        return Float.hashCode(this.phase) + withPeriod;
    }

    @Override
    public final String toString() {
        // position and colour are formatted through f0.c_2.j and g0.w_2.i rather than printed as
        // raw longs.
        return P_2.m("TwinkleDot(position=", f0.c_2.j(this.position), ", color=", g0.w_2.i(this.color), ", periodMs=").append(this.periodMs)
                .append(", phase=").append(this.phase).append(")").toString();
    }
}
