/*
 * Lets the user edit their nickname. The nickname stored in SPUtils fills the field, and a text
 * watcher keeps the clear icon and the save button in step with whether the field is empty.
 * Tapping save sends a map with the key "nickname" through the presenter. When the presenter calls
 * onShowModifyResult, the value captured in strNiceName is written back to SPUtils, a toast is
 * shown, and the screen closes after a delay with result code 10001.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.persenter.ModifyUserInfoPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IUserInfoView;
import com.ralvavik.kaoyantong.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

/*
 * <p>
 * 类描述：修改昵称
 */
public class ModifyNameActivity extends BaseMvpActivity<ModifyUserInfoPresenter> implements IUserInfoView {

    @BindView(R.id.mNameEt)
    EditText mNameEt;
    @BindView(R.id.mClearImg)
    ImageView mClearImg;
    @BindView(R.id.mBackImg)
    ImageView mBackImg;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;
    /**
     * Holds the nickname captured when save is tapped, so onShowModifyResult stores exactly what
     * was sent rather than whatever the field holds when the reply arrives.
     */
    private String strNiceName;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void initListener() {
        // With no stored nickname the save button starts disabled, so an empty field cannot be
        // submitted before the user types anything.
        String nickName = SPUtils.getNickName(mContext);
        if (nickName.isEmpty()) {
            mSaveTv.setEnabled(false);
        } else {
            mSaveTv.setEnabled(true);
        }
        mNameEt.setText(nickName);
    }


    @Override
    protected void initViews() {
        mNameEt.addTextChangedListener(new TextWatcher() {
            // Latest text seen by onTextChanged; afterTextChanged reads this instead of its own
            // Editable argument.
            private CharSequence tempInput = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tempInput = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save is toggled only when the clear icon's visibility actually flips. For
                // example, typing "a" then "ab" shows the icon and enables save once, on "a"; the
                // second edit changes neither.
                if (tempInput.toString().isEmpty()) {
                    if (mClearImg.getVisibility() != View.INVISIBLE) {
                        mClearImg.setVisibility(View.INVISIBLE);
                        mSaveTv.setEnabled(false);
                    }
                } else {
                    if (mClearImg.getVisibility() != View.VISIBLE) {
                        mClearImg.setVisibility(View.VISIBLE);
                        mSaveTv.setEnabled(true);
                    }
                }
            }
        });
        mBackImg.setOnClickListener(view -> finish());

        mSaveTv.setOnClickListener(view -> {
            // Rereads the field at tap time, rejects an empty string with a warning, and otherwise
            // sends only the nickname key.
            strNiceName = mNameEt.getText().toString();
            if (strNiceName.isEmpty()) {
                Toasty.warning(mContext, "请输入昵称").show();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("nickname", strNiceName);
            mPresenter.modifyUserInfo(map);
        });
    }


    @Override
    protected void onReLogin() {
    }

    @Override
    public void onShowModifyResult(BaseBean result) {
        SPUtils.setNickName(mContext, strNiceName);
        Toasty.success(mContext, "保存成功").show();
        // A Handler built with no looper binds to the current thread's looper. The 1200 ms delay
        // lets the success toast be seen before the screen closes, and setResult runs before
        // finish so the caller receives the code.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setResult(10001);
                finish();
            }
        }, 1200);
    }

    @OnClick(R.id.mClearImg)
    public void onViewClicked() {
        // Setting empty text also fires the watcher, which hides the icon and disables save; the
        // explicit hide below does the same for the icon.
        mNameEt.setText("");
        mClearImg.setVisibility(View.INVISIBLE);
    }

    @Override
    protected ModifyUserInfoPresenter createPresenter() {
        return new ModifyUserInfoPresenter();
    }
}
