/*
 * Static stream helpers: closing an output stream while printing, not throwing, any IOException,
 * and copying one stream into another.
 */
package com.fenterex.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    private StreamUtils() {}

    public static void silentClose(final OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static long copy( final InputStream in, final OutputStream out ) throws IOException
    {
        final byte[] buffer = new byte[1024];
        long total = 0;
        // Copies in 1024-byte chunks until read returns -1 or 0, so 2500 bytes take reads of 1024,
        // 1024 and 452. Neither stream is closed here.
        for ( int read = in.read( buffer ); read > 0; read = in.read( buffer ) )
        {
            out.write( buffer, 0, read );
            total += read;
        }

        return total;
    }

}
