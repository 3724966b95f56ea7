/*
 * Takes a new password and its confirmation, checks them locally, and asks the presenter to change
 * the password. On success it shows a toast and closes at once. The same check-then-submit
 * sequence runs from the submit button and from onReLogin.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.persenter.ModifyPassPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IModifyPassView;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class ModifyPassWordActivity extends BaseMvpActivity<ModifyPassPresenter> implements IModifyPassView {

    @BindView(R.id.mOldEt)
    EditText mOldEt;
    @BindView(R.id.mNewEt)
    EditText mNewEt;
    @BindView(R.id.mAgainEt)
    EditText mAgainEt;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_modify_pass_word;
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.mSubmitBtn)
    public void onViewClicked(View view) {
        String new_password = mNewEt.getText().toString();
        String mAgainPass = mAgainEt.getText().toString();
        if (checkParam(new_password, mAgainPass)) {
            mPresenter.modifyPass(new_password);
        }

    }

    /**
     * Checks run in order and stop at the first failure, each with its own warning: empty new
     * password, then empty confirmation, then mismatch. For example, "abc" and "abd" pass the
     * first two checks and fail on equals. The comparison is exact, so case or spacing differences
     * count as a mismatch.
     */
    private boolean checkParam(String new_password, String mAgainPass) {

        if (new_password.isEmpty()) {
            Toasty.warning(mContext, "请输入新密码").show();
            return false;
        }
        if (mAgainPass.isEmpty()) {
            Toasty.warning(mContext, "请确认密码").show();
            return false;
        }
        if (!new_password.equals(mAgainPass)) {
            Toasty.warning(mContext, "两次密码输入不一致").show();
            return false;
        }
        return true;
    }

    @Override
    protected void onReLogin() {
        // Repeats the submit path with the fields' current text, including the same checks.
        String new_password = mNewEt.getText().toString();
        String mAgainPass = mAgainEt.getText().toString();
        if (checkParam(new_password, mAgainPass)) {
            mPresenter.modifyPass(new_password);
        }
    }


    @Override
    public void onShowModifyResult(List<String> strings) {
        // Any call of this callback is treated as success.
        Toasty.success(mContext, "密码修改成功").show();
        finish();
    }


    @Override
    protected ModifyPassPresenter createPresenter() {
        return new ModifyPassPresenter();
    }
}
