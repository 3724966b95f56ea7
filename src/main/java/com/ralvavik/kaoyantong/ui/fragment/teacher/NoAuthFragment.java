/*
 * Collects a teacher's authentication application: real name, ID number, three ID photos, three
 * lists of certificate images and an enter or invite choice, submitted as one multipart form.
 * Every image takes the same route. selectPicture stores a slot code in mType and opens the
 * picker, pushImage chooses a local path and passes it to the presenter's sendFile, and
 * onShowUploadPicture files the path from the UploadPictureBean into the slot that mType names.
 * The three ID paths are kept in fields and the certificate paths in the adapters. submitData
 * reads both, validates them through checkParam and hands the parts to the presenter.
 */
package com.ralvavik.kaoyantong.ui.fragment.teacher;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.UploadPictureBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.persenter.UploadPicturePre;
import com.ralvavik.kaoyantong.persenter.iView.IUploadPictureView;
import com.ralvavik.kaoyantong.ui.activity.TeacherIdentifyActivity;
import com.ralvavik.kaoyantong.ui.adapter.DegreeCertAdapter;
import com.ralvavik.kaoyantong.ui.adapter.EduCertAdapter;
import com.ralvavik.kaoyantong.ui.adapter.TeacherAuthAdapter;
import com.ralvavik.kaoyantong.utils.GlideEngine;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.IdCardUtil;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class NoAuthFragment extends BaseMvpFragment<UploadPicturePre> implements IUploadPictureView {
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.mRealNameEt)
    EditText mRealNameEt;
    @BindView(R.id.mIdFrontImg)
    ImageView mIdFrontImg;
    @BindView(R.id.mDelIdFrontTv)
    TextView mDelIdFrontTv;
    @BindView(R.id.mDelIdFrontLayout)
    LinearLayout mDelIdFrontLayout;
    @BindView(R.id.mAddIdFrontImg)
    ImageView mAddIdFrontImg;

    @BindView(R.id.mCardNoEt)
    EditText mCardNoEt;
    @BindView(R.id.mIdOppositeImg)
    ImageView mIdOppositeImg;
    @BindView(R.id.mDelIdOppositeTv)
    TextView mDelIdOppositeTv;
    @BindView(R.id.mDelIdOppositeLayout)
    LinearLayout mDelIdOppositeLayout;
    @BindView(R.id.mAddIdOppositeImg)
    ImageView mAddIdOppositeImg;

    @BindView(R.id.mIdHandleCoverImg)
    ImageView mIdHandleCoverImg;
    @BindView(R.id.mIdHandleImg)
    ImageView mIdHandleImg;
    @BindView(R.id.mDelIdHandleTv)
    TextView mDelIdHandleTv;
    @BindView(R.id.mDelIdHandleLayout)
    LinearLayout mDelIdHandleLayout;
    @BindView(R.id.mTeacherCertifyRv)
    MyRecyclerView mTeacherCertifyRv;
    @BindView(R.id.mEducationCertRv)
    MyRecyclerView mEducationCertRv;
    @BindView(R.id.mDegreeCertRv)
    MyRecyclerView mDegreeCertRv;

    /**
     * The enter and invite layouts and their texts act as a two-way toggle: chooseEnter and
     * chooseInvite each select one pair and deselect the other.
     */
    @BindView(R.id.mEnterLayout)
    LinearLayout mEnterLayout;
    @BindView(R.id.mEnterTv)
    TextView mEnterTv;
    @BindView(R.id.mInviteLayout)
    LinearLayout mInviteLayout;
    @BindView(R.id.mInviteTv)
    TextView mInviteTv;

    // 20006 身份证正面, 20007 身份证国徽面, 20008 手持身份证, 20009 教师资质, 20010 学历证书, 20011 学位证书
    private int mType;
    /**
     * Each adapter owns the uploaded paths for one certificate kind. submitData reads them back
     * through getPathList.
     */
    private TeacherAuthAdapter teacherAdapter;
    private EduCertAdapter eduCertAdapter;
    private DegreeCertAdapter degreeCertAdapter;
    /**
     * Sent as the nature field. chooseEnter sets it to "1" and chooseInvite to "0", and "1"
     * matches the toggle that initViewsAndListener selects at start.
     */
    private String mNature="1";
    /**
     * The three ID photo paths hold an empty string until an upload for their slot succeeds, and
     * they are reset to empty on delete. checkParam refuses to submit while any of them is empty.
     */
    private String frontPath="";
    private String opposite="";
    private String handlePath="";

    @Override
    protected UploadPicturePre createPresenter() {
        return new UploadPicturePre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_teacher_auth;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Wires the three certificate lists in the same way. A delete removes that position from its
     * own adapter, and an item tap opens the picker with that list's slot code: 20009 teacher,
     * 20010 education, 20011 degree.
     */
    @Override
    protected void initViewsAndListener() {
        // Every adapter is seeded with a list holding one empty string before any upload happens.
        List<String> list = new ArrayList<>();
        list.add("");
        mTeacherCertifyRv.setLayoutManager(new LinearLayoutManager(mContext));
        teacherAdapter = new TeacherAuthAdapter(mContext);
        mTeacherCertifyRv.setAdapter(teacherAdapter);
        teacherAdapter.setOnItemClickListener(new TeacherAuthAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                teacherAdapter.removeImage(position);
            }

            @Override
            public void onItemClick() {
                selectPicture(20009);
            }
        });

        mEducationCertRv.setLayoutManager(new LinearLayoutManager(mContext));
        eduCertAdapter = new EduCertAdapter(mContext);
        mEducationCertRv.setAdapter(eduCertAdapter);
        eduCertAdapter.setOnItemClickListener(new EduCertAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                eduCertAdapter.removeImage(position);
            }

            @Override
            public void onItemClick() {
                selectPicture(20010);
            }
        });

        mDegreeCertRv.setLayoutManager(new LinearLayoutManager(mContext));
        degreeCertAdapter = new DegreeCertAdapter(mContext);
        mDegreeCertRv.setAdapter(degreeCertAdapter);
        degreeCertAdapter.setOnItemClickListener(new DegreeCertAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                degreeCertAdapter.removeImage(position);
            }

            @Override
            public void onItemClick() {
                selectPicture(20011);
            }
        });

        //默认入驻
        chooseEnter();
        // setData runs after chooseEnter, so the default toggle state is set before the lists are
        // filled.
        teacherAdapter.setData(list);
        eduCertAdapter.setData(list);
        degreeCertAdapter.setData(list);
    }

    /**
     * mType is overwritten on every call, so the next upload result is filed under the most
     * recently chosen slot. For example, picking for 20006 and then for 20010 before the first
     * upload returns sends both results to the education list. The picker allows one image, offers
     * the camera, and crops and compresses it.
     */
    private void selectPicture(int type) {
        mType=type;
        PictureSelector.create(NoAuthFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)//单选模式下是否直接返回
                .isCamera(true)
                .isCompress(true)
                .isEnableCrop(true)
                .showCropFrame(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(false)//是否显示裁剪框
                .showCropGrid(false)//是否显示裁剪矩形网格
                .isDragFrame(true)//是否可拖动裁剪框
                .isOriginalImageControl(true)//是否显示原图控制按钮
                .minimumCompressSize(200)//小于200kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first picked item is used, and an empty result uploads nothing.
                        if(result.size()>0){
                            LocalMedia media = result.get(0);
                            pushImage(media);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    /**
     * Chooses the file path by platform. Above Android P, for example API 29, it uses
     * getAndroidQToPath. Otherwise a compressed item uses its cut path, and an uncompressed one
     * uses its original path.
     */
    private void pushImage(LocalMedia localMedia) {
        String path;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            path = localMedia.getAndroidQToPath();
        } else {
            if (localMedia.isCompressed()) {
                path = localMedia.getCutPath();
            } else {
                path = localMedia.getPath();
            }
        }
        // With no usable path, only an error toast appears. Nothing is uploaded and no slot
        // changes.
        if (path == null) {
            Toasty.error(mContext, "图片路劲异常").show();
        } else {
            mPresenter.sendFile(path);
        }
    }

    /**
     * Add buttons open the picker with their slot code. ID delete buttons reset their stored path
     * to empty and hide the preview. The certificate lists handle their own deletes through the
     * adapter listeners set in initViewsAndListener.
     */
    @OnClick({R.id.mAddIdFrontImg, R.id.mDelIdFrontTv, R.id.mAddIdOppositeImg, R.id.mDelIdOppositeTv,
            R.id.mIdHandleCoverImg, R.id.mDelIdHandleTv, R.id.mAddTeacherCertLl, R.id.mEducationCertLl,
            R.id.mDegreeCertLl, R.id.mSubmitBtn, R.id.mEnterLayout, R.id.mInviteLayout
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterLayout:
                chooseEnter();
                break;
            case R.id.mInviteLayout:
                chooseInvite();
                break;
            case R.id.mAddTeacherCertLl:
                selectPicture(20009);
                break;
            case R.id.mEducationCertLl:
                selectPicture(20010);
                break;
            case R.id.mDegreeCertLl:
                selectPicture(20011);
                break;
            case R.id.mAddIdFrontImg:
                selectPicture(20006);
                break;
            case R.id.mDelIdFrontTv:
                frontPath="";
                clearIdView(mDelIdFrontLayout, mIdFrontImg);
                break;
            case R.id.mAddIdOppositeImg:
                selectPicture(20007);
                break;
            case R.id.mDelIdOppositeTv:
                opposite="";
                clearIdView(mDelIdOppositeLayout, mIdOppositeImg);
                break;
            case R.id.mIdHandleCoverImg:
                selectPicture(20008);
                break;
            case R.id.mDelIdHandleTv:
                handlePath="";
                clearIdView(mDelIdHandleLayout, mIdHandleImg);
                break;
            case R.id.mSubmitBtn:
                submitData();
                break;
        }
    }

    /**
     * Hides both the delete bar and the preview. The drawable is cleared only when the image was
     * still visible, so calling it twice is harmless.
     */
    private void clearIdView(LinearLayout delIdFrontLayout, ImageView idFrontImg) {
        if (delIdFrontLayout.getVisibility() != View.GONE) {
            delIdFrontLayout.setVisibility(View.GONE);
        }
        if (idFrontImg.getVisibility() != View.GONE) {
            idFrontImg.setVisibility(View.GONE);
            idFrontImg.setImageDrawable(null);
        }
    }

    /**
     * Makes the delete bar and the preview visible if they are hidden, then loads the image at the
     * given path through GlideUtils. The path passed is the one from the upload result.
     */
    private void setImageVisible(LinearLayout view, ImageView selectImg, String todayIdPath) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        if (selectImg.getVisibility() != View.VISIBLE) {
            selectImg.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageViewNoCrop(mContext, selectImg, todayIdPath);
    }

    /**
     * Routes the uploaded path by the slot code saved in selectPicture. Codes 20006 to 20008
     * replace a single ID path and show its preview, while 20009 to 20011 append to a list. Any
     * other value, including the initial 0, does nothing.
     */
    @Override
    public void onShowUploadPicture(UploadPictureBean uploadPictureBean) {
        switch (mType){
            case 20006:
                frontPath=uploadPictureBean.getPath();
                setImageVisible(mDelIdFrontLayout, mIdFrontImg, uploadPictureBean.getPath());
                break;
            case 20007:
                opposite=uploadPictureBean.getPath();
                setImageVisible(mDelIdOppositeLayout, mIdOppositeImg, uploadPictureBean.getPath());
                break;
            case 20008:
                handlePath= uploadPictureBean.getPath();
                setImageVisible(mDelIdHandleLayout, mIdHandleImg, uploadPictureBean.getPath());
                break;
            case 20009:
                teacherAdapter.addPicture(uploadPictureBean.getPath());
                break;
            case 20010:
                eduCertAdapter.addPicture(uploadPictureBean.getPath());
                break;
            case 20011:
                degreeCertAdapter.addPicture(uploadPictureBean.getPath());
                break;
        }
    }

    /**
     * Reads the current inputs and paths, then builds and sends the form only if checkParam
     * passes. On failure checkParam has already shown the reason.
     */
    private void submitData() {
        String mName = mRealNameEt.getText().toString();
        String mCardNo = mCardNoEt.getText().toString();
        List<String> mTeacherPathList = teacherAdapter.getPathList();
        List<String> mEduPathList = eduCertAdapter.getPathList();
        List<String> mDegreePathList = degreeCertAdapter.getPathList();
        boolean checkResult = checkParam(mName, mCardNo, frontPath, opposite, handlePath, mTeacherPathList, mEduPathList, mDegreePathList);
        if (checkResult) {
            // Each certificate path becomes its own part under a repeated key. For example, two
            // teacher images and one degree image add two teacher_cert[] parts and one
            // grant_cert[] part.
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(createMultiPart("name",mName));
            parts.add(createMultiPart("real_card",mCardNo));
            parts.add(createMultiPart("real_card_just", frontPath));
            parts.add(createMultiPart("real_card_back", opposite));
            parts.add(createMultiPart("applytype", "2"));

            for (String path : mTeacherPathList) {
                parts.add(createMultiPart("teacher_cert[]", path));
            }
            for (String path : mEduPathList) {
                parts.add(createMultiPart("dip_cert[]", path));
            }
            for (String path : mDegreePathList) {
                parts.add(createMultiPart("grant_cert[]", path));
            }
            parts.add(createMultiPart("member_card", handlePath));
            parts.add(createMultiPart("nature",mNature));
            // The token is read from SPUtils when the form is submitted, not earlier.
            parts.add(createMultiPart("token", SPUtils.getToken(mContext)));
            parts.add(createMultiPart("device", "mobile"));
            mPresenter.submitData(parts);
        }
    }


    /**
     * The cast needs a String value, and every caller passes one.
     */
    private MultipartBody.Part createMultiPart(String key, Object val) {
        return MultipartBody.Part.createFormData(key, (String) val);
    }

    /**
     * Checks run in a fixed order: name, ID number, ID number validity, front, back, handheld
     * photo, then the teacher, education and degree lists. The first failure shows its own warning
     * and returns false, so only one message appears at a time.
     */
    private boolean checkParam(String realName, String realCard, String frontPath, String opposite, String handlePath,
                               List<String> mTeacherPathList, List<String> mEduPathList, List<String> mDegreePathList) {
        if (realName.isEmpty()) {
            Toasty.warning(mContext, "真实姓名不能为空").show();
            return false;
        }
        if (realCard.isEmpty()) {
            Toasty.warning(mContext, "身份证号不能为空").show();
            return false;
        }

        IdCardUtil util = new IdCardUtil(realCard);
        // IdCardUtil marks the number as valid only when isCorrect returns 0. Any other value is
        // treated as invalid.
        if(0!=util.isCorrect()){
            Toasty.warning(mContext, "请输入正确身份证号").show();
            return false;
        }
        if (frontPath.isEmpty()) {
            Toasty.warning(mContext, "请上传身份证正面像").show();
            return false;
        }
        if (opposite.isEmpty()) {
            Toasty.warning(mContext, "请上传身份证国徽像").show();
            return false;
        }
        if (handlePath.isEmpty()) {
            Toasty.warning(mContext, "请上传手持身份证正面照").show();
            return false;
        }
        if (mTeacherPathList.isEmpty()) {
            Toasty.warning(mContext, "请上传教师资质图片").show();
            return false;
        }
        if (mEduPathList.isEmpty()) {
            Toasty.warning(mContext, "请上传学历证书图片").show();
            return false;
        }
        if (mDegreePathList.isEmpty()) {
            Toasty.warning(mContext, "请上传学位证书图片").show();
            return false;
        }
        return true;
    }

    /**
     * Selects invite by setting nature to "0", highlighting the invite pair and greying the enter
     * pair.
     */
    private void chooseInvite() {
        mNature="0";
        mEnterLayout.setSelected(false);
        mEnterTv.setSelected(false);
        mEnterTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext,R.color.color_8c98b3));
        mInviteLayout.setSelected(true);
        mInviteTv.setSelected(true);
        mInviteTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext,R.color.color_2876ff));
    }

    /**
     * Mirror of chooseInvite. It sets nature to "1" and highlights the enter pair instead.
     */
    private void chooseEnter() {
        mNature="1";
        mEnterLayout.setSelected(true);
        mEnterTv.setSelected(true);
        mEnterTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext,R.color.color_2876ff));
        mInviteLayout.setSelected(false);
        mInviteTv.setSelected(false);
        mInviteTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext,R.color.color_8c98b3));
    }

    /**
     * Runs once the application is accepted. It shows a success toast, gives the host activity a
     * result code and closes it, which also removes this fragment.
     */
    @Override
    public void onShowRealAUthResult(BaseBean baseBean) {
        Toasty.success(mContext, "申请成功待审核").show();
        // setResult is called before finish so that the code reaches whichever screen started
        // TeacherIdentifyActivity.
        getActivity().setResult(10001);
        ((TeacherIdentifyActivity) getActivity()).finish();
    }
}
