package G;

import android.content.pm.PackageManager;

/** Stand-in for the obfuscated API 33 helper G.j: a gives the plain (zero) flags of a package query. */
public final class j {
    private j() {}

    public static PackageManager.ResolveInfoFlags a() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
