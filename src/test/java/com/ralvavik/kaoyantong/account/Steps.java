package com.ralvavik.kaoyantong.account;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.LoginBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps the account tests share: user-like clicks, reading the SMS code, a fresh account. */
final class Steps {
    private Steps() {
    }

    /**
     * A click as a user makes it, a moment after the last one: Utils.isClickAllowed's clock and
     * ButterKnife's one-click-per-frame switch (whose re-enabling post a new test's looper drops) are reset.
     */
    static void click(View v) throws Exception {
        Field f = Utils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        v.performClick();
    }

    /** Clicks item {@code pos} of a list as the adapter binds it. */
    @SuppressWarnings("unchecked")
    static void clickItem(RecyclerView rv, int pos) throws Exception {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        click(h.itemView);
    }

    static void toast(String text) throws InterruptedException {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs {@code send} and reads the code the server "texts" to {@code phone} (it prints it). */
    static String smsCode(String phone, Step send) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                seen.write(b);
            }
        }, true));
        Pattern p = Pattern.compile("SMS code for " + phone + " \\(\\w+\\): (\\d+)");
        try {
            send.run();
            TestSupport.waitFor(() -> p.matcher(seen.toString()).find());
        } finally {
            System.setOut(out);
        }
        Matcher m = p.matcher(seen.toString());
        m.find();
        return m.group(1);
    }

    /** Registers {@code phone} by SMS code through the app's API and stores its token, as sign-in does. */
    static void signInFresh(Context context, String phone) throws Exception {
        TestSupport.startServer();
        String code = smsCode(phone, () -> HttpManager.getInstance().getApi().getPhoneCode("login", phone).blockingFirst());
        LoginBean bean = HttpManager.getInstance().getApi()
                .login("loginVerificationCode", "mobile", phone, null, code).blockingFirst().getData();
        SPUtils.setToken(context, bean.getToken());
        SPUtils.setUserPhone(context, phone);
    }

    interface Step {
        void run() throws Exception;
    }
}
