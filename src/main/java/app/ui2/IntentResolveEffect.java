/*
 * Combines three values into an EntryState. h copies the MessageState, Intent and String into a
 * new instance's fields and runs s, which builds the result from those fields.
 */
package app.ui2;

import android.content.Intent;

public final class IntentResolveEffect extends L4.j implements S4.g {

    public MessageState L$0;
    public Intent L$1;
    public String L$2;

    public IntentResolveEffect(int v, J4.d_2 continuation0) {
        super(v, continuation0);
    }

    @Override
    public final Object h(Object object0, Object object1, Object object2, Object object3) {
        MessageState state0 = (MessageState)object0;
        Intent intent0 = (Intent)object1;
        String s = (String)object2;
        J4.d_2 continuation0 = (J4.d_2)object3;
        // Each call gets its own instance, so calls that overlap cannot overwrite each other's
        // stored fields.
        IntentResolveEffect intentResolveEffect0 = new IntentResolveEffect(4, continuation0);
        intentResolveEffect0.L$0 = state0;
        intentResolveEffect0.L$1 = intent0;
        intentResolveEffect0.L$2 = s;
        return intentResolveEffect0.s(F4.B_2.a);
    }

    @Override
    public final Object s(Object object0) {
        K4.a_2 coroutineSingletons0 = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(object0);
        return new EntryState(this.L$0, this.L$1, this.L$2);
    }
}
