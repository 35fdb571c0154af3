package host;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import com.android.internal.net.VpnConfig;
import java.io.File;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the system's VPN interface, which Robolectric lacks: establish() hands back a descriptor of a
 * plain file instead of a TUN device and keeps the builder's config (lastConfig) as the system would apply it.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    public static volatile VpnConfig lastConfig;

    @RealObject private VpnService.Builder realBuilder;

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        lastConfig = ReflectionHelpers.getField(realBuilder, "mConfig");
        File tun = File.createTempFile("tun", ".dev");
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
