/*
 * Shows and edits the signed-in user's profile. Header values come from SPUtils, and the editable
 * fields come from the presenter's getUserInfo reply. Each edit is sent to
 * mPresenter.modifyUserInfo as a params map with one key. The year, status and major pickers share
 * one bottom wheel dialog whose confirm handler writes the choice into the view and sends it,
 * while the school picker uses SchoolSelectDialog. Screens opened for avatar, nickname, signature
 * and real-name edits report back through onActivityResult, which rereads SPUtils when the result
 * code is 10001, the same code this screen sets as its own result on leaving.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pl.wheelview.WheelView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.PersonalInfoPre;
import com.ralvavik.kaoyantong.persenter.iView.IPersonalInfoView;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.view.SchoolSelectDialog;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves both as the presenter's view callback target and as the editor-action listener of four
 * text fields, so one onEditorAction handles name, age, work and job.
 */
public class PersonalActivity extends BaseMvpActivity<PersonalInfoPre> implements IPersonalInfoView, TextView.OnEditorActionListener {
    @BindView(R.id.mPhotoImg)
    CircleImageView mPhotoImg;              //头像
    @BindView(R.id.mNickNameTv)
    TextView mNickNameTv;                   //昵称
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mSignUpTv)
    TextView mSignUpTv;                     //签名
    @BindView(R.id.mIsRealAuthTv)
    TextView mIsRealAuthTv;                 //实名认证
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.mNameTv)
    EditText mNameTv;                       //姓名
    @BindView(R.id.mMaleImg)
    ImageView mMaleImg;                     //男图标
    @BindView(R.id.mFemaleImg)
    ImageView mFemaleImg;                   //女图标
    @BindView(R.id.mAgeTv)
    EditText mAgeTv;                        //年龄
    @BindView(R.id.mWorkTv)
    EditText mWorkTv;
    @BindView(R.id.mJobTv)
    EditText mJobTv;                        //行业
    @BindView(R.id.mYearTv)
    TextView mYearTv;                       //目标年份
    @BindView(R.id.mStatusTv)
    TextView mStatusTv;                     //考研状态
    @BindView(R.id.mMajorTv)
    TextView mMajorTv;                      //目标专业
    @BindView(R.id.mSchoolTv)
    TextView mSchoolTv;                     //目标院校
    @BindView(R.id.myAuthTv)
    TextView myAuthTv;
    /**
     * Created anew in onShowAllSchoolList each time a non-empty list arrives; onShowSchoolList
     * writes into it, so it must exist before that callback fires.
     */
    private SchoolSelectDialog mDialog;
    /**
     * The names shown by the major wheel are built from this list in the same order, so the
     * wheel's selected index picks the matching bean here.
     */
    private List<PropertyBean> mMajorList;
    /**
     * Kept so onBackPressed can dismiss a wheel dialog that is still open before the screen
     * finishes.
     */
    private AlertDialog builderShare;
    /**
     * Cached together with realCard from SPUtils; both must be non-blank for the profile to count
     * as verified, and the real-auth click reads these copies rather than SPUtils.
     */
    private String realName;
    private String realCard;

    /**
     * 清空性别显示
     */
    private void clearGender() {
        mFemaleImg.setSelected(false);
        mMaleImg.setSelected(false);
    }

    /**
     * Opens a bottom-sheet wheel over data. On confirm, type picks the field: 1 sends the year
     * text, 2 sends a status code, and any other value sends the value of the major at the chosen
     * index. Cancel only dismisses, so nothing changes or is sent.
     */
    private void showDialogItem(final int type, ArrayList<String> data) {
        View shareView = getLayoutInflater().inflate(R.layout.dialog_personal_school, null);
        builderShare = new AlertDialog.Builder(mContext)
                .setContentView(shareView)
                .fullWith(true).setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();
        WheelView mWheelView = shareView.findViewById(R.id.mWheelView);
        TextView mConfirmTv = shareView.findViewById(R.id.mConfirmTv);
        TextView mCancelTv = shareView.findViewById(R.id.mCancelTv);
        mCancelTv.setOnClickListener(v -> builderShare.dismiss());
        mConfirmTv.setOnClickListener(v -> {
            builderShare.dismiss();
            String selected = mWheelView.getSelectedText();
            Map<String, Object> params = new HashMap<>();
            if (type == 1) {
                mYearTv.setText(selected);
                params.put("sign_up_year", selected);
            } else if (type == 2) {
                mStatusTv.setText(selected);
                LogUtil.d("mWheelView.getSelected() = " + mWheelView.getSelected());
                // Wheel indexes start at 0 while status codes start at 1, so picking the third row
                // (index 2) sends 3, matching the codes onShowUserInfo decodes.
                params.put("sign_up_status", mWheelView.getSelected() + 1);
            } else {
                mMajorTv.setText(selected);

                // Relies on mMajorList having been set by onShowSchoolMajorList before this dialog
                // opened with type 3; the index maps straight onto that list.
                params.put("sign_up_school_zy", mMajorList.get(mWheelView.getSelected()).getValue());
            }
            // Each confirm sends a map holding only the one edited key.
            mPresenter.modifyUserInfo(params);
        });
        mWheelView.setDefault(1);
        mWheelView.setCyclic(true);

        mWheelView.setData(data);
    }

    @Override
    protected void initListener() {
        // Fills the header from values stored in SPUtils, not from the server reply;
        // onActivityResult rereads the same keys after an edit screen returns.
        GlideUtils.loadPhoto(mContext, mPhotoImg, SPUtils.getAvatar(mContext));
        mNickNameTv.setText(SPUtils.getNickName(mContext));
        mSignUpTv.setText(SPUtils.getSignature(mContext));
        realName = SPUtils.getRealName(mContext);
        realCard = SPUtils.getRealCard(mContext);
        if (StringUtils.isNotBlank(realName) && StringUtils.isNotBlank(realCard)) {
            mIsRealAuthTv.setText("已认证");
            // The grey colour is applied only here; onActivityResult updates the label text but
            // leaves colours unchanged.
            myAuthTv.setTextColor(Color.parseColor("#c9c9c9"));
            mIsRealAuthTv.setTextColor(Color.parseColor("#c9c9c9"));
        } else {
            mIsRealAuthTv.setText("未认证");
        }

    }

    @Override
    protected void initViews() {
        // The title bar's back icon leaves with result 10001, the same code onBackPressed sets, so
        // the caller sees both exits alike.
        mTitleBar.getLeftImg().setOnClickListener(view -> {
            setResult(10001);
            finish();
        });
        mNameTv.setOnEditorActionListener(this);
        mAgeTv.setOnEditorActionListener(this);
        mWorkTv.setOnEditorActionListener(this);
        mJobTv.setOnEditorActionListener(this);
        // Requests the profile; the reply fills the editable fields in onShowUserInfo.
        mPresenter.getUserInfo();
    }

    @Override
    protected PersonalInfoPre createPresenter() {
        return new PersonalInfoPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_personal;
    }

    /**
     * Every bound tap is routed here. Taps that open another activity are gated by
     * Utils.isClickAllowed, while picker and gender taps are not.
     */
    @OnClick({R.id.mPhotoImg, R.id.mMaleImg, R.id.mFemaleImg, R.id.mNickNameLayout,
            R.id.mSignUpLayout, R.id.mRealAuthLayout, R.id.mYearLayout, R.id.mStatusLayout,
            R.id.mMajorLayout, R.id.mSchoolLayout, R.id.mAddressLayout})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.mAddressLayout:                               //地址
                if (Utils.isClickAllowed()) {
                    intent = new Intent(mContext, AddressListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.mSchoolLayout:                                //目标院校
                mPresenter.getSchoolList("");
                break;
            case R.id.mMajorLayout:                                 //目标专业
                // Opens no dialog itself; the major wheel is shown by onShowSchoolMajorList, which
                // also stores the list that the confirm step indexes into.
                mPresenter.getSpecialtyList();
                break;
            case R.id.mStatusLayout:                                //考研状态
                // Row order fixes the code sent: first row 1, second 2, third 3.
                showDialogItem(2, new ArrayList<String>() {{
                    add("一战");
                    add("二战");
                    add("多战");
                }});
                break;
            case R.id.mYearLayout:                                  //目标年份
                showDialogItem(1, new ArrayList<String>() {{
                    add("2020");
                    add("2021");
                    add("2022");
                    add("2023");
                    add("2024");
                    add("2025");
                    add("2026");
                    add("2027");
                }});
                break;
            case R.id.mRealAuthLayout:                              //实名认证
                // A verified user only gets a toast. Otherwise the identification screen opens
                // under request 20002, the same code as the nickname and signature edits, so all
                // three share one refresh path.
                if (StringUtils.isNotBlank(realName) && StringUtils.isNotBlank(realCard)) {
                    ToastUtils.showToast("已认证");
                } else {
                    if (Utils.isClickAllowed()) {
                        intent = new Intent(mContext, IdentificationActivity.class);
                        startActivityForResult(intent, 20002);
                    }
                }
                break;
            case R.id.mSignUpLayout:                                //签名
                if (Utils.isClickAllowed()) {
                    intent = new Intent(mContext, ModifySignatureActivity.class);
                    startActivityForResult(intent, 20002);
                }
                break;
            case R.id.mNickNameLayout:                              //修改昵称
                if (Utils.isClickAllowed()) {
                    intent = new Intent(mContext, ModifyNameActivity.class);
                    startActivityForResult(intent, 20002);
                }
                break;
            case R.id.mFemaleImg:                                   //女
                // Both icons are cleared before the tapped one is selected, so at most one shows
                // as chosen. Male sends sex 1 and female sends sex 2, the codes onShowUserInfo
                // reads.
                clearGender();
                if (!mFemaleImg.isSelected()) {
                    mFemaleImg.setSelected(true);
                    Map<String, Object> params = new HashMap<>();
                    params.put("sex", "2");
                    mPresenter.modifyUserInfo(params);
                }
                break;
            case R.id.mMaleImg:                                     //男
                clearGender();
                if (!mMaleImg.isSelected()) {
                    mMaleImg.setSelected(true);
                    Map<String, Object> params = new HashMap<>();
                    params.put("sex", "1");
                    mPresenter.modifyUserInfo(params);
                }

                break;
            case R.id.mPhotoImg:                                    //头像

                if (Utils.isClickAllowed()) {
                    // Request 20001 makes onActivityResult reload only the avatar.
                    startActivityForResult(new Intent(mContext, PhotoActivity.class), 20001);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10001) {
            switch (requestCode) {
                case 20001://头像修改
                    GlideUtils.loadPhoto(mContext, mPhotoImg, SPUtils.getAvatar(mContext));
                    break;
                case 20002://信息修改成功
                    mNickNameTv.setText(SPUtils.getNickName(mContext));
                    mSignUpTv.setText(SPUtils.getSignature(mContext));
                    realName = SPUtils.getRealName(mContext);
                    realCard = SPUtils.getRealCard(mContext);
                    if (StringUtils.isNotBlank(realName) && StringUtils.isNotBlank(realCard)) {
                        mIsRealAuthTv.setText("已认证");
                    } else {
                        mIsRealAuthTv.setText("未认证");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onBackPressed() {
        // builderShare stays null until a wheel dialog has been opened once.
        if (null != builderShare) {
            if (builderShare.isShowing()) {
                builderShare.dismiss();
            }
        }
        setResult(10001);
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String content = v.getText().toString();
            if (content.isEmpty()) {
                ToastUtils.showToast("内容不能为空");
            } else {
                Map<String, Object> params = new HashMap<>();
                switch (v.getId()){
                    case R.id.mNameTv:
                        params.put("name", content);
                        break;
                    case R.id.mAgeTv:
                        params.put("age", content);
                        break;
                    case R.id.mWorkTv:
                        params.put("work", content);
                        break;
                    case R.id.mJobTv:
                        params.put("job", content);
                        break;
                }
                mPresenter.modifyUserInfo(params);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onShowAllSchoolList(List<SearchSchoolBean> dataList) {
        // An empty list opens nothing.
        if (dataList.size() > 0) {
            mDialog = new SchoolSelectDialog(this);
            mDialog.setOnSchoolSelectListener(new SchoolSelectDialog.OnSchoolSelectListener() {
                @Override
                public void onItemClickListener(String school_id, String school_name) {
                    mSchoolTv.setText(school_name);
                    Map<String, Object> params = new HashMap<>();
                    params.put("sign_up_school", school_id);
                    mPresenter.modifyUserInfo(params);
                }

                @Override
                public void onSchoolSearchListener(String keyword) {
                    // Typed keywords go back to the presenter; onShowSchoolList replaces the
                    // dialog's rows.
                    mPresenter.getSchoolList(keyword);
                }
            });
            mDialog.setData(dataList);
            mDialog.show();
        }
    }

    @Override
    public void onShowModifyResult(BaseBean baseBean) {
        // Runs after a successful modifyUserInfo, so it also hides the keyboard left open by an
        // editor-action send.
        Toasty.success(mContext, "保存成功").show();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onShowSchoolList(List<SearchSchoolBean> dataList) {
        // Writes into the dialog created by onShowAllSchoolList.
        mDialog.setData(dataList);
    }

    @Override
    public void onShowSchoolMajorList(List<PropertyBean> dataList) {
        mMajorList = dataList;
        // Names keep dataList order, so wheel index i matches mMajorList.get(i).
        ArrayList<String> dataName = new ArrayList<>();
        for (PropertyBean bean : dataList) {
            dataName.add(bean.getName());
        }
        showDialogItem(3, dataName);
    }

    @Override
    public void onShowUserInfo(UserInfoBean bean) {
        mNameTv.setText(bean.getName());
        int age = bean.getAge();
        // An age of 0 is shown as an empty field rather than "0".
        mAgeTv.setText(age == 0 ? "" : String.valueOf(age));
        mWorkTv.setText(bean.getWork());
        mJobTv.setText(bean.getJob());
        int sex = bean.getSex();
        // 1 selects male and 2 selects female; any other code clears both icons.
        if (sex == 1) {
            mMaleImg.setSelected(true);
        } else if (sex == 2) {
            mFemaleImg.setSelected(true);
        } else {
            mFemaleImg.setSelected(false);
            mMaleImg.setSelected(false);
        }

        // The number pattern prints the year without grouping separators, so 2021 shows as "2021"
        // rather than "2,021".
        mYearTv.setText(MessageFormat.format("{0,number,#}", bean.getSign_up_year()));
        mMajorTv.setText(bean.getSign_up_school_zy_item());
        //1：一战 2：二战 3：多战
        int sign_up_status = bean.getSign_up_status();
        // Codes outside 1 to 3 leave the status text unchanged.
        if (sign_up_status == 1) {
            mStatusTv.setText("一战");
        } else if (sign_up_status == 2) {
            mStatusTv.setText("二战");
        } else if (sign_up_status == 3) {
            mStatusTv.setText("多战");
        }
        // A missing school object leaves the school text as it was.
        if (bean.getSign_school() != null) {
            mSchoolTv.setText(bean.getSign_school().getSchool_name());
        }

    }
}
