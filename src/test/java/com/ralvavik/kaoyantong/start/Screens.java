package com.ralvavik.kaoyantong.start;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.ui.fragment.HomeFragment;
import com.ralvavik.kaoyantong.ui.fragment.MeFragment;
import com.ralvavik.kaoyantong.ui.fragment.QuestionFragment;
import com.ralvavik.kaoyantong.ui.fragment.SchoolFragment;
import com.ralvavik.kaoyantong.ui.fragment.StudyFragment;
import com.ralvavik.kaoyantong.utils.Utils;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Steps the start-path tests (and StartApp) share: finding the tabs, waiting, user-like clicks. */
public final class Screens {
    public static final Class<?>[] TABS = {HomeFragment.class, StudyFragment.class, QuestionFragment.class,
            SchoolFragment.class, MeFragment.class};

    private Screens() {
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStarted(Application app) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The fragment of class {@code type} anywhere in the activity (tabs and their children). */
    public static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits until the tab {@code index} of MainActivity has its view. */
    public static Fragment waitForTab(FragmentActivity main, int index) throws InterruptedException {
        @SuppressWarnings("unchecked")
        Class<? extends Fragment> type = (Class<? extends Fragment>) TABS[index];
        TestSupport.waitFor(() -> find(main, type) != null && find(main, type).getView() != null);
        return find(main, type);
    }

    /** Lets {@code ms} of time pass on the main looper (answers arrive, lists are laid out). */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A click as a user makes it, a second or more after the last one (Utils.isClickAllowed). */
    public static void click(View v) throws Exception {
        Field f = Utils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        v.performClick();
    }

    /** Clicks item {@code pos} of a list as its adapter binds it. */
    public static void clickItem(RecyclerView rv, int pos) throws Exception {
        click(bind(rv, pos));
    }

    /** Item {@code pos} of a list, as its adapter creates and binds it. */
    @SuppressWarnings("unchecked")
    public static View bind(RecyclerView rv, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** Forgets the activities started so far. */
    public static void drain(Application app) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
    }

    public static int count(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
