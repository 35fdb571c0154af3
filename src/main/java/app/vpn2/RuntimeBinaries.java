package app.vpn2;

/**
 * Value holder for the install directory, the xray binary and its geoip and geosite data files;
 * equality compares all four.
 */
public final class RuntimeBinaries {
    public final java.io.File geoipData;
    public final java.io.File geositeData;
    public final java.io.File installDir;
    public final java.io.File xrayBinary;

    public RuntimeBinaries(java.io.File installDir, java.io.File xrayBinary, java.io.File geoipData, java.io.File geositeData) {
        this.installDir = installDir;
        this.xrayBinary = xrayBinary;
        this.geoipData = geoipData;
        this.geositeData = geositeData;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuntimeBinaries)) {
            return false;
        }
        RuntimeBinaries runtimeBinaries = (RuntimeBinaries) obj;
        if (!T4.i_2.a(this.installDir, runtimeBinaries.installDir)) {
            return false;
        }
        if (!T4.i_2.a(this.xrayBinary, runtimeBinaries.xrayBinary)) {
            return false;
        }
        if (!T4.i_2.a(this.geoipData, runtimeBinaries.geoipData)) {
            return false;
        }
        return T4.i_2.a(this.geositeData, runtimeBinaries.geositeData);
    }

    @Override
    public final int hashCode() {
        // Folds the four files with multiplier 31 in field order; all four must be non-null or
        // hashCode throws NullPointerException.
        return this.geositeData.hashCode() + ((this.geoipData.hashCode() + ((this.xrayBinary.hashCode() + (this.installDir.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final java.lang.String toString() {
        return "RuntimeBinaries(installDir=" + this.installDir + ", xrayBinary=" + this.xrayBinary + ", geoipData=" + this.geoipData + ", geositeData=" + this.geositeData + ")";
    }
}
