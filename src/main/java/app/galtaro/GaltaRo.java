/*
 * Holds a center packed in a long and two float radii, and builds equality, hashing and text from
 * all three.
 */
package app.galtaro;

import com.google.android.gms.internal.measurement.P_2;

public final class GaltaRo {
    public final long center;
    public final float radiusX;
    public final float radiusY;

    public GaltaRo(float f, float f2, long j) {
        this.center = j;
        this.radiusX = f;
        this.radiusY = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GaltaRo)) {
            return false;
        }
        GaltaRo galtaRo = (GaltaRo) obj;
        // Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        return f0.c_2.b(this.center, galtaRo.center) && Float.compare(this.radiusX, galtaRo.radiusX) == 0 && Float.compare(this.radiusY, galtaRo.radiusY) == 0;
    }

    @Override
    public final int hashCode() {
        // The center hash is multiplied by 31, radiusX is folded in by P_2.d, and radiusY's hash
        // is added last.
        return Float.hashCode(this.radiusY) + P_2.d(this.radiusX, (Long.hashCode(this.center) * 31) + 0, 31);
    }

    @Override
    public final String toString() {
        return "GaltaRo(center=" + f0.c_2.j(this.center) + ", radiusX=" + this.radiusX + ", radiusY=" + this.radiusY + ")";
    }
}
