/*
 * Encrypts data with a Bouncy Castle stream cipher before handing it to a wrapped stream, using a
 * fixed scratch buffer for bulk writes. Flush and close go straight to the wrapped stream.
 */
package kik.core.net.security;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.crypto.StreamCipher;

public class BouncyCipherOutputStream extends OutputStream {
    private final OutputStream output;
    private final StreamCipher cipher;
    private final byte[] buffer;
    
    public BouncyCipherOutputStream(OutputStream out, StreamCipher cipher, int size) {
        this.output = out;
        this.cipher = cipher;
        this.buffer = new byte[size];
    }
    
    @Override
    public void write(int b) throws IOException {
        if (b == -1) {
            b = 0xFF;
        }
        
        // A single-byte write advances the cipher by one byte, so it stays in step with bytes
        // already sent through the chunked path.
        output.write(cipher.returnByte((byte)b));
    }
    
    @Override
    public void close() throws IOException {
        output.close();
    }
    
    @Override
    public void flush() throws IOException {
        output.flush();
    }
    
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // encrypt in buffer-sized chunks so that all len bytes get written
        while (len > 0 && buffer.length > 0) {
            // Each pass encrypts at most buffer.length bytes. With a 1024-byte buffer, 2500 bytes
            // go out as 1024, then 1024, then 452. If the buffer has size zero, nothing is
            // written.
            final int l = Math.min(len, buffer.length);
            cipher.processBytes(b, off, l, buffer, 0);
            output.write(buffer, 0, l);
            off += l;
            len -= l;
        }
    }
}
