/*
 * Shows a list of print orders as a LazyColumn whose rows can be reordered by a long-press drag. A
 * drag-drop state built on the list's scroll state gets the drag start, move, end and cancel
 * events from the pointer handler. Each from and to index pair it reports is passed on to onSwap.
 * While the dragged row is held past the edge of the viewport, a coroutine scrolls the list. Only
 * one scroll job runs at a time: it is kept in shared state and cancelled when the drag ends or is
 * cancelled.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util.dropdrag

import android.util.Log
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.domain.model.PrintOrder
import uk.co.zensania.reachorders.presentation.ui.components.ProductCard
import uk.co.zensania.reachorders.presentation.ui.components.SupplierCard

@Composable
fun DraggableLazyList(
    items: List<PrintOrder>,
    onSwap: (Int, Int) -> Unit
) {

    // Holds the auto-scroll job that is running, so onDrag can skip starting another while it is
    // active, and the end and cancel handlers can stop it.
    val overscrollJob = remember { mutableStateOf<Job?>(null) }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Passes each reorder the drag state reports on to onSwap; rows below are read by index, so
    // the caller must update items for the new order to show.
    val dragDropState = rememberDragDropState(listState) { from, to ->
        onSwap(from, to)
        Log.d("TAG", "DraggableLazyList: $from  to $to")
    }


    LazyColumn(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = 4.dp)
            .pointerInput(dragDropState) {
                // A drag only starts after a long press; onDrag consumes each change so the
                // finger's movement goes to the drag state.
                detectDragGesturesAfterLongPress(
                    onDragStart = { offset -> dragDropState.onDragStart(offset) },
                    onDragEnd = {
                                dragDropState.onDragInterrupted()
                                    overscrollJob.value?.cancel()
                            },
                    onDragCancel = {
                        dragDropState.onDragInterrupted()
                                overscrollJob.value?.cancel()
                                    },
                    onDrag = { change, offset ->
                        change.consume()
                        dragDropState.onDrag(offset = offset)
                        if (overscrollJob.value?.isActive == true)
                            return@detectDragGesturesAfterLongPress

                        // Auto-scroll the list while the dragged item is held past its edge
                        dragDropState
                            .checkForOverScroll()
                            .takeIf { it != 0f }
                            ?.let {
                                // A nonzero overscroll starts a scroll job; a zero result gives
                                // null from takeIf, so the elvis branch cancels any job instead.
                                overscrollJob.value = coroutineScope.launch {
                                    // Scrolls 1.3 times the overscroll amount, so an overscroll of
                                    // 40 px scrolls the list by 52 px.
                                    dragDropState.state.animateScrollBy(
                                        value = it * 1.3f,
                                        animationSpec = tween(easing = FastOutLinearInEasing)
                                    )
                                }
                            } ?: overscrollJob.value?.cancel()
                    }
                )
            },
        state = listState,
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // Each row is wrapped in DraggableItem with its position index, and the drag state works
        // in the same indices.
        items(items.size) { index ->

            DraggableItem(
                state = dragDropState,
                index = index,
                modifier = Modifier
            ) {isDragging ->

                if (items[index].prodId == null) {
                    // Orders with a null prodId are shown as supplier cards and all other orders
                    // as product cards.
                    SupplierCard(subList = items[index])
                } else {
                    ProductCard(subList = items[index])
                }
            }


        }
    }

}
