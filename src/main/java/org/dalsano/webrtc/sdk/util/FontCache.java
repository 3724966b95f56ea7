/*
 * Gives a filesystem path to a bundled font, copying it from assets into the cache directory on
 * first use.
 */
package org.dalsano.webrtc.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FontCache {
    private final static String FONT_FILE_NAME="SourceHanSansCN-Regular.otf";

    /**
     * A file already at the path is returned without checking it. If the copy fails, the partial
     * file is deleted and null is returned.
     */
    public static String getFontPath(Context context){
        File cacheDir = context.getCacheDir();
        String fontPath = cacheDir.getAbsolutePath()+"/"+FONT_FILE_NAME;

        File f = new File(fontPath);
        if(f.exists()){
            return fontPath;
        }
        try {
            AssetCopier.copy(f.getAbsolutePath(),FONT_FILE_NAME,context);
            return fontPath;
        } catch (IOException e) {
            e.printStackTrace();
            f.delete();
            return null;
        }
    }


}
