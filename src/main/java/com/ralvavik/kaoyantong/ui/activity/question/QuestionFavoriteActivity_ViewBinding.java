/*
 * Binds QuestionFavoriteActivity's RecyclerView and MultiStateView with ButterKnife. There are no
 * click bindings, so unbind only nulls the two fields.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class QuestionFavoriteActivity_ViewBinding implements Unbinder {
    private QuestionFavoriteActivity target;

    @UiThread
    public QuestionFavoriteActivity_ViewBinding(QuestionFavoriteActivity target) {
        // Searches the whole window decor view for both ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionFavoriteActivity_ViewBinding(QuestionFavoriteActivity target, View source) {
        this.target = target;

        // Both lookups throw if an id is missing or the view has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionFavoriteActivity target = this.target;
        // Calling unbind a second time throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.multiStateView = null;
    }
}
