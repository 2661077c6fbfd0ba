/*
 * Drives a comment input bar that gathers text, an anonymous flag, chosen images and one recorded
 * voice clip. The images and the voice file are then handed to a MediaUploader, whose callback
 * takes over. attachView must run first, because it binds the views and builds the emoji pager,
 * the favourite-image pager and the speech recognizer that every handler relies on. The emoji,
 * favourite-image and record panels are never open together, and opening one hides the soft
 * keyboard. showMedias redraws the chosen images in medias whenever that list changes.
 */
package com.alronor.android.input;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.FavImageBean;
import com.alronor.android.bean.MediaBean;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.KeyboardUtils;
import com.alronor.android.media.WavConverter;
import com.alronor.android.router.Navigator;
import com.alronor.android.text.EmojiPagerHelper;
import com.alronor.android.text.ImageUploadController;
import com.alronor.android.upload.MediaUploader;
import com.alronor.android.util.MediaUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论输入栏：文字、匿名、表情、收藏的图片、图片和语音，发布时先上传媒体，再交给上传回调
 */
public class InputBarManager implements ImageUploadController.UploadListener {

    /**
     * Request codes passed to the picker and checked in onActivityResult to tell image picking
     * apart from adding a favourite image.
     */
    private static final int REQUEST_IMAGES = 1;
    private static final int REQUEST_FAV_IMAGE = 2;
    /**
     * Upper limit of images per comment. It is sent to the picker and enforced when a favourite
     * image is tapped.
     */
    private static final int MAX_IMAGES = 9;

    TextView publishButtonView;
    RelativeLayout inputContainerView;
    public EditText commentInputView;
    LinearLayout inputImageContainerView;
    public LinearLayout buttonContainerView;
    LinearLayout anonymousButtonView;
    public CheckBox anonymousCheckboxView;
    FrameLayout emojiButtonView;
    RelativeLayout voiceButtonView;
    ImageView voiceDotView;
    ImageView voiceIconView;
    FrameLayout imageButtonView;
    FrameLayout starButtonView;
    FrameLayout emojiBarView;
    ViewPager emojiViewPagerView;
    LinearLayout emojiDotContainerView;
    FrameLayout favImageBarView;
    ViewPager favImageViewPagerView;
    LinearLayout favImageDotContainerView;
    FrameLayout recordBarView;
    RelativeLayout recordPreBarView;
    ImageView recordButtonView;
    TextView recordLengthView;
    TextView recordTipView;
    RelativeLayout recordFinishBarView;
    RelativeLayout voiceContentView;
    ImageView voicePlayButtonView;
    TextView voiceLengthView;
    TextView voiceStatusView;
    TextView voiceRerecordButtonView;

    private final Fragment fragment;
    private final MediaUploader uploader;
    /**
     * Bound to the looper of the constructing thread. It runs the record timer and is given to the
     * recognizer listener.
     */
    private final Handler handler = new Handler();
    /**
     * Images chosen for this comment, in display order. The uploader gets a copy, so later edits
     * do not change a list already handed over.
     */
    private final List<MediaBean> medias = new ArrayList<>();
    private ImageUploadController favImageHelper;
    private MyRecognizer speechRecognizer;
    /**
     * The raw recording written by the recognizer and its WAV conversion. A non-null
     * recordedWavFile counts as voice content when publishing.
     */
    private File recordedPcmFile;
    private File recordedWavFile;
    /**
     * Non-null only while a clip is being prepared or played. Tapping the voice content uses it as
     * a play/stop toggle.
     */
    private MediaPlayer voicePlayer;
    private boolean recording;
    private long recordStartTime;

    public InputBarManager(Fragment fragment, MediaUploader.UploadCallback uploadCallback) {
        this.fragment = fragment;
        this.uploader = new MediaUploader(fragment, uploadCallback);
    }

    /**
     * 绑定输入栏的布局
     */
    public void attachView(View view) {
        ButterKnife.bind(this, view);
        EmojiPagerHelper emojiHelper = new EmojiPagerHelper(emojiViewPagerView, emojiDotContainerView);
        emojiHelper.attachTo(commentInputView);
        emojiHelper.setup();
        favImageHelper = new ImageUploadController(fragment, favImageViewPagerView, favImageDotContainerView, this);
        favImageHelper.setupPages();
        recordButtonView.setOnTouchListener(recordTouchListener);
        // The recognizer records into a PCM file while the record button is held. Its final result
        // only updates voiceStatusView, showing the first recognised text, or a no-text message
        // when none came back.
        speechRecognizer = new MyRecognizer(fragment.getContext(), new MessageStatusRecogListener(handler) {
            @Override
            public void onAsrFinalResult(String[] results, RecogResult recogResult) {
                super.onAsrFinalResult(results, recogResult);
                voiceStatusView.setText(results != null && results.length > 0 ? results[0]
                        : fragment.getString(R.string.recog_status_no_text));
            }
        });
        showMedias();
    }

    void clickPublishButton() {
        // Publishing needs at least one of text, an image or a recorded clip; the anonymous flag
        // alone does not count.
        if (TextUtils.isEmpty(commentInputView.getText()) && medias.isEmpty() && recordedWavFile == null) {
            Toast.makeText(fragment.getContext(), R.string.toast_content_empty, Toast.LENGTH_LONG).show();
            return;
        }
        KeyboardUtils.hideKeyboard(commentInputView);
        // The uploader receives only the images and the voice file. The text and the anonymous
        // state stay in their views.
        uploader.upload(new ArrayList<>(medias), recordedWavFile);
    }

    void clickCommentInput() {
        // Closes any open panel before focusing, since a panel and the keyboard are never shown
        // together.
        hideInputBars();
        commentInputView.requestFocus();
        KeyboardUtils.showKeyboard(commentInputView);
    }

    void clickAnonymousButton() {
        anonymousCheckboxView.setChecked(!anonymousCheckboxView.isChecked());
    }

    void clickEmojiButton() {
        toggleBar(emojiBarView);
    }

    void clickStarButton() {
        toggleBar(favImageBarView);
    }

    void clickVoiceButton() {
        toggleBar(recordBarView);
        // toggleBar has already reset the mic icon through hideInputBars, so it is switched to
        // checked only when the record panel ends up visible.
        if (recordBarView.getVisibility() == View.VISIBLE) {
            voiceIconView.setImageResource(R.drawable.ic_voice_checked);
        }
    }

    void clickImageButton() {
        hideInputBars();
        KeyboardUtils.hideKeyboard(commentInputView);
        Bundle bundle = new Bundle();
        // The current selection is sent as JSON so the picker starts from it. The picker's result
        // then replaces medias entirely in onActivityResult.
        bundle.putString("extra_medias", new Gson().toJson(medias));
        bundle.putBoolean("extra_enable_video", false);
        bundle.putInt("extra_max_count", MAX_IMAGES);
        Navigator.openUriForResult(fragment, "", bundle, REQUEST_IMAGES);
    }

    void clickVoiceContent() {
        // A tap while a player exists stops and releases it instead of starting another.
        if (voicePlayer != null) {
            stopPlaying();
            return;
        }
        try {
            voicePlayer = new MediaPlayer();
            voicePlayer.setDataSource(recordedWavFile.getPath());
            voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopPlaying();
                }
            });
            // Playback starts in onPrepared once asynchronous preparation finishes. onCompletion
            // releases the player and restores the play icon.
            voicePlayer.prepareAsync();
            voicePlayButtonView.setImageResource(R.drawable.ic_pause_white_24dp);
        } catch (Exception e) {
            e.printStackTrace();
            stopPlaying();
        }
    }

    void clickVoiceRerecordButton() {
        // Removes both files and the dot, then shows the record prompt again so a new clip can be
        // made.
        deleteRecording();
        recordPreBarView.setVisibility(View.VISIBLE);
        recordFinishBarView.setVisibility(View.GONE);
    }

    /**
     * 收起表情、收藏图片和录音面板，停止播放
     */
    public void reset() {
        hideInputBars();
        stopPlaying();
    }

    /**
     * 发布成功后清空全部输入
     */
    public void clear() {
        // Resets everything a comment holds: text, anonymous flag, images, recording, open panels
        // and playback.
        clearInput();
        anonymousCheckboxView.setChecked(false);
        medias.clear();
        showMedias();
        deleteRecording();
        recordPreBarView.setVisibility(View.VISIBLE);
        recordFinishBarView.setVisibility(View.GONE);
        reset();
    }

    public void clearInput() {
        commentInputView.setText("");
    }

    /**
     * data must be non-null here. REQUEST_IMAGES replaces the whole selection with what the picker
     * returned, and a null JSON result leaves it empty. REQUEST_FAV_IMAGE is passed on to the
     * favourite-image controller.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_IMAGES) {
            List<MediaBean> picked = new Gson().fromJson(data.getStringExtra("extra_medias"),
                    new TypeToken<List<MediaBean>>() {
                    }.getType());
            medias.clear();
            if (picked != null) {
                medias.addAll(picked);
            }
            showMedias();
        } else if (requestCode == REQUEST_FAV_IMAGE) {
            favImageHelper.handleActivityResult(requestCode, data);
        }
    }

    @Override
    public void onItemClick(FavImageBean item) {
        // With 9 images already chosen, a tap only shows the limit message. Otherwise the
        // favourite's image is appended and the strip is redrawn.
        if (medias.size() >= MAX_IMAGES) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.camera_error_max, MAX_IMAGES),
                    Toast.LENGTH_LONG).show();
            return;
        }
        medias.add(new MediaBean("image", item.image));
        showMedias();
    }

    @Override
    public void onAddClick() {
        // Adding a favourite opens the picker for one image with nothing preselected; the result
        // comes back under REQUEST_FAV_IMAGE.
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_enable_video", false);
        bundle.putInt("extra_max_count", 1);
        bundle.putString("extra_medias", new Gson().toJson(new ArrayList<MediaBean>()));
        Navigator.openUriForResult(fragment, "", bundle, REQUEST_FAV_IMAGE);
    }

    /**
     * 已选的图片显示在输入框下方，点击去掉
     */
    private void showMedias() {
        inputImageContainerView.removeAllViews();
        inputImageContainerView.setVisibility(medias.isEmpty() ? View.GONE : View.VISIBLE);
        // Thumbnails are 56 dp squares converted to pixels, with a right margin of one eighth. At
        // density 3.0 that gives 168 px with a 21 px gap.
        int size = (int) (56 * fragment.getResources().getDisplayMetrics().density);
        // A tap on a thumbnail removes that item from medias and redraws the whole strip. The loop
        // walks a copy of the list.
        for (final MediaBean media : new ArrayList<>(medias)) {
            ImageView imageView = new ImageView(fragment.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A media carrying favImage shows that image's imageUrl; otherwise it shows its path.
            ImageLoader.loadImage(fragment.getContext(), media.favImage != null ? media.favImage.imageUrl : media.path, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    medias.remove(media);
                    showMedias();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 8;
            inputImageContainerView.addView(imageView, params);
        }
    }

    private void toggleBar(View bar) {
        // Visibility is read before every bar is hidden. Tapping an open panel closes it and
        // brings the keyboard back. Tapping a closed panel opens only that panel and hides the
        // keyboard.
        boolean shown = bar.getVisibility() == View.VISIBLE;
        hideInputBars();
        if (shown) {
            commentInputView.requestFocus();
            KeyboardUtils.showKeyboard(commentInputView);
        } else {
            bar.setVisibility(View.VISIBLE);
            commentInputView.clearFocus();
            KeyboardUtils.hideKeyboard(commentInputView);
        }
    }

    private void hideInputBars() {
        emojiBarView.setVisibility(View.GONE);
        favImageBarView.setVisibility(View.GONE);
        recordBarView.setVisibility(View.GONE);
        voiceIconView.setImageResource(R.drawable.ic_mic_black_24dp);
    }

    private void stopPlaying() {
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        voicePlayButtonView.setImageResource(R.drawable.ic_play_arrow_white_24dp);
    }

    private void deleteRecording() {
        stopPlaying();
        if (recordedPcmFile != null) {
            // Deletes the files from the cache's sound directory and forgets them, so publishing
            // no longer counts a voice clip.
            recordedPcmFile.delete();
            recordedPcmFile = null;
        }
        if (recordedWavFile != null) {
            recordedWavFile.delete();
            recordedWavFile = null;
        }
        voiceDotView.setVisibility(View.GONE);
    }

    private File getSoundDirectory() {
        File sound = new File(fragment.getContext().getCacheDir(), "sound");
        sound.mkdirs();
        return sound;
    }

    private final Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            // Ticks once a second while recording and shows whole elapsed seconds. Once recording
            // is false, the next tick posts nothing, which ends the loop.
            if (recording) {
                recordLengthView.setText(fragment.getString(R.string.record_length_format,
                        (System.currentTimeMillis() - recordStartTime) / 1000));
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 按住录音，松开结束；录好的语音转成 wav 等待发布
     */
    private final View.OnTouchListener recordTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                recordButtonView.setImageResource(R.drawable.anim_frames);
                ((AnimationDrawable) recordButtonView.getDrawable()).start();
                recordTipView.setText(R.string.recog_status_start);
                recordLengthView.setVisibility(View.VISIBLE);
                recordLengthView.setText(fragment.getString(R.string.record_length_format, 0));
                recordStartTime = System.currentTimeMillis();
                // The PCM file is named after the press time in milliseconds, and the recognizer
                // is told to write its audio there.
                recordedPcmFile = new File(getSoundDirectory(), recordStartTime + ".pcm");
                Map<String, Object> params = new HashMap<>();
                params.put("accept-audio-data", true);
                params.put("outfile", recordedPcmFile.getPath());
                params.put("accept-audio-volume", false);
                speechRecognizer.start(params);
                recording = true;
                // The first tick comes one second after the press, when the label changes from 0
                // to 1.
                handler.postDelayed(recordTimer, 1000);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                recordButtonView.setImageResource(R.drawable.ic_mic_black_48dp);
                recordTipView.setText(R.string.long_press_start);
                recordLengthView.setVisibility(View.GONE);
                speechRecognizer.stop();
                recording = false;
                // The recognizer is stopped before the PCM file is converted. The WAV duration,
                // read back in milliseconds, is shown in whole seconds, so 2500 ms shows as 2.
                recordedWavFile = new File(getSoundDirectory(), System.currentTimeMillis() + ".wav");
                WavConverter.convertToWav(recordedPcmFile, recordedWavFile, 16000, 1, 16);
                voiceLengthView.setText(fragment.getString(R.string.record_length_format,
                        MediaUtil.getDuration(recordedWavFile.getPath()) / 1000));
                recordPreBarView.setVisibility(View.GONE);
                recordFinishBarView.setVisibility(View.VISIBLE);
                // The dot stays visible until deleteRecording clears the clip.
                voiceDotView.setVisibility(View.VISIBLE);
                return true;
            }
            // Move events are consumed during the hold; any other action returns false.
            return event.getAction() == MotionEvent.ACTION_MOVE;
        }
    };
}
