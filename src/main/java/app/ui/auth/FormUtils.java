/*
 * Static helpers for the sign-in screens and the code they use. The UI builders draw the sign-in
 * form, password and text fields, chips, action cards and clickable rows; the rest read and write
 * byte packets and charset text, parse unsigned decimals, format %s templates leniently, check
 * indexes, create channels, handle Content-Type headers, build and copy vector icons, adjust
 * text-selection anchors and scan a semantics tree. Each UI builder packs per-argument change bits
 * from the composer into masks, skips its body when every slot reports unchanged and composer.A()
 * is true, and stores an updater built from its original arguments when composer.t() returns a
 * scope. passwordField and labeledTextField both take their colors from defaultTextFieldColors,
 * and authContent hands all its state to an AuthFormLambda. The only shared mutable state is the
 * static lockIcon cache filled by getLockIcon.
 */
package app.ui.auth;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.dashboard.DashboardState;
import app.dimens.Dimens;
import app.sync.Applier;
import app.sync.ComposeRuntime;
import app.sync.ComposeScope;
import app.sync.ComposerImpl;
import app.sync.ScopeUpdate;
import app.theme.AppColors;
import app.ui.ClickableRowBlock;
import app.ui.FormBlock;
import app.ui.IndexedEntry;
import app.ui.screen.ScreenComposableLambda;
import app.ui.screen.StyledTextUpdate;
import app.ui.screen.SupportingText;
import app.ui.screen.TextFieldSpec;
import app.ui.screen.TextOffsets;
import app.ui2.AuthContentUpdate;
import app.ui2.AuthFormLambda;
import app.ui2.AuthIcons;
import app.ui2.AuthUiState;
import app.ui2.ButtonLabel;
import app.ui2.LabelText;
import app.ui2.PasswordFieldUpdate;
import app.ui2.PasswordStrength;
import app.ui2.UiState;
import app.ui2.VisibilityToggleIcon;

import borders.BorderStroke;

import builders.ListBuilder;

import cards.CardHelpers;

import channels.BufferOverflow;
import channels.BufferedChannel;
import channels.ChannelCapacity;
import channels.ConflatedBufferedChannel;

import collections.MutableVector;

import color.Colors;
import color.SolidColor;

import com.google.android.gms.internal.measurement.P_2;

import contenttype.ContentTypeParser;

import coordinates.Coordinates;

import core.Lazy;
import core.LazyThreadSafetyMode;
import core.UInt;
import core.ULong;

import decoding.StructureDecoder;

import encoding.NumberConstant;
import encoding.NumberWriter;

import fonts.FontWeight;

import format.AlternativesNode;
import format.ConstantNode;
import format.FieldNode;
import format.FormatNode;
import format.NonSequenceNode;
import format.OptionalNode;
import format.SequenceNode;
import format.SignedNode;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import geometry.Rect;

import geometryutil.RectConversions;

import helpers.UiHelpers;

import http.ContentType;
import http.HeadersBuilder;
import http.HttpHeaderLists;

import intgeometry.IntRect;

import io.BytePacketBuilder;
import io.ByteReadPacket;

import iocore.ChunkBuffer;
import iocore.UnsafeIo;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import jvminternal.ClassReference;
import jvminternal.Intrinsics;
import jvminternal.Reflection;
import jvminternal.TypeChecks;

import kotlinx.serialization.encoding.Encoder;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import layouts.Arrangements;
import layouts.Padding;
import layouts.RowPolicy;
import layouts.Rows;
import layouts.SpacedBy;
import layouts.Spacers;
import layouts.VerticalArrangement;

import lazylist.LazyLists;

import material.ButtonColors;
import material.ButtonDefaults;
import material.Buttons;
import material.ColorScheme;
import material.ColorSchemeLocals;
import material.FieldDefaults;
import material.TextFieldColors;
import material.TextFields;
import material.Texts;
import material.TypographyLocals;
import material.TypographySet;

import modifier.Alignment;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierMaterializer;

import node.KeyHashSetter;
import node.NodeConstructor;
import node.NodeCoordinator;
import node.NodeSetters;

import paths.IconPathBuilder;

import reflect.KClass;

import request.HttpRequestBuilder;

import scrollcapture.CandidateCollector;
import scrollcapture.ScrollCaptureCandidate;

import selection.AnchorInfo;
import selection.AnchorInfoLambda;
import selection.BoundaryFunction;
import selection.OffsetLineLambda;
import selection.SelectableInfo;
import selection.Selection;
import selection.SingleSelectionLayout;

import semantics.ProgressRange;
import semantics.SemanticsActions;
import semantics.SemanticsConfiguration;
import semantics.SemanticsNode;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;

import serialinternal.PolymorphicErrors;

import serialization.BasePolymorphicSerializer;

import shapes.Shapes;

import shared.SharedHelpers;

import strings.Messages;

import style.ResolvedTextDirection;

import text.CharsetConstants;
import text.StringNumbers;
import text.StringSearch;

import textinput.PasswordVisualTransformation;
import textinput.Transformations;
import textinput.VisualTransformation;

import textlayout.TextLayoutResult;
import textlayout.TextRange;
import textlayout.TextStyle;

import values.StringValues;

import vector.GroupComponent;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathComponent;
import vector.SmoothCurveTo;
import vector.VectorDefaults;
import vector.VectorGroup;
import vector.VectorNode;
import vector.VectorPath;

public abstract class FormUtils {

    /**
     * Every path ends by reporting the value's runtime class as an unregistered subtype of the
     * serializer's base class; a value that is an instance of the base class only gets an extra
     * arity check first. The class is named by its simple name, or by its string form when the
     * simple name is null.
     */
    public static final void encodePolymorphic(BasePolymorphicSerializer serializer, Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.b();
        KClass baseClass = serializer.baseClass;
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        if (((ClassReference) baseClass).isInstance(value)) {
            TypeChecks.checkFunctionArity(1, null);
        }
        ClassReference valueClass = Reflection.getOrCreateKotlinClass(value.getClass());
        String simpleName = valueClass.getSimpleName();
        PolymorphicErrors.throwSubtypeNotRegistered(simpleName != null ? simpleName : String.valueOf(valueClass), baseClass);
        // Marks the path as ending in a throw; it runs only if throwSubtypeNotRegistered returns.
        throw null;
    }

    /**
     * className is not null-checked, so a null name goes straight to throwSubtypeNotRegistered;
     * like encodePolymorphic, this method has no normal return path.
     */
    public static final void decodePolymorphic(BasePolymorphicSerializer serializer, StructureDecoder decoder, String className) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        decoder.module();
        KClass baseClass = serializer.baseClass;
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        TypeChecks.checkFunctionArity(1, null);
        PolymorphicErrors.throwSubtypeNotRegistered(className, baseClass);
        throw null;
    }

    /**
     * Calls block once for each entry of the set from values.a(), passing the key as the name and
     * the value cast to a List; the calls follow that set's iteration order.
     */
    public static void appendHeaders(StringValues values, Function2 block) {
        for (Map.Entry entry : (Set<Map.Entry>) values.a()) {
            block.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

    /**
     * Reads an int tuning value from the JVM system properties and returns defaultValue when it is
     * absent, unreadable or not an int.
     */
    public static final int getIntProperty(String name, int defaultValue) {
        String property;
        try {
            // The full key is the fixed prefix plus name, so name "x" reads "io.ktor.utils.io.x".
            property = System.getProperty("io.ktor.utils.io.".concat(name));
        } catch (SecurityException ignored) {
            property = null;
        }
        // Whenever toIntOrNull gives null, for example for text that is not a whole number, the
        // default is returned instead.
        Integer parsed = property != null ? StringNumbers.toIntOrNull(property) : null;
        return parsed != null ? parsed.intValue() : defaultValue;
    }

    /**
     * Builds the rounded lock image on the first call and keeps it in lockIcon, so later calls
     * return that same instance without rebuilding the path.
     */
    public static final ImageVector getLockIcon() {
        ImageVector cached = lockIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Lock");
        int fillType = VectorDefaults.defaultFillType;
        SolidColor fill = new SolidColor(Colors.black);
        IconPathBuilder path = new IconPathBuilder(2);
        // The outline starts at (18, 8), moves left to (17, 8), then runs up the right side of the
        // shackle to (17, 6).
        path.moveTo(18.0f, 8.0f);
        path.horizontalLineToRelative(-1.0f);
        path.lineTo(17.0f, 6.0f);
        // Relative curve: its control points and end are offsets from the current point, so it
        // arcs from (17, 6) to (12, 1), the top of the shackle.
        path.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
        ArrayList nodes = path.nodes;
        // This node is appended to the builder's own node list, so it stays between the curve
        // above and the line below; it mirrors the previous control point and ends at (7, 6) on
        // the shackle's left side.
        nodes.add(new SmoothCurveTo(7.0f, 3.24f, 7.0f, 6.0f));
        // Down to (7, 8), left to (6, 8), then a rounded corner to (4, 10) where the body begins.
        path.verticalLineToRelative(2.0f);
        path.lineTo(6.0f, 8.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        // The body runs down to (4, 20), rounds to (6, 22), across to (18, 22), rounds to (20,
        // 20), up to (20, 10) and back round to the starting point (18, 8).
        path.verticalLineToRelative(10.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(12.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.lineTo(20.0f, 10.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.close();
        // Second subpath: a circle of radius 2 centred on (12, 15), drawn from its bottom point
        // (12, 17) as one cubic and three reflected cubics ending at (10, 15), (12, 13), (14, 15)
        // and back at (12, 17).
        path.moveTo(12.0f, 17.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f);
        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
        path.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f);
        path.close();
        // Third subpath: the opening inside the shackle, from (9, 8) up to (9, 6), over an arc
        // through (12, 3) to (15, 6), down to (15, 8) and back along the bottom to (9, 8).
        path.moveTo(9.0f, 8.0f);
        path.lineTo(9.0f, 6.0f);
        path.curveToRelative(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f);
        path.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f);
        path.verticalLineToRelative(2.0f);
        path.lineTo(9.0f, 8.0f);
        path.close();
        // All three subpaths share one node list and one black solid fill, so they are added as a
        // single path.
        ImageVectorBuilder.addPath(builder, nodes, fill);
        ImageVector icon = builder.build();
        // Nothing in this class resets lockIcon, so the built icon is kept for the life of the
        // class.
        lockIcon = icon;
        return icon;
    }

    /**
     * Returns the current value of the static flag RuntimeFlags.debugEnabled, read afresh on each
     * call.
     */
    public static boolean isDebugEnabled() {
        boolean enabled;
        enabled = RuntimeFlags.debugEnabled;
        return enabled;
    }

    /**
     * Puts args into the %s placeholders of template in order and never fails because of an
     * argument's toString; it first overwrites each slot of the args array with that argument's
     * string form.
     */
    public static String lenientFormat(String template, Object... args) {
        int index;
        String formatted;
        int argIndex = 0;
        int i = 0;
        while (true) {
            int length = args.length;
            if (i >= length) {
                break;
            }
            Object arg = args[i];
            // A null argument becomes the text "null" rather than causing an exception.
            if (arg == null) {
                formatted = "null";
            } else {
                try {
                    formatted = arg.toString();
                } catch (Exception e) {
                    // The identity text has the form ClassName@hexIdentityHash; the builder
                    // capacity is the name length plus one for '@' plus the hex length, which is
                    // exactly the result's length.
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    int nameLength = name.length() + 1;
                    String hashText = String.valueOf(hexString);
                    String identity = new StringBuilder(nameLength + hashText.length()).append(name).append('@').append(hexString).toString();
                    // The failure is logged at WARNING with the exception attached, and formatting
                    // carries on with the next argument.
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, String.valueOf(identity).length() != 0 ? "Exception during lenientFormat for ".concat(String.valueOf(identity)) : new String("Exception during lenientFormat for "), (Throwable) e);
                    String exceptionName = e.getClass().getName();
                    // The extra 9 characters are '<', " threw " (7 characters) and '>', giving
                    // text shaped like <Foo@1b6d3586 threw IllegalStateException> with full class
                    // names.
                    formatted = new StringBuilder(exceptionName.length() + String.valueOf(identity).length() + 9).append("<").append(identity).append(" threw ").append(exceptionName).append(">").toString();
                }
            }
            args[i] = formatted;
            i++;
        }
        // The capacity allows 16 characters per argument; the StringBuilder grows if that is not
        // enough.
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int start = 0;
        // Stops at whichever runs out first, placeholders or arguments: lenientFormat("a %s b %s",
        // 1) gives "a 1 b %s", with the unused placeholder left as written.
        while (argIndex < args.length && (index = template.indexOf("%s", start)) != -1) {
            sb.append((CharSequence) template, start, index).append(args[argIndex]);
            // Skips the two characters of %s so the next search starts after them.
            start = index + 2;
            argIndex++;
        }
        sb.append((CharSequence) template, start, template.length());
        // Arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            // For example lenientFormat("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
            sb.append(" [").append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                sb.append(", ").append(args[rest]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Writes NumberConstant.ZERO through the writer's int path; writeZeroLong below writes the
     * same constant through the long path.
     */
    public static void writeZeroInt(NumberWriter writer) {
        writer.writeIntValue(NumberConstant.ZERO);
    }

    public static void writeZeroLong(NumberWriter writer) {
        writer.writeLongValue(NumberConstant.ZERO);
    }

    /**
     * Copies every remaining byte of the packet into one new array, walking its chunks in order
     * and handing each one back after use.
     */
    public static byte[] readAllBytes(ByteReadPacket packet) {
        try {
            // The size is computed from three of the packet's fields and must fit an int because
            // it becomes the array length, so anything above 2147483647 is rejected before
            // allocation.
            long size = packet.t - packet.s + packet.u;
            if (size > 2147483647L) {
                throw new IllegalArgumentException("Unable to convert to a ByteArray: packet is too big");
            }
            int remaining = (int) size;
            Intrinsics.checkNotNullParameter(packet, "<this>");
            byte[] bytes;
            // A size of 0 returns the shared UnsafeIo.emptyBytes array instead of allocating a new
            // one.
            if (remaining != 0) {
                bytes = new byte[remaining];
                ChunkBuffer chunk = UnsafeIo.prepareReadFirstHead(packet, 1);
                if (chunk != null) {
                    int offset = 0;
                    while (true) {
                        int count;
                        try {
                            // Each pass copies no more than the bytes still wanted, so the last
                            // chunk may be read only in part; 10 bytes wanted from two chunks of 6
                            // copies 6 and then 4.
                            count = Math.min(remaining, chunk.c - chunk.b);
                            SharedHelpers.readFully(chunk, bytes, offset, count);
                        } catch (Throwable e) {
                            // The chunk taken by prepareReadFirstHead or prepareReadNextHead is
                            // handed back to the packet even when the copy throws.
                            UnsafeIo.completeReadHead(packet, chunk);
                            throw e;
                        }
                        remaining -= count;
                        offset += count;
                        if (remaining <= 0) {
                            // All bytes are copied: the current chunk is completed once and the
                            // loop ends.
                            UnsafeIo.completeReadHead(packet, chunk);
                            break;
                        }
                        // The current chunk is not completed when fetching the next one fails
                        chunk = UnsafeIo.prepareReadNextHead(packet, chunk);
                        if (chunk == null) {
                            break;
                        }
                    }
                }
                // Chunks ran out before the expected size was reached, so the missing count is
                // reported in an EOFException.
                if (remaining > 0) {
                    throw new EOFException(Messages.joinInt(remaining, "Premature end of stream: expected ", " bytes"));
                }
            } else {
                bytes = UnsafeIo.emptyBytes;
            }
            return bytes;
        } catch (Throwable e) {
            // Checked exceptions such as EOFException pass through rethrow unchanged, even though
            // this method declares none.
            throw rethrow(e);
        }
    }

    /**
     * Decodes the whole packet with a decoder created for this call; Integer.MAX_VALUE is passed
     * as the character limit, so the text length is bounded only by that.
     */
    public static String readText(ByteReadPacket packet, Charset charset) {
        Intrinsics.checkNotNullParameter(packet, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        CharsetDecoder newDecoder = charset.newDecoder();
        Intrinsics.checkNotNullExpressionValue(newDecoder, "charset.newDecoder()");
        return SharedHelpers.decodeText(newDecoder, packet, Integer.MAX_VALUE);
    }

    /**
     * A scale of exactly 1 returns the given modifier itself and adds nothing; any other value,
     * including 0 or a negative one, is passed to the graphics helper as the same factor for both
     * axes.
     */
    public static final Modifier scaleModifier(Modifier modifier, float scale) {
        if (scale == 1.0f && scale == 1.0f) {
            return modifier;
        }
        return androidx.compose.ui.graphics.a_2.b(modifier, scale, scale, 0.0f, 0.0f, null, false, 131068);
    }

    /**
     * Returns ButtonColors from ButtonDefaults.d with a transparent container and
     * AppColors.textPrimary content; clickableRow uses it for its borderless text button.
     */
    public static final ButtonColors rememberTextSelectionColors(ComposerImpl composer) {
        composer.U(-1906316288);
        Padding contentPadding = ButtonDefaults.a;
        ButtonColors colors = ButtonDefaults.d(Colors.transparent, AppColors.textPrimary, composer, 12);
        composer.r(false);
        return colors;
    }

    /**
     * Starts from the theme's default text field colors, read from the local color scheme, and
     * overrides a few slots with app colors; every other slot keeps its default.
     */
    public static final TextFieldColors defaultTextFieldColors(ComposerImpl composer) {
        composer.U(1141569282);
        FieldDefaults fieldDefaults = FieldDefaults.instance;
        long accent = AppColors.accent;
        long border = AppColors.border;
        long textPrimary = AppColors.textPrimary;
        long transparent = Colors.transparent;
        // The U call above and this V call are each followed by one r(false) at the end; keep
        // those counts matched when adding or removing either.
        composer.V(1767617725);
        long unspecified = Colors.unspecified;
        TextFieldColors defaults = FieldDefaults.defaultColors((ColorScheme) composer.l(ColorSchemeLocals.localColorScheme), composer);
        // An unspecified color falls back to the default
        long focusedText = textPrimary != unspecified ? textPrimary : defaults.a;
        long unfocusedText = textPrimary != unspecified ? textPrimary : defaults.b;
        // Only textPrimary, transparent, accent and border are real choices in this list; a slot
        // given unspecified compares equal to it and always takes the default, so disabledText
        // becomes defaults.c.
        long disabledText = unspecified != unspecified ? unspecified : defaults.c;
        long errorText = unspecified != unspecified ? unspecified : defaults.d;
        long focusedContainer = transparent != unspecified ? transparent : defaults.e;
        long unfocusedContainer = transparent != unspecified ? transparent : defaults.f;
        long disabledContainer = unspecified != unspecified ? unspecified : defaults.g;
        long errorContainer = unspecified != unspecified ? unspecified : defaults.h;
        // Cursor, focused indicator and focused label use the accent, the unfocused indicator uses
        // border, and focused and unfocused containers are transparent.
        long cursor = accent != unspecified ? accent : defaults.i;
        long errorCursor = unspecified != unspecified ? unspecified : defaults.j;
        long focusedIndicator = accent != unspecified ? accent : defaults.l;
        long unfocusedIndicator = border != unspecified ? border : defaults.m;
        long disabledIndicator = unspecified != unspecified ? unspecified : defaults.n;
        long errorIndicator = unspecified != unspecified ? unspecified : defaults.o;
        long focusedLeadingIcon = unspecified != unspecified ? unspecified : defaults.p;
        long unfocusedLeadingIcon = unspecified != unspecified ? unspecified : defaults.q;
        long disabledLeadingIcon = unspecified != unspecified ? unspecified : defaults.r;
        long errorLeadingIcon = unspecified != unspecified ? unspecified : defaults.s;
        long focusedTrailingIcon = unspecified != unspecified ? unspecified : defaults.t;
        long unfocusedTrailingIcon = unspecified != unspecified ? unspecified : defaults.u;
        long disabledTrailingIcon = unspecified != unspecified ? unspecified : defaults.v;
        long errorTrailingIcon = unspecified != unspecified ? unspecified : defaults.w;
        long focusedLabel = accent != unspecified ? accent : defaults.x;
        long unfocusedLabel = unspecified != unspecified ? unspecified : defaults.y;
        long disabledLabel = unspecified != unspecified ? unspecified : defaults.z;
        long errorLabel = unspecified != unspecified ? unspecified : defaults.A;
        long focusedPlaceholder = unspecified != unspecified ? unspecified : defaults.B;
        long unfocusedPlaceholder = unspecified != unspecified ? unspecified : defaults.C;
        long disabledPlaceholder = unspecified != unspecified ? unspecified : defaults.D;
        long errorPlaceholder = unspecified != unspecified ? unspecified : defaults.E;
        long focusedSupporting = unspecified != unspecified ? unspecified : defaults.F;
        long unfocusedSupporting = unspecified != unspecified ? unspecified : defaults.G;
        long disabledSupporting = unspecified != unspecified ? unspecified : defaults.H;
        long errorSupporting = unspecified != unspecified ? unspecified : defaults.I;
        long focusedPrefix = unspecified != unspecified ? unspecified : defaults.J;
        long unfocusedPrefix = unspecified != unspecified ? unspecified : defaults.K;
        long disabledPrefix = unspecified != unspecified ? unspecified : defaults.L;
        long errorPrefix = unspecified != unspecified ? unspecified : defaults.M;
        long focusedSuffix = unspecified != unspecified ? unspecified : defaults.N;
        long unfocusedSuffix = unspecified != unspecified ? unspecified : defaults.O;
        long disabledSuffix = unspecified != unspecified ? unspecified : defaults.P;
        long errorSuffix = unspecified != unspecified ? unspecified : defaults.Q;
        // defaults.k goes in unchanged as the eleventh argument, so that slot is never overridden.
        TextFieldColors colors = new TextFieldColors(focusedText, unfocusedText, disabledText, errorText, focusedContainer, unfocusedContainer, disabledContainer, errorContainer, cursor, errorCursor, defaults.k, focusedIndicator, unfocusedIndicator, disabledIndicator, errorIndicator, focusedLeadingIcon, unfocusedLeadingIcon, disabledLeadingIcon, errorLeadingIcon, focusedTrailingIcon, unfocusedTrailingIcon, disabledTrailingIcon, errorTrailingIcon, focusedLabel, unfocusedLabel, disabledLabel, errorLabel, focusedPlaceholder, unfocusedPlaceholder, disabledPlaceholder, errorPlaceholder, focusedSupporting, unfocusedSupporting, disabledSupporting, errorSupporting, focusedPrefix, unfocusedPrefix, disabledPrefix, errorPrefix, focusedSuffix, unfocusedSuffix, disabledSuffix, errorSuffix);
        composer.r(false);
        composer.r(false);
        return colors;
    }

    /**
     * Parses a decimal string into a 32-bit unsigned UInt, not a ULong. It returns null for an
     * empty string, a bare sign, any non-digit or a value above 4294967295.
     */
    public static final UInt parseULong(String str) {
        SharedHelpers.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int index;
            // A first character below '0' is accepted only as a '+' followed by more text, so "-5"
            // and "+" give null; letters are above '0' and fail later at Character.digit.
            char charAt = str.charAt(0);
            if (Intrinsics.compare(charAt, 48) < 0) {
                index = 1;
                if (length == 1 || charAt != '+') {
                    return null;
                }
            } else {
                index = 0;
            }
            int result = 0;
            // 119304647 is the unsigned maximum divided by 36
            int limit = 119304647;
            while (index < length) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                // Small values pass the first limit cheaply; once result exceeds it, the limit is
                // tightened once to 4294967295 / 10 = 429496729, and a result above that cannot
                // take another digit without overflowing.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) {
                        return null;
                    }
                    limit = Integer.divideUnsigned(-1, 10);
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                }
                // A wrap in the final add shows up as a result below shifted: "4294967295" ends as
                // 4294967290 + 5 and fits, while "4294967296" wraps 4294967290 + 6 to 0, so null
                // is returned.
                int shifted = result * 10;
                result = digit + shifted;
                if (Integer.compareUnsigned(result, shifted) < 0) {
                    return null;
                }
                index++;
            }
            return new UInt(result);
        }
        return null;
    }

    /**
     * 64-bit counterpart of parseULong that also null-checks str; it returns a ULong, and null for
     * the same malformed inputs or any value above 18446744073709551615.
     */
    public static final ULong parseULongValue(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        SharedHelpers.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int index = 0;
            char charAt = str.charAt(0);
            if (Intrinsics.compare(charAt, 48) < 0) {
                index = 1;
                if (length == 1 || charAt != '+') {
                    return null;
                }
            }
            long radix = 10;
            long result = 0L;
            // 512409557603043100 is the unsigned maximum divided by 36
            long limit = 512409557603043100L;
            while (index < length) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L) {
                        return null;
                    }
                    // The tightened limit is 18446744073709551615 / 10 = 1844674407370955161; a
                    // result above it cannot take another digit.
                    limit = Long.divideUnsigned(-1L, radix);
                    if (Long.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                }
                long shifted = result * radix;
                // The digit is widened as an unsigned 32-bit value before the add; a wrap past 64
                // bits shows up as result dropping below shifted.
                result = (digit & 4294967295L) + shifted;
                if (Long.compareUnsigned(result, shifted) < 0) {
                    return null;
                }
                index++;
            }
            return new ULong(result);
        }
        return null;
    }

    /**
     * Searches the semantics subtree below semanticsNode and adds each node that has the scroll
     * action and a positive maximum range as a candidate, tagged with how many such candidates
     * enclose it.
     */
    public static final void collectNodes(SemanticsNode semanticsNode, int depth, CandidateCollector candidates) {
        MutableVector stack = new MutableVector(new SemanticsNode[16]);
        // An explicit stack replaces recursion for ordinary nodes; the method recurses only at a
        // candidate, so depth counts candidate ancestors, not tree levels.
        stack.e(stack.r, semanticsNode.g(false, false, false));
        while (stack.m()) {
            SemanticsNode child = (SemanticsNode) stack.o(stack.r - 1);
            NodeCoordinator coordinator = child.c();
            // A node whose coordinator exists and whose Y0() is true is dropped together with
            // everything below it.
            if (coordinator == null || !coordinator.Y0()) {
                SemanticsPropertyKey firstKey = SemanticsProperties.n;
                SemanticsConfiguration config = child.d;
                // A node whose configuration holds SemanticsProperties.n or SemanticsProperties.j
                // is likewise skipped along with its subtree.
                if (!config.p.containsKey(firstKey)) {
                    SemanticsPropertyKey secondKey = SemanticsProperties.j;
                    LinkedHashMap values = config.p;
                    if (values.containsKey(secondKey)) {
                        continue;
                    }
                    NodeCoordinator childCoordinator = child.c();
                    // Having no coordinator at this point is reported through throwIllegalState
                    // with the message below.
                    if (childCoordinator == null) {
                        SharedHelpers.throwIllegalState("Expected semantics node to have a coordinator.");
                        throw null;
                    }
                    IntRect bounds = RectConversions.toIntRect(Coordinates.bounds(childCoordinator));
                    // Nodes with empty bounds are skipped together with their children
                    if (bounds.a < bounds.c && bounds.b < bounds.d) {
                        Function2 scrollAction = (Function2) UiHelpers.getOrNull(config, SemanticsActions.e);
                        ProgressRange progressRange = (ProgressRange) values.get(SemanticsProperties.q);
                        // A candidate needs both an action under SemanticsActions.e and a range
                        // whose maxValue is above 0; a node with a maximum of 0 is walked like any
                        // other node.
                        if (scrollAction != null && progressRange != null && ((Number) progressRange.maxValue.invoke()).floatValue() > 0.0f) {
                            int childDepth = depth + 1;
                            // The candidate gets depth + 1 and its descendants are searched with
                            // that depth, so a candidate inside a candidate below a depth-0 root
                            // is added at depth 2.
                            candidates.add(new ScrollCaptureCandidate(child, childDepth, bounds, childCoordinator));
                            collectNodes(child, childDepth, candidates);
                            continue;
                        }
                        // A non-candidate with non-empty bounds has the nodes from g(false, false,
                        // false) pushed, keeping the current depth for them.
                        stack.e(stack.r, child.g(false, false, false));
                    }
                }
            }
        }
    }

    /**
     * Encodes the characters from fromIndex up to toIndex into the builder; UTF-8 is written
     * straight into chunk buffers, and any other charset goes through a new CharsetEncoder.
     */
    public static final void writeText(BytePacketBuilder builder, CharSequence charSequence, int fromIndex, int toIndex, Charset charset) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // Identity comparison: only the exact CharsetConstants.utf8 instance takes this path, and
        // an equal but distinct Charset object uses the encoder path.
        if (charset == CharsetConstants.utf8) {
            ChunkBuffer chunk = UnsafeIo.prepareWriteHead(builder, 1, null);
            try {
                while (true) {
                    int result = UnsafeIo.encodeUtf8(chunk.a_3, charSequence, fromIndex, toIndex, chunk.c, chunk.e);
                    // High half: characters consumed, low half: bytes written
                    int consumed = (short) (result >>> 16) & 0xffff;
                    fromIndex += consumed;
                    chunk.a((short) (result & 0xffff) & 0xffff);
                    int nextSize;
                    // When no character was consumed while text remains, the chunk had no room for
                    // the next one, so prepareWriteHead is asked for size 8; after progress, size
                    // 1 is asked; when fromIndex reaches toIndex the method returns.
                    if (consumed == 0 && fromIndex < toIndex) {
                        nextSize = 8;
                    } else if (fromIndex < toIndex) {
                        nextSize = 1;
                    } else {
                        nextSize = 0;
                    }
                    if (nextSize <= 0) {
                        return;
                    }
                    chunk = UnsafeIo.prepareWriteHead(builder, nextSize, chunk);
                }
            } finally {
                // Runs on return and on exceptions, so builder.a() follows every UTF-8 write;
                // because the loop leaves only by returning or throwing, the encoder path below is
                // never reached for UTF-8.
                builder.a();
            }
        }
        CharsetEncoder newEncoder = charset.newEncoder();
        Intrinsics.checkNotNullExpressionValue(newEncoder, "charset.newEncoder()");
        SharedHelpers.encodeText(newEncoder, builder, charSequence, fromIndex, toIndex);
    }

    /**
     * Renders the whole sign-in screen as one lazy column. Its twenty parameters are tracked in
     * two change masks of ten three-bit slots each, after the low bit 0.
     */
    public static final void authContent(UiState state, Function1 onEmailChanged, Function1 onPasswordChanged, Function1 onConfirmPasswordChanged, Function1 onCodeChanged, Function0 onOpenLogin, Function0 onOpenRegister, Function0 onOpenResetPassword, Function0 onBackFromVerify, Function0 onTogglePasswordVisibility, Function0 onToggleConfirmPasswordVisibility, Function0 onLoginWithPassword, Function0 onLoginWithCode, Function0 onRequestRegisterCode, Function0 onRequestPasswordResetCode, Function0 onVerifyCode, Function0 onOpenPrivacyPolicy, Function0 onGoogleSignIn, Function0 onTelegramSignIn, boolean isLoading, ComposerImpl composer, int changed, int changed1) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onEmailChanged, "onEmailChanged");
        Intrinsics.checkNotNullParameter(onPasswordChanged, "onPasswordChanged");
        Intrinsics.checkNotNullParameter(onConfirmPasswordChanged, "onConfirmPasswordChanged");
        Intrinsics.checkNotNullParameter(onCodeChanged, "onCodeChanged");
        Intrinsics.checkNotNullParameter(onOpenLogin, "onOpenLogin");
        Intrinsics.checkNotNullParameter(onOpenRegister, "onOpenRegister");
        Intrinsics.checkNotNullParameter(onOpenResetPassword, "onOpenResetPassword");
        Intrinsics.checkNotNullParameter(onBackFromVerify, "onBackFromVerify");
        Intrinsics.checkNotNullParameter(onTogglePasswordVisibility, "onTogglePasswordVisibility");
        Intrinsics.checkNotNullParameter(onToggleConfirmPasswordVisibility, "onToggleConfirmPasswordVisibility");
        Intrinsics.checkNotNullParameter(onLoginWithPassword, "onLoginWithPassword");
        Intrinsics.checkNotNullParameter(onLoginWithCode, "onLoginWithCode");
        Intrinsics.checkNotNullParameter(onRequestRegisterCode, "onRequestRegisterCode");
        Intrinsics.checkNotNullParameter(onRequestPasswordResetCode, "onRequestPasswordResetCode");
        Intrinsics.checkNotNullParameter(onVerifyCode, "onVerifyCode");
        Intrinsics.checkNotNullParameter(onOpenPrivacyPolicy, "onOpenPrivacyPolicy");
        Intrinsics.checkNotNullParameter(onGoogleSignIn, "onGoogleSignIn");
        Intrinsics.checkNotNullParameter(onTelegramSignIn, "onTelegramSignIn");
        int dirty;
        int dirty1;
        composer.W(-536304162);
        // Slot layout: state uses bits 1-3 (mask 14), onEmailChanged bits 4-6 (mask 112), and so
        // on in steps of 3. A slot the caller already filled is kept; otherwise 4 or 2 in that
        // slot's position is stored from the result of composer.g or composer.i.
        if ((changed & 14) == 0) {
            dirty = (composer.g(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.i(onEmailChanged) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.i(onPasswordChanged) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.i(onConfirmPasswordChanged) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composer.i(onCodeChanged) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= composer.i(onOpenLogin) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= composer.i(onOpenRegister) ? 1048576 : 524288;
        }
        if ((29360128 & changed) == 0) {
            dirty |= composer.i(onOpenResetPassword) ? 8388608 : 4194304;
        }
        if ((234881024 & changed) == 0) {
            dirty |= composer.i(onBackFromVerify) ? 67108864 : 33554432;
        }
        // The tenth slot, mask 1879048192 (bits 28-30), takes onTogglePasswordVisibility; the
        // remaining parameters start again at bits 1-3 of dirty1.
        int dirtyFirst = dirty | ((1879048192 & changed) == 0 ? composer.i(onTogglePasswordVisibility) ? 536870912 : 268435456 : 0);
        if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composer.i(onToggleConfirmPasswordVisibility) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 112) == 0) {
            dirty1 |= composer.i(onLoginWithPassword) ? 32 : 16;
        }
        if ((changed1 & 896) == 0) {
            dirty1 |= composer.i(onLoginWithCode) ? 256 : 128;
        }
        if ((changed1 & 7168) == 0) {
            dirty1 |= composer.i(onRequestRegisterCode) ? 2048 : 1024;
        }
        if ((57344 & changed1) == 0) {
            dirty1 |= composer.i(onRequestPasswordResetCode) ? 16384 : 8192;
        }
        if ((458752 & changed1) == 0) {
            dirty1 |= composer.i(onVerifyCode) ? 131072 : 65536;
        }
        if ((3670016 & changed1) == 0) {
            dirty1 |= composer.i(onOpenPrivacyPolicy) ? 1048576 : 524288;
        }
        if ((29360128 & changed1) == 0) {
            dirty1 |= composer.i(onGoogleSignIn) ? 8388608 : 4194304;
        }
        if ((234881024 & changed1) == 0) {
            dirty1 |= composer.i(onTelegramSignIn) ? 67108864 : 33554432;
        }
        // isLoading, the only boolean, is checked with composer.h and fills the last slot of the
        // second mask.
        int dirtyLast = dirty1 | ((1879048192 & changed1) == 0 ? composer.h(isLoading) ? 536870912 : 268435456 : 0);
        // 0x5b6db6db keeps bit 0 plus the lowest and highest bit of every slot; 306783378
        // (0x12492492) requires each slot's lowest bit set, its highest clear and bit 0 clear,
        // which is the value 2 stored when the composer check returns false. Only when both masks
        // pass and composer.A() is true does composer.P() run in place of building the column.
        if ((dirtyFirst & 0x5b6db6db) == 306783378 && (dirtyLast & 0x5b6db6db) == 306783378 && composer.A()) {
            composer.P();
        } else {
            AuthUiState authUiState = state.authState;
            String statusMessage = authUiState.statusMessage;
            DashboardState dashboardState = state.dashboardState;
            // Fall back to the dashboard status unless it is the default one
            if (statusMessage == null) {
                statusMessage = dashboardState.getStatusMessage();
                // A DashboardState built from the same fixed arguments supplies the reference
                // message; when the dashboard's message equals it, statusMessage is set back to
                // null.
                if (Intrinsics.areEqual(statusMessage, new DashboardState(null, false, null, null, null, null, null, null, null, null, false, null, null, false, 16383, null).getStatusMessage())) {
                    statusMessage = null;
                }
            }
            String email = StringSearch.trim(authUiState.email).toString();
            boolean emailLooksValid = StringSearch.contains(email, "@", false) && StringSearch.contains(email, ".", false);
            PasswordStrength passwordStrength = UiHelpers.passwordStrength(authUiState.password, authUiState.confirmPassword);
            String label = UiHelpers.stringResource(2131755060, composer);
            FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
            float startPadding = Dimens.horizontalPadding(composer);
            float endPadding = Dimens.horizontalPadding(composer);
            // Start and end padding come from Dimens.horizontalPadding, with 12 on top and 28 at
            // the bottom; items are spaced 16 apart.
            Padding contentPadding = new Padding(startPadding, 12, endPadding, 28);
            VerticalArrangement topArrangement = Arrangements.top;
            // Every piece of state and every callback goes into one AuthFormLambda, which supplies
            // the column's items.
            LazyLists.lazyColumn(fillElement, null, contentPadding, false, new SpacedBy(16), null, null, false, new AuthFormLambda(statusMessage, authUiState, dashboardState, email, onEmailChanged, emailLooksValid, onPasswordChanged, onTogglePasswordVisibility, onLoginWithPassword, onLoginWithCode, onOpenResetPassword, onGoogleSignIn, onTelegramSignIn, isLoading, onOpenRegister, passwordStrength, onConfirmPasswordChanged, onToggleConfirmPasswordVisibility, onRequestRegisterCode, onOpenLogin, label, onRequestPasswordResetCode, onBackFromVerify, onCodeChanged, onVerifyCode, onOpenPrivacyPolicy), composer, 24582, 234);
        }
        // Whether or not the column was built, the original arguments and both incoming masks, not
        // the computed ones, are stored in an AuthContentUpdate as the scope's updater.
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.updater = new AuthContentUpdate(state, onEmailChanged, onPasswordChanged, onConfirmPasswordChanged, onCodeChanged, onOpenLogin, onOpenRegister, onOpenResetPassword, onBackFromVerify, onTogglePasswordVisibility, onToggleConfirmPasswordVisibility, onLoginWithPassword, onLoginWithCode, onRequestRegisterCode, onRequestPasswordResetCode, onVerifyCode, onOpenPrivacyPolicy, onGoogleSignIn, onTelegramSignIn, isLoading, changed, changed1);
        }
    }

    /**
     * Draws a full-width password text field with a password icon, a visibility toggle and
     * optional supporting text; the defaults mask marks which arguments the caller left to their
     * default values.
     */
    public static final void passwordField(String value, Function1 onValueChange, String label, boolean passwordVisible, Function0 onVisibilityToggle, String supportingText, long supportingColor, ComposerImpl composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(onVisibilityToggle, "onVisibilityToggle");
        int dirty;
        composer.W(1311788278);
        // A set defaults bit fills that argument's slot with its two low bits (6, 48, 384, ...)
        // without calling the composer for that argument.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.g(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.i(onValueChange) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.g(label) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.h(passwordVisible) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer.i(onVisibilityToggle) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer.g(supportingText) ? 131072 : 65536;
        }
        // supportingColor is compared only when bit 64 of defaults is clear; with the default in
        // use the slot records 524288, the same value as an unchanged argument.
        if ((changed & 3670016) == 0) {
            if ((defaults & 64) == 0 && composer.f(supportingColor)) {
                dirty |= 1048576;
            } else {
                dirty |= 524288;
            }
        }
        // 2995931 applies the same lowest/highest bit test to all seven slots and bit 0, and
        // 599186 means every slot holds the value 2.
        if ((dirty & 2995931) == 599186 && composer.A()) {
            composer.P();
        } else {
            composer.R();
            // When bit 0 of changed is set and composer.z() is false, the default is not computed
            // again, but the supportingColor slot is still cleared if it was defaulted.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.P();
                if ((defaults & 64) != 0) {
                    // -3670017 is ~3670016, so this clears exactly bits 19-21, the supportingColor
                    // slot.
                    dirty &= -3670017;
                }
            } else if ((defaults & 64) != 0) {
                // The default supporting color is AppColors.textSecondary.
                supportingColor = AppColors.textSecondary;
                dirty &= -3670017;
            }
            composer.s();
            Modifier modifier = androidx.compose.foundation.layout.d_2.b(ModifierCompanion.instance, 1.0f);
            // 7 is passed in the position where labeledTextField passes its keyboardType.
            TextFieldSpec textFieldSpec = new TextFieldSpec(7, 123);
            // A visible password shows the raw text; a hidden one gets a new
            // PasswordVisualTransformation each time this branch runs.
            VisualTransformation transformation = passwordVisible ? Transformations.identity : new PasswordVisualTransformation();
            composer.U(-1724332162);
            // Supporting content exists only for non-null supportingText and is drawn in
            // supportingColor; a null text leaves that slot of textField empty.
            ComposableLambda supporting = supportingText != null ? ComposableLambdas.composableLambda(594541372, composer, new SupportingText(supportingText, supportingColor)) : null;
            composer.r(false);
            TextFieldColors colors = defaultTextFieldColors(composer);
            // The value and onValueChange slots (dirty & 14 and dirty & 112) are copied into
            // textField's own mask, so textField receives the change state already found here.
            TextFields.textField(value, onValueChange, modifier, false, false, null, ComposableLambdas.composableLambda(-843127536, composer, new LabelText(label, 0)), null, AuthIcons.passwordIcon, ComposableLambdas.composableLambda(-1760031123, composer, new VisibilityToggleIcon(onVisibilityToggle, passwordVisible, 0)), null, null, supporting, false, transformation, textFieldSpec, null, true, 0, 0, null, null, colors, composer, (dirty & 14) | 0x36180180 | (dirty & 112), 12779520, 0, 4009144);
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.updater = new PasswordFieldUpdate(value, onValueChange, label, passwordVisible, onVisibilityToggle, supportingText, supportingColor, changed, defaults);
        }
    }

    /**
     * Same structure as passwordField, but with a keyboard type chosen by the caller,
     * AuthIcons.textIcon, no trailing icon and no visual transformation; it has no defaults mask,
     * so every argument is compared.
     */
    public static final void labeledTextField(String value, Function1 onValueChange, String label, int keyboardType, String supportingText, ComposerImpl composer, int changed) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(label, "label");
        int dirty;
        composer.W(-959917724);
        if ((changed & 14) == 0) {
            dirty = (composer.g(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.i(onValueChange) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.g(label) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.e(keyboardType) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composer.g(supportingText) ? 16384 : 8192;
        }
        // 46811 and 9362 apply the lowest/highest bit test to the five slots and bit 0.
        if ((46811 & dirty) == 9362 && composer.A()) {
            composer.P();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.d_2.b(ModifierCompanion.instance, 1.0f);
            TextFieldSpec textFieldSpec = new TextFieldSpec(keyboardType, 123);
            composer.U(-1870102800);
            ComposableLambda supporting = supportingText != null ? ComposableLambdas.composableLambda(1931750429, composer, new LabelText(supportingText, 1)) : null;
            composer.r(false);
            TextFieldColors colors = defaultTextFieldColors(composer);
            TextFields.textField(value, onValueChange, modifier, false, false, null, ComposableLambdas.composableLambda(1604601994, composer, new LabelText(label, 2)), null, AuthIcons.textIcon, null, null, null, supporting, false, null, textFieldSpec, null, true, 0, 0, null, null, colors, composer, 0x6180180 | (dirty & 14) | (dirty & 112), 12582912, 0, 4026040);
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // The updater is a FormBlock holding the original arguments; actionButton also
            // registers a FormBlock, with different arguments.
            scopeUpdate.updater = new FormBlock(value, onValueChange, label, keyboardType, supportingText, changed);
        }
    }

    /**
     * Maps a capacity code and an overflow policy to a channel. Bit 1 of defaults forces capacity
     * 0 and bit 2 forces SUSPEND, whatever values were passed.
     */
    public static BufferedChannel createChannel(int capacity, int defaults, BufferOverflow onBufferOverflow) {
        BufferedChannel channel;
        if ((defaults & 1) != 0) {
            capacity = 0;
        }
        if ((defaults & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        // -2 gives a BufferedChannel of ChannelCapacity.defaultBuffer under SUSPEND, or a one-slot
        // ConflatedBufferedChannel with the given policy otherwise.
        if (capacity != -2) {
            if (capacity != -1) {
                // Cases in order: 0 under SUSPEND is BufferedChannel(0), and 0 with another policy
                // becomes ConflatedBufferedChannel(1, policy); Integer.MAX_VALUE is
                // BufferedChannel(Integer.MAX_VALUE) whatever the policy; any other n is
                // BufferedChannel(n) under SUSPEND, else ConflatedBufferedChannel(n, policy).
                channel = capacity != 0 ? capacity != Integer.MAX_VALUE ? onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(capacity, null) : new ConflatedBufferedChannel(capacity, onBufferOverflow, null) : new BufferedChannel(Integer.MAX_VALUE, null) : onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(0, null) : new ConflatedBufferedChannel(1, onBufferOverflow, null);
            } else {
                // Capacity -1 requests a conflated channel
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                // A conflated channel always holds one element and drops the oldest; the policy is
                // fixed here rather than taken from the caller.
                channel = new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
            }
        } else if (onBufferOverflow == BufferOverflow.SUSPEND) {
            Object sentinel = BufferedChannel.r;
            channel = new BufferedChannel(ChannelCapacity.defaultBuffer, null);
        } else {
            channel = new ConflatedBufferedChannel(1, onBufferOverflow, null);
        }
        return channel;
    }

    /**
     * Packs first into the high 32 bits and second into the low 32, bit for bit: packFloats(1f,
     * 2f) is 0x3F800000_40000000.
     */
    public static final long packFloats(float first, float second) {
        return (Float.floatToRawIntBits(second) & 4294967295L) | (((long) Float.floatToRawIntBits(first)) << 32);
    }

    /**
     * Draws text in a chip whose background is color at 14% alpha in the default shape; the text
     * itself is always AppColors.textPrimary in the caption style, so color reaches only the
     * background.
     */
    public static final void styledText(String text, long color, Modifier modifier, ComposerImpl composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        Modifier actualModifier;
        int dirty;
        composer.W(-438283547);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.f(color) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            actualModifier = modifier;
            dirty |= 384;
        } else {
            actualModifier = modifier;
            if ((changed & 896) == 0) {
                dirty |= composer.g(actualModifier) ? 256 : 128;
            }
        }
        // 731 and 146 test the three slots and bit 0 for the value 2 in each slot.
        if ((dirty & 731) == 146 && composer.A()) {
            composer.P();
        } else {
            if ((defaults & 4) != 0) {
                // A defaulted modifier is replaced only after the skip test, and the updater below
                // receives whatever actualModifier then holds.
                actualModifier = ModifierCompanion.instance;
            }
            Modifier padded = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(actualModifier, Colors.withAlpha(0.14f, color), Shapes.defaultShape), 12, 7);
            // The row's measure policy centres its children horizontally and is set on the row
            // node below.
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.horizontalCenter, Alignment.z, composer, 54);
            int keyHash = composer.P;
            ComposeScope locals = composer.n();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            NodeConstructor constructor = NodeSetters.constructor;
            // The composer's applier must be an Applier; otherwise invalidApplier is called and no
            // row node is emitted.
            if (!(composer.a instanceof Applier)) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composer.Y();
            // O_3 chooses between composer.m with the node constructor and composer.h0(); the
            // setters below run in both cases.
            if (composer.O_3) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            ComposeRuntime.set(composer, NodeSetters.setMeasurePolicy, rowPolicy);
            ComposeRuntime.set(composer, NodeSetters.setLocals, locals);
            KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only when O_3 is true or composer.K() differs from it.
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), keyHash)) {
                P_2.p(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeRuntime.set(composer, NodeSetters.setModifier, materialized);
            long textColor = AppColors.textPrimary;
            TextStyle style = ((TypographySet) composer.l(TypographyLocals.localTypography)).captionStyle;
            // dirty & 14 passes the text slot through to Texts.text; the font weight is
            // FontWeight.t.
            Texts.text(text, null, textColor, 0L, null, FontWeight.t, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, (dirty & 14) | 196992, 3120, 55258);
            composer.r(true);
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.updater = new StyledTextUpdate(text, color, actualModifier, changed, defaults);
        }
    }

    /**
     * Wraps a ScreenComposableLambda built from content, action, title and subtitle in a
     * CardHelpers.surface; defaults bits 1, 2, 4 and 8 mark title, subtitle, action and content as
     * defaulted.
     */
    public static final void actionButton(String title, String subtitle, Function2 action, Function3 content, ComposerImpl composer, int changed, int defaults) {
        int dirty;
        composer.W(-1420825537);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.g(subtitle) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.i(action) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.i(content) ? 2048 : 1024;
        }
        if ((dirty & 5851) == 1170 && composer.A()) {
            composer.P();
        } else {
            if ((defaults & 4) != 0) {
                // A defaulted action becomes null before it is passed to the lambda.
                action = null;
            }
            CardHelpers.surface(null, null, false, 0.0f, 0L, ComposableLambdas.composableLambda(-1387164, composer, new ScreenComposableLambda(content, action, title, subtitle, 1)), composer, 196608, 31);
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.updater = new FormBlock(title, subtitle, action, content, changed, defaults);
        }
    }

    /**
     * Draws a full-width centred row with the text in AppColors.textSecondary, a 6-wide spacer,
     * and a text button showing buttonText that calls onClick.
     */
    public static final void clickableRow(String text, String buttonText, Function0 onClick, ComposerImpl composer, int changed) {
        int dirty;
        composer.W(1906967458);
        if ((changed & 14) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.g(buttonText) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composer.A()) {
            composer.P();
        } else {
            ModifierCompanion companion = ModifierCompanion.instance;
            Modifier fillWidth = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.horizontalCenter, Alignment.z, composer, 54);
            int keyHash = composer.P;
            ComposeScope locals = composer.n();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillWidth);
            NodeConstructor constructor = NodeSetters.constructor;
            if (!(composer.a instanceof Applier)) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composer.Y();
            if (composer.O_3) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            ComposeRuntime.set(composer, NodeSetters.setMeasurePolicy, rowPolicy);
            ComposeRuntime.set(composer, NodeSetters.setLocals, locals);
            KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), keyHash)) {
                P_2.p(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeRuntime.set(composer, NodeSetters.setModifier, materialized);
            Texts.text(text, null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 14, 0, 131066);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(companion, 6));
            ButtonColors buttonColors = rememberTextSelectionColors(composer);
            // The border is 1 wide but transparent, and the button's padding is zero on every
            // side.
            BorderStroke borderStroke = CardHelpers.borderStroke(1, Colors.transparent);
            float zero = 0;
            // (dirty >> 6) & 14 moves onClick's slot (bits 7-9, mask 896) down to bits 1-3, the
            // first slot of Buttons.button, where onClick is the first argument.
            Buttons.button(onClick, null, false, null, buttonColors, null, borderStroke, new Padding(zero, zero, zero, zero), null, ComposableLambdas.composableLambda(1081434380, composer, new ButtonLabel(buttonText, 1)), composer, ((dirty >> 6) & 14) | 0x30d80000, 302);
            composer.r(true);
        }
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.updater = new ClickableRowBlock(text, buttonText, onClick, changed, 4);
        }
    }

    public static ImageVector fallbackIcon;
    /**
     * Cache for getLockIcon; it stays null until the first call.
     */
    public static ImageVector lockIcon;

    /**
     * Treats the selection as crossed when layout.i() is 1 and resolves both the start and the end
     * through resolveOffset with that same flag.
     */
    public static final Selection computeSelectionRange(SingleSelectionLayout layout, BoundaryFunction boundary) {
        boolean crossed = layout.i() == 1;
        SelectableInfo info = (SelectableInfo) layout.s;
        return new Selection(resolveOffset(info, crossed, true, boundary), resolveOffset(info, crossed, false, boundary), crossed);
    }

    /**
     * Binary search over entries sorted by index that returns the position of an exact match, or
     * of the last entry whose index is below the target. For indexes [0, 5, 9], a search for 7
     * moves low to 2, sees 9 > 7 and returns 1, and a search for 9 returns 2; a search for 3, and
     * a search on an empty vector, both return 0.
     */
    public static final int binarySearchIndex(int index, MutableVector entries) {
        int high = entries.r - 1;
        int low = 0;
        while (low < high) {
            int mid = ((high - low) / 2) + low;
            Object[] content = entries.p;
            int midIndex = ((IndexedEntry) content[mid]).index;
            if (midIndex != index) {
                if (midIndex >= index) {
                    high = mid - 1;
                    continue;
                }
                low = mid + 1;
                if (index >= ((IndexedEntry) content[low]).index) {
                    continue;
                }
            }
            // Exact match, or the last entry not after the index
            low = mid;
            break;
        }
        return low;
    }

    /**
     * Returns filled button colors from ButtonDefaults.a: accent container, onAccent content, with
     * accentDisabled and textSecondary as the other two colors.
     */
    public static final ButtonColors defaultTextSelectionColors(ComposerImpl composer) {
        composer.U(1934836622);
        Padding contentPadding = ButtonDefaults.a;
        ButtonColors colors = ButtonDefaults.a(AppColors.accent, AppColors.onAccent, AppColors.accentDisabled, AppColors.textSecondary, composer, 0);
        composer.r(false);
        return colors;
    }

    /**
     * Chooses the anchor for the dragged handle: the caller's anchor, the lazily computed adjusted
     * anchor, or info.a at the raw offset, depending on the selectable id, the line and the
     * direction of movement.
     */
    public static final AnchorInfo adjustOffset(SingleSelectionLayout layout, SelectableInfo info, AnchorInfo anchor) {
        int offset;
        boolean startHandle = layout.q_3;
        if (startHandle) {
            offset = info.b;
        } else {
            offset = info.c;
        }
        // Both lazies use NONE mode: each is computed at most once, only on paths that read it,
        // without any locking.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy offsetLine = androidx.datastore.preferences.protobuf.p0_2.T(mode, new OffsetLineLambda(info, offset));
        int start = info.b;
        int end = info.c;
        // otherOffset is the end of the range opposite the dragged handle.
        int otherOffset = startHandle ? end : start;
        Lazy adjustedAnchor = androidx.datastore.preferences.protobuf.p0_2.T(mode, new AnchorInfoLambda(info, offset, otherOffset, layout, offsetLine));
        // Any anchor whose selectable id is not 1 is replaced by the adjusted anchor outright.
        if (1L != anchor.c) {
            anchor = (AnchorInfo) adjustedAnchor.getValue();
        } else {
            // An offset equal to info.d leaves the anchor unchanged.
            int previous = info.d;
            if (offset != previous) {
                TextLayoutResult textLayout = (TextLayoutResult) info.e;
                int previousLine = textLayout.e(previous);
                // Moving onto a different line takes the adjusted anchor.
                if (((Number) offsetLine.getValue()).intValue() != previousLine) {
                    anchor = (AnchorInfo) adjustedAnchor.getValue();
                } else {
                    int anchorOffset = anchor.b;
                    long wordBoundary = textLayout.k(anchorOffset);
                    // The packed range holds its start in the high 32 bits and its end in the low
                    // 32. The test passes when previous is -1 or the offset moved outward, past
                    // previous for the end handle and before it for the start handle, with the
                    // sense flipped when start > end, which is all that start >= end && start >
                    // end requires.
                    if (previous == -1 || offset != previous && (startHandle ^ (start >= end && start > end) ? offset < previous : offset > previous)) {
                        int emptyRange = TextRange.c;
                        // Moving outward with the anchor strictly inside its range uses
                        // info.a(offset), while an anchor on either edge takes the adjusted
                        // anchor; moving inward always uses info.a(offset).
                        if (anchorOffset != (int) (wordBoundary >> 32) && anchorOffset != (int) (wordBoundary & 4294967295L)) {
                            anchor = info.a(offset);
                        } else {
                            anchor = (AnchorInfo) adjustedAnchor.getValue();
                        }
                    } else {
                        anchor = info.a(offset);
                    }
                }
            }
        }
        return anchor;
    }

    /**
     * Takes one end of the packed range that boundary returns for the handle's offset: the high
     * half when exactly one of crossed and startHandle is true, else the low half. An uncrossed
     * start handle takes the high half, a crossed one the low half, and an uncrossed end handle
     * the low half.
     */
    public static final AnchorInfo resolveOffset(SelectableInfo info, boolean crossed, boolean startHandle, BoundaryFunction boundary) {
        int offset = startHandle ? info.b : info.c;
        long range = boundary.a(info, offset);
        if (crossed ^ startHandle) {
            int emptyRange = TextRange.c;
            range >>= 32;
        } else {
            int emptyRange = TextRange.c;
            range &= 4294967295L;
        }
        // The chosen half is cast to int before it is passed to info.a.
        return info.a((int) range);
    }

    /**
     * Collects the field of every FieldNode in the format tree into values in the order they
     * appear; constants and node types not listed add nothing.
     */
    public static final void collectValues(ListBuilder values, FormatNode node) {
        if (node instanceof FieldNode) {
            values.add(((FieldNode) node).field);
            return;
        }
        if (node instanceof SequenceNode) {
            for (NonSequenceNode part : (List<NonSequenceNode>) ((SequenceNode) node).parts) {
                collectValues(values, part);
            }
            return;
        }
        if (node instanceof ConstantNode) {
            return;
        }
        if (node instanceof SignedNode) {
            collectValues(values, ((SignedNode) node).inner);
            return;
        }
        // Alternatives add the main format's fields first, then those of each alternative in list
        // order, so a field used in several branches is added once per use.
        if (node instanceof AlternativesNode) {
            AlternativesNode alternativesNode = (AlternativesNode) node;
            collectValues(values, alternativesNode.main);
            for (FormatNode alternative : (List<FormatNode>) alternativesNode.alternatives) {
                collectValues(values, alternative);
            }
            return;
        }
        if (node instanceof OptionalNode) {
            collectValues(values, ((OptionalNode) node).inner);
        }
    }

    /**
     * Builds a new anchor at offset, taking the text direction at that offset from the layout and
     * keeping the old anchor's selectable id.
     */
    public static final AnchorInfo offsetAtLine(AnchorInfo anchor, SelectableInfo info, int offset) {
        ResolvedTextDirection direction = ((TextLayoutResult) info.e).a(offset);
        long selectableId = anchor.c;
        return new AnchorInfo(direction, offset, selectableId);
    }

    /**
     * Accepts 0 to size - 1; with size 0 every index fails.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Messages.joinInts(index, size, "index: ", ", size: "));
        }
    }

    public static void checkContextNotNull(Context context) {
        if (context != null) {
            return;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Accepts 0 to size inclusive, so size itself passes as a position just after the last
     * element.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Messages.joinInts(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Bounds are checked before order: from 3 to 7 with size 5 throws IndexOutOfBoundsException,
     * while from 3 to 2 with size 5 throws IllegalArgumentException.
     */
    public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(Messages.joinInts(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * All four comparisons use <=, so a point equal to any bound counts as inside; a NaN
     * coordinate fails every comparison and gives false.
     */
    public static final boolean rectContains(Rect rect, float x, float y) {
        if (x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when f("Content-Type") gives no header value; otherwise it parses that string
     * with ContentTypeParser.
     */
    public static final ContentType getContentType(HttpRequestBuilder request) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        List unsafeHeaders = HttpHeaderLists.unsafeHeaders;
        String header = request.c.f("Content-Type");
        ContentType contentType;
        if (header != null) {
            ContentType anyType = ContentType.f;
            contentType = ContentTypeParser.parse(header);
        } else {
            contentType = null;
        }
        return contentType;
    }

    /**
     * Writes type's string form as the Content-Type header; after y(value), the list from
     * d("Content-Type") is emptied and given only the new value, so no earlier value in it
     * remains.
     */
    public static final void setContentType(HttpRequestBuilder request, ContentType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        List unsafeHeaders = HttpHeaderLists.unsafeHeaders;
        String value = type.toString();
        HeadersBuilder headers = request.c;
        Intrinsics.checkNotNullParameter(value, "value");
        headers.y(value);
        // Replace any existing Content-Type values
        List list = headers.d("Content-Type");
        list.clear();
        list.add(value);
    }

    /**
     * Mirrors the children of vectorGroup into group: each path becomes a PathComponent and each
     * subgroup a GroupComponent filled recursively; child nodes of other types are skipped.
     */
    public static final void copyChildren(GroupComponent group, VectorGroup vectorGroup) {
        int size = vectorGroup.y.size();
        for (int i = 0; i < size; i++) {
            VectorNode child = (VectorNode) vectorGroup.y.get(i);
            if (child instanceof VectorPath) {
                PathComponent pathComponent = new PathComponent();
                VectorPath vectorPath = (VectorPath) child;
                // Each property is copied one at a time, with pathComponent.c() called after each
                // assignment.
                pathComponent.d = vectorPath.q;
                pathComponent.n = true;
                pathComponent.c();
                pathComponent.s.g(vectorPath.r);
                pathComponent.c();
                pathComponent.c();
                pathComponent.b = vectorPath.s;
                pathComponent.c();
                pathComponent.c = vectorPath.t_3;
                pathComponent.c();
                pathComponent.g_2 = vectorPath.u;
                pathComponent.c();
                pathComponent.e = vectorPath.v;
                pathComponent.c();
                pathComponent.f = vectorPath.w;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.h = vectorPath.x;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.i = vectorPath.y;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.j = vectorPath.z;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.k = vectorPath.A;
                pathComponent.p = true;
                pathComponent.c();
                pathComponent.l = vectorPath.B;
                pathComponent.p = true;
                pathComponent.c();
                pathComponent.m = vectorPath.C;
                pathComponent.p = true;
                pathComponent.c();
                // The component is passed with the source index i, so positions follow vectorGroup
                // even when children of other types are skipped.
                group.e(i, pathComponent);
            } else if (child instanceof VectorGroup) {
                GroupComponent childGroup = new GroupComponent();
                VectorGroup childVectorGroup = (VectorGroup) child;
                childGroup.k = childVectorGroup.p;
                childGroup.c();
                childGroup.l = childVectorGroup.q;
                childGroup.s = true;
                childGroup.c();
                childGroup.o = childVectorGroup.t;
                childGroup.s = true;
                childGroup.c();
                childGroup.p = childVectorGroup.u;
                childGroup.s = true;
                childGroup.c();
                childGroup.q = childVectorGroup.v;
                childGroup.s = true;
                childGroup.c();
                childGroup.r = childVectorGroup.w;
                childGroup.s = true;
                childGroup.c();
                childGroup.m = childVectorGroup.r;
                childGroup.s = true;
                childGroup.c();
                childGroup.n = childVectorGroup.s;
                childGroup.s = true;
                childGroup.c();
                childGroup.f = childVectorGroup.x;
                childGroup.g_2 = true;
                childGroup.c();
                // Grandchildren are copied before childGroup is added to its parent, so the tree
                // is built depth first.
                copyChildren(childGroup, childVectorGroup);
                group.e(i, childGroup);
            }
        }
    }

    /**
     * Returns a real range unchanged; otherwise, when a previous selection and text exist, it
     * moves the dragged handle one boundary so the result is not collapsed.
     */
    public static final Selection updateSelection(Selection selection, SingleSelectionLayout layout) {
        SelectableInfo info = (SelectableInfo) layout.s;
        if (selection != null) {
            AnchorInfo start = selection.a;
            long startId = start.c;
            AnchorInfo end = selection.b;
            // Same selectable with different start and end offsets is a real range and is returned
            // as is.
            if (startId == end.c) {
                if (start.b != end.b) {
                    return selection;
                }
            } else {
                boolean crossed = selection.c;
                // Across selectables, the selection is kept unless one end is at offset 0 and the
                // other at the text's full length.
                if ((crossed ? start : end).b != 0) {
                    return selection;
                }
                AnchorInfo other = crossed ? end : start;
                if (((TextLayoutResult) info.e).a.a.p.length() != other.b) {
                    return selection;
                }
            }
        }
        String text = ((TextLayoutResult) info.e).a.a.p;
        Selection previousSelection = (Selection) layout.r;
        // Adjustment needs a previous selection and non-empty text; without either, selection is
        // returned unchanged.
        if (previousSelection != null && text.length() != 0) {
            String fullText = ((TextLayoutResult) info.e).a.a.p;
            int length = fullText.length();
            boolean crossed = false;
            boolean startHandle = layout.q_3;
            int offset = info.b;
            // At offset 0 the handle can only move forward to the next boundary; crossed becomes
            // true for the start handle and false for the end handle.
            if (offset == 0) {
                int next = TextOffsets.nextBoundary(fullText, 0);
                if (startHandle) {
                    selection = Selection.a(selection, offsetAtLine(selection.a, info, next), null, true, 2);
                } else {
                    selection = Selection.a(selection, null, offsetAtLine(selection.b, info, next), false, 1);
                }
            } else if (offset == length) {
                // At the end of the text the handle moves back to the previous boundary, with
                // crossed false for the start handle and true for the end handle.
                int previous = TextOffsets.previousBoundary(fullText, length);
                if (startHandle) {
                    selection = Selection.a(selection, offsetAtLine(selection.a, info, previous), null, false, 2);
                } else {
                    selection = Selection.a(selection, null, offsetAtLine(selection.b, info, previous), true, 1);
                }
            } else {
                // In the middle, crossed follows the previous selection, and the handle steps back
                // when exactly one of startHandle and crossed is true and forward otherwise.
                if (previousSelection.c) {
                    crossed = true;
                }
                int target;
                if (startHandle ^ crossed) {
                    target = TextOffsets.previousBoundary(fullText, offset);
                } else {
                    target = TextOffsets.nextBoundary(fullText, offset);
                }
                if (startHandle) {
                    selection = Selection.a(selection, offsetAtLine(selection.a, info, target), null, crossed, 2);
                } else {
                    selection = Selection.a(selection, null, offsetAtLine(selection.b, info, target), crossed, 1);
                }
            }
        }
        return selection;
    }

    public static final boolean areIntsEqual(int first, int second) {
        return first == second;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw rethrow(e), so the compiler sees
        // that path end; the unchecked cast lets any Throwable leave unchanged without being
        // declared.
        throw (T) thrown;
    }

    /**
     * The static helpers need no instance; these four abstract members are all that a subclass
     * must supply.
     */
    public abstract boolean isReady();

    public abstract void setLoading(boolean loading);

    public abstract void setVisible(boolean visible);

    public abstract void dispose();
}
