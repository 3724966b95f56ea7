/*
 * Copies one bundled application asset to a filesystem path, streaming it through a 1024-byte
 * buffer.
 */
package org.dalsano.webrtc.sdk.util;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class AssetCopier {

    /**
     * The output file is opened first, so it is created even if the asset cannot be opened. The
     * nested finally blocks close the input before the output, whatever happens, and any
     * IOException reaches the caller.
     */
    static void copy(String outFileName, String srcFileName, Context context) throws IOException {
        OutputStream out = new FileOutputStream(outFileName);
        try {
            InputStream is = context.getAssets().open(srcFileName);
            try {
                byte[] buffer = new byte[1024];
                int len = is.read(buffer);
                while(len>0){
                    out.write(buffer, 0, len);
                    len = is.read(buffer);
                }
                out.flush();
            } finally {
                is.close();
            }
        } finally {
            out.close();
        }
    }
}
