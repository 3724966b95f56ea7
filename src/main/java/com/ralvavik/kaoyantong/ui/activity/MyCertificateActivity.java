/*
 * Lists the user's certificates page by page through MyCertificatePre and offers a
 * customer-service dialog whose QR image can be saved to the gallery. Loading starts at page 1,
 * either from initListener or from a swipe-down, and scrolling to the end asks for the next page
 * until page reaches maxPage. Each response comes back through showCertificateList, which updates
 * both counters and then replaces or appends rows. Tapping any row, or the prompt in the empty
 * state, opens the dialog. Saving writes a JPEG, broadcasts it to the media scanner and then tries
 * to open another app's scanner screen.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CertificateListBean;
import com.ralvavik.kaoyantong.persenter.MyCertificatePre;
import com.ralvavik.kaoyantong.persenter.iView.IMyCertificateView;
import com.ralvavik.kaoyantong.ui.adapter.MyCertificateAdapter;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import es.dmoral.toasty.Toasty;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class MyCertificateActivity extends BaseMvpActivity<MyCertificatePre> implements IMyCertificateView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MyCertificateAdapter mAdapter;
    /**
     * Current page, taken from the latest response; the load-more listener compares it with
     * maxPage.
     */
    private int page = 1;
    private int maxPage = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_certificate;
    }

    /**
     * Nothing is reloaded after a re-login on this screen.
     */
    @Override
    protected void onReLogin() {
    }

    @Override
    protected void initListener() {
        // Uses mAdapter, which initViews creates, so initViews must run before this method.
        mAdapter.clearData();
        page = 1;
        mPresenter.getMyCertificateList(1);
    }

    @Override
    protected void initViews() {

        // A swipe-down resets to the first page; showCertificateList stops the spinner when the
        // answer arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearData();
            page = 1;
            mPresenter.getMyCertificateList(1);
        });

        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {

            @Override
            protected void onLoading(int countItem, int lastItem) {
                // On page 2 of 4 this asks for page 3; once page equals maxPage, the adapter is
                // told that everything is loaded.
                if (page < maxPage) {
                    page++;
                    mPresenter.getMyCertificateList(page);
                } else {
                    mAdapter.completeAll();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());
        // getItemAnimator can return null, so it is checked before the 300 ms add duration is set.
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setAddDuration(300);
        }
        mAdapter = new MyCertificateAdapter(this);

        mRecyclerView.setAdapter(mAdapter);

        // The tapped row's holder and position are ignored, so every row opens the same dialog.
        mAdapter.setOnItemClickListener((holder, pos) -> showZhuanShuKeFu());
    }

    private void showZhuanShuKeFu() {
        View view = getLayoutInflater().inflate(R.layout.dialog_zhuan_shu_ke_fu, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setContentView(view)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();

        ImageView weChatCodeImg = view.findViewById(R.id.mWeChatCodeImg);
        TextView cancelTv = view.findViewById(R.id.mCancelTv);
        TextView saveBtn = view.findViewById(R.id.mSaveBtn);

        // The QR image is captured from the view as drawn and then saved. The dialog is dismissed
        // only on success; an IOException leaves it open and shows an error toast.
        saveBtn.setOnClickListener((v)-> {
            Bitmap bmp = Utils.loadBitmapFromView(weChatCodeImg);
            try {
                saveFile(bmp);
                dialog.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
                Toasty.error(mContext,"保存失败").show();
            }
        });

        cancelTv.setOnClickListener((v)->{
            dialog.dismiss();
        });
    }

    public void saveFile(Bitmap bm) throws IOException {
        // Images go into the camera folder under the external storage root, and mkdirs creates any
        // missing parent directories.
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // A random UUID name keeps each save from overwriting an earlier one.
        String name = UUID.randomUUID().toString();
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name + ".jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // Quality 100 is the highest JPEG quality setting.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

        Toasty.success(mContext,"保存成功").show();
        // The scan broadcast lets gallery apps list the new image without waiting for a full media
        // rescan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        mContext.sendBroadcast(intent);

        // Runs only after the file is written, because any IOException above leaves this method
        // first.
        toWeChatScan();
    }

    /**
     * 打开微信扫一扫
     */
    @SuppressLint("WrongConstant")
    private void toWeChatScan() {
        // Starting a component by explicit package and class throws if that app isn't installed,
        // and the catch turns this into a warning toast.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            // NEW_TASK lets the other app start in its own task, and CLEAR_TOP removes activities
            // above its launcher screen if that screen is already in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
            startActivity(intent);
        } catch (Exception e) {
            Toasty.warning(mContext,"无法跳转到微信，请检查您是否安装了微信！").show();
        }
    }

    @Override
    protected MyCertificatePre createPresenter() {
        return new MyCertificatePre();
    }

    @Override
    public void showCertificateList(int page, int maxPage, List<CertificateListBean> list) {
        // Stops the swipe spinner whether this response came from a refresh or from a scroll.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // The presenter's page numbers replace the local ones, so load-more follows the server.
        this.maxPage = maxPage;
        this.page = page;


        if (list.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);

            // Page 1 replaces the rows and later pages append to them. The first argument tells
            // the adapter whether this is the last page; for example, page 3 of 3 passes true.
            if (this.page == 1) {
                mAdapter.setData(this.page == this.maxPage, list);
            } else {
                mAdapter.addDate(this.page == this.maxPage, list);
            }
        } else {
            // An empty response shows the empty state, with a GIF and a prompt that opens the same
            // customer-service dialog.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (null != emptyView) {
                ImageView imageView = (ImageView) emptyView.findViewById(R.id.imageView);
                TextView textView = (TextView) emptyView.findViewById(R.id.textView);
                // Html.fromHtml renders the font tag, so the second half of the prompt appears in
                // the link colour.
                textView.setText(Html.fromHtml("证书没有显示出来？<font color='#1864E9'>联系客服</font>"));
                com.bumptech.glide.Glide.with(mContext)
                        .asGif()
                        .load(R.mipmap.ic_no_data_gif)
                        .into(imageView);

                textView.setOnClickListener((v)-> {
                    showZhuanShuKeFu();
                });
            }
        }
    }
}
