/*
 * Shows one course cover image, whose URL arrives in the "mPiiic" argument. onCreateView inflates
 * the layout, binds the ImageView through ButterKnife, and then loads the picture with GlideUtils,
 * passing 8 dp converted to pixels. The Unbinder it keeps is released in onDestroy.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;

public class CourseDetailsFragment extends Fragment  {
    @BindView(R.id.mCoverImg)
    ImageView mCoverImg;

    private String mPiiic;

    public CourseDetailsFragment() {
    }

    /**
     * Keeping the URL in the arguments lets it survive recreation through the empty constructor.
     */
    public CourseDetailsFragment(String picUrl) {
        Bundle args = new Bundle();
        args.putString("mPiiic", picUrl);
        setArguments(args);
    }

    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_details, container, false);
        // Binding has to come before initView, because initView writes into mCoverImg.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }



    private void initView(){
        mPiiic = requireArguments().getString("mPiiic");

        GlideUtils.loadBigImage(getActivity(),mCoverImg,mPiiic, DensityUtils.dipToPx(getActivity(),8));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
