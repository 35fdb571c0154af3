/*
 * Builds six different Compose UI pieces from one three-argument function, choosing the body by
 * caseIndex: a cursor-drawing modifier (0), a card with title and optional icon and subtitle (1),
 * a code form with submit button (2), a connect button with a message area (3), the main screen
 * body that switches between home, regions and profile (4), a padded list (5), and, for any other
 * index, keyed content with a disposal hook. The four captures are untyped, and each case casts
 * them to what it needs, so the arguments used to build an instance must match its caseIndex. Case
 * 0 returns a modifier and every other case returns unit.
 */
package app.ui.screen

import L.r2_2
import L.s2_2
import L.t2_2
import L.u1_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import app.dashboard.DashboardState
import app.dashboard.ProfileTab
import app.dashboard.TunnelSnapshot
import app.dashboard.TunnelState
import app.ui.components.AuthForm
import app.ui.components.ProfileContent
import app.ui.home.ConnectControls
import app.ui.lambdas.ContextActionLambda
import app.ui.lambdas.ContextCallbackLambda
import app.ui.lambdas.ListContentLambda
import app.ui.layout.AdaptiveLayout
import app.ui.theme.AppColors
import app.ui2.Animations
import app.ui2.AuthUiState
import app.ui2.ComposableSingletons
import app.ui2.ContentComposable
import app.ui2.MainScreenAction
import app.ui2.MainViewModel
import app.ui2.ProfileNavigationAction
import app.ui2.ProfileUiState
import app.ui2.ViewModelAction

/**
 * The capture slots change meaning per caseIndex. For example, in case 3 firstCapture is a
 * TunnelSnapshot and fourthCapture a DashboardState, while in case 5 firstCapture is the item list
 * and secondCapture the details map. A capture whose type does not fit its case fails at the first
 * cast inside k, not at construction.
 */
class ScreenComposableLambda(
  @JvmField val firstCapture: Any?,
  @JvmField val secondCapture: Any?,
  @JvmField val thirdCapture: Any?,
  @JvmField val fourthCapture: Any?,
  @JvmField val caseIndex: Int,
) : T4.j(3), S4.f_2 {
  /**
   * Builds the case 3 variant. tunnel, label, onConnectClick and dashboardState become the first
   * to fourth captures in that order, which is the order case 3 casts them.
   */
  constructor(
    tunnel: TunnelSnapshot,
    label: String,
    onConnectClick: S4.a_2,
    profileState: ProfileUiState,
    onSecondaryClick: S4.a_2,
    dashboardState: DashboardState,
  ) : this(tunnel, label, onConnectClick, dashboardState, 3)

  /**
   * Here o is the receiver or scope, o1 the composer and o2 the change flags, and each case casts
   * them itself. The three locals are shared defaults: emptySlot is compared with values read
   * through composer.K() to decide whether an object must be created and stored with e0,
   * baseModifier starts every modifier chain, and unit is the return value of all non-modifier
   * cases.
   */
  override fun k(o: Any?, o1: Any?, o2: Any?): Any? {
    val emptySlot = N.l_2.a
    var baseModifier: Z.o_2 = Z.l_2.b
    val unit = F4.B_2.a
    when (caseIndex) {
      0 -> {
        // Blinking cursor drawn only while the window and the field are focused and the selection is collapsed
        val receiverModifier = o as Z.o_2
        val composer = o1 as N.p_2
        (o2 as Number).toInt()
        composer.U(-84507373)
        // cursorAnimation is created once: a new G.q_2 is built and stored only when the stored
        // value is still emptySlot, and later passes reuse it.
        var rememberedAnimation = composer.K()
        if (rememberedAnimation === emptySlot) {
          rememberedAnimation = G.q_2()
          composer.e0(rememberedAnimation)
        }
        val cursorAnimation = rememberedAnimation as G.q_2
        val brush = firstCapture as g0.r_2
        // brushSpecified is false only for a g0.U_2 brush whose a equals 16L. Any other brush
        // type, or a U_2 with another a, counts as specified.
        val brushSpecified = !(brush is g0.U_2 && brush.a == 16L)
        // All four conditions must hold before any cursor drawing is set up. If one fails, the
        // else branch leaves baseModifier at its initial value and receiverModifier is not used.
        if ((composer.l(y0.h0_2.r) as y0.V0_2).a() && (secondCapture as EditorState).isFocused() &&
          G0.I_2.b((thirdCapture as M0.z_2).b) && brushSpecified
        ) {
          val editorState = secondCapture as EditorState
          val value = thirdCapture as M0.z_2
          composer.U(808320157)
          val selection = value.b
          val boxedSelection = G0.I_2(selection)
          val animationChanged = composer.i(cursorAnimation)
          var rememberedBlink = composer.K()
          // The blink lambda is rebuilt when composer.i reports that cursorAnimation changed, so
          // it always holds the animation object of the current pass.
          if (animationChanged || rememberedBlink === emptySlot) {
            rememberedBlink = CursorBlinkLambda(cursorAnimation, null)
            composer.e0(rememberedBlink)
          }
          val blinkEffect = rememberedBlink as S4.e_2
          N.c_2.f(value.a, boxedSelection, blinkEffect, composer)
          // These checks use the non-short-circuit or, so every composer.i and composer.g call
          // runs on each pass even after one returns true. The draw lambda is rebuilt if the
          // animation, offset mapping, value, editor state or brush changed.
          val offsetChanged = composer.i(cursorAnimation) or composer.i(fourthCapture as M0.s_2)
          val valueChanged = composer.g(value) or offsetChanged
          val anyChanged = composer.i(editorState) or valueChanged or composer.g(brush)
          var rememberedDraw = composer.K()
          if (anyChanged || rememberedDraw === emptySlot) {
            val offsetMapping = fourthCapture as M0.s_2
            val currentValue = thirdCapture as M0.z_2
            val currentState = secondCapture as EditorState
            val currentBrush = firstCapture as g0.r_2
            rememberedDraw = CursorDrawLambda(cursorAnimation, offsetMapping, currentValue, currentState, currentBrush, 0)
            composer.e0(rememberedDraw)
          }
          // The result is built from receiverModifier and the remembered draw lambda, and it
          // replaces the initial baseModifier as the return value.
          baseModifier = androidx.compose.ui.draw.a_2.c(receiverModifier, rememberedDraw as S4.c_2)
          composer.r(false)
        } else {
          composer.U(809534830)
          composer.r(false)
        }
        // Pairs with the U call made with -84507373. The inner U from either branch has already
        // been closed by its own r(false).
        composer.r(false)
        return baseModifier
      }
      1 -> {
        // Builds an outer column holding a row with an optional leadingIcon and a nested text
        // column. It then calls firstCapture with columnScope, so the caller's content goes into
        // the outer column after the row.
        val cardScope = o as y.r_2
        val composer = o1 as N.p_2
        val changedFlags = (o2 as Number).toInt()
        // This is the skip check. When changedFlags masked with 0x51 equals 16 and composer.A() is
        // true, only composer.P() runs. For example, flags 16 give 16, so the body is skipped if
        // A() agrees. Flags 0 give 0, and the body runs.
        if ((changedFlags and 0x51) == 16 && composer.A()) {
          composer.P()
        } else {
          val spacing = y.g(14)
          val startAlignment = Z.b_2.B
          val columnPolicy = y.s_2.a(spacing, startAlignment, composer, 6)
          val columnHash = composer.P
          val columnLocals = composer.n()
          val columnModifier = Z.a_2.d(composer, baseModifier)
          val nodeConstructor = x0.i_2.b
          // hasApplier is computed once and checked before each nested node. When it is false,
          // N.c_2.G() is called and a NullPointerException is thrown, so Y() is never reached
          // without an N.d_2.
          val hasApplier = composer.a is N.d_2
          if (!hasApplier) {
            N.c_2.G()
            throw NullPointerException()
          }
          // Each node repeats the same sequence: Y(), then m(nodeConstructor) when O_3 is true or
          // h0() otherwise, then the measure policy, locals, hash and modifier set through
          // N.c_2.T. This case makes three Y() calls, which pair with the three later r(true)
          // calls in reverse order.
          composer.Y()
          if (composer.O_3) {
            composer.m(nodeConstructor)
          } else {
            composer.h0()
          }
          val setMeasurePolicy = x0.i_2.e
          N.c_2.T(composer, setMeasurePolicy, columnPolicy)
          val setLocals = x0.i_2.d
          N.c_2.T(composer, setLocals, columnLocals)
          val setHash = x0.i_2.f
          // The hash setter runs only when O_3 is true or the value read from K() differs from
          // columnHash, so an unchanged hash is not written again.
          if (composer.O_3 || composer.K() != columnHash) {
            com.google.android.gms.internal.measurement.P_2.p(columnHash, composer, columnHash, setHash)
          }
          val setModifier = x0.i_2.c
          N.c_2.T(composer, setModifier, columnModifier)
          val columnScope = y.v_2.a
          val rowModifier = androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0f)
          val centerVertically = Z.b_2.z
          val rowPolicy = y.Q_2.a(y.j.a, centerVertically, composer, 48)
          val rowHash = composer.P
          val rowLocals = composer.n()
          val materializedRow = Z.a_2.d(composer, rowModifier)
          if (!hasApplier) {
            N.c_2.G()
            throw NullPointerException()
          }
          composer.Y()
          if (composer.O_3) {
            composer.m(nodeConstructor)
          } else {
            composer.h0()
          }
          N.c_2.T(composer, setMeasurePolicy, rowPolicy)
          N.c_2.T(composer, setLocals, rowLocals)
          if (composer.O_3 || composer.K() != rowHash) {
            com.google.android.gms.internal.measurement.P_2.p(rowHash, composer, rowHash, setHash)
          }
          N.c_2.T(composer, setModifier, materializedRow)
          composer.U(622958179)
          // leadingIcon may be null. In that case neither the icon nor the y.c_2.b call after it
          // is emitted, and the text column comes first in the row.
          val leadingIcon = secondCapture as S4.e_2?
          if (leadingIcon != null) {
            leadingIcon.l(composer, 0)
            y.c_2.b(composer, androidx.compose.foundation.layout.d_2.l(baseModifier, 4))
          }
          composer.r(false)
          val textPolicy = y.s_2.a(y.j.c, startAlignment, composer, 0)
          val textHash = composer.P
          val textLocals = composer.n()
          val textModifier = Z.a_2.d(composer, baseModifier)
          if (!hasApplier) {
            N.c_2.G()
            throw NullPointerException()
          }
          composer.Y()
          if (composer.O_3) {
            composer.m(nodeConstructor)
          } else {
            composer.h0()
          }
          N.c_2.T(composer, setMeasurePolicy, textPolicy)
          N.c_2.T(composer, setLocals, textLocals)
          if (composer.O_3 || composer.K() != textHash) {
            com.google.android.gms.internal.measurement.P_2.p(textHash, composer, textHash, setHash)
          }
          N.c_2.T(composer, setModifier, textModifier)
          val typographyLocal = t2_2.a
          val titleStyle = (composer.l(typographyLocal) as s2_2).g
          val titleColor = AppColors.titleText
          val titleWeight = L0.k_2.u
          // The title text comes from thirdCapture and uses titleColor, titleWeight and the g
          // style read through typographyLocal.
          r2_2.b(thirdCapture as String, null, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
            composer, 196608, 0, 65498)
          composer.U(-2100035539)
          val subtitle = fourthCapture as String
          // The subtitle and the y.c_2.b call before it are emitted only when b5.f_2.J0 returns
          // false for fourthCapture. Otherwise the text column holds just the title.
          if (!b5.f_2.J0(subtitle)) {
            y.c_2.b(composer, androidx.compose.foundation.layout.d_2.c(baseModifier, 4))
            r2_2.b(subtitle, null, AppColors.subtitleText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              (composer.l(typographyLocal) as s2_2).k, composer, 0, 0, 65530)
          }
          composer.r(false)
          // The two r(true) calls close the text column and then the row, so firstCapture below
          // still runs inside the outer column.
          composer.r(true)
          composer.r(true)
          (firstCapture as S4.f_2).k(columnScope, composer, 6)
          // Closes the outer column opened at the start of this case.
          composer.r(true)
        }
        return unit
      }
      2 -> {
        o as y.v_2
        val composer = o1 as N.p_2
        val changedFlags = (o2 as Number).toInt()
        if ((changedFlags and 0x51) == 16 && composer.A()) {
          composer.P()
        } else {
          // Shows a code input bound to verificationCode, with secondCapture as its change
          // callback. It is followed by a full-width button that calls fourthCapture.
          val authState = firstCapture as AuthUiState
          val code = authState.verificationCode
          val label = O2.b_2.K(2131755039, composer)
          val hint = O2.b_2.K(2131755040, composer)
          AuthForm.CodeInput(code, secondCapture as S4.c_2, label, 1, hint, composer, 3072)
          val buttonModifier = androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0f)
          // Enabled once a full 4-character code is entered and nothing is loading
          val enabled = b5.f_2.c1(authState.verificationCode).toString().length == 4 && !(thirdCapture as DashboardState).isLoading
          val buttonColors = AuthForm.buttonColors(composer)
          val shape = D.e_2.a(18)
          // The button content comes from a shared singleton, so it does not depend on any capture
          // of this instance.
          val buttonContent = ComposableSingletons.authButtonContent
          L.Y_2.a(fourthCapture as S4.a_2, buttonModifier, enabled, shape, buttonColors, null, null, null, null, buttonContent, composer,
            805306416, 480)
        }
        return unit
      }
      3 -> {
        // Emits one full-width column: the connect button first, then the animated message area.
        o as z.c_2
        val composer = o1 as N.p_2
        val changedFlags = (o2 as Number).toInt()
        if ((changedFlags and 0x51) == 16 && composer.A()) {
          composer.P()
        } else {
          val fullWidth = androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0f)
          val centerHorizontally = Z.b_2.C
          val columnPolicy = y.s_2.a(y.j.c, centerHorizontally, composer, 48)
          val columnHash = composer.P
          val columnLocals = composer.n()
          val columnModifier = Z.a_2.d(composer, fullWidth)
          val nodeConstructor = x0.i_2.b
          if (composer.a !is N.d_2) {
            N.c_2.G()
            throw NullPointerException()
          }
          composer.Y()
          if (composer.O_3) {
            composer.m(nodeConstructor)
          } else {
            composer.h0()
          }
          N.c_2.T(composer, x0.i_2.e, columnPolicy)
          N.c_2.T(composer, x0.i_2.d, columnLocals)
          val setHash = x0.i_2.f
          if (composer.O_3 || composer.K() != columnHash) {
            com.google.android.gms.internal.measurement.P_2.p(columnHash, composer, columnHash, setHash)
          }
          N.c_2.T(composer, x0.i_2.c, columnModifier)
          val columnScope = y.v_2.a
          val tunnel = firstCapture as TunnelSnapshot
          // connected is true only for TunnelState.CONNECTED. Every other status passes false to
          // the button.
          val connected = tunnel.status == TunnelState.CONNECTED
          val buttonModifier = androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0f)
          val label = secondCapture as String
          ConnectControls.ConnectButton(3072, 0, composer, thirdCapture as S4.a_2, buttonModifier, label, connected)
          composer.U(1044383169)
          composer.r(false)
          // Tunnel error first, then the dashboard status message; blank ones are skipped
          val tunnelError = tunnel.errorMessage
          // Example: if J0 returns false for the tunnel error, that error is shown and
          // statusMessage is not read. If J0 returns true for both, errorMessage stays null.
          var errorMessage: String? = if (b5.f_2.J0(tunnelError)) null else tunnelError
          if (errorMessage == null) {
            val statusMessage = (fourthCapture as DashboardState).statusMessage
            errorMessage = if (b5.f_2.J0(statusMessage)) null else statusMessage
          }
          // The boolean passed is errorMessage != null, and the enter spec is built from
          // Animations.errorEnter. MessageContentLambda is still constructed with errorMessage on
          // every pass, even when it is null.
          androidx.compose.animation.a_2.b(columnScope, errorMessage != null, null,
            s.A_2.a(null, 3).a(s.A_2.d(Animations.errorEnter)), s.A_2.b(null, 3), null,
            V.b_2.c(-687464410, composer, MessageContentLambda(errorMessage, 3, tunnel)), composer, 1600518, 18)
          // Closes the column node opened at the start of this case.
          composer.r(true)
        }
        return unit
      }
      4 -> {
        // Fills the screen minus the given padding with a box. Inside it, the box shows the
        // section picked from dashboard.activeSection and, while loading, a progress indicator.
        val padding = o as y.L_2
        val composer = o1 as N.p_2
        val changedFlags = (o2 as Number).toInt()
        // When the bits under 0xe are zero, the padding's change state is folded in: 4 if
        // composer.g(padding) is true, otherwise 2. For example, flags 0 with g false give dirty
        // 2, and 2 and 0x5b is 2, not 18, so the body runs. Flags 18 already have a bit in 0xe,
        // stay 18, and are skipped if A() is true.
        val dirty = if ((0xe and changedFlags) == 0) changedFlags or (if (composer.g(padding)) 4 else 2) else changedFlags
        if ((dirty and 0x5b) == 18 && composer.A()) {
          composer.P()
        } else {
          val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
          val paddedModifier = androidx.compose.foundation.layout.a_2.g(fillMaxSize, padding)
          val topStart = Z.b_2.p
          val boxPolicy = y.o_2.e(topStart, false)
          val boxHash = composer.P
          val boxLocals = composer.n()
          val boxModifier = Z.a_2.d(composer, paddedModifier)
          val nodeConstructor = x0.i_2.b
          val hasApplier = composer.a is N.d_2
          if (!hasApplier) {
            N.c_2.G()
            throw NullPointerException()
          }
          composer.Y()
          if (composer.O_3) {
            composer.m(nodeConstructor)
          } else {
            composer.h0()
          }
          val setMeasurePolicy = x0.i_2.e
          N.c_2.T(composer, setMeasurePolicy, boxPolicy)
          val setLocals = x0.i_2.d
          N.c_2.T(composer, setLocals, boxLocals)
          val setHash = x0.i_2.f
          if (composer.O_3 || composer.K() != boxHash) {
            com.google.android.gms.internal.measurement.P_2.p(boxHash, composer, boxHash, setHash)
          }
          val setModifier = x0.i_2.c
          N.c_2.T(composer, setModifier, boxModifier)
          val boxScope = androidx.compose.foundation.layout.b_2.a
          val expanded = AdaptiveLayout.isExpanded(composer)
          val viewModel = secondCapture as MainViewModel
          val profileUiState = thirdCapture as N.R0_2
          val context = fourthCapture as Context
          // homeContent and regionsContent are both built before the section is chosen, so the
          // expanded HOME layout can place both and each single-section branch can use one.
          val homeContent = V.b_2.c(-2064174422, composer, ContentComposable(viewModel, profileUiState, context, 0))
          val dashboard = firstCapture as DashboardState
          val regionsContent = V.b_2.c(-323812100, composer, ContentComposable(dashboard, viewModel, profileUiState))
          // On expanded layouts regions are shown beside home, so the regions tab falls back to home
          val section: ProfileTab
          if (expanded && dashboard.activeSection == ProfileTab.REGIONS) {
            section = ProfileTab.HOME
          } else {
            section = dashboard.activeSection
          }
          // Example: expanded with REGIONS resolves to HOME and shows both panes side by side.
          // Compact with REGIONS shows only regionsContent. Compact with HOME shows only
          // homeContent.
          when (section) {
            ProfileTab.HOME -> {
              composer.U(-177461455)
              if (expanded) {
                composer.U(-1206327887)
                // The row holds two pane nodes. Each pane gets y.T_2.a(rowScope, baseModifier)
                // followed by fillMaxHeight, so both are treated the same.
                val rowPolicy = y.Q_2.a(y.j.a, Z.b_2.y, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowModifier = Z.a_2.d(composer, fillMaxSize)
                if (!hasApplier) {
                  N.c_2.G()
                  throw NullPointerException()
                }
                composer.Y()
                if (composer.O_3) {
                  composer.m(nodeConstructor)
                } else {
                  composer.h0()
                }
                N.c_2.T(composer, setMeasurePolicy, rowPolicy)
                N.c_2.T(composer, setLocals, rowLocals)
                if (composer.O_3 || composer.K() != rowHash) {
                  com.google.android.gms.internal.measurement.P_2.p(rowHash, composer, rowHash, setHash)
                }
                N.c_2.T(composer, setModifier, rowModifier)
                val rowScope = y.T_2.a
                val weighted = y.T_2.a(rowScope, baseModifier)
                val fillMaxHeight: FillElement = androidx.compose.foundation.layout.d_2.b
                val homePaneModifier = weighted.i(fillMaxHeight)
                val homePanePolicy = y.o_2.e(topStart, false)
                val homePaneHash = composer.P
                val homePaneLocals = composer.n()
                val materializedHomePane = Z.a_2.d(composer, homePaneModifier)
                if (!hasApplier) {
                  N.c_2.G()
                  throw NullPointerException()
                }
                composer.Y()
                if (composer.O_3) {
                  composer.m(nodeConstructor)
                } else {
                  composer.h0()
                }
                N.c_2.T(composer, setMeasurePolicy, homePanePolicy)
                N.c_2.T(composer, setLocals, homePaneLocals)
                if (composer.O_3 || composer.K() != homePaneHash) {
                  com.google.android.gms.internal.measurement.P_2.p(homePaneHash, composer, homePaneHash, setHash)
                }
                N.c_2.T(composer, setModifier, materializedHomePane)
                AdaptiveLayout.Pane(homeContent, composer, 6)
                // Closes the home pane node before the regions pane starts, so the two panes are
                // siblings in the row.
                composer.r(true)
                val regionsPaneModifier = y.T_2.a(rowScope, baseModifier).i(fillMaxHeight)
                val regionsPanePolicy = y.o_2.e(topStart, false)
                val regionsPaneHash = composer.P
                val regionsPaneLocals = composer.n()
                val materializedRegionsPane = Z.a_2.d(composer, regionsPaneModifier)
                if (!hasApplier) {
                  N.c_2.G()
                  throw NullPointerException()
                }
                composer.Y()
                if (composer.O_3) {
                  composer.m(nodeConstructor)
                } else {
                  composer.h0()
                }
                N.c_2.T(composer, setMeasurePolicy, regionsPanePolicy)
                N.c_2.T(composer, setLocals, regionsPaneLocals)
                if (composer.O_3 || composer.K() != regionsPaneHash) {
                  com.google.android.gms.internal.measurement.P_2.p(regionsPaneHash, composer, regionsPaneHash, setHash)
                }
                N.c_2.T(composer, setModifier, materializedRegionsPane)
                AdaptiveLayout.Pane(regionsContent, composer, 6)
                composer.r(true)
                // The first r(true) closes the regions pane and the second closes the row, leaving
                // the box open.
                composer.r(true)
                composer.r(false)
              } else {
                composer.U(-1205813101)
                homeContent.l(composer, 6)
                composer.r(false)
              }
              composer.r(false)
            }
            ProfileTab.REGIONS -> {
              composer.U(-177440302)
              regionsContent.l(composer, 6)
              composer.r(false)
            }
            ProfileTab.PROFILE -> {
              composer.U(-177435407)
              // ProfileScreen gets profileUiState.value cast to ProfileUiState, plus one callback
              // object per action. Each reference carries viewModel, a method name, its signature
              // string and a final int that differs between entries of the same class. The
              // ValueChangeReference entries take one argument, as their signatures show, while
              // MainScreenAction, ContextActionLambda and ContextCallbackLambda also capture
              // context.
              ProfileContent.ProfileScreen(profileUiState.value as ProfileUiState, MainScreenAction(viewModel, context, 4),
                ProfileNavigationAction(0, viewModel, MainViewModel::class.java, "openPaymentPlans", "openPaymentPlans()V", 0, 0),
                ProfileNavigationAction(0, viewModel, MainViewModel::class.java, "openProfileSettings", "openProfileSettings()V",
                  0, 1),
                ProfileNavigationAction(0, viewModel, MainViewModel::class.java, "closeProfileSettings",
                  "closeProfileSettings()V", 0, 2),
                ProfileNavigationAction(0, viewModel, MainViewModel::class.java, "openChangePassword", "openChangePassword()V",
                  0, 3),
                ProfileNavigationAction(0, viewModel, MainViewModel::class.java, "closeChangePassword", "closeChangePassword()V",
                  0, 4),
                ValueChangeReference(1, viewModel, MainViewModel::class.java, "onChangePasswordChanged",
                  "onChangePasswordChanged(Ljava/lang/String;)V", 0, 8),
                ValueChangeReference(1, viewModel, MainViewModel::class.java, "onChangePasswordConfirmChanged",
                  "onChangePasswordConfirmChanged(Ljava/lang/String;)V", 0, 9),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "toggleChangePasswordVisibility",
                  "toggleChangePasswordVisibility()V", 0, 17),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "toggleChangePasswordConfirmVisibility",
                  "toggleChangePasswordConfirmVisibility()V", 0, 18),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "submitChangePassword",
                  "submitChangePassword()V", 0, 19),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "openPrivacyPolicy", "openPrivacyPolicy()V", 0,
                  20),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "openDeleteAccountConfirmation",
                  "openDeleteAccountConfirmation()V", 0, 21),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "refresh", "refresh()V", 0, 22),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "onLogout", "onLogout()V", 0, 23),
                MainScreenAction(viewModel, context, 3),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "closeSplitTunnel", "closeSplitTunnel()V", 0,
                  24), ContextActionLambda(viewModel, 8, context), ContextCallbackLambda(viewModel, 5, context),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "toggleLanguageSelector",
                  "toggleLanguageSelector()V", 0, 25),
                ValueChangeReference(1, viewModel, MainViewModel::class.java, "setAppLanguage",
                  "setAppLanguage(Lcom/example/app/data/local/AppLanguage;)V", 0, 7),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "openNetworkDiagnostics",
                  "openNetworkDiagnostics()V", 0, 26),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "closeNetworkDiagnostics",
                  "closeNetworkDiagnostics()V", 0, 27),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "exportNetworkDiagnostics",
                  "exportNetworkDiagnostics()V", 0, 28),
                ViewModelAction(0, viewModel, MainViewModel::class.java, "shareNetworkDiagnostics",
                  "shareNetworkDiagnostics()V", 0, 29), composer, 8, 0, 0)
              composer.r(false)
            }
            else -> {
              // Any section other than the three handled ones emits only this U/r pair and shows
              // no content.
              composer.U(-1203029952)
              composer.r(false)
            }
          }
          composer.U(-177353558)
          // The indicator is emitted inside the same box after the section content, placed with
          // boxScope.a and Z.b_2.r. It appears only while dashboard.isLoading is true, in every
          // section.
          if (dashboard.isLoading) {
            u1_2.a(androidx.compose.foundation.layout.a_2.h(boxScope.a(baseModifier, Z.b_2.r), 24), AppColors.progressIndicator, 0.0f, 0L,
              0, composer, 0, 28)
          }
          composer.r(false)
          // Closes the box node opened at the start of this case.
          composer.r(true)
        }
        return unit
      }
      5 -> {
        o as y.r_2
        val composer = o1 as N.p_2
        val changedFlags = (o2 as Number).toInt()
        if ((changedFlags and 0x51) == 16 && composer.A()) {
          composer.P()
        } else {
          val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
          // AdaptiveLayout.horizontalPadding is read twice and placed in the first and third
          // positions of y.M_2, with 12 and 20 in the second and fourth.
          val startPadding = AdaptiveLayout.horizontalPadding(composer)
          val endPadding = AdaptiveLayout.horizontalPadding(composer)
          val contentPadding = y.M_2(startPadding, 12, endPadding, 20)
          val spacing = y.g(14)
          val selectedKey = thirdCapture as String
          val onSelect = fourthCapture as S4.c_2
          val items = firstCapture as List<*>
          val itemDetails = secondCapture as Map<*, *>
          // The items, itemDetails, selectedKey and onSelect all go unchanged into
          // ListContentLambda with case index 2, which produces the list's content.
          x.h_2.a(fillMaxSize, null, contentPadding, false, spacing, null, null, false,
            ListContentLambda(items, itemDetails, selectedKey, onSelect, 2), composer, 24582, 234)
        }
        return unit
      }
      else -> {
        val contentScope = o as s.r_2
        val composer = o1 as N.p_2
        val changedFlags = (o2 as Number).toInt()
        // Bit 8 picks the change check: composer.g(contentScope) when it is clear,
        // composer.i(contentScope) when it is set. The result adds 4 or 2 only when the bits under
        // 6 are zero. For example, flags 0 with g false give 2, and 2 and 0x13 is 2, so the body
        // runs. Flags 18 stay 18 and are skipped if A() is true.
        val dirty = if ((6 and changedFlags) == 0) {
          changedFlags or (if (if ((8 and changedFlags) == 0) composer.g(contentScope) else composer.i(contentScope)) 4 else 2)
        } else {
          changedFlags
        }
        if ((dirty and 0x13) == 18 && composer.A()) {
          composer.P()
        } else {
          val transition = firstCapture as X.q_2
          // The dispose lambda is rebuilt whenever the transition, the secondCapture key or
          // rootScope changes. secondCapture and rootScope are checked with composer.i, while
          // transition uses composer.g.
          val keyChanged = composer.g(transition) or composer.i(secondCapture)
          val rootScope = thirdCapture as s.m_2
          val anyChanged = keyChanged or composer.i(rootScope)
          var rememberedDispose = composer.K()
          if (anyChanged || rememberedDispose === emptySlot) {
            rememberedDispose = DisposableContentLambda(transition, secondCapture, rootScope, 9)
            composer.e0(rememberedDispose)
          }
          // N.c_2.c is given contentScope and the remembered dispose lambda, which was built from
          // the same transition, key and rootScope.
          N.c_2.c(contentScope, rememberedDispose as S4.c_2, composer)
          val targetSizes = rootScope.d
          // On every pass that is not skipped, rootScope.d is updated for the secondCapture key
          // with the a value of contentScope cast to s.s_2, so it holds the latest value for that
          // key.
          targetSizes.j(secondCapture, (contentScope as s.s_2).a)
          var rememberedScope = composer.K()
          // contentScopeImpl is created once with no inputs checked, so it is not rebuilt when the
          // transition or the key changes.
          if (rememberedScope === emptySlot) {
            rememberedScope = s.i_2()
            composer.e0(rememberedScope)
          }
          val contentScopeImpl = rememberedScope as s.i_2
          (fourthCapture as S4.g).h(contentScopeImpl, secondCapture, composer, 0)
        }
        return unit
      }
    }
  }
}
