/*
 * Wraps one comparator and, by variant, either applies it to a single field or uses it as the
 * primary key with a secondary tie-breaker.
 */
package app.ui2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Variant 0 compares by InstalledApp.label. Variant 1 breaks ties by comparing c with x0.D_2.a0. Any
 * other variant breaks ties by comparing g as Integers.
 */
public final class SortComparator implements Comparator {
    public final int variant;
    /**
     * For variant 0 this comparator receives label values; for the other variants it receives the
     * elements themselves, which are cast to E0.n_2 only when it returns 0.
     */
    public final Comparator comparator;

    public SortComparator(Comparator comparator, int variant) {
        this.variant = variant;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.variant) {
            case 0:
                return this.comparator.compare(((InstalledApp) first).label, ((InstalledApp) second).label);
            case 1:
                int compare = this.comparator.compare(first, second);
                if (compare == 0) {
                    return x0.D_2.a0.compare(((E0.n_2) first).c, ((E0.n_2) second).c);
                }
                return compare;
            default:
                int result = this.comparator.compare(first, second);
                // compareValues on the boxed g values orders ties by ascending g; it is reached
                // only when the primary result is 0, so elements with distinct primary keys never
                // have g read.
                return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((E0.n_2) first).g), Integer.valueOf(((E0.n_2) second).g)) : result;
        }
    }

    /**
     * Shorthand that fixes variant 1, the tie-break on c.
     */
    public SortComparator(Comparator comparator) {
        this.variant = 1;
        this.comparator = comparator;
    }
}
