/*
 * Shows the failed teacher-authentication screen. onCreateView inflates the layout, binds the
 * click handlers and builds the reason dialog once. onViewClicked then either shows that dialog or
 * hands control back to the hosting TeacherIdentifyActivity. The dialog is held in a field, so it
 * must be built in onCreateView before any click can reach onViewClicked.
 */
package com.ralvavik.kaoyantong.ui.fragment.teacher;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.ui.activity.TeacherIdentifyActivity;

public class AuthFailFragment extends Fragment {
    private Dialog dialog;

    /**
     * Builds the dialog centered and sized to wrap its content. It can't be closed by tapping
     * outside, only by its close image. Closing only dismisses it, so the same instance can be
     * shown again on every tap of the reason button.
     */
    private void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_teacher_auth_fail, null, false);
        dialog = new Dialog(getActivity(), R.style.dialog_theme);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.addContentView(view, attributes);
        dialog.setCanceledOnTouchOutside(false);
        ImageView mCloseImg = view.findViewById(R.id.mCloseImg);
        mCloseImg.setOnClickListener(view1 -> dialog.dismiss());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_auth_fail, container, false);
        ButterKnife.bind(this, contentView);
        initPop();
        return contentView;
    }

    @OnClick({R.id.mReasonBtn, R.id.mAuthBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReasonBtn:
                dialog.show();
                break;
            case R.id.mAuthBtn:
                // The cast assumes the host is TeacherIdentifyActivity, and any other host throws
                // ClassCastException. A detached fragment gets null here, and the tap is then
                // ignored.
                TeacherIdentifyActivity activity = (TeacherIdentifyActivity) getActivity();
                if(activity!=null){
                    activity.showFragment(3);
                }
                break;
        }
    }
}
