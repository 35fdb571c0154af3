package host;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import com.android.internal.net.VpnConfig;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the system's VPN interface, which Robolectric lacks: numeric addresses parse on the JVM, apps are checked with the
 * PackageManager, establish() hands back a descriptor of a
 * plain file instead of a TUN device and keeps the builder's config (lastConfig) as the system would apply it.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    public static volatile VpnConfig lastConfig;

    @RealObject private VpnService.Builder realBuilder;

    // The String forms parse with Android's InetAddress.parseNumericAddress, which the JVM lacks.
    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) throws UnknownHostException {
        // getByName also resolves host names, which Android's numeric parsing rejects with an
        // IllegalArgumentException.
        return realBuilder.addAddress(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) throws UnknownHostException {
        return realBuilder.addRoute(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) throws UnknownHostException {
        return realBuilder.addDnsServer(InetAddress.getByName(address));
    }

    // The system checks the package through its package service; here the service's own PackageManager answers.
    @Implementation
    protected void verifyApp(String packageName) throws PackageManager.NameNotFoundException {
        VpnService service = ReflectionHelpers.getField(realBuilder, "this$0");
        service.getPackageManager().getApplicationInfo(packageName, 0);
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        // This always succeeds, whereas Android's establish gives null when the app has not been
        // prepared.
        lastConfig = ReflectionHelpers.getField(realBuilder, "mConfig");
        File tun = File.createTempFile("tun", ".dev");
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
