/*
 * Stands for com.luck.picture.lib.PictureSelector, 2.x API (the registry serves only the 3.x API, which
 * lacks these members): entry of the picture picker replacement, see PictureSelectionModel.
 */
package com.luck.picture.lib;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class PictureSelector {

    private final ComponentActivity activity;

    private PictureSelector(ComponentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector((ComponentActivity) activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, true);
    }
}
