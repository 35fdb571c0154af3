/*
 * Holds the arguments of one list call and replays it from l. Variant 0 calls
 * ListItems.labeledList, and every other variant calls ListItems.actionPair, each with the stored
 * fields and the composer passed to l.
 */
package app.galtaro;

import F4.B_2;

import app.lists.ListItems;

import java.util.List;

/**
 * Лямбда перезапуска двух компонуемых функций списка; [variant] выбирает, какую вызвать.
 */
public final class ItemListContent extends T4.j implements S4.e_2 {

    public final int variant;
    /**
     * These are typed Object because the pair depends on the variant: String and List for 0, two
     * S4.a_2 handlers otherwise. A mismatch fails with ClassCastException inside l.
     */
    public final Object first;
    public final Object second;
    public final boolean selected;
    public final long color;
    public final Z.o_2 modifier;
    public final int changed;
    public final int defaults;

    public ItemListContent(Object first, Object second, boolean selected, long color, Z.o_2 modifier, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.selected = selected;
        this.color = color;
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
                // Bit 0 is set on the stored changed mask before it goes through N.c_2.X; defaults
                // is forwarded unchanged.
                int updatedChanged = N.c_2.X(this.changed | 1);
                ListItems.labeledList((String) this.first, (List) this.second, this.selected, this.color, this.modifier, composer, updatedChanged, this.defaults);
                return B_2.a;
            }
            default: {
                N.p_2 composer = (N.p_2) obj;
                ((Number) obj2).intValue();
                int updatedChanged = N.c_2.X(this.changed | 1);
                ListItems.actionPair((S4.a_2) this.first, (S4.a_2) this.second, this.selected, this.color, this.modifier, composer, updatedChanged, this.defaults);
                return B_2.a;
            }
        }
    }
}
