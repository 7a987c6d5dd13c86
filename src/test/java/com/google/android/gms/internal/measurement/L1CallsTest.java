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
        Object def = message.o(6);
        assertSame(def, message.o(6));
        assertSame(def, g2_2.defaults.get(l1.class));
        assertEquals((byte) 1, message.o(1));
        assertSame(def, ((G2) message.o(3)).defaultInstance);
        Object fresh = message.o(4);
        assertTrue(fresh instanceof l1);
        assertNotSame(def, fresh);
        assertNotSame(message, fresh);
        assertSame(def, ((s0_2) message.o(5)).defaultInstance);
    }

    @Test
    public void otherMethodsThrow() {
        for (int i : new int[] {2, 0, 7}) {
            assertThrows(NullPointerException.class, () -> message.o(i));
        }
    }
}
