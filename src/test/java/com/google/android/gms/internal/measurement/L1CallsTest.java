/*
 * Records, on a fresh message per test instance, what dynamicMethod is expected to return or throw
 * for each index.
 */
package com.google.android.gms.internal.measurement;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class L1CallsTest {
    private final l1 message = new l1();

    @Test
    public void methodsGiveFlagInfoInstanceBuilderAndDefault() {
        // Index 6 should return the same default instance on every call, registered in
        // GeneratedMessageLite.defaults. Index 4 should return a new object, and the results of 3
        // and 5 should both point back to the default.
        Object def = message.dynamicMethod(6);
        assertSame(def, message.dynamicMethod(6));
        assertSame(def, GeneratedMessageLite.defaults.get(l1.class));
        assertEquals((byte) 1, message.dynamicMethod(1));
        assertSame(def, ((RawMessageInfo) message.dynamicMethod(3)).defaultInstance);
        Object fresh = message.dynamicMethod(4);
        assertTrue(fresh instanceof l1);
        assertNotSame(def, fresh);
        assertNotSame(message, fresh);
        assertSame(def, ((MessageBuilder) message.dynamicMethod(5)).defaultInstance);
    }

    @Test
    public void otherMethodsThrow() {
        for (int i : new int[] {2, 0, 7}) {
            assertThrows(NullPointerException.class, () -> message.dynamicMethod(i));
        }
    }
}
