/*
 * Shows a caller's view in a Dialog placed by gravity: centre, bottom, top, left or right, with
 * outside taps closing it. init wraps the view; the setters for size, rounded background and
 * dismiss listener should be called before show, which reads them each time. The dialog is created
 * on the first show and reused by later shows, isShowing and dismiss.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹出层：把一个视图放在屏幕底部 / 中间 / 顶部 / 左右弹出，点外部关闭
 */
public class PopupLayout {
    /**
     * Position codes for show; any other value falls back to centre.
     */
    public static final int POSITION_CENTER = 0;
    public static final int POSITION_BOTTOM = 1;
    public static final int POSITION_TOP = 2;
    public static final int POSITION_LEFT = 3;
    public static final int POSITION_RIGHT = 4;

    public interface DismissListener {
        void onDismiss();
    }

    private final Context context;
    private final View contentView;
    /**
     * Null until the first show, so isShowing and dismiss do nothing before then.
     */
    private Dialog dialog;
    private boolean useRadius;
    /**
     * Defaults to full width and content height unless the setters change them.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private DismissListener dismissListener;

    private PopupLayout(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    public static PopupLayout init(Context context, View contentView) {
        return new PopupLayout(context, contentView);
    }

    public void setUseRadius(boolean useRadius) {
        this.useRadius = useRadius;
    }

    /**
     * @param dp true 时 height 为 dp，否则为像素
     */
    public void setHeight(int height, boolean dp) {
        // e.g. 200 dp at density 3 is stored as 600 px; with false the value is kept as is, so
        // MATCH_PARENT or WRAP_CONTENT can be passed.
        this.height = dp ? dp2px(height) : height;
    }

    public void setWidth(int width, boolean dp) {
        this.width = dp ? dp2px(width) : width;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Rounds to nearest: 12 dp at density 2.75 gives 33.5, which truncates to 33.
     */
    private int dp2px(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show(int position) {
        // Built only once; later shows reuse it, so the content view is attached a single time.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A view may have only one parent, so it is detached from any current one before
            // becoming the dialog's content.
            if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            // The listener field is read when the dialog closes, so one set after show still gets
            // called.
            dialog.setOnDismissListener(d -> {
                if (dismissListener != null) dismissListener.onDismiss();
            });
        }
        // Replaces the content view's background with white and 12 dp corners; turning the flag
        // off later does not restore the old background.
        if (useRadius) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp2px(12));
            contentView.setBackground(background);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent window background so only the content view's own background, including
            // rounded corners, is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Size is applied on every show, so a setter called between shows takes effect on the
            // next one.
            params.width = width;
            params.height = height;
            switch (position) {
                case POSITION_BOTTOM:
                    params.gravity = Gravity.BOTTOM;
                    break;
                case POSITION_TOP:
                    params.gravity = Gravity.TOP;
                    break;
                case POSITION_LEFT:
                    params.gravity = Gravity.START;
                    break;
                case POSITION_RIGHT:
                    params.gravity = Gravity.END;
                    break;
                default:
                    params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
        // Shows the dialog even when getWindow returned null, just without size or position
        // settings.
        dialog.show();
    }

    /**
     * False before the first show and after the dialog closes.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
