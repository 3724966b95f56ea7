/*
 * A menu row inflated from a layout, showing an icon, a label, a count badge and an optional
 * divider, all set from styled attributes at construction. After init, setNumValue updates the
 * badge and setTextDate replaces the label.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavik.kaoyantong.R;

public class MeItemLayout extends FrameLayout {

    private TextView name, num;

    public MeItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by position. A missing count defaults to 0, which hides the badge,
        // and a missing divider flag shows the divider.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeItemLayout);
        Drawable icon = typedArray.getDrawable(0);
        String nameContent = typedArray.getString(2);
        int numContent = typedArray.getInt(3, 0);
        boolean isShowLine = typedArray.getBoolean(1, true);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_me_item, null);
        addView(view);

        ImageView iconIv = view.findViewById(R.id.icon);
        // These views are kept so the setters can change them after construction.
        name = view.findViewById(R.id.name);
        num = view.findViewById(R.id.num);
        View line = view.findViewById(R.id.line);

        iconIv.setImageDrawable(icon);
        name.setText(nameContent);
        setNumValue(numContent);

        if (isShowLine) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
        typedArray.recycle();
    }

    public void setNumValue(int value) {
        // Only positive counts show the badge; zero or negative counts hide it and clear its text.
        // E.g. 3 shows "3", and 0 hides it.
        if (value > 0) {
            // Visibility is set only when it differs from the wanted state.
            if (num.getVisibility() != VISIBLE) {
                num.setVisibility(VISIBLE);
            }
            num.setText(String.valueOf(value));
        } else {
            if (num.getVisibility() != GONE) {
                num.setVisibility(GONE);
            }
            num.setText("");
        }
    }

    public void setTextDate(String s) {
        name.setText(s);
    }

    public MeItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
