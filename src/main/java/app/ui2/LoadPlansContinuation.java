/*
 * Resume point for StateCollector.j that keeps the last resumed result and a step counter in label
 * between calls.
 */
package app.ui2;

import app.flow.StateCollector;

public final class LoadPlansContinuation extends L4.c_2 {
    public Object result;
    public int label;
    public final StateCollector collector;

    public LoadPlansContinuation(StateCollector collector, J4.d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Only the sign bit is set, so the step value in the lower bits of label survives when j
        // is entered again.
        this.label |= Integer.MIN_VALUE;
        return this.collector.j(null, this);
    }
}
