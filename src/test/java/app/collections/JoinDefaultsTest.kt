package app.collections

import org.junit.Assert.assertEquals
import org.junit.Test

/** The joins whose defaults come from a mask: with no limit argument, every element is joined. */
class JoinDefaultsTest {
    @Test
    fun everyElementIsJoinedWithTheLimitBitClear() {
        assertEquals("<1; 2>", G(arrayOf(1, 2), "; ", "<", ">", 0))
        assertEquals("<1; 2>", r(listOf(1, 2), "; ", "<", ">", null, 0))
        assertEquals("1; 2", q(listOf(1, 2), StringBuilder(), "; ", null, 0).toString())
    }
}
