/*
 * Edits the personal signature in an EditTextWithNumber. The signature stored in SPUtils fills the
 * field, save is enabled only while the text is non-empty, and saving sends the signature together
 * with the stored nickname through the presenter. On success the signature captured at save time
 * is written to SPUtils, and the screen closes after one second with result code 10001. Back and
 * save share one click handler that switches on the view id.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.persenter.ModifyUserInfoPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IUserInfoView;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.widgets.EditTextWithNumber;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

/*
 * <p>
 * 类描述：修改个性签名
 */
public class ModifySignatureActivity extends BaseMvpActivity<ModifyUserInfoPresenter> implements IUserInfoView {
    @BindView(R.id.mNameEt)
    EditTextWithNumber mNameEt;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;

    /**
     * Set only in the save branch of onViewClicked; onShowModifyResult persists this value.
     */
    private String signature;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_modify_signature;
    }

    @Override
    protected void initListener() {
        // This local shadows the signature field, so filling the field here does not set the value
        // that onShowModifyResult saves.
        String signature = SPUtils.getSignature(mContext);
        if (signature.isEmpty()) {
            mSaveTv.setEnabled(false);
        } else {
            mSaveTv.setEnabled(true);
        }
        mNameEt.setInputContent(signature);
    }

    @Override
    protected void initViews() {
        // Save is re-evaluated on every change, straight from the current text.
        mNameEt.setOnAfterTextChanged(editable -> {

            if (editable.toString().isEmpty()) {
                mSaveTv.setEnabled(false);
            } else {
                mSaveTv.setEnabled(true);
            }

        });


    }

    @Override
    protected void onReLogin() {
    }

    @Override
    public void onShowModifyResult(BaseBean entity) {
        SPUtils.setSignature(mContext, signature);
        Toasty.success(mContext, "保存成功").show();
        // Same delayed close as the nickname screen, with a 1000 ms delay so the toast is seen
        // first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setResult(10001);
                finish();
            }
        }, 1000);
    }

    @OnClick({R.id.mBackImg, R.id.mSaveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackImg:
                finish();
                break;
            case R.id.mSaveTv:
                // Read through EditTextWithNumber's getInputContent, the counterpart of the
                // setInputContent used to fill the field.
                signature = mNameEt.getInputContent();
                if (signature.isEmpty()) {
                    Toasty.warning(mContext, "请输入个性签名").show();
                    return;
                }


                Map<String, Object> map = new HashMap<>();
                map.put("signature", signature);
                // The nickname is sent along with the signature, taken from SPUtils rather than
                // from the screen.
                map.put("nickname", SPUtils.getNickName(mContext));
                mPresenter.modifyUserInfo(map);
                break;
        }
    }

    @Override
    protected ModifyUserInfoPresenter createPresenter() {
        return new ModifyUserInfoPresenter();
    }
}
