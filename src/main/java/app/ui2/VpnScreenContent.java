/*
 * Builds two composable bodies for the auth screen header, picked by variant. Variant 0 emits a
 * node holding a fixed title and a subtitle whose string resource depends on the current auth
 * screen. Other variants call GlassCard with a new variant-0 instance built from the same state.
 * Both bodies do nothing beyond composer.P() when the changed bits and composer.A() allow it.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;

import app.components.GlassCardKt;
import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VpnScreenContent extends Lambda implements Function3 {
    public final int variant;
    public final AuthUiState state;

    /**
     * state is read only for its screen field, and only in variant 0.
     */
    public VpnScreenContent(AuthUiState authUiState, int i) {
        super(3);
        this.variant = i;
        this.state = authUiState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When changed & 81 equals 16 and composer.A() returns true, only composer.P()
                // runs and no content is emitted.
                if ((changed & 81) == 16 && composer.A()) {
                    composer.P();
                } else {
                    y.b_2 arrangement = y.j.a;
                    y.u_2 measurePolicy = y.s_2.a(new y.g(10), Z.b_2.B, composer, 6);
                    int compositeKeyHash = composer.P;
                    N.l0 localMap = composer.n();
                    Z.o_2 modifier = Z.a_2.d(composer, Z.l_2.b);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    // Content is emitted only when composer.a is an N.d_2; otherwise N.c_2.G()
                    // runs and throw null ends invoke with a NullPointerException.
                    if (composer.a instanceof N.d_2) {
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        N.c_2.T(composer, x0.i_2.e, measurePolicy);
                        N.c_2.T(composer, x0.i_2.d, localMap);
                        x0.h_2 setCompositeKeyHash = x0.i_2.f;
                        // P_2.p receives the key hash only when composer.O_3 is true or
                        // composer.K() differs from compositeKeyHash.
                        if (composer.O_3 || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKeyHash))) {
                            com.google.android.gms.internal.measurement.P_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        N.c_2.T(composer, x0.i_2.c, modifier);
                        s2_2 typography = (s2_2) composer.l(t2_2.a);
                        r2_2.b("Kosher VPN", null, AppColors.TextPrimary, 0L, null, L0.k_2.v, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.e, composer, 196614, 0, 65498);
                        String str;
                        // Screen ordinals 0 to 3 each choose their own subtitle resource, each
                        // inside a U and r(false) pair with its own key. Any other ordinal closes
                        // its pair and throws B1.p_2 before the subtitle is passed on.
                        switch (this.state.screen.ordinal()) {
                            case 0:
                                composer.U(-1504685785);
                                str = O2.b_2.K(2131755049, composer);
                                composer.r(false);
                                break;
                            case 1:
                                composer.U(-1504682806);
                                str = O2.b_2.K(2131755050, composer);
                                composer.r(false);
                                break;
                            case 2:
                                composer.U(-1504679545);
                                str = O2.b_2.K(2131755051, composer);
                                composer.r(false);
                                break;
                            case 3:
                                composer.U(-1504676632);
                                str = O2.b_2.K(2131755052, composer);
                                composer.r(false);
                                break;
                            default:
                                composer.U(-1504834754);
                                composer.r(false);
                                throw new B1.p_2();
                        }
                        r2_2.b(str, null, AppColors.TextSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(t2_2.a)).k, composer, 0, 0, 65530);
                        composer.r(true);
                    } else {
                        N.c_2.G();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 81) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // The content argument is a new variant-0 instance sharing this state, passed
                    // through V.b_2.c with its own key.
                    GlassCardKt.GlassCard(null, null, true, 0.0f, 0L, V.b_2.c(-927814569, composer, new VpnScreenContent(this.state, 0)), composer, 196992, 27);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
