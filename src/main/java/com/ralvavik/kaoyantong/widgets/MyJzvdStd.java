/*
 * A video player view with a seven-step speed button, the clarity control hidden, and tracking of
 * completion and playback position. The speed index is kept in the data source's first extra
 * object. Both screen-mode switches create that slot if it is absent and restore the button label
 * from it. Each tap advances the step, applies it and saves it back.
 */
package com.ralvavik.kaoyantong.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.ralvavik.kaoyantong.R;

import java.text.MessageFormat;

public class MyJzvdStd extends JzvdStd {

    private long time;
    private int status = 0;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView tvSpeed;

    /**
     * Index into getSpeedFromIndex, where 2 is normal speed.
     */
    int currentSpeedIndex = 2;

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        // Set to 1 once playback completes; getStatus exposes it.
        status = 1;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_speed;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        tvSpeed = findViewById(R.id.tv_speed);
        clarity.setVisibility(GONE);
        tvSpeed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_speed){
            // Steps run 0 to 6 and wrap, so a tap at 2x goes back to 0.5x, labelled "0.5X".
            // Writing objects[0] needs a screen-mode method to have created the array first.
            if(currentSpeedIndex==6){
                currentSpeedIndex = 0;
            }else {
                currentSpeedIndex++;
            }
            mediaInterface.setSpeed(getSpeedFromIndex(currentSpeedIndex));
            tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex)+"X");
            jzDataSource.objects[0] = currentSpeedIndex;
        }
    }

    private float getSpeedFromIndex(int index){
        // Maps 0 to 6 onto 0.5x through 2x in quarter steps; any other index gives 0.
        if(index==0)return 0.5f;
        if(index==1)return 0.75f;
        if(index==2)return 1f;
        if(index==3)return 1.25f;
        if(index==4)return 1.5f;
        if(index==5)return 1.75f;
        if(index==6)return 2f;
        return 0;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Latest position from the progress callback. getTime truncates it by 1000, e.g. 65432
        // becomes 65.
        time = position;
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvSpeed.setVisibility(VISIBLE);
        }

        if(jzDataSource.objects  ==  null){
            jzDataSource.objects = new Object[]{2};
            currentSpeedIndex = 2;
        }else {
            // objects[0] must hold an Integer, or this cast fails.
            currentSpeedIndex = (int) jzDataSource.objects[0];
        }
        // Normal speed shows a text label; other steps show the rate, e.g. "1.5X".
        if(currentSpeedIndex==2){
            tvSpeed.setText("倍速");
        }else {
            tvSpeed.setText(MessageFormat.format("{0}X",getSpeedFromIndex(currentSpeedIndex)));
        }
    }

    public long getTime() {
        return time / 1000;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvSpeed.setVisibility(VISIBLE);
        }
        if(jzDataSource.objects  ==  null){
            jzDataSource.objects = new Object[]{2};
            currentSpeedIndex = 2;
        }else {
            currentSpeedIndex = (int) jzDataSource.objects[0];
        }

        if(currentSpeedIndex==2){
            tvSpeed.setText("倍速");
        }else {
            tvSpeed.setText(MessageFormat.format("{0}X",getSpeedFromIndex(currentSpeedIndex)));
        }
    }

    public String getUrl() {
        return "";
    }
}
