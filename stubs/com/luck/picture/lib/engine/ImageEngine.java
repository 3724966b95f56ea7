/* Stands for com.luck.picture.lib.engine.ImageEngine, 2.x API (not served): how the app loads pictures. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
