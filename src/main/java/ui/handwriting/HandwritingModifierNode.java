/*
 * A layout, pointer and focus node that measures its child, reports a size smaller than the child
 * by a padding on each side, and places the child shifted up and left by that padding so it
 * overhangs the node evenly. Pointer input goes to a delegated SuspendingPointerInputNode running
 * a HandwritingPointerHandler that is given this node, and focus events keep focused current.
 */
package ui.handwriting;

import collections.EmptyMap;

import focus.FocusEventNode;
import focus.FocusState;

import functions.Producer;

import pointer.PointerEvent;
import pointer.PointerEventPass;
import pointer.PointerEvents;
import pointer.SuspendingPointerInputNode;

import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;

import node.DelegatingNode;
import node.LayoutModifierNode;
import node.PointerInputNode;

import support.SupportUtils;

public final class HandwritingModifierNode extends DelegatingNode implements LayoutModifierNode, PointerInputNode, FocusEventNode {
    public boolean focused;
    public Producer fallbackProvider;
    public final SuspendingPointerInputNode delegate;

    public HandwritingModifierNode(Producer provider) {
        this.fallbackProvider = provider;
        HandwritingPointerHandler handler = new HandwritingPointerHandler(this, null);
        PointerEvent emptyEvent = PointerEvents.EMPTY;
        SuspendingPointerInputNode pointerInputNode = new SuspendingPointerInputNode(null, null, null, handler);
        addDelegate(pointerInputNode);
        this.delegate = pointerInputNode;
    }

    @Override // node.PointerInputNode
    public final void onCancelPointerInput() {
        this.delegate.onCancelPointerInput();
    }

    @Override // node.LayoutModifierNode
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        int verticalPadding = scope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.a);
        int horizontalPadding = scope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.b);
        int horizontalTotal = horizontalPadding * 2;
        int verticalTotal = verticalPadding * 2;
        Placeable placeable = measurable.measure(SupportUtils.offsetConstraints(horizontalTotal, verticalTotal, constraints));
        // Example: padding 10 px across and 8 px down with a 120 by 60 child reports 100 by 44 and
        // places the child at (-10, -8).
        int height = placeable.height - verticalTotal;
        int width = placeable.width - horizontalTotal;
        // Variant 0 of SelectionPainter places the child at the negated paddings.
        SelectionPainter placement = new SelectionPainter(placeable, horizontalPadding, verticalPadding, 0);
        return scope.layout(width, height, EmptyMap.INSTANCE, placement);
    }

    @Override // node.PointerInputNode
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
        this.delegate.onPointerEvent(pointerEvent, pass, bounds);
    }

    @Override // focus.FocusEventNode
    public final void onFocusEvent(FocusState focusState) {
        // Overwritten on every focus event, so it reflects only the latest state.
        this.focused = focusState.isFocused();
    }
}
