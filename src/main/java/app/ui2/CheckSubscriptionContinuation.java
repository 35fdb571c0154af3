/*
 * Resume point for StateCollector.j that keeps the last resumed result and a step counter in label
 * between calls.
 */
package app.ui2;

import app.flow.StateCollector;

public final class CheckSubscriptionContinuation extends L4.c_2 {
    public Object result;
    public int label;
    public final StateCollector collector;

    public CheckSubscriptionContinuation(StateCollector collector, J4.d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits of label unchanged before j is entered again
        // with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.j(null, this);
    }
}
