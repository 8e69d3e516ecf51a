package androidx.compose.foundation.text.modifiers

/**
 * Merged lambda (not a library class): Coil's BitmapFactoryDecoder decode block, which
 * app.async.SuspendAction case 0 runs interruptibly; b is the decoder.
 */
class d_2(@JvmField val b: Any?)
