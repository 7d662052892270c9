/*
 * Checks that each helper's computed value has the sign the others depend on. The 10 s timeout
 * turns a loop that never ends into a failure instead of a hang.
 */
package modder.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuardsTest {

    /** Every state machine and reflective helper ends only when its guards end with these signs. */
    @Test(timeout = 10000)
    public void guardsEndWithTheSignTheirCallersNeed() {
        assertTrue(ShortStringDecoder.delta() < 0);
        assertTrue(ShortStringCodec.offset() < 0);
        assertTrue(TextDecryptor.getDecodeIndex() > 0);
        assertTrue(TextDecryptorV2.decryptedLength() > 0);
        // StringUtil.flags must be exactly zero, not merely non-negative.
        assertEquals(0, StringUtil.flags());
        assertTrue(MemberInspector.computeMask() < 0);
        assertTrue(ReflectionUtils.computeFlags() < 0);
        assertTrue(StringFlags.computeMask() < 0);
        assertTrue(ReflectHelper2.computeFlags() >= 0);
    }
}
