/*
 * Serves four two-argument bodies. Bodies 0 and 1 take a composer and an int and draw UI. Body 2
 * and the default body take a CharSequence and a start index and return a Pair of index and match
 * length, or null. The captured object changes type with classId: a Function0 for 0, a ProfileTab
 * for 1, a char array for 2 and a List of strings otherwise. A wrong pairing fails with a
 * ClassCastException at the cast.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;
import app.dashboard.ProfileTab;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Several two-argument lambda bodies share this class; classId selects the body.
public final class ContentLambda2 extends Lambda implements Function2 {
    public final int classId;
    public final Object captured;
    public final boolean flag;

    public ContentLambda2(Object captured, boolean flag, int classId) {
        super(2);
        this.classId = classId;
        this.captured = captured;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0: {
                N.p_2 composer = (N.p_2) p1;
                // composer.P() replaces the body only when the int masked with 0xb equals 2 and
                // composer.A() returns true. For example, 2 and 6 qualify while 3 does not.
                if ((((Number) p2).intValue() & 0xb) == 2 && composer.A()) {
                    composer.P();
                } else {
                    V.a_2 content = V.b_2.c(-1921598736, composer, new ToggleIconContent(this.flag));
                    // flag reaches this body only through ToggleIconContent. The captured
                    // Function0 goes first into L.Y_2.c, and the built content goes sixth.
                    L.Y_2.c((Function0) this.captured, null, false, null, null, content, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                N.p_2 composer = (N.p_2) p1;
                if ((((Number) p2).intValue() & 0xb) == 2 && composer.A()) {
                    composer.P();
                } else {
                    String title;
                    // Each of the three tabs maps to its own string through L1.a_2.h. Any other
                    // value calls composer.U and composer.r(false) and then throws B1.p_2, so any
                    // added ProfileTab constant ends here.
                    switch ((ProfileTab) this.captured) {
                        case HOME:
                            title = L1.a_2.h(composer, -612956688, 2131755228, composer, false);
                            break;
                        case REGIONS:
                            title = L1.a_2.h(composer, -612953677, 2131755230, composer, false);
                            break;
                        case PROFILE:
                            title = L1.a_2.h(composer, -612950573, 2131755229, composer, false);
                            break;
                        default:
                            composer.U(-613051313);
                            composer.r(false);
                            throw new B1.p_2();
                    }
                    G0.J style = ((s2_2) composer.l(t2_2.a)).n;
                    // Only the sixth argument depends on flag: L0.k_2.u when true, L0.k_2.s when
                    // false. The title fills the first position and the style from
                    // composer.l(t2_2.a).n the seventeenth.
                    r2_2.b(title, null, 0L, 0L, null, this.flag ? L0.k_2.u : L0.k_2.s, null, 0L, null, null, 0L, 1, false,
                            1, 0, null, style, composer, 0, 3120, 55262);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CharSequence sequence = (CharSequence) p1;
                int startIndex = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(sequence, "$this$$receiver");
                int index = b5.f_2.I0(sequence, (char[]) this.captured, startIndex, this.flag);
                Pair result;
                // A negative index from I0 yields null. Otherwise the index is paired with a fixed
                // length of 1, one char per match, so index 4 gives (4, 1).
                if (index < 0) {
                    result = null;
                } else {
                    Integer boxedIndex = index;
                    Integer matchLength = 1;
                    result = new Pair(boxedIndex, matchLength);
                }
                return result;
            }
            default: {
                CharSequence sequence = (CharSequence) p1;
                int startIndex = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(sequence, "$this$$receiver");
                Collection strings = (Collection) (List) this.captured;
                Pair result = null;
                boolean ignoreCase = this.flag;
                Pair found;
                search: {
                    // The single-string path applies only when ignoreCase is false and the list
                    // holds exactly one string. That string goes to H0 from startIndex, and a
                    // non-negative index is paired with it. An empty list, several strings or
                    // ignoreCase true all take the position-by-position scan below.
                    if (!ignoreCase && strings.size() == 1) {
                        Iterable iterable = (Iterable) strings;
                        Object single;
                        if (iterable instanceof List) {
                            single = G4.k_2.N0((List) iterable);
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                throw new IllegalArgumentException("Collection has more than one element.");
                            }
                        }
                        String string = (String) single;
                        int index = b5.f_2.H0(sequence, string, startIndex, false, 4);
                        if (index >= 0) {
                            Integer boxedIndex = index;
                            found = new Pair(boxedIndex, string);
                        } else {
                            found = null;
                        }
                    } else {
                        // A negative start is raised to 0 before the object is built from
                        // startIndex, sequence.length() and 1. step and last are then read from
                        // its r and q fields.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        Y4.e_2 indices = new Y4.g(startIndex, sequence.length(), 1);
                        boolean isString = sequence instanceof String;
                        int step = indices.r;
                        int last = indices.q;
                        if (isString) {
                            // When the start lies past last for the step's sign, nothing is
                            // scanned and found is null.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                // At each position the strings are tried in list order, and the
                                // first one for which s0 returns true wins, so earlier entries
                                // beat later ones at the same position. With no winner, the loop
                                // ends when startIndex equals last and otherwise advances by step.
                                // For example, if s0 first returns true at position 3 for a
                                // two-char string, the final result is (3, 2).
                                while (true) {
                                    Iterator iterator = ((Iterable) strings).iterator();
                                    Object candidate;
                                    String candidateString;
                                    String text;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        candidateString = (String) candidate;
                                        text = (String) sequence;
                                    } while (!b5.m_2.s0(0, startIndex, candidateString.length(), candidateString, text, ignoreCase));
                                    String match = (String) candidate;
                                    if (match != null) {
                                        Integer boxedIndex = startIndex;
                                        found = new Pair(boxedIndex, match);
                                        // Leaving the labelled block skips the found = null that
                                        // follows the loop.
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                found = null;
                            } else {
                                found = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = ((Iterable) strings).iterator();
                                Object candidate;
                                String candidateString;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    candidateString = (String) candidate;
                                } while (!b5.f_2.P0(candidateString, 0, sequence, startIndex, candidateString.length(), ignoreCase));
                                String match = (String) candidate;
                                if (match != null) {
                                    Integer boxedIndex = startIndex;
                                    found = new Pair(boxedIndex, match);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            found = null;
                        } else {
                            found = null;
                        }
                    }
                }
                // Turns (index, matched string) into (index, match length).
                if (found != null) {
                    Integer length = ((String) found.getSecond()).length();
                    result = new Pair(found.getFirst(), length);
                }
                return result;
            }
        }
    }
}
