/*
 * A multi-line text input with a typed/limit counter beneath it, which cuts any text beyond the
 * limit. Styled attributes set the limit, the minimum lines, the background and the hint before
 * the layout is inflated. A text watcher refreshes the counter on each change, trims excess
 * characters with a toast, then passes the text to an optional callback. Focus changes go to a
 * second optional callback.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavik.kaoyantong.R;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class EditTextWithNumber extends FrameLayout {

    private EditText mContentEt;

    private TextView mCanInputTv;

    private Drawable mBg;

    private FocusChangeListener mFocusChangeListener;

    /**
     * Character cap enforced by the text watcher; 100 applies only when the styled attribute is
     * absent.
     */
    private int mMaxLength = 100;

    private int mLines = 3;

    private String mHint = "";

    private OnAfterTextChanged onAfterTextChanged;

    public EditTextWithNumber(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by position in the styleable array, and these fields must be set
        // before initView applies them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithNumber);
        mMaxLength = typedArray.getInt(2, mMaxLength);
        mLines = typedArray.getInt(3, mLines);
        mBg = typedArray.getDrawable(0);
        mHint = typedArray.getString(1);
        initView(context);
        typedArray.recycle();
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_edit_with_number, this);
        mContentEt = (EditText) rootView.findViewById(R.id.mContentEt);
        mCanInputTv = (TextView) rootView.findViewById(R.id.mCanInputTv);
        if (mBg != null) {
            rootView.setBackground(mBg);
        }
        mContentEt.setMinLines(mLines);
        mContentEt.setHint(mHint);

        // The counter starts at 0 against the limit, e.g. "0/100" with the default.
        mCanInputTv.setText(String.format(Locale.CHINA, "%d/%d", 0, mMaxLength));

        mContentEt.addTextChangedListener(new TextWatcher() {

            private CharSequence tempInput = null;

            private int inputStart;

            private int inputEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tempInput = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputStart = mContentEt.getSelectionStart();
                inputEnd = mContentEt.getSelectionEnd();
                int inputCount = tempInput.length();
                if (inputCount <= mMaxLength) {
                    mCanInputTv.setText(String.format(Locale.CHINA, "%d/%d", inputCount, mMaxLength));
                } else {
                    // Removes the excess characters that end at the cursor, which are the newest
                    // ones when typing or pasting. E.g. limit 100: pasting 5 characters at 50 into
                    // 98 gives length 103 and cursor 55, so the excess of 3 deletes 52 to 55. If
                    // the cursor sits before the excess count, the tail past the limit is cut
                    // instead.
                    int excess = inputCount - mMaxLength;
                    int delStart = inputEnd >= excess ? inputEnd - excess : mMaxLength;
                    int delEnd = inputEnd >= excess ? inputEnd : inputCount;
                    // The cursor goes back to the deletion start unless the selection began
                    // earlier.
                    int tempInputStart = Math.min(inputStart, delStart);
                    // Both the delete and setText re-enter this watcher; the shorter text then
                    // passes the limit check and only refreshes the counter.
                    s.delete(delStart, delEnd);
                    mContentEt.setText(s);
                    mContentEt.setSelection(tempInputStart);
                    Toast.makeText(context, "超出最大字数范围!", Toast.LENGTH_SHORT).show();
                }
                // Runs after any trimming, and because trimming re-enters the watcher, it can fire
                // more than once for one edit.
                if (onAfterTextChanged != null) {
                    onAfterTextChanged.onAfterTextChanged(s);
                }
            }
        });

        mContentEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (mFocusChangeListener != null) {
                mFocusChangeListener.onFocusChangeListener(hasFocus);
            }
        });
    }

    public String getInputContent() {
        String str = mContentEt.getText().toString();
        // Blank input, including text that is only whitespace, comes back as an empty string.
        if (StringUtils.isNotBlank(str)) {
            return str;
        } else {
            return "";
        }
    }

    public void setHint(String hint) {
        mContentEt.setHint(hint);
    }

    public void setInputContent(@NonNull String content) {
        // Drops every run from '<' to the next '>', then all whitespace, then loads at most 1000
        // characters with the cursor at the end; the watcher cuts the text further to the
        // configured limit.
        String s = content.replaceAll("<[.[^>]]*>", "");
        s = s.replaceAll("\\s*|\t|\r|\n", "");
        int l = s.length();
        if (l > 1000) {
            mContentEt.setText(s.substring(0, 1000));
            mContentEt.setSelection(mContentEt.getText().length());
        } else {
            mContentEt.setText(s);
            mContentEt.setSelection(mContentEt.getText().length());
        }
    }

    public void setOnAfterTextChanged(OnAfterTextChanged onAfterTextChanged) {
        this.onAfterTextChanged = onAfterTextChanged;
    }

    public interface OnAfterTextChanged {
        void onAfterTextChanged(Editable s);
    }

    public void setOnFocusChangeListener(FocusChangeListener listener) {
        this.mFocusChangeListener = listener;
    }

    public EditTextWithNumber(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public interface FocusChangeListener {
        void onFocusChangeListener(boolean hasFocus);
    }

    public void addOnTextChangeListener() {

    }
}
