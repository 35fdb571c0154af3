/*
 * Draws one row of a lazy region list. For the given index it reads the ServerRegion, looks up its
 * Integer value by id, and marks the row selected when the id equals selectedId. It then hands
 * these, with a click callback built from onRegionClick and the region, to RegionItems.RegionItem.
 * The composer.U and composer.r(false) calls wrap that work.
 */
package app.ui2;

import app.ui.common.ClickCallbackLambda;
import app.ui.region.RegionItems;
import com.pelneno.shared.models.ServerRegion;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionListItemLambda extends Lambda implements Function4 {
    public final List regions;
    public final Map valuesById;
    public final String selectedId;
    public final Function1 onRegionClick;

    public RegionListItemLambda(List regions, Map valuesById, String selectedId, Function1 onRegionClick) {
        super(4);
        this.regions = regions;
        this.valuesById = valuesById;
        this.selectedId = selectedId;
        this.onRegionClick = onRegionClick;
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
        // The row is skipped only when the flags masked with 0x93 equal 146 and composer.A() is
        // true. With changed 0 and both composer checks false, the flags are 2 | 16 = 18, and 18 &
        // 0x93 is 18, so the row is drawn.
        if ((((changed & 0x30) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.A()) {
            composer.P();
        } else {
            ServerRegion region = (ServerRegion) regions.get(index);
            composer.U(690845429);
            String id = region.getId();
            // An id absent from valuesById passes null. areEqual treats two null ids as equal.
            RegionItems.RegionItem(region, (Integer) valuesById.get(id), Intrinsics.areEqual(region.getId(), selectedId),
                    new ClickCallbackLambda(onRegionClick, 8, region), null, composer, 8, 16);
            composer.r(false);
        }
        return Unit.INSTANCE;
    }
}
