// Stand-in for Hilt's GeneratedComponentManager under the name the copied component holder uses.
package managers;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentManager extends GeneratedComponentManager<Object> {
}
