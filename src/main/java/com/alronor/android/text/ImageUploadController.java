/*
 * Shows the user's saved images in a paged grid with page indicators, and handles adding a new
 * one. A picked image goes through a chain: Luban compression, a POST for an upload token, a Qiniu
 * upload, then FavImageStore.addFavImage, whose callback rebuilds the pages. One loading dialog is
 * shared across the steps, created by showLoading and cleared by hideLoading. Each async callback
 * returns early once the fragment is no longer added, so no toast or dialog update reaches a
 * detached fragment. Taps on grid items come back through onItemClick and are sent on to the
 * UploadListener.
 */
package com.alronor.android.text;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.alronor.android.Action;
import com.alronor.android.R;
import com.alronor.android.bean.FavImageBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaBean;
import com.alronor.android.bean.QiniuTokenBean;
import com.alronor.android.media.FileUtils;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.view.LoadingDialog;

import app.net.RequestBuilder;

import lib.base.res.util.ViewInflater;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageUploadController implements ImageSelectCallback {
    private Fragment fragment;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * Non-null only while a step is in progress; showLoading creates it lazily and hideLoading
     * dismisses it and sets it back to null.
     */
    private LoadingDialog loadingDialog;
    private UploadListener listener;
    /**
     * Only page selection matters here; it moves the selected indicator to the new page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Handed to FavImageStore.addFavImage; when it is called, it rebuilds the pages so the new
     * image appears.
     */
    private Action uploadCallback = new Action() {
        @Override
        public void call() {
            setupPages();
        }
    };

    /**
     * Receives grid taps: the "add" entry goes to onAddClick, and any saved image goes to
     * onItemClick.
     */
    public interface UploadListener {
        void onItemClick(FavImageBean item);

        void onAddClick();
    }

    public ImageUploadController(Fragment fragment, ViewPager viewPager, LinearLayout indicatorLayout, UploadListener listener) {
        this.fragment = fragment;
        this.viewPager = viewPager;
        this.indicatorLayout = indicatorLayout;
        this.listener = listener;
    }

    // Splits the "add" entry and the saved images into pages of at most 8 items
    private List<List<FavImageBean>> buildPages() {
        List<List<FavImageBean>> pageList = new ArrayList<>();
        List<FavImageBean> items = new ArrayList<>();
        // An "add" entry is always the first item, so even with no saved images there is one page
        // holding only it.
        items.add(new FavImageBean("add"));
        items.addAll(FavImageStore.getFavImages());

        List<FavImageBean> page = null;
        for (int i = 0; i < items.size(); i++) {
            if (page == null) {
                page = new ArrayList<>();
            }
            page.add(items.get(i));
            // For example, 17 saved images plus the add entry make 18 items, split into pages of
            // 8, 8 and 2.
            if (page.size() >= 8) {
                pageList.add(page);
                page = null;
            }
        }
        // Keeps the last page that is not full; without this, up to 7 trailing items would be
        // lost.
        if (page != null) {
            pageList.add(page);
        }
        return pageList;
    }

    public void setupPages() {
        List<List<FavImageBean>> pageList = buildPages();
        // The adapter gets this controller as its ImageSelectCallback, so item taps reach
        // onItemClick below.
        FavImagePagerAdapter pagerAdapter = new FavImagePagerAdapter(viewPager.getContext(), pageList, this);
        viewPager.setAdapter(pagerAdapter);
        // Clears old indicators first so that calling this again after an upload does not stack up
        // dots.
        indicatorLayout.removeAllViews();

        // A single page gets no indicators, and selectIndicator then does nothing because there
        // are no children.
        if (pageList.size() >= 2) {
            for (int i = 0; i < pageList.size(); i++) {
                View indicator = ViewInflater.inflate(indicatorLayout, R.layout.item_page_indicator);
                indicatorLayout.addView(indicator);
            }
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        selectIndicator(0);
    }

    public boolean handleActivityResult(int requestCode, Intent data) {
        if (requestCode == 2) {
            // Expects "extra_medias" to hold a JSON list of MediaBean; only the first picked media
            // is uploaded.
            String result = data.getStringExtra("extra_medias");
            List<MediaBean> mediaList = new Gson().fromJson(result, new TypeToken<List<MediaBean>>() {
            }.getType());
            if (mediaList.size() > 0) {
                compressAndUpload(mediaList.get(0));
            }
            // Returns true for request code 2 even if the list was empty, so the caller treats the
            // result as handled.
            return true;
        }
        return false;
    }

    private void selectIndicator(int position) {
        // Skips a position with no matching indicator, for example when a single page has no
        // indicators.
        if (indicatorLayout.getChildCount() > position) {
            for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                View view = indicatorLayout.getChildAt(i);
                // Each indicator view inflated from item_page_indicator must contain
                // R.id.selector.
                View selector = view.findViewById(R.id.selector);
                selector.setSelected(i == position);
            }
        }
    }

    private void compressAndUpload(MediaBean mediaBean) {
        showLoading(fragment.getString(R.string.progress_compress));
        Luban.Builder compress = Luban.with(fragment.getContext());
        compress.load(mediaBean.path);
        // Luban leaves files under 100 KB uncompressed.
        compress.ignoreBy(100);
        compress.setTargetDir(FileUtils.getCompressDir());
        compress.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String s) {
                // GIFs and empty paths are not compressed, so animation is not lost.
                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
            }
        });
        compress.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File e) {
                if (!fragment.isAdded()) {
                    return;
                }
                // The loading dialog stays open; requestUploadToken only changes its message.
                requestUploadToken(e);
            }

            @Override
            public void onError(Throwable e) {
                if (!fragment.isAdded()) {
                    return;
                }
                hideLoading();
                showToastRes(R.string.toast_compress_failed, true);
            }
        });
        compress.launch();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void requestUploadToken(final File file) {
        showLoading(fragment.getString(R.string.progress_submit));
        RequestBuilder<ContentModel<QiniuTokenBean>> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.setUrl("https://api.app.example/huotui/qiniu/common/token");
        // The stored user profile supplies uid, token and salt, so a user profile must exist
        // before an upload.
        requestBuilder.addParam("uid", String.valueOf(AppPreferences.getUserProfile().user.id));
        requestBuilder.addParam("token", AppPreferences.getUserProfile().token);
        requestBuilder.addParam("salt", AppPreferences.getUserProfile().salt);
        requestBuilder.setType(new TypeToken<ContentModel<QiniuTokenBean>>() {
        }.getType());
        requestBuilder.setListener(new Response.Listener<ContentModel<QiniuTokenBean>>() {
            @Override
            public void onResponse(ContentModel<QiniuTokenBean> response) {
                if (!fragment.isAdded()) {
                    return;
                }
                // Uploads only on a success code with a non-empty token; otherwise the server
                // message is shown as a toast.
                if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null && !TextUtils.isEmpty(response.getData().token)) {
                    uploadToQiniu(response.getData(), file);
                } else {
                    hideLoading();
                    showToast(response.getMessage(), true);
                }
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (!fragment.isAdded()) {
                    return;
                }
                hideLoading();
                showToastRes(R.string.toast_network_error, true);
            }
        });
        requestBuilder.execute();
    }

    private void uploadToQiniu(final QiniuTokenBean qiniuToken, File file) {
        UploadManager uploadManager = new UploadManager();
        // Only a progress handler is set; it reports percent as a fraction between 0 and 1.
        UploadOptions uploadOption = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (!fragment.isAdded()) {
                    return;
                }
                // Turns the fraction into a whole percentage; 0.375 becomes 37.
                int currentProgress = (int) (100 * percent);
                updateLoadingMessage(fragment.getString(R.string.upload_progress_single, currentProgress));
            }
        }, null);
        // Passes a null key, so the stored key is taken from the response in buildImageMeta.
        uploadManager.put(file, null, qiniuToken.token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (!fragment.isAdded()) {
                    return;
                }
                if (info.isOK()) {
                    try {
                        hideLoading();
                        // Throws a JSONException if any expected field is missing from the
                        // response; that is reported below as an upload failure.
                        ImageMetaBean imageMeta = buildImageMeta(qiniuToken, response);
                        FavImageStore.addFavImage(imageMeta, uploadCallback);
                    } catch (JSONException e) {
                        hideLoading();
                        e.printStackTrace();
                        showToastRes(R.string.toast_upload_failed, true);
                    }
                } else {
                    hideLoading();
                    showToastRes(R.string.toast_upload_failed, true);
                }
            }
        }, uploadOption);
    }

    private void updateLoadingMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.updateMessage(message);
        }
    }

    private ImageMetaBean buildImageMeta(QiniuTokenBean qiniuToken, JSONObject response) throws JSONException {
        ImageMetaBean item = new ImageMetaBean();
        // The image URL is the token's domain, a slash, then the stored key.
        item.imageUrl = qiniuToken.domain + "/" + response.getString("key");
        item.fileSize = response.getLong("fileSize");
        item.format = response.getString("imageFormat");
        item.height = response.getInt("imageHeight");
        item.width = response.getInt("imageWidth");
        return item;
    }

    @Override
    public void onItemClick(FavImageBean item) {
        if (listener == null) {
            return;
        }
        // The "add" type is the sentinel entry inserted by buildPages.
        if (TextUtils.equals(item.type, "add")) {
            listener.onAddClick();
        } else {
            listener.onItemClick(item);
        }
    }

    private void showLoading(String message) {
        // Reuses an open dialog, so later steps only change its message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(fragment.getContext(), R.style.ProgressDialogEx);
        }
        loadingDialog.updateMessage(message);
        loadingDialog.show();
    }

    private void showToastRes(int stringId, boolean longMode) {
        Toast.makeText(fragment.getContext(), stringId, longMode ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private void showToast(String message, boolean longMode) {
        Toast.makeText(fragment.getContext(), message, longMode ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
