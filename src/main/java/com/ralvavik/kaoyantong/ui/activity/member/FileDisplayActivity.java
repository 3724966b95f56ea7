/*
 * Shows a remote document by mapping the "mFileUrl" extra to a file under the cache's "document"
 * folder. A file already there is opened at once; otherwise it is downloaded on a worker thread.
 * The download writes to a ".tmp" sibling and posts percentage updates, then the final open or
 * error, back through runOnUiThread. The destroyed flag, set in onDestroy, stops the copy loop,
 * and posted UI updates return early once it is set.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文档查看：先把 mFileUrl 下载到缓存目录，再交给 X5 的 TbsReaderView 打开
 */
public class FileDisplayActivity extends BaseActivity {
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.mTitleLayout)
    TitleLayout mTitleLayout;
    @BindView(R.id.progressBar_download)
    ProgressBar progressBarDownload;
    @BindView(R.id.rl_tbsView)
    RelativeLayout rlTbsView;
    private TbsReaderView mTbsReaderView;
    /**
     * volatile because the download thread and the posted runnables read it while onDestroy writes
     * it on the main thread.
     */
    private volatile boolean destroyed;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_file_display;
    }

    @Override
    protected void initViews() {
        mTitleLayout.getLeftImg().setOnClickListener(v -> finish());
        progressBarDownload.setMax(100);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("mFileUrl");
        if (url == null || url.isEmpty()) {
            tvDownload.setText("文件地址为空");
            progressBarDownload.setVisibility(View.GONE);
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        // A URL without path segments falls back to its hash code as the display and file name.
        if (name == null || name.isEmpty()) name = String.valueOf(url.hashCode());
        mTitleLayout.setTitleText(name);
        File dir = new File(getCacheDir(), "document");
        // Prefixing the URL's hash keeps two URLs that share a last segment from using each
        // other's cached file.
        File file = new File(dir, url.hashCode() + "_" + name);
        // Only a completed download is renamed to this name, so an existing file is opened without
        // touching the network.
        if (file.exists()) {
            openFile(file);
        } else {
            tvDownload.setText("正在下载...");
            dir.mkdirs();
            // OkHttp's execute blocks until the response arrives, so the request runs off the main
            // thread.
            new Thread(() -> download(url, file)).start();
        }
    }

    private void download(String url, File file) {
        // Bytes go to the .tmp file first; the rename at the end is what makes the download
        // visible to the cache check in initData.
        File temp = new File(file.getPath() + ".tmp");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when no length is sent, and then no progress is posted. Example:
            // 50000 of 200000 bytes gives (50000 * 100) / 200000 = 25.
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                // The loop ends at end of stream, or as soon as the activity is destroyed, in
                // which case the partial file is rejected below.
                for (int n; (n = in.read(buf)) > 0 && !destroyed; ) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        runOnUiThread(() -> showProgress(percent));
                    }
                }
            }
            // A destroyed activity or a failed rename is turned into an IOException, so the shared
            // catch deletes the temp file.
            if (destroyed || !temp.renameTo(file)) {
                throw new IOException("下载中断");
            }
            runOnUiThread(() -> openFile(file));
        } catch (IOException e) {
            // Any IOException, including the one thrown for a non-success status, removes the
            // partial file and shows the message if the screen still exists.
            temp.delete();
            runOnUiThread(() -> {
                if (destroyed) return;
                progressBarDownload.setVisibility(View.GONE);
                tvDownload.setText("下载失败：" + e.getMessage());
            });
        }
    }

    private void showProgress(int percent) {
        if (destroyed) return;
        progressBarDownload.setProgress(percent);
        tvDownload.setText("正在下载 " + percent + "%");
    }

    private void openFile(File file) {
        if (destroyed) return;
        progressBarDownload.setVisibility(View.GONE);
        tvDownload.setText("下载完成：" + file.getName());
        String path = file.getName();
        // The extension is taken after the last dot and lower-cased, so "123_Notes.PDF" gives
        // "pdf"; a name with no dot gives "".
        String ext = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1).toLowerCase() : "";
        try {
            mTbsReaderView = new TbsReaderView(this, (actionType, args, result) -> {
            });
        } catch (IllegalAccessError e) {
            //内核不支持阅读器（X5 未安装或版本不支持）：只显示下载结果
            tvDownload.setText("下载完成，当前内核无法预览：" + file.getName());
            return;
        }
        // Earlier content is removed so the container holds only this reader view.
        rlTbsView.removeAllViews();
        rlTbsView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, getCacheDir().getPath());
        // The bundle with the file and temp paths is opened only when preOpen accepts this
        // extension; otherwise just a message is shown.
        if (mTbsReaderView.preOpen(ext, false)) {
            mTbsReaderView.openFile(bundle);
        } else {
            tvDownload.setText("下载完成，暂不支持打开此类文件：" + file.getName());
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is raised before the reader is stopped, so any runnable still queued from the
        // download thread returns without touching views.
        destroyed = true;
        if (mTbsReaderView != null) mTbsReaderView.onStop();
        super.onDestroy();
    }
}
