/*
 * Lets the user bind a school, department, major and enrollment year, or view and remove an
 * existing binding. At setup the presenter is asked for the current binding; onShowMySchoolInfo
 * either fills and locks the four rows and shows the delete button, or shows the submit button.
 * The school and department rows open SchoolSelectDialog pickers fed by presenter callbacks, while
 * the major and year rows open a bottom wheel dialog. The picks accumulate in parentId, childId,
 * mMajorId and the year text, which the submit handler checks in order before calling
 * addSchoolAuth; the loaded schoolId is what deleteSchool receives.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pl.wheelview.WheelView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.MySchoolBean;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;
import com.ralvavik.kaoyantong.persenter.MySchoolPre;
import com.ralvavik.kaoyantong.persenter.iView.IMySchoolView;
import com.ralvavik.kaoyantong.utils.EmptyUtil;
import com.ralvavik.kaoyantong.utils.MaterialDialogUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.view.SchoolSelectDialog;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class MySchoolActivity extends BaseMvpActivity<MySchoolPre> implements IMySchoolView {

    @BindView(R.id.mSchoolTv)
    TextView mSchoolTv;
    @BindView(R.id.mDepartmentTv)
    TextView mDepartmentTv;
    @BindView(R.id.mMajorTv)
    TextView mMajorTv;
    @BindView(R.id.mYearTv)
    TextView mYearTv;
    @BindView(R.id.mSubmitBtn)
    TextView mSubmitBtn;
    @BindView(R.id.mDeleteBtn)
    TextView mDeleteBtn;
    @BindView(R.id.mSchoolLayout)
    RelativeLayout mSchoolLayout;
    @BindView(R.id.mDepartmentLayout)
    RelativeLayout mDepartmentLayout;
    @BindView(R.id.mMajorLayout)
    RelativeLayout mMajorLayout;
    @BindView(R.id.mYearLayout)
    RelativeLayout mYearLayout;

    /**
     * Kept so the major wheel's selected index can be mapped back to the matching PropertyBean
     * value.
     */
    private List<PropertyBean> mMajorList;
    /**
     * Id of the picked school; stays null until the school picker reports a choice, and the
     * department row refuses to open while it is null.
     */
    private String parentId;
    /**
     * Id of the picked department; reset to null whenever a different school is picked.
     */
    private String childId;
    private String mMajorId;
    /**
     * Created once on the first non-empty school list and reused, so later search results can be
     * pushed into the same dialog.
     */
    private SchoolSelectDialog mDialog;
    private AlertDialog builderShare;
    /**
     * Id taken from the loaded binding and passed to deleteSchool when the user confirms removal.
     */
    private int schoolId;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_school;
    }


    /**
     * Shows a bottom wheel picker; type 4 selects the enrollment year, type 3 the major.
     */
    private void showDialogItem(int type,ArrayList<String> list) {

        View viewShare = getLayoutInflater().inflate(R.layout.dialog_personal_school, null);
        builderShare = new AlertDialog.Builder(mContext)
                .setContentView(viewShare)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();
        WheelView mWheelView = viewShare.findViewById(R.id.mWheelView);
        TextView mConfirmTv = viewShare.findViewById(R.id.mConfirmTv);
        TextView mCancelTv = viewShare.findViewById(R.id.mCancelTv);
        mCancelTv.setOnClickListener(view -> {
            builderShare.dismiss();
        });
        // The major branch indexes mMajorList with the wheel position, which lines up because
        // onShowSchoolMajorList builds the wheel's names in the same order as that list.
        mConfirmTv.setOnClickListener(view -> {
            builderShare.dismiss();
            String selectText = mWheelView.getSelectedText();
            if (type==4){
                mYearTv.setText(selectText);

            } else if (type==3){
                mMajorTv.setText(selectText);
                mMajorId= mMajorList.get(mWheelView.getSelected()).getValue();
            }
        });
        mWheelView.setDefault(1);
        mWheelView.setCyclic(false);
        mWheelView.setData(list);
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {
        // The current binding is requested here, so the first callback decides whether the screen
        // starts locked with delete shown or editable with submit shown.
        mPresenter.getMySchoolInfo();
    }

    @Override
    protected MySchoolPre createPresenter() {
        return new MySchoolPre();
    }

    @Override
    public void onShowAddSchoolAuthResult() {
        Toasty.success(mContext,"添加成功").show();
        // After a successful add the screen closes instead of switching to the locked state.
        finish();
    }

    @Override
    public void onShowAllSchoolList(List<SearchSchoolBean> list) {
        // An empty list shows nothing, and mDialog stays null if it was never created.
        if (list.size()>0){
            if (mDialog==null){
                mDialog=new SchoolSelectDialog(this);
                // Search text typed in the dialog goes back to the presenter, and the results
                // arrive in onShowSchoolList, which refreshes this same dialog.
                mDialog.setOnSchoolSelectListener(new SchoolSelectDialog.OnSchoolSelectListener() {
                    @Override
                    public void onSchoolSearchListener(String key) {
                        mPresenter.getSchoolList(key);
                    }

                    @Override
                    public void onItemClickListener(String id, String name) {
                        mSchoolTv.setText(name);
                        parentId=id;
                        // A new school invalidates the previous department, so both its id and its
                        // label are cleared, forcing a fresh department pick before submit.
                        childId=null;
                        mDepartmentTv.setText("");
                    }
                });
            }
            mDialog.setData(list);
            mDialog.show();
        }
    }

    @Override
    public void onShowDeleteSchoolResult() {
        Toasty.success(mContext,"解绑成功").show();
        // Reverses the locked state set by onShowMySchoolInfo: the rows become clickable again,
        // the labels are emptied and submit replaces delete.
        mSchoolLayout.setEnabled(true);
        mDepartmentLayout.setEnabled(true);
        mMajorLayout.setEnabled(true);
        mYearLayout.setEnabled(true);
        mSchoolTv.setText("");
        mDepartmentTv.setText("");
        mMajorTv.setText("");
        mYearTv.setText("");
        mDeleteBtn.setVisibility(View.GONE);
        mSubmitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowMySchoolInfo(MySchoolBean bean) {
        // A binding with a school locks all four rows so they cannot be edited until the binding
        // is removed.
        if (EmptyUtil.isNotEmpty(bean.getSchool())){
            mSchoolLayout.setEnabled(false);
            mDepartmentLayout.setEnabled(false);
            mMajorLayout.setEnabled(false);
            mYearLayout.setEnabled(false);
            mSchoolTv.setText(bean.getSchool().getParent_school().getSchool_name());
            mDepartmentTv.setText(bean.getSchool().getAlias());
            mMajorTv.setText(bean.getSchool_zy_text());
            mYearTv.setText(String.valueOf(bean.getEnrollment_year()));
            schoolId=bean.getId();
            mDeleteBtn.setVisibility(View.VISIBLE);
            mSubmitBtn.setVisibility(View.GONE);
        }else {

            mDeleteBtn.setVisibility(View.GONE);
            mSubmitBtn.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onShowSchoolChildList(List<SearchSchoolBean> list) {
        if (list.size()>0){
            // A fresh dialog is built for each department list, with an empty search callback, so
            // only the click on an item matters here.
            SchoolSelectDialog dialog=new SchoolSelectDialog(this,false);
            dialog.setOnSchoolSelectListener(new SchoolSelectDialog.OnSchoolSelectListener() {
                @Override
                public void onSchoolSearchListener(String key) {
                }

                @Override
                public void onItemClickListener(String id, String name) {
                    mDepartmentTv.setText(name);
                    childId=id;
                }
            });
            dialog.setData(list);
            dialog.show();
        }
    }

    @Override
    public void onShowSchoolList(List<SearchSchoolBean> list) {
        // Reuses the dialog built in onShowAllSchoolList to show updated results.
        mDialog.setData(list);
    }

    @Override
    public void onShowSchoolMajorList(List<PropertyBean> list) {
        mMajorList =list;
        ArrayList<String> properties=new ArrayList<>();
        for (PropertyBean property:list){
            properties.add(property.getName());
        }
        // Type 3 makes the wheel's confirm set the major label and mMajorId.
        showDialogItem(3,properties);


    }
    @OnClick({R.id.mSchoolLayout,R.id.mDepartmentLayout, R.id.mMajorLayout, R.id.mYearLayout, R.id.mDeleteBtn, R.id.mSubmitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSchoolLayout:
                // Requests schools with an empty search key.
                mPresenter.getSchoolList("");
                break;
            case R.id.mDepartmentLayout:
                if (parentId!=null){
                    mPresenter.getSchoolChildList(parentId);
                }else {
                    ToastUtils.showToast("请先选择学校");
                }
                break;
            case R.id.mMajorLayout:
                mPresenter.getSpecialtyList();

                break;
            case R.id.mYearLayout:
                // The year wheel offers 2000 through 2023, 24 entries, built with an anonymous
                // ArrayList subclass whose initializer adds them.
                showDialogItem(4,new ArrayList<String>(){
                    {
                        add("2000");add("2001");add("2002");add("2003");add("2004");add("2005");add("2006");add("2007");add("2008");add("2009");add("2010");add("2011");add("2012");add("2013");add("2014");add("2015");add("2016");add("2017");add("2018");add("2019");add("2020");add("2021");add("2022");add("2023");
                    }
                });
                break;
            case R.id.mDeleteBtn:
                // Utils.isClickAllowed gates the click before the confirmation dialog opens.
                if (Utils.isClickAllowed()){
                    showWarningDialog();
                }
                break;
            case R.id.mSubmitBtn:
                // Checks run in a fixed order and only the first gap is reported: with a school
                // picked but no department and no major, only the department warning appears. A
                // major id of "0" counts as not chosen.
                if (parentId==null){
                    Toasty.warning(mContext,"请选择院校").show();
                }else if (childId==null){
                    Toasty.warning(mContext,"请选择学院").show();
                }else if (mMajorId==null||mMajorId.equals("0")){
                    Toasty.warning(mContext,"请选择专业").show();
                }else if (mYearTv.getText().toString().isEmpty()){
                    Toasty.warning(mContext,"请选择入学年份").show();
                }else {
                    String beginTime = mYearTv.getText().toString();
                    mPresenter.addSchoolAuth(parentId,childId,mMajorId,beginTime);
                }
                break;
        }
    }
    private void showWarningDialog() {
        // Only the positive button sends deleteSchool with the stored schoolId; the outcome comes
        // back through onShowDeleteSchoolResult.
        MaterialDialogUtils.showBasicDialog(this, "提示", "是否确认解除绑定？")
                .positiveColor(ContextCompat.getColor(this, R.color.color_2572ff))
                .negativeColor(ContextCompat.getColor(this, R.color.color_b5bdce))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> mPresenter.deleteSchool(schoolId))
                .show();
    }

    @Override
    protected void onReLogin() {

    }
}
