/*
 * Singleton producer that throws IllegalStateException whenever invoked; it backs the fallback
 * lifecycle owner local, so reading it without a provided owner fails.
 */
package ui.lifecycle;

import functions.Producer;

import runtime.LambdaBase;

public final class MissingLifecycleOwnerProvider extends LambdaBase implements Producer {
    public static final MissingLifecycleOwnerProvider INSTANCE = new MissingLifecycleOwnerProvider(0);

    public MissingLifecycleOwnerProvider(int arity) {
        super(arity);
    }

    @Override // functions.Producer
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());
    }
}
