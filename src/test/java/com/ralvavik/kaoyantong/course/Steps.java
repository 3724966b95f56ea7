package com.ralvavik.kaoyantong.course;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.LoginBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps the course tests share: user-like clicks, toasts, a fresh account. */
final class Steps {
    private static int next = 0;

    private Steps() {
    }

    /** A click as a user makes it, a second or more after the last one (Utils.isClickAllowed). */
    static void click(View v) throws Exception {
        Field f = Utils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        v.performClick();
    }

    /** Binds item {@code pos} of a list as the adapter does and returns its view. */
    @SuppressWarnings("unchecked")
    static View item(RecyclerView rv, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    static void clickItem(RecyclerView rv, int pos) throws Exception {
        click(item(rv, pos));
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static void toast(String text) throws InterruptedException {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Registers a new phone by SMS code through the app's API (the server prints the code) and stores its token. */
    static void signInFresh(Context context) throws Exception {
        TestSupport.startServer();
        String phone = "1390606" + String.format("%04d", (System.nanoTime() / 1000 + next++) % 10000);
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
            HttpManager.getInstance().getApi().getPhoneCode("login", phone).blockingFirst();
            TestSupport.waitFor(() -> p.matcher(seen.toString()).find());
        } finally {
            System.setOut(out);
        }
        Matcher m = p.matcher(seen.toString());
        m.find();
        LoginBean bean = HttpManager.getInstance().getApi()
                .login("loginVerificationCode", "mobile", phone, null, m.group(1)).blockingFirst().getData();
        SPUtils.setToken(context, bean.getToken());
        SPUtils.setUserPhone(context, phone);
    }
}
