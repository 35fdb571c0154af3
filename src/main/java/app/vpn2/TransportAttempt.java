package app.vpn2;

import com.pelneno.shared.models.ConnectionConfig;

/**
 * Immutable value for one connection attempt: config, port, label and transport type. Equality
 * compares all four fields.
 */
public final class TransportAttempt {
    public final ConnectionConfig config;
    public final java.lang.String label;
    public final int port;
    public final java.lang.String transportType;

    public TransportAttempt(ConnectionConfig config, int port, java.lang.String label, java.lang.String transportType) {
        this.config = config;
        this.port = port;
        this.label = label;
        this.transportType = transportType;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransportAttempt)) {
            return false;
        }
        TransportAttempt other = (TransportAttempt) obj;
        if (!T4.i_2.a(this.config, other.config)) {
            return false;
        }
        if (this.port != other.port) {
            return false;
        }
        if (!T4.i_2.a(this.label, other.label)) {
            return false;
        }
        return T4.i_2.a(this.transportType, other.transportType);
    }

    @Override
    public final int hashCode() {
        // Folds config, port, label and transportType with multiplier 31; config and transportType
        // must be non-null or hashCode throws NullPointerException.
        return this.transportType.hashCode() + L1.a_2.d(t.i_2.c(this.port, this.config.hashCode() * 31, 31), 31, this.label);
    }

    @Override
    public final java.lang.String toString() {
        return "TransportAttempt(config=" + this.config + ", port=" + this.port + ", label=" + this.label + ", transportType=" + this.transportType + ")";
    }
}
