/*
 * Keeps a dialog's content view, either inflated from a layout id or handed in, and offers helpers
 * that find a child view by id, set its text or attach a click listener. getView checks a
 * SparseArray of weak references before falling back to findViewById. setText and
 * setOnClickLisenter do nothing when the id is not found.
 */
package com.ralvavik.kaoyantong.widgets.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class DialogViewHelper {
    private View mContextView = null;
    private SparseArray<WeakReference<View>> mViews;  //弱引用

    /**
     * Runs the no-arg constructor first so mViews exists; inflating with a null parent means the
     * root's layout attributes from the XML are not applied.
     */
    public DialogViewHelper(Context context,int layoutId){
        this();
        mContextView = LayoutInflater.from(context).inflate(layoutId,null);
    }

    public DialogViewHelper() {
        mViews = new SparseArray<WeakReference<View>>();
    }

    //设置view
    public void setContentView(View view){
        // Does not reset mViews, so entries recorded for an earlier content view stay in it.
        mContextView = view;
    }

    //绑定事件
    public void setOnClickLisenter(int viewId,View.OnClickListener lisenter){
        View view = getView(viewId);
        if(view!=null){
            view.setOnClickListener(lisenter);
        }
    }

    public void setText(int viewId,CharSequence text) {
        TextView tv = getView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }

    //获取控件，简化代码
    public <T extends View> T getView(int viewId) {
        // A missing entry and a collected reference both lead to a fresh findViewById on
        // mContextView, which must be set first or this throws NullPointerException.
        WeakReference<View> viewWeakReference = mViews.get(viewId);
        View view = null;
        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        }
        if (view == null) {
            view = mContextView.findViewById(viewId);
            if (viewWeakReference != null) {
                mViews.put(viewId, new WeakReference<View>(view));
            }
        }
        // Unchecked cast: asking for the wrong type fails with ClassCastException where the result
        // is assigned, and an id that is not found returns null.
        return (T) view;
    }

    public View getContentView(){
        return mContextView;
    }
}
