/*
 * Stands for org.raphets.roundimageview.RoundImageView (no registry serves it): the app only binds it
 * as an image view and sets its picture, so this replacement is a plain ImageView.
 */
package org.raphets.roundimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
