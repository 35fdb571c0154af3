package G2;

import android.content.Intent;

/** Stand-in for a custom-tabs intent builder under an obfuscated name: b is the VIEW intent, a() builds it (no tab extras). */
public final class c0_2 {
    public final Object b = new Intent(Intent.ACTION_VIEW);

    public c0_2(int flags) {}

    public G.w_2 a() {
        return new G.w_2(b, null);
    }
}
