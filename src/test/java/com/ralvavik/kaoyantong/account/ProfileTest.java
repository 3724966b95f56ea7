/*
 * Robolectric tests for the profile screens; all but the signature test first sign in under their
 * own phone number against the in-process API server. They fill fields, click through, wait for
 * toasts, then read the profile back from the server or saved preferences to prove the change was
 * stored. Picture requests are answered by pickPicture with a small PNG file.
 */
package com.ralvavik.kaoyantong.account;

import static com.ralvavik.kaoyantong.TestSupport.waitFor;
import static com.ralvavik.kaoyantong.account.Steps.click;
import static com.ralvavik.kaoyantong.account.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.IdentificationActivity;
import com.ralvavik.kaoyantong.ui.activity.ModifyNameActivity;
import com.ralvavik.kaoyantong.ui.activity.ModifySignatureActivity;
import com.ralvavik.kaoyantong.ui.activity.PersonalActivity;
import com.ralvavik.kaoyantong.ui.activity.PhotoActivity;
import com.ralvavik.kaoyantong.ui.activity.TeacherIdentifyActivity;
import com.ralvavik.kaoyantong.ui.fragment.teacher.AuthingFragment;
import com.ralvavik.kaoyantong.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/** Profile jobs: personal data, nickname, avatar, real-name check, teacher certification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each job runs as its own new user, so the seeded user others sign in as stays as seeded. */
    private void signInAs(String phone) throws Exception {
        Steps.signInFresh(app, phone);
    }

    private static UserInfoBean serverProfile() {
        return HttpManager.getInstance().getApi().getUserInfo().blockingFirst().getData();
    }

    /** Answers the picture picker the screen opened with a picture file, as the gallery would. */
    private void pickPicture(Activity a) throws Exception {
        // The screen must have asked for a picture with ACTION_GET_CONTENT; the answer goes back
        // to that same request intent.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        File f = File.createTempFile("pick", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8x8 bitmap compressed to PNG gives a real image file the screen can read and
            // upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** The certificate lists end with a picture row (view type 2) once one is uploaded. */
    private static boolean lastIsPicture(RecyclerView rv) {
        int n = rv.getAdapter().getItemCount();
        // n > 0 is checked first so an empty list is never asked for the type at index -1.
        return n > 0 && rv.getAdapter().getItemViewType(n - 1) == 2;
    }

    @Test
    public void personalPageShowsProfileAndSavesGender() throws Exception {
        signInAs("13922220001");
        // The age is set through the API before the screen opens, so the field can show 23 only
        // after the profile was loaded from the server.
        HttpManager.getInstance().getApi().modifyUserInfo(Collections.singletonMap("age", "23")).blockingFirst();
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        EditText age = a.findViewById(R.id.mAgeTv);
        waitFor(() -> "23".equals(age.getText().toString()));
        // Tapping the female icon saves with no save button; the server then holds sex 2.
        click(a.findViewById(R.id.mFemaleImg));
        toast("保存成功");
        assertEquals(2, serverProfile().getSex());
    }

    @Test
    public void nicknameEmptyIsRefusedThenSaved() throws Exception {
        signInAs("13922220002");
        ModifyNameActivity a = Robolectric.buildActivity(ModifyNameActivity.class).setup().get();
        EditText name = a.findViewById(R.id.mNameEt);
        name.setText("");
        click(a.findViewById(R.id.mSaveTv));
        toast("请输入昵称");
        name.setText("新昵称");
        click(a.findViewById(R.id.mSaveTv));
        toast("保存成功");
        // The looper is moved on 1300 ms so delayed work runs before result code 10001 is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(10001, shadowOf(a).getResultCode());
        // The new nickname must reach both local preferences and the server.
        assertEquals("新昵称", SPUtils.getNickName(app));
        assertEquals("新昵称", serverProfile().getNickname());
    }

    @Test
    public void signatureLongerThanTheLimitOpensCutToIt() throws Exception {
        // A 150-character signature, made by filling a 150-char array, must be cut to 100
        // characters when the screen opens; no sign-in is needed.
        SPUtils.setSignature(app, new String(new char[150]).replace('\0', '字'));   // saved longer elsewhere
        ModifySignatureActivity a = Robolectric.buildActivity(ModifySignatureActivity.class).setup().get();
        assertEquals(100, ((EditText) a.findViewById(R.id.mContentEt)).getText().length());
    }

    @Test
    public void avatarPickedUploadedAndSet() throws Exception {
        signInAs("13922220003");
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        click(a.findViewById(R.id.mMoreImg));
        // The more button opens a dialog; its photo option starts the picture request answered
        // next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mSelectPhotoTv));
        pickPicture(a);
        toast("头像保存成功");
        String avatar = SPUtils.getAvatar(app);
        // The saved avatar is an upload URL containing /uploads/, and the server profile must hold
        // the same value.
        assertTrue(avatar, avatar.contains("/uploads/"));
        assertEquals(avatar, serverProfile().getAvatar());
    }

    @Test
    public void realNameCheckedByServerThenRefusedByAlipay() throws Exception {
        signInAs("13922220004");
        IdentificationActivity a = Robolectric.buildActivity(IdentificationActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.mRealNameEt)).setText("张三");
        ((EditText) a.findViewById(R.id.mCardNoEt)).setText("12345");
        click(a.findViewById(R.id.mAuthBtn));
        toast("身份证号码格式错误");
        ((EditText) a.findViewById(R.id.mCardNoEt)).setText("11010519491231002X");
        click(a.findViewById(R.id.mAuthBtn));
        // A well-formed number gets past the checks, the authorization then answers cancelled, and
        // the real name stays empty on the server.
        toast("授权取消");
        assertEquals("", serverProfile().getReal_name());
    }

    @Test
    public void teacherApplicationChecksFieldsAndSendsPictures() throws Exception {
        signInAs("13922220005");
        FragmentActivity a = Robolectric.buildActivity(TeacherIdentifyActivity.class,
                new Intent(app, TeacherIdentifyActivity.class).putExtra("status", "0")).setup().get();
        click(a.findViewById(R.id.mSubmitBtn));
        toast("真实姓名不能为空");
        // After 100 ms each certificate list must have as many laid-out children as adapter items,
        // since the failed check took the empty rows out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int id : new int[]{R.id.mTeacherCertifyRv, R.id.mEducationCertRv, R.id.mDegreeCertRv}) {
            RecyclerView rv = a.findViewById(id);   // the check took the empty rows out, and the lists show that
            assertEquals(rv.getAdapter().getItemCount(), rv.getChildCount());
        }
        ((EditText) a.findViewById(R.id.mRealNameEt)).setText("张老师");
        ((EditText) a.findViewById(R.id.mCardNoEt)).setText("110105194912310021");
        click(a.findViewById(R.id.mSubmitBtn));
        // This number ending in 1 is refused, while the same digits ending in X are accepted next.
        toast("请输入正确身份证号");
        ((EditText) a.findViewById(R.id.mCardNoEt)).setText("11010519491231002X");
        assertFalse(a.findViewById(R.id.mDelIdFrontTv).isShown());   // nothing to delete before a picture is sent
        // Each pair is a control that asks for a picture and the view that proves it arrived: a
        // delete layout turning visible, or a certificate list ending in a picture row.
        int[][] pictures = {{R.id.mAddIdFrontImg, R.id.mDelIdFrontLayout}, {R.id.mAddIdOppositeImg, R.id.mDelIdOppositeLayout},
                {R.id.mIdHandleCoverImg, R.id.mDelIdHandleLayout}, {R.id.mAddTeacherCertLl, R.id.mTeacherCertifyRv},
                {R.id.mEducationCertLl, R.id.mEducationCertRv}, {R.id.mDegreeCertLl, R.id.mDegreeCertRv}};
        for (int[] p : pictures) {
            View shown = a.findViewById(p[1]);
            click(a.findViewById(p[0]));
            pickPicture(a);
            // The wait covers the upload round trip before the next control is tapped.
            waitFor(() -> shown instanceof RecyclerView ? lastIsPicture((RecyclerView) shown) : shown.getVisibility() == View.VISIBLE);
        }
        click(a.findViewById(R.id.mSubmitBtn));
        toast("申请成功待审核");
        assertTrue(a.isFinishing());
        assertEquals(10001, shadowOf(a).getResultCode()); // the Me tab refreshes the user on it
        // After success the server holds is_real "2".
        assertEquals("2", serverProfile().getIs_real());

        // Opened again with status 2, the screen shows AuthingFragment first instead of the form.
        FragmentActivity again = Robolectric.buildActivity(TeacherIdentifyActivity.class,
                new Intent(app, TeacherIdentifyActivity.class).putExtra("status", "2")).setup().get();
        assertTrue(again.getSupportFragmentManager().getFragments().get(0) instanceof AuthingFragment);
    }
}
