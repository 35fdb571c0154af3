/*
 * Renders one row of a string list. h looks up the string at the given position in items and shows
 * it through ListItems.listItem with the stored enabled flag and AppColors.itemTextColor.
 */
package app.ui2;

import app.components.ListItems;
import app.theme.AppColors;
import java.util.List;

public final class StringItemContent extends T4.j implements S4.g {
    public final boolean $enabled;
    public final List $items;

    public StringItemContent(List items, boolean enabled) {
        super(4);
        this.$items = items;
        this.$enabled = enabled;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        z.c_2 item = (z.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        N.p_2 composer = (N.p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Unless bit 2 or 4 is already set, g on the item adds 4 or 2; unless bit 16 or 32 is set,
        // e on the index adds 32 or 16.
        if ((intValue2 & 6) == 0) {
            if (composer.g(item)) {
                i = 4;
            } else {
                i = 2;
            }
            i = i | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.e(intValue) ? 32 : 16;
        }
        // Incoming flags 128 with g and e false give 130, then 146, which matches, so the row is
        // skipped when A returns true. Incoming 0 never reaches 146, so the row is always built.
        if ((i & 147) == 146 && composer.A()) {
            composer.P();
            return F4.B_2.a;
        }
        // The index must lie within items, or List.get throws IndexOutOfBoundsException.
        String item2 = (String) this.$items.get(intValue);
        composer.U(-1486059563);
        long textColor = AppColors.itemTextColor;
        V.a_2 content = V.b_2.c(-1553886210, composer, new LabelContent(item2, 2));
        ListItems.listItem(null, null, this.$enabled, 0.0f, textColor, content, composer, 196608, 11);
        composer.r(false);
        return F4.B_2.a;
    }
}
