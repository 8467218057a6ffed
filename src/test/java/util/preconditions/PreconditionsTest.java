/*
 * Pins the contract of Preconditions: good input comes back unchanged, as the same object for the
 * null checks, and bad input throws the stated exception type.
 */
package util.preconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PreconditionsTest {
    @Test
    public void checksPassGoodInputThroughAndThrowAsDocumented() {
        Preconditions.checkArgument(true, "unused");
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, "bad")).getMessage());
        // A null message still gives the text "null", not a null message.
        assertEquals("null", assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, null)).getMessage());

        assertEquals(0, Preconditions.checkNonNegative(0));
        assertEquals(7, Preconditions.checkNonNegative(7));
        // checkNonNegative throws with no message, unlike checkArgument.
        assertNull(assertThrows(IllegalArgumentException.class, () -> Preconditions.checkNonNegative(-1)).getMessage());

        Object value = new Object();
        assertSame(value, Preconditions.checkNotNull(value));
        assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null));
        assertSame(value, Preconditions.checkNotNullMessage(value, "x"));
        // Only checkNotNullMessage carries the given text; checkNotNull is checked for the
        // exception type alone.
        assertEquals("missing", assertThrows(NullPointerException.class, () -> Preconditions.checkNotNullMessage(null, "missing")).getMessage());
    }
}
