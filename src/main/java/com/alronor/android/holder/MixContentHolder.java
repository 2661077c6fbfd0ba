/*
 * Renders a body made of text, at most one audio clip, and a grid of images and videos. Separators
 * appear only between visible sections. bindContent first sets the visibility of text, voice and
 * grid, then derives both separators from those results, so that order must hold. Audio is a
 * play/stop toggle on a lazily created MediaPlayer. While playing, progressTicker updates the
 * elapsed-seconds label once a second through handler. releasePlayer stops and frees the player.
 */
package com.alronor.android.holder;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alronor.android.R;
import com.alronor.android.bean.AudioMetaBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.bean.VideoMetaBean;
import com.alronor.android.adapter.MediaMetaGridAdapter;
import com.alronor.android.text.ImageSpanHelper;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.media.DurationFormatter;
import com.alronor.android.view.NineGridView;
import com.alronor.android.view.text.CollapsibleTextView;

import java.util.List;

/**
 * 混合内容组图
 * 
 */
public class MixContentHolder {
	public CollapsibleTextView content;
	public View seperator1;
	public RelativeLayout voiceContent;
	public ImageView voicePlayButton;
	public TextView voiceLength;
	public ImageView voiceStatus;
	public View seperator2;
	public NineGridView mediaGridContainer;
	public View rootView;
	/**
	 * Null when idle and non-null from a play tap until stop, completion or release; toggleVoice
	 * reads this as the play state.
	 */
	private MediaPlayer mediaPlayer;
	// 播放开始时间
	private long startTime;
	// 播放持续时间
	private int duration;
	/**
	 * Bound to the looper of the thread that constructs the holder; progressTicker runs there and
	 * updates views.
	 */
	private Handler handler = new Handler();
	/**
	 * Returns without rescheduling once mediaPlayer is null, which ends the loop after stop,
	 * completion or release. Otherwise it shows the whole seconds since startTime, capped at
	 * duration. For example, 3500 ms elapsed with duration 5 shows 3, and 6200 ms elapsed with
	 * duration 4 shows 4.
	 */
	private Runnable progressTicker = new Runnable() {
		@Override
		public void run() {
			if (mediaPlayer == null) {
				return;
			}

			int current = (int) (System.currentTimeMillis() - startTime) / 1000;
			if (current >= duration) {
				current = duration;
			}
			voiceLength.setText(rootView.getContext().getString(R.string.record_length_format, current));
			// re-run after one second
			handler.postDelayed(this, 1000);
		}
	};

	public MixContentHolder(View itemView, boolean showFirstMedia) {
		this.rootView = itemView;
		ButterKnife.bind(this, itemView);
		// The flag is passed straight to the grid; both callers here pass false.
		mediaGridContainer.setShowFirstMedia(showFirstMedia);
	}

	/**
	 * Each section is handled on its own, and null or empty input hides it. contentClickListener
	 * is attached to the text only when there is text.
	 */
	public void bindContent(String mainContent, final List<AudioMetaBean> audioUrls, List<ImageMetaBean> images, List<VideoMetaBean> videos, String orderInfo, View.OnClickListener contentClickListener) {
		//内容
		if (!TextUtils.isEmpty(mainContent)) {
			content.setVisibility(View.VISIBLE);
			// ImageSpanHelper turns the raw text into a spannable before the collapsible view
			// takes it as its full string.
			SpannableString spanContent = ImageSpanHelper.toSpannable(content.getContext(), mainContent);
			content.setFullString(spanContent);
			content.setOnClickListener(contentClickListener);
		} else {
			content.setVisibility(View.GONE);
		}
		//声音,只取第一段
		if (audioUrls != null && audioUrls.size() > 0 && !TextUtils.isEmpty(audioUrls.get(0).audioUrl)) {
			// Only the first clip is used, and only when its URL is non-empty. Until playback
			// starts, the label shows the clip's full length in seconds.
			final AudioMetaBean audio = audioUrls.get(0);
			voiceContent.setVisibility(View.VISIBLE);
			voicePlayButton.setImageResource(R.drawable.ic_play_small);
			voiceLength.setText(rootView.getContext().getString(R.string.record_length_format, DurationFormatter.toSeconds(audio.duration)));
			// The listener captures this bind's audio, so after a rebind a tap plays the new clip.
			voiceContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggleVoice(audio);
				}
			});
		} else {
			voiceContent.setVisibility(View.GONE);
		}

		//视频或者图片
		if ((images == null || images.size() <= 0) && (videos == null || videos.size() <= 0)) {
			mediaGridContainer.setVisibility(View.GONE);
		} else {
			// Images and videos are merged into one list ordered by orderInfo. The grid adapter is
			// created on the first bind and reused afterwards, with only its media list replaced.
			// requestLayout makes the grid re-measure for the new item count.
			mediaGridContainer.setVisibility(View.VISIBLE);
			List<MediaMetaBean> mediaMetas = CommentBuilder.mergeMedia(images, videos, orderInfo);
			MediaMetaGridAdapter mediaAdapter = (MediaMetaGridAdapter) mediaGridContainer.getAdapter();
			if (mediaAdapter == null) {
				mediaAdapter = new MediaMetaGridAdapter();
				mediaGridContainer.setAdapter(mediaAdapter);
			}
			mediaAdapter.setMedias(mediaMetas);
			mediaGridContainer.requestLayout();
		}

		// The first separator needs visible text followed by a visible voice or grid section. For
		// example, text and grid without voice show seperator1 and hide seperator2.
		if (content.getVisibility() == View.VISIBLE && (voiceContent.getVisibility() == View.VISIBLE || mediaGridContainer.getVisibility() == View.VISIBLE)) {
			seperator1.setVisibility(View.VISIBLE);
		} else {
			seperator1.setVisibility(View.GONE);
		}
		// The second separator sits between voice and grid, so both must be visible.
		if (voiceContent.getVisibility() == View.VISIBLE && mediaGridContainer.getVisibility() == View.VISIBLE) {
			seperator2.setVisibility(View.VISIBLE);
		} else {
			seperator2.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing when idle. Afterwards mediaPlayer is null, which also stops progressTicker on
	 * its next run.
	 */
	public void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * A tap while playing stops and frees the player and restores the play icon and full length. A
	 * tap while idle creates the player and prepares it asynchronously, starting playback in
	 * onPrepared. It switches the UI to pause and 0 immediately, and starts the ticker. On
	 * completion the UI is reset and the player freed.
	 */
	private void toggleVoice(final AudioMetaBean audio) {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			voicePlayButton.setImageResource(R.drawable.ic_play_small);
			voiceLength.setText(rootView.getContext().getString(R.string.record_length_format, DurationFormatter.toSeconds(audio.duration)));
		} else {
			try {
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(audio.audioUrl);
				// prepareAsync returns at once; audio begins only when onPrepared fires.
				mediaPlayer.prepareAsync();
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						voicePlayButton.setImageResource(R.drawable.ic_play_small);
						voiceLength.setText(rootView.getContext().getString(R.string.record_length_format, DurationFormatter.toSeconds(audio.duration)));
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
				});
				voicePlayButton.setImageResource(R.drawable.ic_pause_small);
				voiceLength.setText(rootView.getContext().getString(R.string.record_length_format, 0));
				// The timer counts from the tap, so time spent preparing is included in the
				// elapsed seconds.
				startTime = System.currentTimeMillis();
				duration = DurationFormatter.toSeconds(audio.duration);
				handler.postDelayed(progressTicker, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
