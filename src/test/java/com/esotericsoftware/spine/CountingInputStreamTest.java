/*
 * Tests of how CountingInputStream keeps its public count: reads, bulk reads, skips and transferTo
 * add exactly what they consumed, while end-of-stream reads and a failing skip add nothing. Mark,
 * reset, available and close must reach the wrapped stream. Each test builds a fresh stream over
 * the ten bytes 1 to 10, so counts can be traced by hand.
 */
package com.esotericsoftware.spine;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import org.junit.Test;

public class CountingInputStreamTest {
    private final byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    private CountingInputStream stream () {
        return new CountingInputStream(new ByteArrayInputStream(bytes));
    }

    @Test
    public void readsAddWhatTheyReadAndNothingAtEnd () throws Exception {
        CountingInputStream in = stream();
        assertEquals(1, in.read());
        assertEquals(3, in.read(new byte[3]));
        // After 1 + 3 bytes only 6 remain, so this fills offsets 2 to 7 and count reaches 10.
        assertEquals(6, in.read(new byte[8], 2, 6));
        assertEquals(10, in.count);
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[2]));
        assertEquals(-1, in.read(new byte[2], 0, 2));
        assertEquals(10, in.count);
    }

    @Test
    public void bulkReadsAddWhatTheyReturned () throws Exception {
        CountingInputStream in = stream();
        assertEquals(4, in.readNBytes(4).length);
        // After 4 read and 3 skipped, only 3 remain, so the next call asking for 8 returns 3 and
        // count is 4 + 3 + 3 = 10.
        in.skip(3);
        assertEquals(3, in.readNBytes(new byte[8], 0, 8));
        assertEquals(10, in.count);
        in = stream();
        in.read();
        assertEquals(9, in.readAllBytes().length);
        assertEquals(10, in.count);
    }

    @Test
    public void skipsAddWhatTheySkipped () throws Exception {
        CountingInputStream in = stream();
        assertEquals(2, in.skip(2));
        in.skipNBytes(4);
        assertEquals(6, in.count);
        // A negative skipNBytes skips nothing and must not lower count.
        in.skipNBytes(-3);
        assertEquals(6, in.count);
        try {
            // Only 4 bytes remain, so this throws EOFException, and count must still read 6
            // afterwards.
            in.skipNBytes(5);
            fail();
        } catch (EOFException expected) {
        }
        assertEquals(6, in.count);
    }

    @Test
    public void transferToCopiesTheRestAndAddsIt () throws Exception {
        CountingInputStream in = stream();
        in.skip(4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(6, in.transferTo(out));
        assertArrayEquals(new byte[] {5, 6, 7, 8, 9, 10}, out.toByteArray());
        assertEquals(10, in.count);
    }

    @Test
    public void passesThroughToTheWrappedStream () throws Exception {
        boolean[] closed = {false};
        // The anonymous subclass records close so the test can see the call reached the wrapped
        // stream.
        CountingInputStream in = new CountingInputStream(new ByteArrayInputStream(bytes) {
            public void close () {
                closed[0] = true;
            }
        });
        assertTrue(in.markSupported());
        in.mark(10);
        assertEquals(1, in.read());
        assertEquals(9, in.available());
        // Reset returns to the mark set before the first read, so available goes back from 9 to
        // 10.
        in.reset();
        assertEquals(10, in.available());
        assertEquals(1, in.read());
        in.close();
        assertTrue(closed[0]);
    }
}
