/*
 * Implements the PowerSpinner item interface for String items without keeping any state. The
 * constructor ignores its context, the setters and notifyItemSelected discard their arguments, and
 * every getter returns a fixed 0 or null.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MySpinnerAdapter implements PowerSpinnerInterface<String> {
    public MySpinnerAdapter(Context context) {

    }

    @Override
    public void setItems(@NotNull List<? extends String> list) {

    }

    @Override
    public int getItemCount() {
        // Count and index stay 0 whatever setItems or setIndex received, since nothing is stored.
        return 0;
    }

    @Override
    public void setOnSpinnerItemSelectedListener(@Nullable OnSpinnerItemSelectedListener<String> onSpinnerItemSelectedListener) {

    }

    @Nullable
    @Override
    public OnSpinnerItemSelectedListener<String> getOnSpinnerItemSelectedListener() {
        // Returns null even after a listener has been passed to the setter, because the setter
        // keeps nothing.
        return null;
    }

    @Override
    public int getIndex() {
        return 0;
    }



    @Override
    public void notifyItemSelected(int i) {

    }

    @NotNull
    @Override
    public PowerSpinnerView getSpinnerView() {
        return null;
    }


    @Override
    public void setIndex(int i) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
