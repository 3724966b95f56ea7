/*
 * Displays the static authentication-success screen. It inflates its layout without attaching it
 * to the container and binds it with ButterKnife. It has no fields, click handlers or state of its
 * own.
 */
package com.ralvavik.kaoyantong.ui.fragment.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;

public class AuthSuccessFragment extends Fragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_auth_success, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }
}
