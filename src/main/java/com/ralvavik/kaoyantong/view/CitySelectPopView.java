/*
 * A full-screen popup that walks the user through picking a province, then a city, then a
 * district, using one shared list. Item taps move the private status field forward and ask the
 * registered OnChooseCityPopupWindowClick for the next level's data. That data comes back through
 * setProvinceList, setCityList or setStreetList. The three header texts track the current choice
 * and can be reopened to step back a level. Confirm hands the chosen ids and the header texts to
 * the listener. Every click handler calls onClick without a null check, so setItemClickListener
 * must be called before the popup is shown.
 */
package com.ralvavik.kaoyantong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.ui.adapter.AddressCitySelectAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.widgets.SpaceItemDecoration;

import java.util.List;

/**
 * description:地址选择的popwindow
 */
public class CitySelectPopView extends PopupWindow {

    private Context mContext;
    private TextView mStreetTv, mCityTv, mProvinceTv;
    private AddressCitySelectAdapter mAdapter;
    private OnChooseCityPopupWindowClick onClick;

    /**
     * Level the list is currently showing: -1 provinces, 1 cities, 2 districts, 3 a district is
     * already chosen and the list stays on districts.
     */
    private int status = -1;

    /**
     * An id of -1 means nothing has been chosen at that level, and no list item can match it when
     * setting the selection mark.
     */
    private int provinceId = -1;
    private int cityId = -1, streetId = -1;

    public CitySelectPopView(Context context) {
        super(context);
        mContext = context;
        initPopView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initPopView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_city_select_popview, null);
        initView(view);
        setContentView(view);
        setAnimationStyle(R.style.DialogAnimationBottom);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_popview));
        setInputMethodMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView(View view) {
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        ImageView mCancelTv = (ImageView) view.findViewById(R.id.mCancelTv);
        TextView mConfirmTv = (TextView) view.findViewById(R.id.mConfirmTv);
        mProvinceTv = (TextView) view.findViewById(R.id.mProvinceTv);
        mCityTv = (TextView) view.findViewById(R.id.mCityTv);
        mStreetTv = (TextView) view.findViewById(R.id.mStreetTv);

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 1dp divider in the given colour between rows.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(mContext, 0, DensityUtils.dp2px(mContext, 1), ContextCompat.getColor(mContext, R.color.color_cdcfd4)));
        mAdapter = new AddressCitySelectAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        mCancelTv.setOnClickListener(v -> {
            dismiss();
        });

        // Unchosen levels are reported with id -1 and whatever placeholder text their header still
        // holds, for example "区/县" when no district was picked.
        mConfirmTv.setOnClickListener(v -> {
            String province = mProvinceTv.getText().toString();
            String city = mCityTv.getText().toString();
            String street = mStreetTv.getText().toString();
            onClick.onConfirmClickListener(provinceId, cityId, streetId, province, city, street);
            dismiss();
        });

        // Sends the flow back to the province level without clearing the city or district, so
        // picking the same province again keeps them.
        mProvinceTv.setOnClickListener(v -> {
            status = -1;
            onClick.getProvinceListItem();
        });

        // Requests cities for the current provinceId, which is -1 if no province has been picked
        // yet.
        mCityTv.setOnClickListener(v -> {
            status = 1;
            onClick.getCityListItem(provinceId);
        });

        // Handles a tap according to the current level, then moves to the next one. Example:
        // status -1, provinceId 3, the user taps province 5. The city and district ids reset to
        // -1, their headers revert to placeholder text, the province header turns bold with the
        // new name, status becomes 1, and cities for 5 are requested. Tapping province 3 again
        // would keep the earlier city and district.
        mAdapter.setOnItemClickListener((bean, position) -> {
            if (status == -1) {
                status = 1;
                int id = bean.getId();
                if (provinceId != id) {
                    provinceId = bean.getId();
                    cityId = -1;
                    streetId = -1;
                    mCityTv.setTypeface(Typeface.DEFAULT);
                    mStreetTv.setTypeface(Typeface.DEFAULT);

                    mCityTv.setText("城市");
                    mStreetTv.setText("区/县");
                }
                mProvinceTv.setTypeface(Typeface.DEFAULT_BOLD);
                mProvinceTv.setText(bean.getName());
                onClick.getCityListItem(provinceId);
            } else if (status == 1) {
                status = 2;
                int id = bean.getId();
                if (cityId != id) {
                    cityId = bean.getId();
                    streetId = -1;
                    mStreetTv.setText("区/县");
                    mStreetTv.setTypeface(Typeface.DEFAULT);
                }
                mCityTv.setTypeface(Typeface.DEFAULT_BOLD);
                mCityTv.setText(bean.getName());
                onClick.getStreetListItem(cityId);
            } else if (status == 2) {
                status = 3;
                streetId = bean.getId();
                mStreetTv.setTypeface(Typeface.DEFAULT_BOLD);
                mStreetTv.setText(bean.getName());
                mAdapter.selected(position);
            } else if (status == 3) {
                streetId = bean.getId();
                mStreetTv.setText(bean.getName());
                mAdapter.selected(position);
            }
        });
    }

    /*****************************************************************/
    /*public method */

    public void setCity(String city) {
        mCityTv.setTypeface(Typeface.DEFAULT_BOLD);
        mCityTv.setText(city);
    }

    /**
     * Marks the row whose id equals cityId as selected by changing the passed beans themselves,
     * then replaces the adapter's rows. status is left unchanged.
     */
    public void setCityList(List<ProvinceBean> lists) {
        mAdapter.clearData();
        for (ProvinceBean bean : lists) {
            if (bean.getId() == cityId) {
                bean.setSelected(true);
            }
        }
        mAdapter.setDataList(lists);
    }

    public void setItemClickListener(OnChooseCityPopupWindowClick onClick) {
        this.onClick = onClick;
    }

    public void setProvince(String province) {
        mProvinceTv.setTypeface(Typeface.DEFAULT_BOLD);
        mProvinceTv.setText(province);
    }

    /**
     * Preloads ids so the next list calls can mark the matching rows. Header text is not touched;
     * use setProvince, setCity and setStreet for that.
     */
    public void setProvinceCityStreet(int provinceId, int cityId, int streetId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.streetId = streetId;
    }

    /**
     * Resets status to -1 so the next item tap is handled as a province choice, whichever list was
     * showing before.
     */
    public void setProvinceList(List<ProvinceBean> lists) {
        status = -1;
        mAdapter.clearData();
        for (ProvinceBean bean : lists) {
            if (bean.getId() == provinceId) {
                bean.setSelected(true);
            }
        }
        mAdapter.setDataList(lists);
    }

    public void setStreet(String street) {
        mStreetTv.setTypeface(Typeface.DEFAULT_BOLD);
        mStreetTv.setText(street);
    }

    /**
     * Same marking as setCityList, matched against streetId.
     */
    public void setStreetList(List<ProvinceBean> lists) {
        mAdapter.clearData();
        for (ProvinceBean bean : lists) {
            if (bean.getId() == streetId) {
                bean.setSelected(true);
            }
        }
        mAdapter.setDataList(lists);
    }

    /**
     * The popup fills its list only through the set*List methods, so the three get* requests show
     * something only when the implementation answers with those calls.
     */
    public interface OnChooseCityPopupWindowClick {

        void getCityListItem(int provinceId);

        void getProvinceListItem();

        void getStreetListItem(int cityId);

        void onConfirmClickListener(int provinceId, int cityId, int streetId, String province, String city, String street);
    }
}
