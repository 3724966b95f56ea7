/*
 * Stands for com.luck.picture.lib.PictureSelectionModel, 2.x API (not served): a plain stand-in for the
 * picker. It takes the caller's options and, with no picker or camera screen behind it, answers
 * forResult with onCancel: no picture is picked.
 */
package com.luck.picture.lib;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public final class PictureSelectionModel {

    PictureSelectionModel() {
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }

    public PictureSelectionModel selectionMode(int selectionMode) { return this; }

    public PictureSelectionModel isSingleDirectReturn(boolean enabled) { return this; }

    public PictureSelectionModel isCamera(boolean enabled) { return this; }

    public PictureSelectionModel isCompress(boolean enabled) { return this; }

    public PictureSelectionModel isEnableCrop(boolean enabled) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean enabled) { return this; }

    public PictureSelectionModel showCropFrame(boolean enabled) { return this; }

    public PictureSelectionModel showCropGrid(boolean enabled) { return this; }

    public PictureSelectionModel isDragFrame(boolean enabled) { return this; }

    public PictureSelectionModel isOriginalImageControl(boolean enabled) { return this; }

    public PictureSelectionModel setCircleStrokeWidth(int width) { return this; }

    public PictureSelectionModel setCircleDimmedBorderColor(int color) { return this; }

    public PictureSelectionModel minimumCompressSize(int sizeKb) { return this; }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        listener.onCancel();
    }
}
