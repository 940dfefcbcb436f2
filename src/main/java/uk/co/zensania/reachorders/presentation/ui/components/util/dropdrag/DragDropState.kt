/*
 * Lets the rows of a LazyColumn be reordered by dragging. The caller's gesture handler must call
 * onDragStart first, then onDrag for each move, and onDragInterrupted at the end. Each crossing
 * makes onDrag call onSwap once, which moves the data. DraggableItem reads draggedIndex and
 * draggedOffset to lift the dragged row and shift it under the finger. checkForOverScroll tells
 * the caller how far to scroll while the row is held past an edge.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util.dropdrag

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

/**
 * The list state is the only remember key, so the first onSwap lambda is kept and later lambdas
 * passed with the same list state are ignored.
 */
@Composable
fun rememberDragDropState(state: LazyListState, onSwap: (Int, Int) -> Unit): DragDropState =
    remember(state) { DragDropState(state, onSwap) }

/**
 * Follows a long-press drag over a lazy list: the dragged row moves with the finger and, once its
 * middle passes another row, the two swap places through onSwap.
 */
class DragDropState(val state: LazyListState, private val onSwap: (Int, Int) -> Unit) {
    /**
     * This is Compose state, so each DraggableItem recomposes when the dragged index changes. It
     * is null whenever no drag is under way.
     */
    var draggedIndex by mutableStateOf<Int?>(null)
        private set
    /**
     * This holds the total vertical movement since the drag started.
     */
    private var draggedDistance by mutableFloatStateOf(0f)
    /**
     * This is the row's laid-out top at the start of the drag. It is not reset on swaps, so the
     * start plus draggedDistance always gives where the row's top should be.
     */
    private var draggedItemStart = 0

    /**
     * Only visible rows are searched, so this is null once the dragged row scrolls out of view.
     */
    private val draggedItem: LazyListItemInfo?
        get() = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggedIndex }

    // How far the dragged row is drawn from its laid-out place
    val draggedOffset: Float
        get() = draggedItem?.let { draggedItemStart + draggedDistance - it.offset } ?: 0f

    /**
     * Both ends of each span are inclusive, so a touch exactly on a boundary picks the upper row;
     * for example, rows 0..100 and 100..200 give the first row for y = 100. A touch outside every
     * row starts no drag.
     */
    fun onDragStart(offset: Offset) {
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) }
            ?.also {
                draggedIndex = it.index
                draggedItemStart = it.offset
                draggedDistance = 0f
            }
    }

    fun onDragInterrupted() {
        draggedIndex = null
        draggedDistance = 0f
    }

    /**
     * The movement is added before any lookup, so it still counts while the dragged row is off
     * screen.
     */
    fun onDrag(offset: Offset) {
        draggedDistance += offset.y
        val dragged = draggedItem ?: return
        // Swapping follows the row's middle. For example, a start of 100, a distance of 70 and a
        // size of 100 give 220, which lies inside a row spanning 200..300, so the two rows swap.
        val middle = draggedItemStart + draggedDistance + dragged.size / 2
        val target = state.layoutInfo.visibleItemsInfo.firstOrNull {
            it.index != dragged.index && middle.toInt() in it.offset..(it.offset + it.size)
        } ?: return
        // onSwap must move the data so the dragged row is laid out at the target index; the index
        // then follows it, and draggedOffset measures from its new place.
        onSwap(dragged.index, target.index)
        draggedIndex = target.index
    }

    /**
     * How far the dragged row lies beyond the list's visible edges, or 0 inside them.
     */
    fun checkForOverScroll(): Float {
        // Off-screen or absent dragged rows report 0.
        val dragged = draggedItem ?: return 0f
        val top = draggedItemStart + draggedDistance
        val bottom = top + dragged.size
        val diffToEnd = bottom - state.layoutInfo.viewportEndOffset
        val diffToStart = top - state.layoutInfo.viewportStartOffset
        // Only overshoot in the direction of travel counts. For example, with a viewport end of
        // 800, a top of 750, a size of 100 and a positive distance, the result is 50. Past the top
        // the result is negative.
        return when {
            draggedDistance > 0 && diffToEnd > 0 -> diffToEnd
            draggedDistance < 0 && diffToStart < 0 -> diffToStart
            else -> 0f
        }
    }
}

/**
 * The index must be the item's lazy-list index so that it matches draggedIndex.
 */
@Composable
fun DraggableItem(
    state: DragDropState,
    index: Int,
    modifier: Modifier,
    content: @Composable (isDragging: Boolean) -> Unit
) {
    val dragging = index == state.draggedIndex
    val draggingModifier = if (dragging) {
        // zIndex draws the row above its neighbours. The translation only moves the drawing, not
        // the layout, and it is read inside the layer block, so drag movement redraws without
        // re-laying out the row.
        Modifier.zIndex(1f).graphicsLayer { translationY = state.draggedOffset }
    } else Modifier
    Box(modifier = modifier.then(draggingModifier)) {
        // content is told whether its row is being dragged so it can style itself.
        content(dragging)
    }
}
