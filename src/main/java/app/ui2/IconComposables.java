/*
 * Provides thirteen shared instances, slot0 to slot12, that differ only in index; l draws one
 * fixed icon or text line chosen by that index. Each case reads the composer and mask from its two
 * arguments and draws only when the mask check passes, otherwise calling composer.P(). Icons go
 * through L.g0_2.a and text through r2_2.b, with strings loaded by resource id through O2.b_2.K.
 * Index 2 builds its vector image on first use and keeps it in v2.a_2.c for later calls.
 */
package app.ui2;

import L.r2_2;

public final class IconComposables extends T4.j implements S4.e_2 {
    /**
     * Every shared instance passes 2 to the superclass. Index 12 has no case of its own and
     * reaches the default branch.
     */
    public static final IconComposables slot0 = new IconComposables(2, 0);
    public static final IconComposables slot1 = new IconComposables(2, 1);
    public static final IconComposables slot2 = new IconComposables(2, 2);
    public static final IconComposables slot3 = new IconComposables(2, 3);
    public static final IconComposables slot4 = new IconComposables(2, 4);
    public static final IconComposables slot5 = new IconComposables(2, 5);
    public static final IconComposables slot6 = new IconComposables(2, 6);
    public static final IconComposables slot7 = new IconComposables(2, 7);
    public static final IconComposables slot8 = new IconComposables(2, 8);
    public static final IconComposables slot9 = new IconComposables(2, 9);
    public static final IconComposables slot10 = new IconComposables(2, 10);
    public static final IconComposables slot11 = new IconComposables(2, 11);
    public static final IconComposables slot12 = new IconComposables(2, 12);

    /** Тип ікони або тексту, який цей composable відтворює. */
    public final int index;

    public IconComposables(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override
    public final java.lang.Object l(java.lang.Object obj, java.lang.Object obj2) {
        F4.B_2 unit = F4.B_2.a;

        switch (this.index) {
            case 0: {
                N.p_2 composer = (N.p_2) obj;
                // The body runs unless mask & 11 equals 2 and composer.A() returns true. Mask 2 or
                // 6 gives 2 and goes to that check, while mask 3 gives 3 and draws.
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    // Index 0 draws K5.d_2.E() with no description, in color K3.a_2.j with mask
                    // 48. Index 2 draws its cached image with the same arguments.
                    L.g0_2.a(K5.d_2.E(), null, null, K3.a_2.j, composer, 48, 4);
                } else {
                    composer.P();
                }
                break;
            }

            case 1: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    // Indexes 1, 4, 5, 6, 7 and the default branch all make this same call: the
                    // image from p0_2.C(), the string with id 2131755092 as description, color
                    // K3.a_2.k and mask 0.
                    L.g0_2.a(androidx.datastore.preferences.protobuf.p0_2.C(), O2.b_2.K(2131755092, composer), null, K3.a_2.k, composer, 0, 4);
                } else {
                    composer.P();
                }
                break;
            }

            case 2: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    // Reads the shared cache first; a non-null value skips the whole build below.
                    m0.d_2 icon = v2.a_2.c;
                    if (icon == null) {
                        // Векторна іконка будується один раз і кешується
                        m0.c_2 builder = new m0.c_2("Rounded.Email");
                        int fillType = m0.x_2.a;
                        g0.U_2 fill = new g0.U_2(g0.w_2.b);
                        C5.p_2 path = new C5.p_2(2);
                        // The first closed subpath starts at 20,4 and ends with path.f(). The
                        // second starts at 19.6,8.25 and ends the same way.
                        path.m(20.0f, 4.0f);
                        path.k(4.0f, 4.0f);
                        path.h(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.k(2.0f, 18.0f);
                        path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.j(16.0f);
                        path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.k(22.0f, 6.0f);
                        path.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.f();
                        path.m(19.6f, 8.25f);
                        path.l(-7.07f, 4.42f);
                        path.h(-0.32f, 0.2f, -0.74f, 0.2f, -1.06f, 0.0f);
                        path.k(4.4f, 8.25f);
                        path.h(-0.25f, -0.16f, -0.4f, -0.43f, -0.4f, -0.72f);
                        path.h(0.0f, -0.67f, 0.73f, -1.07f, 1.3f, -0.72f);
                        path.k(12.0f, 11.0f);
                        path.l(6.7f, -4.19f);
                        path.h(0.57f, -0.35f, 1.3f, 0.05f, 1.3f, 0.72f);
                        path.h(0.0f, 0.29f, -0.15f, 0.56f, -0.4f, 0.72f);
                        path.f();
                        // Both subpaths are handed over together as path.p with the fill.
                        // builder.b() then produces the image that is stored and drawn.
                        m0.c_2.a(builder, path.p, fill);
                        icon = builder.b();
                        v2.a_2.c = icon;
                    }
                    L.g0_2.a(icon, null, null, K3.a_2.j, composer, 48, 4);
                } else {
                    composer.P();
                }
                break;
            }

            case 3: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    // Index 3 differs from the shared icon call only in its image source,
                    // a.a_2.D(), and its description id, 2131755118.
                    L.g0_2.a(a.a_2.D(), O2.b_2.K(2131755118, composer), null, K3.a_2.k, composer, 0, 4);
                } else {
                    composer.P();
                }
                break;
            }

            case 4: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    L.g0_2.a(androidx.datastore.preferences.protobuf.p0_2.C(), O2.b_2.K(2131755092, composer), null, K3.a_2.k, composer, 0, 4);
                } else {
                    composer.P();
                }
                break;
            }

            case 5: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    L.g0_2.a(androidx.datastore.preferences.protobuf.p0_2.C(), O2.b_2.K(2131755092, composer), null, K3.a_2.k, composer, 0, 4);
                } else {
                    composer.P();
                }
                break;
            }

            case 6: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    L.g0_2.a(androidx.datastore.preferences.protobuf.p0_2.C(), O2.b_2.K(2131755092, composer), null, K3.a_2.k, composer, 0, 4);
                } else {
                    composer.P();
                }
                break;
            }

            case 7: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    L.g0_2.a(androidx.datastore.preferences.protobuf.p0_2.C(), O2.b_2.K(2131755092, composer), null, K3.a_2.k, composer, 0, 4);
                } else {
                    composer.P();
                }
                break;
            }

            case 8: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    // Indexes 8 and 10 draw a string in color K3.a_2.k with weight L0.k_2.u,
                    // passing 196608 and 131034 as masks. The two differ only in the resource id.
                    r2_2.b(O2.b_2.K(2131755126, composer), null, K3.a_2.k, 0L, null, L0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
                } else {
                    composer.P();
                }
                break;
            }

            case 9: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    // Indexes 9 and 11 draw a string in color K3.a_2.l with no weight, using masks
                    // 0 and 131066. The two differ only in the resource id.
                    r2_2.b(O2.b_2.K(2131755125, composer), null, K3.a_2.l, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                break;
            }

            case 10: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    r2_2.b(O2.b_2.K(2131755331, composer), null, K3.a_2.k, 0L, null, L0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
                } else {
                    composer.P();
                }
                break;
            }

            case 11: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    r2_2.b(O2.b_2.K(2131755329, composer), null, K3.a_2.l, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                break;
            }

            // Any index outside 0 to 11, including 12 from slot12, falls here and makes the shared
            // icon call.
            default: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer.A()) {
                    L.g0_2.a(androidx.datastore.preferences.protobuf.p0_2.C(), O2.b_2.K(2131755092, composer), null, K3.a_2.k, composer, 0, 4);
                } else {
                    composer.P();
                }
                break;
            }
        }

        // Every branch breaks to here, so l returns F4.B_2.a for any index.
        return unit;
    }
}
