// Stand-in for Hilt's EntryPoints.get with its arguments swapped.
package entrypoints;

import dagger.hilt.EntryPoints;

public final class EntryPointAccess {
    private EntryPointAccess() {
    }

    public static <T> T get(Class<T> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }
}
