/*
 * One function class whose variant picks the job: variants 0 to 3 place a Placeable in a
 * PlacementScope, and any other variant adds a paragraph's selection outline to a graphics path.
 * The three fields are reused per variant, holding offsets or sizes and the Placeable, or
 * selection indices and the target path.
 */
package ui.handwriting;

import core.UnitValue;

import functions.UnaryFunction;

import geometry.OffsetUtils;

import graphics.AndroidGraphicsPath;
import graphics.GraphicsPath;

import layout.Placeable;
import layout.PlacementScope;

import numbers.MathUtils;

import runtime.LambdaBase;

import textengine.TextLayoutHolder;

import textlayout.ParagraphInfo;
import textlayout.TextParagraph;

import android.graphics.Matrix;
import android.graphics.Path;

import androidx.datastore.preferences.protobuf.p0_2;

public final class SelectionPainter extends LambdaBase implements UnaryFunction {
    public final int variant;
    public final int $mergedStartPx;
    public final int $placeableTop;
    public final Object $selectionEndPx$inlined;

    /**
     * This constructor always builds variant 1, which centers the placeable in the given width and
     * height.
     */
    public SelectionPainter(int i, Placeable placeable, int i2) {
        super(1);
        this.variant = 1;
        this.$mergedStartPx = i;
        this.$selectionEndPx$inlined = placeable;
        this.$placeableTop = i2;
    }

    public SelectionPainter(Object obj, int i, int i2, int i3) {
        super(1);
        this.variant = i3;
        this.$selectionEndPx$inlined = obj;
        this.$mergedStartPx = i;
        this.$placeableTop = i2;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 places at the negated offsets, shifting the child up and left.
                PlacementScope.place((PlacementScope) obj, (Placeable) this.$selectionEndPx$inlined, -this.$mergedStartPx, -this.$placeableTop);
                return UnitValue.INSTANCE;
            case 1: {
                PlacementScope scope = (PlacementScope) obj;
                Placeable placeable = (Placeable) this.$selectionEndPx$inlined;
                // Centers within the given size: width 100 and placeable width 60 give x = 20; a
                // larger placeable gives a negative offset, e.g. 60 in 50 gives -5.
                int x = MathUtils.roundToInt((this.$mergedStartPx - placeable.width) / 2.0f);
                PlacementScope.place(scope, placeable, x, MathUtils.roundToInt((this.$placeableTop - placeable.height) / 2.0f));
                return UnitValue.INSTANCE;
            }
            case 2:
                PlacementScope.placeRelative((PlacementScope) obj, (Placeable) this.$selectionEndPx$inlined, this.$mergedStartPx, this.$placeableTop);
                return UnitValue.INSTANCE;
            case 3:
                PlacementScope.place((PlacementScope) obj, (Placeable) this.$selectionEndPx$inlined, this.$mergedStartPx, this.$placeableTop);
                return UnitValue.INSTANCE;
            default: {
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                TextParagraph paragraph = paragraphInfo.paragraph;
                // The two stored indices are turned into indices local to this paragraph before
                // use.
                int start = paragraphInfo.toLocalIndex(this.$mergedStartPx);
                int end = paragraphInfo.toLocalIndex(this.$placeableTop);
                CharSequence charSequence = paragraph.charSequence;
                // Equal start and end are allowed; e.g. end 12 in a 10-character paragraph throws.
                if (start < 0 || start > end || end > charSequence.length()) {
                    String message = "start(" + start + ") or end(" + end + ") is out of range [0.." + charSequence.length() + "], or start > end!";
                    throw new IllegalArgumentException(message.toString());
                }
                Path path = new Path();
                TextLayoutHolder textLayout = paragraph.textLayout;
                textLayout.layout.getSelectionPath(start, end, path);
                int topPadding = textLayout.topPadding;
                // Non-zero top padding shifts the outline down by that amount; an empty path is
                // left as is.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0.0f, topPadding);
                }
                long offset = p0_2.e(0.0f, paragraphInfo.top);
                Matrix matrix = new Matrix();
                // The matrix translates by the x and y read from offset, which is built from 0 and
                // the paragraph's top.
                matrix.setTranslate(OffsetUtils.getX(offset), OffsetUtils.getY(offset));
                path.transform(matrix);
                AndroidGraphicsPath target = (AndroidGraphicsPath) ((GraphicsPath) this.$selectionEndPx$inlined);
                target.getClass();
                float dx = OffsetUtils.getX(0L);
                float dy = OffsetUtils.getY(0L);
                // The outline is appended to the target's path with no extra shift, keeping
                // whatever the target already holds.
                target.internalPath.addPath(path, dx, dy);
                return UnitValue.INSTANCE;
            }
        }
    }
}
