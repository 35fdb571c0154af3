/*
 * Resolves lifecycleOwner once, at class initialization, by reflectively calling
 * getLocalLifecycleOwner on the Compose UI platform class when that accessor exists and isn't
 * deprecated. Otherwise it falls back to a StaticProvidableLocal backed by
 * MissingLifecycleOwnerProvider.
 */
package ui.lifecycle;

import core.DeprecationMarker;
import core.FailureResult;

import app.sync.StaticProvidableLocal;
import app.sync.ProvidableLocal;

import base.AppLog;

import runtime.Checks;

import androidx.lifecycle.t_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LifecycleOwnerLocalHolder {
    public static final ProvidableLocal lifecycleOwner;

    static {
        Object obj;
        try {
            ClassLoader classLoader = t_2.class.getClassLoader();
            // A null class loader throws here and lands in the catch, which leads to the fallback.
            Checks.checkNotNull(classLoader);
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", null);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                // The annotations are scanned before invoking, so a deprecated accessor is never
                // called.
                if (i < length) {
                    // A deprecated accessor is not used
                    if (annotations[i] instanceof DeprecationMarker) {
                        obj = null;
                        break;
                    }
                    i++;
                } else {
                    Object invoked = method.invoke(null, null);
                    // A result of any other type is treated like absence and also gets the
                    // fallback.
                    obj = invoked instanceof ProvidableLocal ? (ProvidableLocal) invoked : null;
                    break;
                }
            }
        } catch (Throwable th) {
            obj = AppLog.failure(th);
        }
        if (obj instanceof FailureResult) {
            obj = null;
        }
        ProvidableLocal local = (ProvidableLocal) obj;
        if (local == null) {
            local = new StaticProvidableLocal(MissingLifecycleOwnerProvider.INSTANCE);
        }
        lifecycleOwner = local;
    }
}
