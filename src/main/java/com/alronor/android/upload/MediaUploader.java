/*
 * Uploads a post's optional audio file, images and videos with the Qiniu upload library, one stage
 * at a time, and reports the resulting metadata through UploadCallback. upload resets the shared
 * result lists and calls startUploads. From there each stage starts the next from its own async
 * callback: audio token and upload, then Luban compression, then the image token and uploads one
 * by one, then the video token and uploads one by one, and finally onUploadComplete. A stage with
 * nothing to do passes straight to the next. Each failure path dismisses the dialog and shows a
 * toast instead of calling back.
 */
package com.alronor.android.upload;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.alronor.android.R;
import com.alronor.android.bean.AudioMetaBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaBean;
import com.alronor.android.bean.QiniuTokenBean;
import com.alronor.android.bean.VideoMetaBean;
import com.alronor.android.media.FileUtils;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUploader {

    /**
     * Supplies the context and strings; every async callback first checks its isAdded and stops
     * the chain if it is false.
     */
    private Fragment fragment;
    /**
     * Created lazily by showProgress and set back to null by dismissProgress, so the next
     * showProgress builds a new dialog.
     */
    private LoadingDialog loadingDialog;
    private UploadCallback callback;

    /**
     * The caller's items, copied at upload time; their order also decides the string built by
     * buildMediaTypeCode.
     */
    private List<MediaBean> mediaList;
    private List<MediaBean> imageMedia;
    private List<MediaBean> videoMedia;
    private File audioFile;

    /**
     * Metadata of newly uploaded images in upload order; mergeImageMetas drains it from the front.
     */
    private List<ImageMetaBean> imageMetas;
    /**
     * Final image list handed to the callback, in the same order as imageMedia.
     */
    private List<ImageMetaBean> imageMetaResults;
    private List<VideoMetaBean> videoMetas;
    private List<AudioMetaBean> audioMetas;
    /**
     * Paths of compressed output, appended in the order Luban reports them, then uploaded by
     * index.
     */
    private List<String> imagePaths;

    public MediaUploader(Fragment fragment, UploadCallback callback) {
        this.mediaList = new ArrayList<>();
        this.imageMedia = new ArrayList<>();
        this.videoMedia = new ArrayList<>();

        this.imageMetas = new ArrayList<>();
        this.imageMetaResults = new ArrayList<>();
        this.videoMetas = new ArrayList<>();
        this.audioMetas = new ArrayList<>();
        this.imagePaths = new ArrayList<>();

        this.fragment = fragment;
        this.callback = callback;
    }

    private void requestImageToken() {
        showProgress(fragment.getString(R.string.progress_wait));
        RequestBuilder<ContentModel<QiniuTokenBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.service.example/api/qiniu/common/token");
        // Each token request sends the stored profile's user id, token and salt as form
        // parameters.
        builder.addParam("uid", String.valueOf(AppPreferences.getUserProfile().user.id));
        builder.addParam("token", AppPreferences.getUserProfile().token);
        builder.addParam("salt", AppPreferences.getUserProfile().salt);
        builder.setType(new TypeToken<ContentModel<QiniuTokenBean>>() {
        }.getType());
        builder.setListener(new Response.Listener<ContentModel<QiniuTokenBean>>() {
            @Override
            public void onResponse(ContentModel<QiniuTokenBean> response) {
                // A response that arrives after the fragment is detached is dropped: no toast is
                // shown and the callback never fires.
                if (!fragment.isAdded()) {
                    return;
                }
                // On success the compression dialog stays open, and uploadImage's progress handler
                // updates its message.
                if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null && !TextUtils.isEmpty(response.getData().token)) {
                    uploadImage(response.getData(), 0);
                } else {
                    dismissProgress();
                    showToast(response.getMessage(), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!fragment.isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        });
        builder.execute();
    }

    private void filterMedia() {
        imageMedia.clear();
        videoMedia.clear();
        // Items whose type is neither "image" nor "video" go into neither list and are also
        // skipped by buildMediaTypeCode.
        for (MediaBean mediaBean : mediaList) {
            if (TextUtils.equals(mediaBean.type, "image")) {
                imageMedia.add(mediaBean);
            } else if (TextUtils.equals(mediaBean.type, "video")) {
                videoMedia.add(mediaBean);
            }
        }
    }

    private void compressImages() {
        if (imageMedia.size() == 0) {
            requestVideoToken();
            return;
        }

        imagePaths.clear();

        final List<String> paths = new ArrayList<>();

        // Images that already carry a favImage have metadata, so they are neither compressed nor
        // uploaded again.
        for (MediaBean mediaBean : imageMedia) {
            if (mediaBean.favImage == null) {
                paths.add(mediaBean.path);
            }
        }

        // Every image already had metadata, so the merge runs with an empty imageMetas and the run
        // moves on to videos.
        if (paths.size() == 0) {
            mergeImageMetas();
            requestVideoToken();
            return;
        }

        showProgress(fragment.getString(R.string.progress_compress));
        Luban.Builder compressor = Luban.with(fragment.getContext());
        compressor.load(paths);
        // Luban leaves files under 100 KB as they are, and the filter below keeps GIF and empty
        // paths out of compression.
        compressor.ignoreBy(100);
        compressor.setTargetDir(FileUtils.getCompressDir());
        compressor.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        compressor.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                if (!fragment.isAdded()) {
                    return;
                }
                imagePaths.add(file.getPath());
                // Uploading waits until one success has been counted for each requested path; if
                // any file reports onError the count never gets there and no token is requested.
                if (imagePaths.size() >= paths.size()) {
                    // start upload image
                    requestImageToken();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!fragment.isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.toast_compress_failed, true);
            }
        });
        compressor.launch();
    }


    public void upload(List<MediaBean> data, File audioFile) {
        // With nothing to upload, the callback fires at once with four nulls rather than empty
        // lists, and no dialog is shown.
        if ((data == null || data.size() == 0) && audioFile == null) {
            if (callback != null) {
                callback.onUploadComplete(null, null, null, null);
            }
            return;
        }
        this.mediaList.clear();
        if (data != null) {
            this.mediaList.addAll(data);
        }
        this.audioFile = audioFile;
        // Cleared here so that metadata from an earlier run on this instance cannot reach this
        // run's callback.
        this.imageMetas.clear();
        this.imageMetaResults.clear();
        this.videoMetas.clear();
        this.audioMetas.clear();
        startUploads();
    }

    private void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void mergeImageMetas() {
        imageMetaResults.clear();
        // Walks imageMedia in order, using a favImage as it is or else taking the next uploaded
        // entry from the front of imageMetas; this assumes imageMetas follows the order of the
        // images without a favImage. Example: A with a favImage, then B and C with imageMetas [mB,
        // mC], gives [A's favImage, mB, mC] and leaves imageMetas empty.
        for (int i = 0; i < imageMedia.size(); i++) {
            MediaBean mediaBean = imageMedia.get(i);
            if (mediaBean.favImage != null) {
                imageMetaResults.add(mediaBean.favImage);
            } else if (imageMetas.size() > 0) {
                imageMetaResults.add(imageMetas.remove(0));
            }
        }
    }

    private void setProgressMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.updateMessage(message);
        }
    }

    private void showProgress(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(fragment.getContext(), R.style.DialogTheme_Custom);
        }
        loadingDialog.updateMessage(message);
        loadingDialog.show();
    }

    private void showToast(String text, boolean longLength) {
        Toast.makeText(fragment.getContext(), text, longLength ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private void showToast(int stringId, boolean longLength) {
        Toast.makeText(fragment.getContext(), stringId, longLength ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private void uploadImage(final QiniuTokenBean tokenBean, final int index) {
        // Ends the recursion once every compressed path is uploaded; uploads run strictly one
        // after another because the next index is requested only from the completion handler.
        if (index >= imagePaths.size()) {
            dismissProgress();
            // delete temporary compression image
            FileUtils.deleteFile(FileUtils.getCompressDir());
            mergeImageMetas();
            requestVideoToken();
            return;
        }
        String path = imagePaths.get(index);
        final UploadManager uploadManager = new UploadManager();
        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String s, double v) {
                        if (!fragment.isAdded()) {
                            return;
                        }
                        // Example: v = 0.456 on the second of three images gives 45, 2 and 3 as
                        // the format arguments.
                        setProgressMessage(fragment.getString(R.string.upload_image_progress, (int) (v * 100), index + 1, imagePaths.size()));
                    }
                }, null);
        // The key is passed as null, and the stored object's key is read back from the response in
        // buildImageMeta.
        uploadManager.put(path, null, tokenBean.token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (!fragment.isAdded()) {
                    return;
                }
                if (info.isOK()) {
                    try {
                        // buildImageMeta throws if any expected field is missing, which is handled
                        // like a failed upload and stops the chain.
                        imageMetas.add(buildImageMeta(tokenBean, response));
                        uploadImage(tokenBean, index + 1);
                    } catch (JSONException e) {
                        dismissProgress();
                        e.printStackTrace();
                        showToast(R.string.toast_upload_failed, true);
                    }
                } else {
                    dismissProgress();
                    showToast(R.string.toast_upload_failed, true);
                }
            }
        }, options);
    }

    private ImageMetaBean buildImageMeta(QiniuTokenBean tokenBean, JSONObject response) throws JSONException {
        ImageMetaBean metaBean = new ImageMetaBean();
        // The public URL is the token's domain, a slash, then the object key from the upload
        // response.
        metaBean.imageUrl = tokenBean.domain + "/" + response.getString("key");
        metaBean.fileSize = response.getLong("fileSize");
        metaBean.format = response.getString("imageFormat");
        metaBean.height = response.getInt("imageHeight");
        metaBean.width = response.getInt("imageWidth");
        return metaBean;
    }

    private void startUploads() {
        // Without audio the run goes straight to filtering and compression, with no token request.
        if (audioFile == null) {
            filterMedia();
            compressImages();
            return;
        }
        showProgress(fragment.getString(R.string.progress_wait));
        RequestBuilder<ContentModel<QiniuTokenBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.service.example/api/qiniu/audio/token");
        builder.addParam("uid", String.valueOf(AppPreferences.getUserProfile().user.id));
        builder.addParam("token", AppPreferences.getUserProfile().token);
        builder.addParam("salt", AppPreferences.getUserProfile().salt);
        builder.setType(new TypeToken<ContentModel<QiniuTokenBean>>() {
        }.getType());
        builder.setListener(new Response.Listener<ContentModel<QiniuTokenBean>>() {
            @Override
            public void onResponse(final ContentModel<QiniuTokenBean> response) {
                if (!fragment.isAdded()) {
                    return;
                }
                // A token is used only when the call succeeds and returns a non-empty token;
                // otherwise the server's own message is shown.
                if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null && !TextUtils.isEmpty(response.getData().token)) {
                    uploadAudio(response.getData());
                } else {
                    dismissProgress();
                    showToast(response.getMessage(), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!fragment.isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        });
        builder.execute();
    }

    private void uploadAudio(final QiniuTokenBean tokenBean) {
        final UploadManager uploadManager = new UploadManager();
        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String s, double v) {
                        if (!fragment.isAdded()) {
                            return;
                        }
                        setProgressMessage(fragment.getString(R.string.upload_progress_single, (int) (v * 100)));
                    }
                }, null);
        uploadManager.put(audioFile.getPath(), null, tokenBean.token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (!fragment.isAdded()) {
                    return;
                }
                if (info.isOK()) {
                    try {
                        // The dialog is dismissed before moving on; compressImages or
                        // requestVideoToken show it again if they have work.
                        dismissProgress();
                        audioMetas.add(buildAudioMeta(tokenBean, response));
                        filterMedia();
                        compressImages();
                    } catch (JSONException e) {
                        dismissProgress();
                        e.printStackTrace();
                        showToast(R.string.toast_upload_failed, true);
                    }
                } else {
                    dismissProgress();
                    showToast(R.string.toast_upload_failed, true);
                }
            }
        }, options);
    }

    private AudioMetaBean buildAudioMeta(QiniuTokenBean tokenBean, JSONObject response) throws JSONException {
        AudioMetaBean meta = new AudioMetaBean();
        meta.audioUrl = tokenBean.domain + "/" + response.getString("key");
        meta.duration = response.getDouble("audioDuration");
        meta.codecName = response.getString("audioCodecName");
        meta.fileSize = response.getLong("fileSize");
        try {
            // Bit rate is optional: if audioBitRate cannot be read the field keeps its default and
            // the audio still counts as uploaded.
            meta.bitRate = response.getInt("audioBitRate");
        } catch (Exception e) {
        }
        return meta;
    }

    private void requestVideoToken() {
        // With no videos the run ends here, passing the merged images, an empty videoMetas and any
        // audio metadata.
        if (videoMedia.size() == 0) {
            if (callback != null) {
                callback.onUploadComplete(imageMetaResults, videoMetas, audioMetas, buildMediaTypeCode());
            }
            return;
        }
        showProgress(fragment.getString(R.string.progress_wait));
        RequestBuilder<ContentModel<QiniuTokenBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.service.example/api/qiniu/video/token");
        builder.addParam("uid", String.valueOf(AppPreferences.getUserProfile().user.id));
        builder.addParam("token", AppPreferences.getUserProfile().token);
        builder.addParam("salt", AppPreferences.getUserProfile().salt);
        builder.setType(new TypeToken<ContentModel<QiniuTokenBean>>() {
        }.getType());
        builder.setListener(new Response.Listener<ContentModel<QiniuTokenBean>>() {
            @Override
            public void onResponse(ContentModel<QiniuTokenBean> response) {
                if (!fragment.isAdded()) {
                    return;
                }
                if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null && !TextUtils.isEmpty(response.getData().token)) {
                    uploadVideo(response.getData(), 0);
                } else {
                    dismissProgress();
                    showToast(response.getMessage(), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!fragment.isAdded()) {
                    return;
                }
                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        });
        builder.execute();
    }

    private void uploadVideo(final QiniuTokenBean tokenBean, final int index) {
        // After the last video this is the other point where the run ends successfully.
        if (index >= videoMedia.size()) {
            dismissProgress();
            if (callback != null) {
                callback.onUploadComplete(imageMetaResults, videoMetas, audioMetas, buildMediaTypeCode());
            }
            return;
        }
        final UploadManager uploadManager = new UploadManager();
        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String s, double v) {
                        if (!fragment.isAdded()) {
                            return;
                        }
                        // Same format as the image progress: percent, then the 1-based index and
                        // the number of videos.
                        setProgressMessage(fragment.getString(R.string.upload_video_progress, (int) (v * 100), index + 1, videoMedia.size()));
                    }
                }, null);
        uploadManager.put(videoMedia.get(index).path, null, tokenBean.token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (!fragment.isAdded()) {
                    return;
                }
                if (info.isOK()) {
                    try {
                        videoMetas.add(buildVideoMeta(tokenBean, response));
                        uploadVideo(tokenBean, index + 1);
                    } catch (JSONException e) {
                        dismissProgress();
                        e.printStackTrace();
                        showToast(R.string.toast_upload_failed, true);
                    }
                } else {
                    dismissProgress();
                    showToast(R.string.toast_upload_failed, true);
                }
            }
        }, options);
    }

    private VideoMetaBean buildVideoMeta(QiniuTokenBean tokenBean, JSONObject response) throws JSONException {
        VideoMetaBean meta = new VideoMetaBean();
        meta.videoUrl = tokenBean.domain + "/" + response.getString("key");
        // The cover URL reuses the same object key with a frame-capture query that includes the
        // video width.
        meta.coverUrl = tokenBean.domain + "/" + response.getString("key") + "?vframe/jpg/offset/1/w/" + response.getInt("videoWidth");
        meta.duration = response.getDouble("videoDuration");
        meta.height = response.getInt("videoHeight");
        meta.width = response.getInt("videoWidth");
        meta.fileSize = response.getLong("fileSize");
        meta.bitRate = response.getInt("videoBitRate");
        return meta;
    }

    /**
     * Builds one character per image or video in mediaList order, "0" for an image and "1" for a
     * video. Example: image, video, image gives "010".
     */
    private String buildMediaTypeCode() {
        StringBuilder sb = new StringBuilder();
        for (MediaBean mediaBean : mediaList) {
            if (TextUtils.equals(mediaBean.type, "image")) {
                sb.append("0");
            } else if (TextUtils.equals(mediaBean.type, "video")) {
                sb.append("1");
            }
        }
        return sb.toString();
    }

    /**
     * Fired once per run, on success or on empty input only; failures are reported through toasts
     * and never reach this callback.
     */
    public interface UploadCallback {
        void onUploadComplete(List<ImageMetaBean> images, List<VideoMetaBean> videos, List<AudioMetaBean> audios, String typeCode);
    }
}
