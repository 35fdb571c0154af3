/*
 * Repeats one of two calls, and the constructor used sets mode. Mode 0 stores a Z.o_2 and content
 * and calls p0_2.d. Mode 1 stores a z.h_2 and calls its a method with key and content. The two
 * modes share fields, so key and changed swap roles: mode 0 ORs 1 into key, mode 1 into changed.
 */
package app.galtaro;

import F4.B_2;

import androidx.datastore.preferences.protobuf.p0_2;

public final class ModifierContentLambda extends T4.j implements S4.e_2 {
    public final int mode;

    public final Object target;
    public final Object content;

    public final int key;
    public final int changed;

    public ModifierContentLambda(Z.o_2 target, S4.f_2 body, int key, int changed) {
        super(2);
        this.mode = 0;
        this.target = target;
        this.content = body;
        this.key = key;
        this.changed = changed;
    }

    public ModifierContentLambda(z.h_2 target, int key, Object obj, int i) {
        super(2);
        this.mode = 1;
        this.target = target;
        this.key = key;
        this.content = obj;
        this.changed = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        int mode = this.mode;
        N.p_2 composer = (N.p_2) obj;
        ((Number) obj2).intValue();
        // Only mode 0 has its own case, and any other value runs the z.h_2 branch.
        switch (mode) {
            case 0:
                p0_2.d((Z.o_2) target, (S4.f_2) content, composer, N.c_2.X(this.key | 1), this.changed);
                return B_2.a;
            default:
                ((z.h_2) target).a(this.key, content, composer, N.c_2.X(this.changed | 1));
                return B_2.a;
        }
    }
}
