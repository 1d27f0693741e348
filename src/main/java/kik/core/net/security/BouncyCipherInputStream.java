/*
 * Decrypts bytes read from a wrapped stream with a Bouncy Castle stream cipher, either one byte at
 * a time or in chunks no larger than an internal buffer. The cipher keeps its keystream position
 * between calls, so each byte pulled from the wrapped stream has to pass through it exactly once
 * and in order.
 */
package kik.core.net.security;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.crypto.StreamCipher;

public class BouncyCipherInputStream extends InputStream {
	private final InputStream input;
	private final byte[] buf;
	private final StreamCipher cipher;

	public BouncyCipherInputStream(StreamCipher cipher, InputStream input, int size) {
		this.cipher = cipher;
		this.input = input;
		this.buf = new byte[size];
	}

	public int read() throws IOException {
		final int i = input.read();
		if (i == -1)
			return -1;

		// The & 0xFF maps the signed decrypted byte to 0..255, so a decrypted 0xFF comes back as
		// 255 rather than -1, which callers would read as end of stream.
		return this.cipher.returnByte((byte) i) & 0xFF;
	}
	
	@Override
	public void close() throws IOException {
		input.close();
	}

	@Override
	public int read(byte[] buf, int off, int len) throws IOException {
		// A read never returns more than the internal buffer size: a 4096-byte request with a
		// 1024-byte buffer returns at most 1024 bytes, so callers must loop.
		len = Math.min(this.buf.length, len);
		final int bytesRead = input.read(this.buf, 0, len);
		if (bytesRead > 0) {
			cipher.processBytes(this.buf, 0, bytesRead, buf, off);
			return bytesRead;
		}

		return bytesRead;
	}

	public int available() throws IOException {
		return input.available();
	}

	public long skip(long arg) throws IOException {
		throw new RuntimeException("Not implemented.");
	}
}
