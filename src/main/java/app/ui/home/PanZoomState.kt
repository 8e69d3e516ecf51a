package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Offset state as PanZoomGesture reads and writes it from Java: x as float bits in the high half
// of a long, y in the low half.

fun getOffset(state: MutableState<Offset>): Long = pack(state.value)

fun setOffset(state: MutableState<Offset>, value: Long) {
    state.value = unpack(value)
}

fun plus(a: Long, b: Long): Long = pack(unpack(a) + unpack(b))

private fun pack(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

private fun unpack(value: Long) = Offset(Float.fromBits((value shr 32).toInt()), Float.fromBits(value.toInt()))
