/*
 * Wraps another input stream and keeps a running total, in the public count field, of bytes
 * consumed through reads, skips and transfers. Each consuming call first delegates to the wrapped
 * stream and then adds only the amount that stream reports. Results that signal end of stream add
 * nothing. Mark, reset, available and close pass straight through without touching the count.
 */
package com.esotericsoftware.spine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CountingInputStream extends InputStream {
    private final InputStream input;
    /**
     * Starts at zero and is never lowered here, so bytes re-read after reset() are counted again.
     */
    public int count;

    public CountingInputStream (InputStream input) {
        this.input = input;
    }

    // Override methods that consume bytes
    public int read(byte[] b) throws IOException {
        int bytesRead = input.read(b);
        // read returns -1 at end of stream, so only positive results are added; reading 4 bytes
        // and then getting -1 leaves count at 4.
        if (bytesRead > 0) count += bytesRead;
        return bytesRead;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int bytesRead = input.read(b, off, len);
        if (bytesRead > 0) count += bytesRead;
        return bytesRead;
    }

    public byte[] readAllBytes() throws IOException {
        byte[] bytes = input.readAllBytes();
        count += bytes.length;
        return bytes;
    }

    public byte[] readNBytes(int len) throws IOException {
        byte[] bytes = input.readNBytes(len);
        count += bytes.length;
        return bytes;
    }

    public int readNBytes(byte[] b, int off, int len) throws IOException {
        int bytesRead = input.readNBytes(b, off, len);
        // This form returns 0 rather than -1 at end of stream, so it can be added unchecked.
        count += bytesRead;
        return bytesRead;
    }

    public long skip(long n) throws IOException {
        long skipped = input.skip(n);
        // skip may skip fewer than n bytes, or none, so the reported number is added rather than
        // n.
        count += skipped;
        return skipped;
    }

    public void skipNBytes(long n) throws IOException {
        input.skipNBytes(n);
        // skipNBytes throws if fewer than n bytes remain, so n is added only after the whole skip
        // has succeeded; a zero or negative n skips nothing and adds nothing.
        if (n > 0) count += n;
    }

    public long transferTo(OutputStream out) throws IOException {
        long bytesTransferred = input.transferTo(out);
        count += bytesTransferred;
        return bytesTransferred;
    }

    // Override remaining methods
    public int read() throws IOException {
        int r = input.read();
        // A returned byte is 0 to 255 and adds one, while -1 marks end of stream.
        if (r != -1) count++;
        return r;
    }

    public int available() throws IOException {
        return input.available();
    }

    public void close() throws IOException {
        input.close();
    }

    public synchronized void mark(int readlimit) {
        input.mark(readlimit);
    }

    public synchronized void reset() throws IOException {
        input.reset();
    }

    public boolean markSupported() {
        return input.markSupported();
    }
}
