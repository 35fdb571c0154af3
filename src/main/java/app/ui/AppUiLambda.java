/*
 * Runs one two-argument callback, l, whose body is chosen by the variant field set in the
 * constructor, with two captured objects supplying whatever that body needs. Variants 0 through 17
 * each have their own case, and any other variant falls to the default branch, which builds a new
 * variant-17 instance, so one branch can hand work to another. Most branches take a composer and
 * an integer flag word and emit UI: an item found by key, a region row with flag, texts and
 * chevron, a navigation bar, a described box, rows, an indicator and a popup. Variant 5 instead
 * updates a set of excluded package names in shared preferences and republishes it to the view
 * model's UI state, while variants 7 and 16 forward numbers or input deltas to captured objects.
 * The captures are untyped and each case casts them, so pairing a variant with the wrong objects
 * fails with a ClassCastException at the cast.
 */
package app.ui;

import A.B_2;
import A.T_2;
import A.r_2;
import A.t_2;
import A.u_2;

import app.dashboard.BottomNavSection;
import app.dashboard.DashboardState;
import app.layout.WindowLayout;
import app.theme.AppColors;
import app.ui.screen.GraphicsLayerLambda;
import app.ui.screen.StatusAction;
import app.ui2.MainViewModel;
import app.ui2.SplitTunnelUiState;

import L.T0_2;
import L.d1_2;
import L.g0_2;
import L.r2_2;
import L.s2_2;
import L.t2_2;

import N.R0_2;
import N.S0_2;
import N.l0;
import N.z0;

import android.content.Context;
import android.os.Build;

import com.pelneno.shared.models.ServerRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

// Two-argument lambda shared by several call sites; variant selects which body runs.
public final class AppUiLambda extends T4.j implements S4.e_2 {
    /**
     * Selects the case that l runs; it is final, so one instance always runs the same body.
     */
    public final int variant;
    /**
     * Its type depends on variant: for example a ServerRegion in variant 3, a DashboardState in
     * variant 4, a MainViewModel in variant 5 and a modifier in variant 8.
     */
    public final Object firstCapture;
    /**
     * Usually the content callback the chosen body invokes, but a String name in variant 3, a
     * Context in variant 5 and a colour holder in variant 13.
     */
    public final Object secondCapture;

    /**
     * Argument order is first capture, variant, second capture; the default branch relies on it
     * when it builds a variant-17 instance with the content as first and the constraints scope as
     * second.
     */
    public AppUiLambda(Object first, int variant, Object second) {
        super(2);
        this.variant = variant;
        this.firstCapture = first;
        this.secondCapture = second;
    }

    @Override
    public final Object l(Object arg0, Object arg1) {
        // Fallback for the preference reads in variant 5; variant 4 swaps it for a one-element set
        // before passing it on.
        Set defaultSet = G4.v_2.p;
        // Handed to the content in variants 9 and 12 and passed to y.T_2.a for the text column in
        // variant 3.
        y.T_2 rowScope = y.T_2.a;
        // When composer.K() returns this very object, the branches rebuild the remembered value
        // and store it with e0, the same path taken when the key changed.
        N.T_2 emptyMarker = N.l_2.a;
        // Starting modifier that most layout chains in the branches extend.
        Z.o_2 baseModifier = Z.l_2.b;
        // Only variant 0 changes this, setting it false when the item's key can no longer be
        // found.
        boolean present = true;
        // Returned by every branch except variant 1 and the default branch, which return a
        // computed layout result.
        F4.B_2 unit = F4.B_2.a;
        Object first = this.firstCapture;
        Object second = this.secondCapture;
        switch (variant) {
            case 0:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    // Skips the body when the low two bits of the flag word equal 2 and
                    // composer.A() is true, calling P() instead; flags 6 (binary 110) & 3 give 2
                    // and may skip, while flags 7 & 3 give 3 and always run the body.
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        u_2 itemFactory = (u_2) first;
                        // The provider comes from itemFactory.b.b(); the cached item's index c and
                        // key a are then checked against it.
                        z.h_2 itemProvider = (z.h_2) itemFactory.b.b();
                        t_2 cachedItem = (t_2) second;
                        int index = cachedItem.c;
                        int itemCount = itemProvider.c();
                        Object key = cachedItem.a;
                        // The cached index may be stale; look the key up again.
                        if (index >= itemCount || !T4.i_2.a(itemProvider.d(index), key)) {
                            // d.c(key) returns -1 when no item has the key, and the cached index
                            // is only overwritten with a real position, so a missing key leaves
                            // the stale index stored; for example a cached index 5 with itemCount
                            // 3 forces a lookup, and a key now at position 1 sets c to 1.
                            index = itemProvider.d.c(key);
                            if (index != -1) {
                                cachedItem.c = index;
                            }
                        }
                        // A key the lookup cannot find turns present off, so no item content is
                        // emitted below.
                        if (index == -1) {
                            present = false;
                        }
                        // present feeds both X and h; in the absent path the result of h is passed
                        // to o instead of emitting content.
                        composer.X(present);
                        boolean changed = composer.h(present);
                        // Each U here is matched by one r(false) below on both paths: the inner U
                        // at the present branch by the r(false) after the item, the outer one by
                        // the r(false) before u().
                        composer.U(-869707859);
                        if (present) {
                            composer.U(-2120167269);
                            // Renders the provider's item at the resolved index, passing
                            // itemFactory.a and the cached item's key.
                            O2.b_2.d(itemProvider, itemFactory.a, index, cachedItem.a, composer, 0);
                            composer.r(false);
                        } else {
                            composer.o(changed);
                        }
                        composer.r(false);
                        composer.u();
                        // The r_2 wrapper around cachedItem is rebuilt only when i(cachedItem)
                        // reports a different instance or nothing is stored, then passed with the
                        // key to N.c_2.c.
                        boolean instanceChanged = composer.i(cachedItem);
                        Object remembered = composer.K();
                        if (instanceChanged || remembered == emptyMarker) {
                            remembered = new r_2(0, cachedItem);
                            composer.e0(remembered);
                        }
                        N.c_2.c(key, (S4.c_2) remembered, composer);
                    }
                    return unit;
                }
            case 1:
                {
                    v0.a0_2 measureScope = (v0.a0_2) arg0;
                    // The constraints are unboxed from S0.a_2 and reboxed unchanged in a new
                    // S0.a_2 before delegating.
                    long constraints = ((S0.a_2) arg1).a;
                    // Pairs the captured factory with this measure scope so second receives a
                    // scope tied to both; whatever second returns is cast to v0.I_2 and returned.
                    B_2 lazyScope = new B_2((u_2) first, measureScope);
                    S0.a_2 boxedConstraints = new S0.a_2(constraints);
                    return (v0.I_2) ((S4.e_2) second).l(lazyScope, boxedConstraints);
                }
            case 2:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        composer.U(-796080049);
                        // a.a_2.L receives an empty key array plus W.h_2.d and W.i_2.r; the
                        // holder's c field is then refilled from composer.l(W.m_2.a) on every run,
                        // not only the first.
                        W.h_2 holder = (W.h_2) a.a_2.L(new Object[0], W.h_2.d, W.i_2.r, composer, 3072, 4);
                        holder.c = (W.k_2) composer.l(W.m_2.a);
                        composer.r(false);
                        T_2 holderState = (T_2) first;
                        // The holder is stored in holderState.b before second runs, so the content
                        // invoked next sees the current holder.
                        holderState.b.setValue(holder);
                        Integer zero = 0;
                        ((S4.f_2) second).k(holderState, composer, zero);
                    }
                    return unit;
                }
            case 3:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    // Mask 0xb tests bits 0, 1 and 3, unlike the mask 3 of variants 0 and 2: flags
                    // 2 can skip, but flags 10 (binary 1010) give 10 and always run the body.
                    if ((((Number) arg1).intValue() & 0xb) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // Full-width row with vertically centred children; the steps below create
                        // or reuse its node, then write policy, locals, hash and modifier in that
                        // order.
                        Z.o_2 rowModifier = androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0F);
                        Z.f_2 centerVertically = Z.b_2.z;
                        y.S_2 rowPolicy = y.Q_2.a(y.j.a, centerVertically, composer, 48);
                        int rowHash = composer.P;
                        l0 rowLocals = composer.n();
                        Z.o_2 rowMaterialized = Z.a_2.d(composer, rowModifier);
                        x0.j.n.getClass();
                        x0.n_2 nodeConstructor = x0.i_2.b;
                        // Computed once and reused for the nested column's check further down.
                        boolean validApplier = composer.a instanceof N.d_2;
                        // If composer.a isn't an N.d_2, N.c_2.G runs and throw null raises a
                        // NullPointerException, so no node is started.
                        if (!validApplier) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        // O_3 chooses between creating a node with nodeConstructor and h0 reusing
                        // the existing one.
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        x0.h_2 setPolicy = x0.i_2.e;
                        N.c_2.T(composer, setPolicy, rowPolicy);
                        x0.h_2 setLocals = x0.i_2.d;
                        N.c_2.T(composer, setLocals, rowLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        // The hash is written only while a node is being created or when the value
                        // K() reads back differs, so an unchanged hash is not set again.
                        if (composer.O_3 || !T4.i_2.a(composer.K(), rowHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(rowHash, composer, rowHash, setHash);
                        }
                        x0.h_2 setModifier = x0.i_2.c;
                        N.c_2.T(composer, setModifier, rowMaterialized);
                        ServerRegion region = (ServerRegion) first;
                        String flagEmoji;
                        if (region != null) {
                            flagEmoji = region.getFlagEmoji();
                        } else {
                            flagEmoji = null;
                        }
                        // A null region and a null flag both yield the empty string, so the text
                        // call never receives null.
                        String flagText = flagEmoji == null ? "" : flagEmoji;
                        S0_2 typographyLocal = t2_2.a;
                        r2_2.b(flagText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((s2_2) composer.l(typographyLocal)).g, composer, 0, 0, 65534);
                        // A 12-unit spacer separates the flag from the text column.
                        y.c_2.b(composer, androidx.compose.foundation.layout.d_2.l(baseModifier, 12));
                        // The column is shaped through the row scope's y.T_2.a and then goes
                        // through the same create-or-reuse and write steps as the row, reusing
                        // validApplier and the setter objects.
                        Z.o_2 columnModifier = y.T_2.a(rowScope, baseModifier);
                        y.u_2 columnPolicy = y.s_2.a(y.j.c, Z.b_2.B, composer, 0);
                        int columnHash = composer.P;
                        l0 columnLocals = composer.n();
                        Z.o_2 columnMaterialized = Z.a_2.d(composer, columnModifier);
                        if (!validApplier) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        N.c_2.T(composer, setPolicy, columnPolicy);
                        N.c_2.T(composer, setLocals, columnLocals);
                        if (composer.O_3 || !T4.i_2.a(composer.K(), columnHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(columnHash, composer, columnHash, setHash);
                        }
                        N.c_2.T(composer, setModifier, columnMaterialized);
                        // The label is resolved from a string resource and drawn in the secondary
                        // colour; the name below uses the primary colour, the h style and weight
                        // t.
                        String label = O2.b_2.K(2131755151, composer);
                        long secondaryColor = AppColors.secondaryText;
                        r2_2.b(label, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((s2_2) composer.l(typographyLocal)).o, composer, 0, 0, 65530);
                        long primaryColor = AppColors.primaryText;
                        G0.J nameStyle = ((s2_2) composer.l(typographyLocal)).h;
                        L0.k_2 nameWeight = L0.k_2.t;
                        // The name is read from second, so callers of variant 3 must put a String
                        // there; a null would reach the text call unchanged.
                        r2_2.b((String) second, null, primaryColor, 0L, null, nameWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                                nameStyle, composer, 196608, 3120, 55258);
                        // This r(true) closes the column node; the r(true) after the chevron
                        // closes the row node.
                        composer.r(true);
                        // Chevron icon vector is built once and cached.
                        m0.d_2 chevron = a.a_2.a;
                        if (chevron == null) {
                            m0.c_2 builder = new m0.c_2("Rounded.ChevronRight");
                            int fillType = m0.x_2.a;
                            g0.U_2 fill = new g0.U_2(g0.w_2.b);
                            C5.p_2 path = new C5.p_2(2);
                            path.m(9.29F, 6.71F);
                            path.h(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                            path.k(13.17F, 12.0F);
                            path.l(-3.88F, 3.88F);
                            path.h(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                            path.h(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                            path.l(4.59F, -4.59F);
                            path.h(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            path.k(10.7F, 6.7F);
                            path.h(-0.38F, -0.38F, -1.02F, -0.38F, -1.41F, 0.01F);
                            path.f();
                            m0.c_2.a(builder, path.p, fill);
                            // The vector is stored in the static field only after its path has
                            // been added and built, so later runs in any instance skip the
                            // builder.
                            chevron = builder.b();
                            a.a_2.a = chevron;
                        }
                        // Drawn at size 20 in the secondary colour, matching the label.
                        g0_2.a(chevron, null, androidx.compose.foundation.layout.d_2.h(baseModifier, 20), secondaryColor, composer, 432, 0);
                        composer.r(true);
                    }
                    return unit;
                }
            case 4:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 0xb) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // Full-width box padded by insets from y.b_2.e and then by 16 and 12; the
                        // flag passed with insets.k to y.I_2 is 0xf | 0x20, which evaluates to 47.
                        Z.o_2 fillWidth = androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0F);
                        WeakHashMap insetsCache = y.Z_2.v;
                        y.Z_2 insets = y.b_2.e(composer);
                        Z.o_2 padded = androidx.compose.foundation.layout.a_2.i(y.b0_2.a(fillWidth, new y.I_2(insets.k, 0xf | 0x20)),
                                16, 12);
                        v0.H_2 boxPolicy = y.o_2.e(Z.b_2.t, false);
                        int boxHash = composer.P;
                        l0 boxLocals = composer.n();
                        Z.o_2 boxMaterialized = Z.a_2.d(composer, padded);
                        x0.j.n.getClass();
                        x0.n_2 nodeConstructor = x0.i_2.b;
                        if (!(composer.a instanceof N.d_2)) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        N.c_2.T(composer, x0.i_2.e, boxPolicy);
                        N.c_2.T(composer, x0.i_2.d, boxLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O_3 || !T4.i_2.a(composer.K(), boxHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(boxHash, composer, boxHash, setHash);
                        }
                        N.c_2.T(composer, x0.i_2.c, boxMaterialized);
                        // The bar first fills the width, then gets 420 as the d_2.m argument in
                        // the wide layout or WindowLayout.panelWidth otherwise.
                        Z.o_2 navModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.b(baseModifier,
                                1.0F), WindowLayout.isWideLayout(composer) ? 420 : WindowLayout.panelWidth);
                        // In the wide layout defaultSet becomes a one-element set holding REGIONS
                        // and is passed to U5.d_2.a as its fourth argument; otherwise the shared
                        // fallback set is passed.
                        if (WindowLayout.isWideLayout(composer)) {
                            defaultSet = Collections.singleton(BottomNavSection.REGIONS);
                            T4.i_2.d(defaultSet, "singleton(...)");
                        }
                        boolean wideLayout = WindowLayout.isWideLayout(composer);
                        // The selection handler is a StatusAction built from second, a
                        // MainViewModel, naming onSectionSelected with its descriptor, which must
                        // match that method's signature for the call to resolve.
                        DashboardState state = (DashboardState) first;
                        // In the wide layout the regions tab is replaced by home.
                        U5.d_2.a(wideLayout && state.getActiveSection() == BottomNavSection.REGIONS ? BottomNavSection.HOME : state.getActiveSection(),
                                new StatusAction(1, (MainViewModel) second, MainViewModel.class, "onSectionSelected",
                                "onSectionSelected(Lcom/pelneno/shared/models/BottomNavSection;)V", 0, 6), navModifier, defaultSet, composer,
                                4096, 0);
                        composer.r(true);
                    }
                    return unit;
                }
            case 5:
                {
                    // Variant 5 takes a package name and a boolean: true adds the name to the
                    // excluded set, false removes it; first is the view model and second the
                    // Context.
                    String packageName = (String) arg0;
                    boolean excluded = (Boolean) arg1;
                    T4.i_2.e(packageName, "packageName");
                    MainViewModel viewModel = (MainViewModel) first;
                    viewModel.getClass();
                    Context context = (Context) second;
                    T4.i_2.e(context, "context");
                    // The same preferences file and key are written below and read again inside
                    // the loop, so all three uses must stay identical.
                    Set<String> storedPackages = context.getSharedPreferences("kosher_vpn_split_tunnel", 0)
                            .getStringSet("excluded_packages", defaultSet);
                    Set currentPackages;
                    // Entries for which b5.f_2.J0 returns true are dropped before G4.k_2.X0
                    // rebuilds the set; a null read falls back to defaultSet.
                    if (storedPackages != null) {
                        Iterable<String> entries = (Iterable) storedPackages;
                        ArrayList nonBlank = new ArrayList<>();
                        for (Object entry : entries) {
                            String name = (String) entry;
                            T4.i_2.b(name);
                            if (!b5.f_2.J0(name)) {
                                nonBlank.add(entry);
                            }
                        }
                        currentPackages = G4.k_2.X0(nonBlank);
                    } else {
                        currentPackages = defaultSet;
                    }
                    // The set from W0 is changed in place with add or remove, so it must accept
                    // both; adding a name already there keeps one copy and removing an absent name
                    // changes nothing.
                    Set updatedPackages = G4.k_2.W0((Iterable) currentPackages);
                    if (excluded) {
                        updatedPackages.add(packageName);
                    } else {
                        updatedPackages.remove(packageName);
                    }
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the read inside the loop already sees the new set.
                    context.getSharedPreferences("kosher_vpn_split_tunnel", 0).edit()
                            .putStringSet("excluded_packages", updatedPackages).apply();
                    // Publish the re-read package set to the UI state.
                    g5.b0_2 stateFlow;
                    Object expected;
                    SplitTunnelUiState previous;
                    Set refreshedPackages;
                    // Each pass reads the current state, rereads and filters the stored set, and
                    // asks stateFlow.k to replace expected with the copy; when k returns false the
                    // loop repeats with fresh values.
                    do {
                        stateFlow = viewModel.uiState;
                        expected = stateFlow.getValue();
                        // copy$default with mask 23 (16 + 4 + 2 + 1) takes parameters 0, 1, 2 and
                        // 4 from previous, so the false, false, null and false arguments are
                        // ignored and only refreshedPackages replaces the old set.
                        previous = (SplitTunnelUiState) expected;
                        Set<String> rereadPackages = context.getSharedPreferences("kosher_vpn_split_tunnel", 0)
                                .getStringSet("excluded_packages", defaultSet);
                        // The filter is repeated on each retry, so a preference change made in
                        // between is picked up before the next k attempt.
                        if (rereadPackages != null) {
                            Iterable<String> entries = (Iterable) rereadPackages;
                            ArrayList nonBlank = new ArrayList<>();
                            for (Object entry : entries) {
                                String name = (String) entry;
                                T4.i_2.b(name);
                                if (!b5.f_2.J0(name)) {
                                    nonBlank.add(entry);
                                }
                            }
                            refreshedPackages = G4.k_2.X0(nonBlank);
                        } else {
                            refreshedPackages = defaultSet;
                        }
                    } while (!stateFlow.k(expected, SplitTunnelUiState.copy$default(previous, false, false, null, refreshedPackages, false, 23)));
                    return unit;
                }
            case 6:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 0xb) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        Z.g topStart = Z.b_2.t;
                        // An outer box of size 54 holds an inner box of size 24 carrying the
                        // description from first; both use the create-or-reuse and write steps.
                        Z.o_2 outerModifier = androidx.compose.foundation.layout.d_2.h(baseModifier, 54);
                        v0.H_2 outerPolicy = y.o_2.e(topStart, false);
                        int outerHash = composer.P;
                        l0 outerLocals = composer.n();
                        Z.o_2 outerMaterialized = Z.a_2.d(composer, outerModifier);
                        x0.j.n.getClass();
                        x0.n_2 nodeConstructor = x0.i_2.b;
                        boolean validApplier = composer.a instanceof N.d_2;
                        if (!validApplier) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        x0.h_2 setPolicy = x0.i_2.e;
                        N.c_2.T(composer, setPolicy, outerPolicy);
                        x0.h_2 setLocals = x0.i_2.d;
                        N.c_2.T(composer, setLocals, outerLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O_3 || !T4.i_2.a(composer.K(), outerHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(outerHash, composer, outerHash, setHash);
                        }
                        x0.h_2 setModifier = x0.i_2.c;
                        N.c_2.T(composer, setModifier, outerMaterialized);
                        Z.o_2 innerModifier = androidx.compose.foundation.layout.d_2.h(baseModifier, 24);
                        // The E0.l_2 semantics block is rebuilt only when g(description) reports a
                        // change or nothing is stored; this U is closed by the r(false) after the
                        // cast.
                        composer.U(1195850009);
                        String description = (String) first;
                        boolean changed = composer.g(description);
                        Object remembered = composer.K();
                        if (changed || remembered == emptyMarker) {
                            remembered = new E0.l_2(description, 1);
                            composer.e0(remembered);
                        }
                        S4.c_2 semanticsBlock = (S4.c_2) remembered;
                        composer.r(false);
                        // Passing the remembered block with false attaches the description to the
                        // inner box only, not the outer one.
                        Z.o_2 describedModifier = E0.k_2.a(innerModifier, false, semanticsBlock);
                        v0.H_2 innerPolicy = y.o_2.e(Z.b_2.p, false);
                        int innerHash = composer.P;
                        l0 innerLocals = composer.n();
                        Z.o_2 innerMaterialized = Z.a_2.d(composer, describedModifier);
                        if (!validApplier) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        N.c_2.T(composer, setPolicy, innerPolicy);
                        N.c_2.T(composer, setLocals, innerLocals);
                        if (composer.O_3 || !T4.i_2.a(composer.K(), innerHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(innerHash, composer, innerHash, setHash);
                        }
                        N.c_2.T(composer, setModifier, innerMaterialized);
                        // second runs with flags 0 inside the inner box; the two r(true) calls
                        // after it close the inner box and then the outer one, matching the
                        // nesting.
                        Integer zero = 0;
                        ((S4.e_2) second).l(composer, zero);
                        composer.r(true);
                        composer.r(true);
                    }
                    return unit;
                }
            case 7:
                {
                    // Variant 7 receives two numbers, a position and a velocity, as boxed Number
                    // values.
                    float position = ((Number) arg0).floatValue();
                    float velocity = ((Number) arg1).floatValue();
                    // Position goes to anchoredState.h and velocity to anchoredState.i through g,
                    // and position is also copied into second's field p so the caller can read the
                    // last value after the callback returns.
                    L.B_2 anchoredState = ((L.y_2) first).a;
                    anchoredState.h.g(position);
                    anchoredState.i.g(velocity);
                    ((T4.r_2) second).p = position;
                    return unit;
                }
            case 8:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // The label comes from a string resource, and its change status keys the
                        // remembered semantics block as in variant 6.
                        String label = L.Y_2.r(2131755208, composer);
                        float minWidth = L.i_2.a;
                        float minHeight = L.i_2.b;
                        // first is the caller's modifier, sized with L.i_2.a and L.i_2.b and mask
                        // argument 10; the semantics block is appended after it with i.
                        Z.o_2 sizedModifier = androidx.compose.foundation.layout.d_2.k((Z.o_2) first, minWidth, minHeight, 10);
                        composer.V(-874813489);
                        boolean changed = composer.g(label);
                        Object remembered = composer.K();
                        if (changed || remembered == emptyMarker) {
                            remembered = new E0.l_2(label, 2);
                            composer.e0(remembered);
                        }
                        S4.c_2 semanticsBlock = (S4.c_2) remembered;
                        composer.r(false);
                        Z.o_2 combinedModifier = sizedModifier.i(E0.k_2.a(baseModifier, false, semanticsBlock));
                        composer.V(733328855);
                        // Unlike variant 11, this box policy call passes true with flags 48.
                        y.q_2 boxPolicy = y.o_2.f(Z.b_2.p, true, composer, 48);
                        composer.V(-1323940314);
                        int boxHash = composer.P;
                        l0 boxLocals = composer.n();
                        x0.j.n.getClass();
                        x0.n_2 nodeConstructor = x0.i_2.b;
                        // The modifier is turned into content by v0.W_2.i and passed to L1.a_2.s
                        // before second runs, rather than being written with the modifier setter
                        // as in variants 3, 4, 6 and 14.
                        V.a_2 skippableContent = v0.W_2.i(combinedModifier);
                        if (!(composer.a instanceof N.d_2)) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        N.c_2.T(composer, x0.i_2.e, boxPolicy);
                        N.c_2.T(composer, x0.i_2.d, boxLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O_3 || !T4.i_2.a(composer.K(), boxHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(boxHash, composer, boxHash, setHash);
                        }
                        L1.a_2.s(0, skippableContent, new z0(composer), composer, 2058660585);
                        Integer zero = 0;
                        ((S4.e_2) second).l(composer, zero);
                        // These four closing calls match the openings above in reverse order:
                        // r(false) for the s call, r(true) for the node, then r(false) for each of
                        // the last two V calls.
                        composer.r(false);
                        composer.r(true);
                        composer.r(false);
                        composer.r(false);
                    }
                    return unit;
                }
            case 9:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // first, a y.L_2, is applied through a_2.g after the size bounds L.J.c and
                        // L.J.d; the row uses arrangement y.j.e with vertically centred children.
                        Z.o_2 rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.a(baseModifier,
                                L.J.c, L.J.d), (y.L_2) first);
                        y.e_2 arrangement = y.j.e;
                        Z.f_2 centerVertically = Z.b_2.z;
                        composer.V(693286680);
                        y.S_2 rowPolicy = y.Q_2.a(arrangement, centerVertically, composer, 54);
                        composer.V(-1323940314);
                        int rowHash = composer.P;
                        l0 rowLocals = composer.n();
                        x0.j.n.getClass();
                        x0.n_2 nodeConstructor = x0.i_2.b;
                        V.a_2 skippableContent = v0.W_2.i(rowModifier);
                        if (!(composer.a instanceof N.d_2)) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        N.c_2.T(composer, x0.i_2.e, rowPolicy);
                        N.c_2.T(composer, x0.i_2.d, rowLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O_3 || !T4.i_2.a(composer.K(), rowHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(rowHash, composer, rowHash, setHash);
                        }
                        L1.a_2.s(0, skippableContent, new z0(composer), composer, 2058660585);
                        // The content receives the shared row scope with flags 6, unlike the 0
                        // passed in most other branches; the closing calls follow the same order
                        // as variant 8.
                        Integer changedFlags = 6;
                        ((S4.f_2) second).k(rowScope, composer, changedFlags);
                        composer.r(false);
                        composer.r(true);
                        composer.r(false);
                        composer.r(false);
                    }
                    return unit;
                }
            case 10:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // Variant 10 only forwards the j style of the captured s2_2 and the
                        // content in second to r2_2.a, adding no layout of its own.
                        r2_2.a(((s2_2) first).j, (S4.e_2) second, composer, 0);
                    }
                    return unit;
                }
            case 11:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // On API level 33 and above the box also gets Z.a_2.b with y.c0_2(3); on
                        // older versions the plain base modifier is appended, so that step never
                        // runs there.
                        Z.o_2 boxModifier = y.b0_2.a(E0.k_2.a(baseModifier, false, L.N_2.s), (y.Y_2) first)
                                .i(Build.VERSION.SDK_INT >= 33 ? Z.a_2.b(baseModifier, new y.c0_2(3)) : baseModifier);
                        composer.V(733328855);
                        y.q_2 boxPolicy = y.o_2.f(Z.b_2.p, false, composer, 0);
                        composer.V(-1323940314);
                        int boxHash = composer.P;
                        l0 boxLocals = composer.n();
                        x0.j.n.getClass();
                        x0.n_2 nodeConstructor = x0.i_2.b;
                        V.a_2 skippableContent = v0.W_2.i(boxModifier);
                        if (!(composer.a instanceof N.d_2)) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        N.c_2.T(composer, x0.i_2.e, boxPolicy);
                        N.c_2.T(composer, x0.i_2.d, boxLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O_3 || !T4.i_2.a(composer.K(), boxHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(boxHash, composer, boxHash, setHash);
                        }
                        L1.a_2.s(0, skippableContent, new z0(composer), composer, 2058660585);
                        // The content callback is read from the state holder second on every run,
                        // so a new callback stored there is used on the next run.
                        L1.a_2.r(0, (S4.e_2) ((R0_2) second).getValue(), composer, false, true);
                        composer.r(false);
                        composer.r(false);
                    }
                    return unit;
                }
            case 12:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // Full-width row padded by first, with Float.NaN and d1_2.a as height
                        // bounds and C.a_2.q as semantics; children are spaced by d1_2.b and
                        // vertically centred.
                        Z.o_2 rowModifier = E0.k_2.a(androidx.compose.foundation.layout.d_2.a(y.b0_2.a(androidx.compose.foundation.layout.d_2.b(baseModifier,
                                1.0F), (y.Y_2) first), Float.NaN, d1_2.a), false, C.a_2.q);
                        y.b_2 startArrangement = y.j.a;
                        float spacing = d1_2.b;
                        y.g spacedArrangement = new y.g(spacing);
                        Z.f_2 centerVertically = Z.b_2.z;
                        composer.V(693286680);
                        y.S_2 rowPolicy = y.Q_2.a(spacedArrangement, centerVertically, composer, 54);
                        composer.V(-1323940314);
                        int rowHash = composer.P;
                        l0 rowLocals = composer.n();
                        x0.j.n.getClass();
                        x0.n_2 nodeConstructor = x0.i_2.b;
                        V.a_2 skippableContent = v0.W_2.i(rowModifier);
                        if (!(composer.a instanceof N.d_2)) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        N.c_2.T(composer, x0.i_2.e, rowPolicy);
                        N.c_2.T(composer, x0.i_2.d, rowLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O_3 || !T4.i_2.a(composer.K(), rowHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(rowHash, composer, rowHash, setHash);
                        }
                        L1.a_2.s(0, skippableContent, new z0(composer), composer, 2058660585);
                        Integer changedFlags = 6;
                        ((S4.f_2) second).k(rowScope, composer, changedFlags);
                        composer.r(false);
                        composer.r(true);
                        composer.r(false);
                        composer.r(false);
                    }
                    return unit;
                }
            case 13:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // The indicator is tagged with the string "indicator", given a remembered
                        // layer block keyed by offsetState, then filled with second's colour c and
                        // the value of L.G1_2.a(5, composer).
                        Z.o_2 indicatorModifier = androidx.compose.ui.layout.a_2.c(baseModifier, "indicator");
                        composer.V(1844203561);
                        R0_2 offsetState = (R0_2) first;
                        boolean changed = composer.g(offsetState);
                        Object remembered = composer.K();
                        if (changed || remembered == emptyMarker) {
                            // GraphicsLayerLambda with variant 1 is rebuilt only when
                            // g(offsetState) reports a change or nothing is stored, so the same
                            // block is reused while the state object stays the same.
                            remembered = new GraphicsLayerLambda(offsetState, 1);
                            composer.e0(remembered);
                        }
                        S4.c_2 layerBlock = (S4.c_2) remembered;
                        composer.r(false);
                        Z.o_2 layeredModifier = androidx.compose.ui.graphics.a_2.a(indicatorModifier, layerBlock);
                        long indicatorColor = ((T0_2) second).c;
                        float unusedSize = M.i_2.a;
                        y.o_2.a(androidx.compose.foundation.a_2.b(layeredModifier, indicatorColor, L.G1_2.a(5, composer)), composer, 0);
                    }
                    return unit;
                }
            case 14:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // The remembered W0.i_2 block is keyed by the popupLayout instance and
                        // applied through androidx.compose.ui.layout.a_2.e after the W0.b_2.u
                        // semantics.
                        Z.o_2 popupModifier = E0.k_2.a(baseModifier, false, W0.b_2.u);
                        W0.t_2 popupLayout = (W0.t_2) first;
                        boolean instanceChanged = composer.i(popupLayout);
                        Object remembered = composer.K();
                        if (instanceChanged || remembered == emptyMarker) {
                            remembered = new W0.i_2(popupLayout, 1);
                            composer.e0(remembered);
                        }
                        // v2.a_2.k receives 1 when getCanCalculatePosition() is true and 0
                        // otherwise, and the check is repeated on each run.
                        Z.o_2 positionedModifier = v2.a_2.k(androidx.compose.ui.layout.a_2.e(popupModifier, (S4.c_2) remembered),
                                popupLayout.getCanCalculatePosition() ? 1.0F : 0.0F);
                        // The content is built from second through W0.c_2 and invoked with flags 6
                        // only after the node's policy, locals, hash and modifier are written.
                        V.a_2 popupContent = V.b_2.c(606497925, composer, new W0.c_2((R0_2) second, 2));
                        W0.e_2 popupPolicy = W0.e_2.c;
                        int popupHash = composer.P;
                        l0 popupLocals = composer.n();
                        Z.o_2 popupMaterialized = Z.a_2.d(composer, positionedModifier);
                        x0.j.n.getClass();
                        x0.n_2 nodeConstructor = x0.i_2.b;
                        if (!(composer.a instanceof N.d_2)) {
                            N.c_2.G();
                            throw null;
                        }
                        composer.Y();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.h0();
                        }
                        N.c_2.T(composer, x0.i_2.e, popupPolicy);
                        N.c_2.T(composer, x0.i_2.d, popupLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O_3 || !T4.i_2.a(composer.K(), popupHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(popupHash, composer, popupHash, setHash);
                        }
                        N.c_2.T(composer, x0.i_2.c, popupMaterialized);
                        popupContent.l(composer, 6);
                        composer.r(true);
                    }
                    return unit;
                }
            case 15:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // Variant 15 reads a Boolean from first.f; a null value would throw a
                        // NullPointerException when unboxed on the next line.
                        Boolean visible = (Boolean) ((v0.v_2) first).f.getValue();
                        boolean isVisible = visible;
                        composer.X(visible);
                        // As in variant 0, the Boolean feeds X and h, second runs only when it is
                        // true and o(changed) runs otherwise, with U and r(false) bracketing both
                        // paths.
                        boolean changed = composer.h(isVisible);
                        composer.U(-869707859);
                        if (isVisible) {
                            Integer zero = 0;
                            ((S4.e_2) second).l(composer, zero);
                        } else {
                            composer.o(changed);
                        }
                        composer.r(false);
                        composer.u();
                    }
                    return unit;
                }
            case 16:
                {
                    r0.q_2 change = (r0.q_2) arg0;
                    long delta = ((f0.c_2) arg1).a;
                    U5.d_2.j((G2.k_2) first, change);
                    f5.v_2 channel = ((w.L_2) second).I;
                    if (channel != null) {
                        channel.s(new w.s_2(delta));
                    }
                    return unit;
                }
            case 17:
                {
                    N.p_2 composer = (N.p_2) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.A()) {
                        composer.P();
                    } else {
                        // Variant 17 is what the default branch builds: first is the S4.f_2
                        // content, second the constraints scope, and the content is called with
                        // flags 0.
                        Integer zero = 0;
                        ((S4.f_2) first).k((androidx.compose.foundation.layout.c_2) second, composer, zero);
                    }
                    return unit;
                }
            default:
                {
                    // Any variant other than 0 to 17 lands here; it wraps the constraints and
                    // measure scope in a c_2 so the content can read both.
                    v0.a0_2 measureScope = (v0.a0_2) arg0;
                    long constraints = ((S0.a_2) arg1).a;
                    androidx.compose.foundation.layout.c_2 constraintsScope = new androidx.compose.foundation.layout.c_2(constraints, measureScope);
                    // The new variant-17 instance calls second with that scope once measureScope.T
                    // invokes it through the V.a_2 wrapper.
                    AppUiLambda content = new AppUiLambda((S4.f_2) second, 17, constraintsScope);
                    // The list returned by T is measured by first, a v0.H_2, with the original
                    // constraints, and that result is what l returns.
                    List measurables = measureScope.T(unit, new V.a_2(-1945019079, true, content));
                    return ((v0.H_2) first).e(measureScope, measurables, constraints);
                }
        }
    }
}
