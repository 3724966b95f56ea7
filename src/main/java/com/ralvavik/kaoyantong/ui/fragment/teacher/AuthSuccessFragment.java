package com.ralvavik.kaoyantong.ui.fragment.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.m0;
import androidx.annotation.o0;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;

public class AuthSuccessFragment extends Fragment{
    @o0
    @Override
    public View onCreateView(@m0 LayoutInflater inflater, @o0 ViewGroup container, @o0 Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_auth_success, container, false);
        ButterKnife.f(this, contentView);
        return contentView;
    }
}
