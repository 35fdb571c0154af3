/*
 * Stores the arguments of one row call and replays it from l. The ServerRegion constructor sets
 * variant 0, which leads to RegionRows.regionRow; the two-action constructor sets variant 1, which
 * leads to ActionRows.actionRow. first and second are shared slots whose types follow the variant,
 * and l passes on the composer and the changed mask with bit 0 set.
 */
package app.galtaro;

import F4.B_2;

import app.controls.ActionRows;
import app.regions.RegionRows;

import com.pelneno.shared.models.ServerRegion;

/**
 * Лямбда перезапуска строки региона (вариант 0) или строки действий (вариант 1).
 */
public final class RegionItemContent extends T4.j implements S4.e_2 {

    public final int variant;
    public final S4.a_2 action;
    /**
     * Holds the ServerRegion in variant 0 or the second S4.a_2 action in variant 1; second holds
     * the Integer or the String text to match.
     */
    public final Object first;
    public final Z.o_2 modifier;
    public final boolean flag;
    public final Object second;
    public final int changed;
    public final int defaults;

    /**
     * The argument order matches ActionRows.actionRow: action, second action, modifier, flag,
     * text.
     */
    public RegionItemContent(S4.a_2 action, S4.a_2 secondAction, Z.o_2 modifier, boolean flag, String text, int changed, int defaults) {
        super(2);
        this.variant = 1;
        this.action = action;
        this.first = secondAction;
        this.modifier = modifier;
        this.flag = flag;
        this.second = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The argument order matches RegionRows.regionRow: region, integer, flag, action, modifier.
     */
    public RegionItemContent(ServerRegion region, Integer integer, boolean flag, S4.a_2 action, Z.o_2 modifier, int changed, int defaults) {
        super(2);
        this.variant = 0;
        this.first = region;
        this.second = integer;
        this.flag = flag;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                N.p_2 composer = (N.p_2) obj;
                ((Number) obj2).intValue();
                int updatedChanged = N.c_2.X(this.changed | 1);
                RegionRows.regionRow((ServerRegion) this.first, (Integer) this.second, this.flag, this.action, this.modifier, composer, updatedChanged, this.defaults);
                return B_2.a;
            }
            // The constructors set only variants 0 and 1, so this branch serves variant 1.
            default: {
                N.p_2 composer = (N.p_2) obj;
                ((Number) obj2).intValue();
                int updatedChanged = N.c_2.X(this.changed | 1);
                ActionRows.actionRow(this.action, (S4.a_2) this.first, this.modifier, this.flag, (String) this.second, composer, updatedChanged, this.defaults);
                return B_2.a;
            }
        }
    }
}
