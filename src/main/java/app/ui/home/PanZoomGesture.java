/*
 * Applies one pan-and-zoom gesture step to shared Compose state for scale and offset. Each call
 * multiplies the current scale by the zoom change and keeps the result between 1 and maxScale. At
 * scale 1 it resets the offset; otherwise it adds the pan change to the offset. It then clamps the
 * offset against the measured size, so the scaled content can't be dragged past its edges. The
 * mode value picks a switch branch, but both branches run the same steps.
 */
package app.ui.home;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class PanZoomGesture implements Function4 {
    public final int mode;
    public final float maxScale;
    public final MutableFloatState scale;
    public final MutableState offset;
    /**
     * Holds the measured IntSize of the content; the width is in the high 32 bits of its packed
     * value and the height in the low 32.
     */
    public final MutableState size;

    public PanZoomGesture(float maxScale, MutableFloatState scale, MutableState offset, MutableState size, int mode) {
        this.mode = mode;
        this.maxScale = maxScale;
        this.scale = scale;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (mode) {
            case 0:
                // pinch-zoom and pan
                Offset panChange = (Offset) p2;
                float zoomChange = (Float) p3;
                // coerceIn keeps the scale within [1, maxScale], which requires maxScale to be at
                // least 1. For example, scale 2 times zoom 3 with maxScale 4 gives 6, which is
                // stored as 4.
                float newScale = (float) RangesKt.coerceIn(scale.getFloatValue() * zoomChange, 1.0f, maxScale);

                // At the minimum scale there is no room to move, so any earlier pan is dropped by
                // resetting the offset to the origin.
                if (newScale == 1.0f) {
                    scale.setFloatValue(newScale);
                    PanZoomStateKt.setOffset(offset, OffsetKt.Offset(0f, 0f));
                } else {
                    scale.setFloatValue(newScale);
                    long currentOffset = PanZoomStateKt.getOffset(offset);
                    // The pan change is added unscaled; the clamp below bounds the result.
                    long newOffset = PanZoomStateKt.plus(currentOffset, panChange.getPackedValue());
                    PanZoomStateKt.setOffset(offset, newOffset);
                }

                // clamp
                int width = (int) (((IntSize) size.getValue()).getPackedValue() >> 32);
                int height = (int) (((IntSize) size.getValue()).getPackedValue() & 0xFFFFFFFFL);

                // If either dimension is zero or negative, clamping is skipped and the offset is
                // left as just set.
                if (width > 0 && height > 0) {
                    float scaledWidth = width * scale.getFloatValue();
                    float scaledHeight = height * scale.getFloatValue();

                    // The allowed travel each way is half the extra size. Width 100 at scale 2
                    // gives scaledWidth 200 and maxX 50, so an x offset of 80 is clamped to 50 and
                    // one of -80 to -50.
                    float maxX = Math.max(0f, (scaledWidth - width) / 2f);
                    float maxY = Math.max(0f, (scaledHeight - height) / 2f);

                    float clampedX = RangesKt.coerceIn(Float.intBitsToFloat((int) (PanZoomStateKt.getOffset(offset) >> 32)), -maxX, maxX);
                    float clampedY = RangesKt.coerceIn(Float.intBitsToFloat((int) (((Offset) offset.getValue()).getPackedValue() & 0xFFFFFFFFL)), -maxY, maxY);

                    // The clamped pair is packed back as an Offset value, with the x float bits in
                    // the high 32 bits and the y bits in the low 32.
                    PanZoomStateKt.setOffset(offset, ((((long) Float.floatToRawIntBits(clampedX) << 32) | Float.floatToRawIntBits(clampedY) & 0xFFFFFFFFL)));
                }
                return Unit.INSTANCE;
            default:
                // same logic
                Offset panChangeElse = (Offset) p2;
                float zoomChangeElse = (Float) p3;
                float newScaleElse = (float) RangesKt.coerceIn(scale.getFloatValue() * zoomChangeElse, 1.0f, maxScale);

                if (newScaleElse == 1.0f) {
                    scale.setFloatValue(newScaleElse);
                    PanZoomStateKt.setOffset(offset, OffsetKt.Offset(0f, 0f));
                } else {
                    scale.setFloatValue(newScaleElse);
                    long currentOffsetElse = PanZoomStateKt.getOffset(offset);
                    long newOffsetElse = PanZoomStateKt.plus(currentOffsetElse, panChangeElse.getPackedValue());
                    PanZoomStateKt.setOffset(offset, newOffsetElse);
                }

                // clamp
                int widthElse = (int) (((IntSize) size.getValue()).getPackedValue() >> 32);
                int heightElse = (int) (((IntSize) size.getValue()).getPackedValue() & 0xFFFFFFFFL);

                if (widthElse > 0 && heightElse > 0) {
                    float scaledWidthElse = widthElse * scale.getFloatValue();
                    float scaledHeightElse = heightElse * scale.getFloatValue();

                    float maxXElse = Math.max(0f, (scaledWidthElse - widthElse) / 2f);
                    float maxYElse = Math.max(0f, (scaledHeightElse - heightElse) / 2f);

                    float clampedXElse = RangesKt.coerceIn(Float.intBitsToFloat((int) (PanZoomStateKt.getOffset(offset) >> 32)), -maxXElse, maxXElse);
                    float clampedYElse = RangesKt.coerceIn(Float.intBitsToFloat((int) (((Offset) offset.getValue()).getPackedValue() & 0xFFFFFFFFL)), -maxYElse, maxYElse);

                    PanZoomStateKt.setOffset(offset, ((((long) Float.floatToRawIntBits(clampedXElse) << 32) | Float.floatToRawIntBits(clampedYElse) & 0xFFFFFFFFL)));
                }
                return Unit.INSTANCE;
        }
    }
}
