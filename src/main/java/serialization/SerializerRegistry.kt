package serialization

import androidx.appcompat.app.r
import androidx.compose.ui.text.d_2

import app.poi.detail.n_2

import o5.m_2

/**
 * Each field is built once when the object is initialized, so m_2.a is read only then and later
 * changes to it have no effect.
 */
object SerializerRegistry {
    // The flag in m_2 selects which variant of r is built for each entry.
    @JvmField
    val intSerializer = if (m_2.a) {
        r(n_2(4), 9)
    } else {
        r(n_2(4), 11)
    }
    @JvmField
    val longSerializer = if (m_2.a) {
        r(n_2(5), 9)
    } else {
        r(n_2(5), 11)
    }
    @JvmField
    val stringSerializer = if (m_2.a) {
        r(10, d_2(27))
    } else {
        r(12, d_2(27))
    }
    @JvmField
    val floatSerializer = if (m_2.a) {
        r(10, d_2(28))
    } else {
        r(12, d_2(28))
    }
}
