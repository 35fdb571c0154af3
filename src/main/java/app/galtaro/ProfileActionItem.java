/*
 * Value object for a profile menu action, holding a label, an optional icon, a tint colour and a
 * click handler. equals, hashCode and toString are built from all four fields.
 */
package app.galtaro;

import app.theme.Palette;

import com.google.android.gms.internal.measurement.P_2;

/**
 * Действие-кнопка меню профиля: иконка, подпись, цвет и обработчик нажатия.
 */
public final class ProfileActionItem {

    public final String label;

    public final m0.d_2 icon;

    public final long tint;

    /**
     * Обработчик нажатия.
     */
    public final S4.a_2 onClick;

    /**
     * label and onClick are passed with their names to T4.i_2.e; icon is not checked and may be
     * null.
     */
    public ProfileActionItem(String label, m0.d_2 icon, long tint, S4.a_2 onClick) {
        T4.i_2.e(label, "label");
        T4.i_2.e(onClick, "onClick");
        this.label = label;
        this.icon = icon;
        this.tint = tint;
        this.onClick = onClick;
    }

    /**
     * Shorthand that fills tint with Palette.DEFAULT_TINT.
     */
    public ProfileActionItem(String label, m0.d_2 icon, S4.a_2 onClick) {
        this(label, icon, Palette.DEFAULT_TINT, onClick);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileActionItem)) {
            return false;
        }
        ProfileActionItem other = (ProfileActionItem) obj;
        if (!T4.i_2.a(this.label, other.label)) {
            return false;
        }
        if (!T4.i_2.a(this.icon, other.icon)) {
            return false;
        }
        // tint is compared through g0.w_2.c rather than with ==.
        if (!g0.w_2.c(this.tint, other.tint)) {
            return false;
        }
        if (!T4.i_2.a(this.onClick, other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines label, icon, tint and onClick in the same order as equals, with a 31
        // multiplier; a null icon contributes 0.
        int result = this.label.hashCode() * 31;
        int withIcon = ((this.icon == null ? 0 : this.icon.hashCode()) + result) * 31;
        int h = g0.w_2.h;
        int withTint = P_2.e(withIcon, 31, this.tint);
        return this.onClick.hashCode() + withTint;
    }

    @Override
    public final String toString() {
        // tint is formatted by g0.w_2.i rather than printed as a raw long.
        String strI = g0.w_2.i(this.tint);
        return "ProfileActionItem(label=" + this.label + ", icon=" + this.icon + ", tint=" + strI + ", onClick=" + this.onClick + ")";
    }
}
