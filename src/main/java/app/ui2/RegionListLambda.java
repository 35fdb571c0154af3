/*
 * Draws one entry of a lazy list as a SurfaceCards.SectionCard. It takes the SelectableEntry at
 * the index and checks whether the entry's key is in connectionInfo.selectedKeys. It builds the
 * card content from SectionContentLambda id 3 with the entry, onEntryClick and that result. The
 * card also gets the shared enabled flag and AppColors.cardBackground.
 */
package app.ui2;

import app.ui.components.SurfaceCards;
import app.ui.screen.SectionContentLambda;
import app.ui.theme.AppColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class RegionListLambda extends Lambda implements Function4 {
    public final List entries;
    public final ConnectionInfo connectionInfo;
    public final boolean enabled;
    public final Function2 onEntryClick;

    public RegionListLambda(List entries, ConnectionInfo connectionInfo, boolean enabled, Function2 onEntryClick) {
        super(4);
        this.entries = entries;
        this.connectionInfo = connectionInfo;
        this.enabled = enabled;
        this.onEntryClick = onEntryClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        z.c_2 itemScope = (z.c_2) p1;
        int index = ((Number) p2).intValue();
        N.p_2 composer = (N.p_2) p3;
        int changed = ((Number) p4).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With changed 0 the flags reach at most 4 | 32 = 36, and 36 & 0x93 is 0, so a zero
        // changed never skips the entry.
        if ((((changed & 0x30) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.A()) {
            composer.P();
        } else {
            SelectableEntry entry = (SelectableEntry) entries.get(index);
            composer.U(-1171690010);
            // Selection goes by key membership, so entries that share a key show as selected
            // together.
            boolean contains = connectionInfo.selectedKeys.contains(entry.key);
            long color = AppColors.cardBackground;
            V.a_2 content = V.b_2.c(-1002175034, composer, new SectionContentLambda(3, entry, onEntryClick, contains));
            SurfaceCards.SectionCard(null, null, enabled, 0.0F, color, content, composer, 196608, 11);
            composer.r(false);
        }
        return Unit.INSTANCE;
    }
}
