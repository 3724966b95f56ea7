/*
 * Collects options in a Builder and applies them when create builds the dialog. The stored view
 * becomes the content, one flag controls both back-key and outside-touch cancelling, and the
 * window gets its width, dim amount and either centre gravity or bottom gravity with a bottom
 * animation style. show is create followed by Dialog.show.
 */
package com.ralvavik.kaoyantong.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ralvavik.kaoyantong.R;

/**
 * Dialog around a caller's view, built with AlertDialog.Builder: full width or wrapped, cancelable
 * or not, centred or sliding up from the bottom, with the screen behind dimmed by a given amount.
 */
public class AlertDialog extends Dialog {

    public AlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context mContext;
        private final DialogViewHelper mViewHelper = new DialogViewHelper();
        private boolean mFullWidth;
        private boolean mCancelable = true;
        private boolean mFromBottom;
        /**
         * Default dim used when backgroundLight is not called.
         */
        private float mDimAmount = 0.5f;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContentView(View view) {
            mViewHelper.setContentView(view);
            return this;
        }

        public Builder fullWith(boolean fullWidth) {
            mFullWidth = fullWidth;
            return this;
        }

        public Builder setCancelAble(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder fromBottom(boolean fromBottom) {
            mFromBottom = fromBottom;
            return this;
        }

        /** how dark the screen behind gets, 0 (not at all) to 1 (black) */
        public Builder backgroundLight(double dimAmount) {
            // The double is narrowed to float for WindowManager.LayoutParams.dimAmount; values
            // outside 0 to 1 are not clamped here.
            mDimAmount = (float) dimAmount;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext, R.style.dialog_theme);
            View view = mViewHelper.getContentView();
            // A view can have only one parent, so it is first taken out of any earlier parent.
            // This lets one Builder create a dialog more than once.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            dialog.setContentView(view);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mFullWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
                // Height always wraps the content; only the width follows fullWith.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.dimAmount = mDimAmount;
                window.setAttributes(params);
                // dimAmount takes effect only with FLAG_DIM_BEHIND set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                if (mFromBottom) {
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.BottomDialog_Animation);
                } else {
                    window.setGravity(Gravity.CENTER);
                }
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            // Returned so the caller can dismiss it later.
            return dialog;
        }
    }
}
