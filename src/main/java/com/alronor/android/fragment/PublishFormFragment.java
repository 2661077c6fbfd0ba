/*
 * Runs a screen for composing and publishing a post made of text, picked media, favourite images,
 * one recorded voice clip and vote options. The emoji, favourite-image and record bars are
 * mutually exclusive: hideInputBars closes all three before one is shown, and a back press closes
 * them before it leaves. Holding the record button makes the speech recognizer write PCM audio to
 * a file while a one-second timer updates the length; releasing it stops the recognizer and
 * converts the PCM to WAV, and recognized text is put into the input. clickPublishButton gives the
 * selected media and the WAV file to the uploader, whose onUploadComplete callback sends a POST
 * form with the text, the anonymity flag, the uploaded media metadata and the vote options. One
 * Handler drives both timers and the recognizer listener, and onDestroy clears it.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.adapter.MediaPickerAdapter;
import com.alronor.android.bean.AudioMetaBean;
import com.alronor.android.bean.FavImageBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaBean;
import com.alronor.android.bean.VideoMetaBean;
import com.alronor.android.dialog.VoteFormDialog;
import com.alronor.android.media.KeyboardUtils;
import com.alronor.android.media.WavConverter;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.android.text.EmojiPagerHelper;
import com.alronor.android.text.ImageUploadController;
import com.alronor.android.upload.MediaUploader;
import com.alronor.android.util.MediaUtil;
import com.alronor.android.view.MyGridView;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;

import app.net.RequestBuilder;
import lib.base.res.util.ViewInflater;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章发表
 */
public class PublishFormFragment extends BaseFragment implements
        MediaUploader.UploadCallback, ImageUploadController.UploadListener {

    /**
     * Its checked state is sent as isAnon, "1" when checked and "0" otherwise.
     */
    CheckBox anonymousCheckboxView;
    /**
     * Its text is sent as the title; speech results are also written into it.
     */
    EditText contentInputView;
    MyGridView mediaContainerView;
    FrameLayout emojiBarView;
    ViewPager emojiViewPagerView;
    LinearLayout emojiDotContainerView;
    /**
     * Shown only by clickStarButton; its pager is filled by favImageHelper.
     */
    public FrameLayout favImageBarView;
    public ViewPager favImageViewPagerView;
    public LinearLayout favImageDotContainerView;
    /**
     * Press-and-hold recording panel, one of the three input bars closed by hideInputBars.
     */
    RelativeLayout recordBarView;
    ImageView recordButtonView;
    TextView recordTipView;
    TextView recordLengthView;
    /**
     * Becomes visible when a recording finishes and hidden again by clickVoiceDeleteButton.
     */
    LinearLayout voiceContainerView;
    TextView voiceLengthView;
    ImageView voicePlayButtonView;
    ImageView voiceIconView;
    FrameLayout voteContainerView;
    /**
     * The only store of vote options: getVoteOptions reads its TextView children back, so clearing
     * it removes the options from the next publish.
     */
    LinearLayout voteOpinionContainerView;

    /**
     * Holds the selected media list that publishing, the picker round trip and onItemClick all
     * read and replace.
     */
    private MediaPickerAdapter mediaAdapter;
    private EmojiPagerHelper emojiHelper;
    private ImageUploadController favImageHelper;
    /**
     * Uploads media and the voice file, then calls back onUploadComplete on this fragment.
     */
    private MediaUploader articlePublisher;

    // 录音文件 pcm与wav转换
    private File recordedPcmFile;
    /**
     * A non-null value means a clip exists, which lets a post with no text and no media pass the
     * publish check.
     */
    private File recordedWavFile;

    /**
     * Non-null only while a clip is loaded for playback; playTimer stops itself once this becomes
     * null.
     */
    private MediaPlayer voicePlayer;

    /**
     * Wall-clock start times in milliseconds, used to show elapsed whole seconds.
     */
    private long recordStartTime;
    private long playStartTime;

    private MyRecognizer speechRecognizer;

    /**
     * Uses the first back press to close whichever input bar is open; otherwise defers to the base
     * behaviour.
     */
    @Override
    public boolean isBackPressBlocked() {
        if (emojiBarView.getVisibility() == View.VISIBLE
                || favImageBarView.getVisibility() == View.VISIBLE
                || recordBarView.getVisibility() == View.VISIBLE) {
            hideInputBars();
            return true;
        } else {
            return super.isBackPressBlocked();
        }
    }

    void clickAnonymousButton() {
        anonymousCheckboxView.setChecked(!anonymousCheckboxView.isChecked());
    }

    void clickBackButton() {
        KeyboardUtils.hideKeyboard(contentInputView);
        getActivity().finish();
    }

    void clickContentInputView() {
        hideInputBars();
        contentInputView.requestFocus();
        KeyboardUtils.showKeyboard(contentInputView);
    }

    /**
     * Works as a toggle: a second tap on an open emoji bar brings the keyboard back, and a first
     * tap hides the keyboard so the bar replaces it.
     */
    void clickEmojiButton() {
        // 记录表情按钮原先是否已点击
        boolean oldState = emojiBarView.getVisibility() == View.VISIBLE;
        hideInputBars();
        if (oldState) {
            contentInputView.requestFocus();
            KeyboardUtils.showKeyboard(contentInputView);
        } else {
            emojiBarView.setVisibility(View.VISIBLE);
            contentInputView.clearFocus();
            KeyboardUtils.hideKeyboard(contentInputView);
        }
    }

    /**
     * Sends the current selection as JSON under "extra_medias" with request code 1, so the picker
     * starts from it; onActivityResult then replaces the whole list.
     */
    void clickImageButton() {
        hideInputBars();
        contentInputView.clearFocus();
        KeyboardUtils.hideKeyboard(contentInputView);
        Bundle bundle = new Bundle();
        bundle.putString("extra_medias",
                new Gson().toJson(mediaAdapter.getSelectedMedias()));
        Navigator.openUriForResult(this, "", bundle, 1);
    }

    /**
     * Rejects the post only when text, media and voice clip are all empty; for example, empty
     * text, 0 media and no WAV file gives the empty-content toast, and vote options alone do not
     * count.
     */
    void clickPublishButton() {
        List<MediaBean> medias = mediaAdapter.getSelectedMedias();
        if (TextUtils.isEmpty(contentInputView.getText())
                && medias.size() == 0
                && recordedWavFile == null) {
            showToast(R.string.toast_content_empty, true);
            return;
        }
        KeyboardUtils.hideKeyboard(contentInputView);
        // Upload runs asynchronously; the form request is sent later from onUploadComplete.
        articlePublisher.upload(medias, recordedWavFile);
    }

    /**
     * Same toggle as the emoji button, applied to the favourite-image bar.
     */
    void clickStarButton() {
        // 记录按钮原先是否已点击
        boolean oldState = favImageBarView.getVisibility() == View.VISIBLE;
        hideInputBars();
        if (oldState) {
            contentInputView.requestFocus();
            KeyboardUtils.showKeyboard(contentInputView);
        } else {
            favImageBarView.setVisibility(View.VISIBLE);
            contentInputView.clearFocus();
            KeyboardUtils.hideKeyboard(contentInputView);
        }
    }

    /**
     * Same toggle, and it also shows the checked mic icon, which hideInputBars resets.
     */
    void clickVoiceButton() {
        boolean oldState = recordBarView.getVisibility() == View.VISIBLE;
        hideInputBars();
        if (oldState) {
            contentInputView.requestFocus();
            KeyboardUtils.showKeyboard(contentInputView);
        } else {
            recordBarView.setVisibility(View.VISIBLE);
            voiceIconView.setImageResource(R.drawable.ic_voice_checked);
            contentInputView.clearFocus();
            KeyboardUtils.hideKeyboard(contentInputView);
        }
    }

    /**
     * A non-null player means a clip is playing, so this stops it and restores the full length
     * label; a duration of 3500 ms shows as 3 because of the integer division.
     */
    void clickVoiceContent() {
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release();
            voicePlayer = null;
            voicePlayButtonView.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            voiceLengthView.setText(getString(R.string.record_length_format, MediaUtil.getDuration(recordedWavFile.getPath()) / 1000));
        } else {
            try {
                voicePlayer = new MediaPlayer();
                voicePlayer.setDataSource(recordedWavFile.getPath());
                // Preparation is asynchronous, so playback starts only in the prepared listener.
                voicePlayer.prepareAsync();
                voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                // On natural end, resets the icon and label and releases the player; nulling it
                // also stops playTimer at its next tick.
                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        voicePlayButtonView.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                        voiceLengthView.setText(getString(R.string.record_length_format, MediaUtil.getDuration(recordedWavFile.getPath()) / 1000));
                        voicePlayer.stop();
                        voicePlayer.release();
                        voicePlayer = null;
                    }
                });
                voicePlayButtonView.setImageResource(R.drawable.ic_pause_white_24dp);
                voiceLengthView.setText(getString(R.string.record_length_format, 0));
                playStartTime = System.currentTimeMillis();
                // Starts the per-second label refresh from 0 while the clip plays.
                handler.postDelayed(playTimer, 1000);
            } catch (Exception e) {
                // Failures are only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Discards the clip: deletes both files, stops any playback and resets labels, so a later
     * publish sends no audio.
     */
    void clickVoiceDeleteButton() {
        voiceContainerView.setVisibility(View.GONE);
        recordTipView.setText(R.string.long_press_start);
        if (recordedPcmFile != null) {
            recordedPcmFile.delete();
            recordedPcmFile = null;
        }
        if (recordedWavFile != null) {
            recordedWavFile.delete();
            recordedWavFile = null;
        }
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release();
            voicePlayer = null;
        }
        voicePlayButtonView.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        voiceLengthView.setText(getString(R.string.record_length_format, 0));
    }

    /**
     * Opens the dialog prefilled with the options currently shown.
     */
    void clickVoteButton() {
        hideInputBars();
        contentInputView.clearFocus();
        KeyboardUtils.hideKeyboard(contentInputView);
        VoteFormDialog dialog = new VoteFormDialog(getContext(),
                getVoteOptions(), voteDialogListener);
        dialog.show();
    }

    /**
     * Clearing the options makes getVoteOptions return an empty list, so the publish request omits
     * "options".
     */
    void clickVoteCloseButton() {
        voteContainerView.setVisibility(View.GONE);
        voteOpinionContainerView.removeAllViews();
    }

    /**
     * Also resets the mic icon that clickVoiceButton switches to its checked state.
     */
    private void hideInputBars() {
        emojiBarView.setVisibility(View.GONE);
        favImageBarView.setVisibility(View.GONE);
        recordBarView.setVisibility(View.GONE);
        voiceIconView.setImageResource(R.drawable.ic_mic_black_24dp);
    }

    /**
     * On a touch down in the text field, closes the bars and shows the keyboard; returning false
     * lets the EditText still handle the event, for example to place the cursor.
     */
    private View.OnTouchListener contentTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                hideInputBars();
                contentInputView.requestFocus();
                KeyboardUtils.showKeyboard(contentInputView);
            }
            return false;
        }
    };

    /**
     * Request code 1 is the media picker result, which replaces the adapter list; code 2 is handed
     * to favImageHelper. Cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String json = data.getStringExtra("extra_medias");
                List<MediaBean> medias = new Gson().fromJson(json,
                        new TypeToken<List<MediaBean>>() {
                        }.getType());
                mediaAdapter.setMedias(medias);
            } else if (requestCode == 2) {
                favImageHelper.handleActivityResult(requestCode, data);
            }
        }

    }

    /**
     * Releases the recognizer and player and drops queued timer runnables so no timer touches
     * views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        speechRecognizer.release();
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The adapter starts with an empty list so getSelectedMedias works before anything is picked;
     * the recognizer is created last with recogListener, which posts through the shared handler.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediaAdapter = new MediaPickerAdapter(this);
        mediaAdapter.setMedias(new ArrayList<MediaBean>());
        mediaContainerView.setAdapter(mediaAdapter);
        contentInputView.setOnTouchListener(contentTouchListener);
        // emoji
        emojiHelper = new EmojiPagerHelper(emojiViewPagerView, emojiDotContainerView);
        emojiHelper.attachTo(contentInputView);
        emojiHelper.setup();
        // 运营配图
        favImageHelper = new ImageUploadController(this,
                favImageViewPagerView, favImageDotContainerView, this);
        favImageHelper.setupPages();

        // 上传文章
        articlePublisher = new MediaUploader(this, this);

        // 录音button
        recordButtonView.setOnTouchListener(recordTouchListener);

        speechRecognizer = new MyRecognizer(getContext(), recogListener);
    }

    /**
     * Runs after all media is uploaded; shows a progress dialog until the response or error
     * listener dismisses it.
     */
    @Override
    public void onUploadComplete(List<ImageMetaBean> imageMetas,
                                 List<VideoMetaBean> videoMetas,
                                 List<AudioMetaBean> audioMetas,
                                 String orderInfo) {
        showProgress(getString(R.string.progress_submit));
        final Gson gson = new Gson();
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.publish.example/huotui/api/ugc/article/v2/save");
        request.addParam("title", contentInputView.getText().toString());
        request.addParam("isAnon", this.anonymousCheckboxView.isChecked() ? "1" : "0");
        request.setType(new TypeToken<BaseModel>() {
        }.getType());
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel model) {
                dismissProgress();
                if (model == null) {
                    showToast(R.string.toast_network_error, true);
                } else if (model.getCode() != BaseModel.CODE_SUCCESS) {
                    showToast(model.getMessage(), true);
                } else {
                    getActivity().finish();
                    showToast(R.string.toast_publish_success, true);
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        });
        // Media, orderInfo and options are sent only when non-empty, so a text-only post carries
        // just title and isAnon.
        if (imageMetas != null && imageMetas.size() > 0) {
            request.addParam("images", gson.toJson(imageMetas));
        }
        if (videoMetas != null && videoMetas.size() > 0) {
            request.addParam("videos", gson.toJson(videoMetas));
        }
        if (audioMetas != null && audioMetas.size() > 0) {
            request.addParam("audios", gson.toJson(audioMetas));
        }
        if (!TextUtils.isEmpty(orderInfo)) {
            request.addParam("orderInfo", orderInfo);
        }
        List<String> voteOptions = this.getVoteOptions();
        if (voteOptions.size() > 0) {
            request.addParam("options", gson.toJson(voteOptions));
        }

        request.execute();
    }

    /**
     * 获取投票选项
     */
    private List<String> getVoteOptions() {
        List<String> voteOptions = new ArrayList<>();
        for (int i = 0; i < voteOpinionContainerView.getChildCount(); i++) {
            View view = voteOpinionContainerView.getChildAt(i);
            if (view instanceof TextView) {
                String option = ((TextView) view).getText().toString();
                voteOptions.add(option);
            }
        }
        return voteOptions;
    }

    /**
     * Receives the options confirmed in the dialog and shows them.
     */
    private VoteFormDialog.OptionsListener voteDialogListener = new VoteFormDialog.OptionsListener() {
        @Override
        public void onSubmit(List<String> options) {
            showVoteOptions(options);
            voteContainerView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 显示投票选项
     */
    private void showVoteOptions(List<String> options) {
        // 先移除旧选项
        voteOpinionContainerView.removeAllViews();
        // 再添加
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < options.size(); i++) {
            // 在每个选项中间，插入一条分隔线
            if (i > 0) {
                // 添加一条分隔线
                View dividerView = ViewInflater.inflate(
                        getContext(), R.layout.voting_form_divider);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) density);
                voteOpinionContainerView.addView(dividerView, params);
            }
            // 添加选项
            String option = options.get(i);
            TextView optionView = (TextView) ViewInflater.inflate(
                    getContext(), R.layout.voting_form_opinion);
            optionView.setText(option);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (density * 40));
            voteOpinionContainerView.addView(optionView, params);
        }
    }

    /**
     * Called by ImageUploadController; when not logged in it opens another screen and returns.
     * Otherwise it opens the picker with no preselection, one image at most and video disabled,
     * under request code 2.
     */
    @Override
    public void onAddClick() {
        if (!AppPreferences.isLoggedIn()) {
            Navigator.openUri(getContext(), "");
            return;
        }
        List<MediaBean> medias = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_enable_video", false);
        bundle.putInt("extra_max_count", 1);
        bundle.putString("extra_medias",
                new Gson().toJson(medias));
        Navigator.openUriForResult(this, "", bundle, 2);
    }

    /**
     * Adds a favourite image to the media list; with 9 items already selected it shows the limit
     * toast and adds nothing.
     */
    @Override
    public void onItemClick(FavImageBean favImageMeta) {
        List<MediaBean> medias = mediaAdapter.getSelectedMedias();
        if (medias.size() >= 9) {
            showToast(getString(R.string.camera_error_max,
                    9), true);
            return;
        }

        // 避免添加重复的图片
        for (MediaBean media : medias) {
            if (media.favImage != null
                    && favImageMeta.image != null
                    && TextUtils.equals(media.favImage.imageUrl, favImageMeta.image.imageUrl)) {
                showToast(R.string.camera_error_image_exists, true);
                return;
            }
        }

        medias.add(new MediaBean("image", favImageMeta.image));
        mediaAdapter.setMedias(medias);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish_form;
    }

    /**
     * Creates the "sound" folder under external storage if needed; used for both the PCM and the
     * WAV file.
     */
    private String getSoundDirectory() {
        File base = Environment.getExternalStorageDirectory();
        File appDir = new File(base, "");
        File sound = new File(appDir, "sound");
        sound.mkdirs();
        return sound.getPath();
    }

    /**
     * 点击后开始录音
     */
    private void startRecording() {
        recordedPcmFile = new File(getSoundDirectory(), System.currentTimeMillis() + ".pcm");

        Map<String, Object> params = new HashMap<>();
        params.put("accept-audio-data", true); // 开启采集录音数据回调
        params.put("outfile", recordedPcmFile.getPath());
        params.put("accept-audio-volume", false);
        speechRecognizer.start(params);
        recording = true;
    }

    /**
     * 将pcm录音转换为wav文件
     */
    private void convertPcmToWav() {
        // Writes a new millisecond-named WAV from the PCM, passing 16000 Hz, 1 channel and 16 bits
        // as its format.
        recordedWavFile = new File(getSoundDirectory(), System.currentTimeMillis() + ".wav");
        WavConverter.convertToWav(recordedPcmFile, recordedWavFile,
                16000, 1, 16);
    }

    /**
     * 点击后， 停止录音
     */
    private void stopRecording() {
        // Clearing the flag makes recordTimer stop at its next tick.
        speechRecognizer.stop();
        recording = false;
    }

    // 录音按钮的处理。按下开始录音， 抬起停止录音
    private View.OnTouchListener recordTouchListener =
            new View.OnTouchListener() {
                // Each press records a new clip and replaces the file fields. Consuming
                // ACTION_MOVE keeps the gesture on the button, so the UP or CANCEL that stops
                // recording is delivered here.
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        recordButtonView.setImageResource(R.drawable.anim_frames);
                        ((AnimationDrawable) recordButtonView.getDrawable()).start();
                        recordTipView.setText(R.string.recog_status_start);
                        recordLengthView.setVisibility(View.VISIBLE);
                        recordLengthView.setText(getString(R.string.record_length_format, 0));
                        recordStartTime = System.currentTimeMillis();
                        handler.postDelayed(recordTimer, 1000);
                        startRecording();
                        return true;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL
                            || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        recordButtonView.setImageResource(R.drawable.ic_mic_black_48dp);
                        recordTipView.setText(R.string.record_tip);
                        recordLengthView.setVisibility(View.GONE);
                        stopRecording();
                        // Conversion runs right after stopping, so the WAV length can be shown at
                        // once.
                        convertPcmToWav();
                        voiceContainerView.setVisibility(View.VISIBLE);
                        voiceLengthView.setText(
                                getString(R.string.record_length_format,
                                        MediaUtil.getDuration(recordedWavFile.getPath()) / 1000));
                        return true;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

    /**
     * Shared by both timers and the recognizer listener; onDestroy clears everything queued on it.
     */
    private Handler handler = new Handler();
    /**
     * Shows whole seconds since the press; at 2.4 s it shows 2, and it reschedules itself every
     * second until the flag is cleared.
     */
    private Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            recordLengthView.setText(getString(R.string.record_length_format,
                    (System.currentTimeMillis() - recordStartTime) / 1000));
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Same per-second count for playback, ending once voicePlayer is null.
     */
    private Runnable playTimer = new Runnable() {
        @Override
        public void run() {
            if (voicePlayer == null) {
                return;
            }
            voiceLengthView.setText(getString(R.string.record_length_format,
                    (System.currentTimeMillis() - playStartTime) / 1000));
            handler.postDelayed(this, 1000);
        }
    };

    private boolean recording = false;
    /**
     * Puts the first final result in place of the current selection; negative selection bounds are
     * treated as 0, so the text goes to the start.
     */
    private IRecogListener recogListener = new MessageStatusRecogListener(handler) {
        @Override
        public void onAsrFinalResult(String[] results, RecogResult recogResult) {
            super.onAsrFinalResult(results, recogResult);
            if (results != null && results.length > 0) {
                int start = contentInputView.getSelectionStart();
                int end = contentInputView.getSelectionEnd();
                if (start < 0) start = 0;
                if (end < 0) end = 0;
                contentInputView.getText().replace(start, end, results[0]);
            }
        }
    };
}
