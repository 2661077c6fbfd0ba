/*
 * Shows a swipeable full-screen gallery of images and videos whose list, start page and per-page
 * source positions arrive as fragment arguments: JSON for the media list and packed ViewPosition
 * strings for the positions. MediaPagerAdapter builds and caches one page layout per index, picks
 * how each image is loaded from its size, sets up looping video, and animates the starting page in
 * from its recorded position. Back, or a tap on an image, animates the current page back to its
 * position, and PageHolder's listener finishes the activity when that exit reaches zero. The black
 * background fades in and out alongside, and a favorite button toggles the image in FavImageStore.
 */
package com.alronor.android.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.context.AppContextHolder;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.animation.ViewPosition;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.Action;
import com.alronor.android.R;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.image.LongImageLoader;
import com.alronor.android.image.ProgressImageLoader;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.ScreenUtils;
import com.alronor.android.text.FavImageStore;
import com.alronor.android.view.MyJzvdStd;
import com.alronor.base.fragment.BaseFragment;
import lib.base.res.util.ViewInflater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenMediaFragment extends BaseFragment {

    /**
     * Parsed from the extra_medias argument in onViewCreated. The adapter keeps its own copy,
     * while this reference serves the indicator count and the type checks on back and on the
     * initial video.
     */
    private List<MediaMetaBean> medias;

    private MediaPagerAdapter adapter;

    /**
     * Index-aligned with medias, so entry i is where page i animates in from and back to. It may
     * be shorter than medias or empty, and pages without an entry get no enter or exit animation.
     */
    private List<ViewPosition> positions = new ArrayList<>();

    /**
     * Page that should play the animated entrance. It starts as extra_index and is reset to -1
     * once that page has been instantiated, so a later rebuild of the same page does not animate
     * again.
     */
    private int pendingIndex = -1;

    ViewPager viewPager;

    TextView indicator;

    /**
     * A missing extra_positions argument leaves positions empty. That turns off every position
     * animation and makes back finish the activity directly.
     */
    private void loadPositions() {
        List<String> positionList = getStringListArg("extra_positions");
        if (positionList == null) {
            return;
        }
        for (String json : positionList) {
            positions.add(ViewPosition.unpack(json));
        }
    }

    /**
     * Calls Jzvd.releaseAllVideos() only when the starting page is a video. A null list or an
     * out-of-range index does nothing.
     */
    private void stopInitialVideo() {
        if (medias != null
                && pendingIndex >= 0
                && pendingIndex < medias.size()) {
            if (TextUtils.equals(medias.get(pendingIndex).type,
                    "video")) {
                Jzvd.releaseAllVideos();
            }
        }
    }

    /**
     * Always returns true. It either starts an exit animation and lets PageHolder.positionListener
     * finish the activity when it ends, or finishes at once. Example: current item 1, with an
     * entry in positions and a visible photo view, animates to positions.get(1) and fades the
     * background. A long image shown in the subsampling view has its photo view GONE and is not a
     * video, so it finishes immediately.
     */
    @Override
    public boolean isBackPressBlocked() {
        // Stops any playing video first, so playback does not continue while the page animates out
        // or the activity closes.
        Jzvd.releaseAllVideos();
        int index = viewPager.getCurrentItem();
        if (index >= 0
                && index < positions.size()) {
            ViewPosition position = positions.get(index);
            // The cached layout is absent if the page was never instantiated; in that case the
            // code falls through to an immediate finish.
            FrameLayout pageLayout = adapter.getPageLayout(index);
            if (pageLayout != null) {
                GestureImageView imageView = pageLayout.findViewById(R.id.full_photo_view);
                if (imageView.getVisibility() == View.VISIBLE) {
                    imageView.getPositionAnimator().update(position);
                    imageView.getPositionAnimator().exit(true);
                    animateBackground(255, 0);
                    return true;
                } else {
                    // The video branch animates only the thumbnail and does not fade the
                    // background.
                    if (medias != null
                            && index < medias.size()
                            && TextUtils.equals(medias.get(index).type,
                            "video")) {
                        MyJzvdStd video = pageLayout.findViewById(R.id.full_video_view);
                        // The bars and the start button are hidden before the thumbnail animates out.
                        video.bottomContainer.setVisibility(View.GONE);
                        video.topContainer.setVisibility(View.GONE);
                        video.startButton.setVisibility(View.GONE);
                        GestureImageView gestureView = (GestureImageView) video.thumbImageView;
                        gestureView.getPositionAnimator().update(position);
                        gestureView.getPositionAnimator().exit(true);
                        return true;
                    }
                }
            }
        }
        // Reached when there is no layout, no position or no view to animate. The fade starts,
        // then the activity finishes with overridePendingTransition(0, 0), so no window animation
        // plays.
        animateBackground(255, 0);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        return true;
    }

    /**
     * Lets an on-screen back button share the same path as system back.
     */
    void clickBackButton() {
        isBackPressBlocked();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with goOnPlayOnResume below, so video playback follows the fragment's pause and
        // resume.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_screen_media;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        String mediasJson = getStringArg("extra_medias");
        Gson gson = new Gson();
        // The TypeToken keeps the generic List<MediaMetaBean> type that Gson needs to build bean
        // objects rather than plain maps.
        medias = gson.fromJson(mediasJson, new TypeToken<List<MediaMetaBean>>() {
        }.getType());
        // Positions are loaded before the adapter exists, so they are in place when the pager
        // instantiates its first pages.
        loadPositions();

        adapter = new MediaPagerAdapter(medias);
        // pendingIndex is set before setAdapter because instantiateItem compares each position
        // against it to choose the animated entrance.
        pendingIndex = getIntArg("extra_index");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pendingIndex);
        // With a single item the indicator is never written. Example: extra_index 2 with five
        // items shows 3 / 5.
        if (medias.size() >= 2) {
            updateIndicator(pendingIndex);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                if (medias.size() >= 2) {
                    updateIndicator(position);
                }
                // Jzvd.goOnPlayOnPause() runs before the newly selected page is asked to play.
                Jzvd.goOnPlayOnPause();
                // Starts the new page's video only if its layout already exists; otherwise
                // instantiateItem starts it when it builds the current item.
                adapter.playVideoAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        stopInitialVideo();
        // Fades the black background in from transparent while the starting page animates in.
        animateBackground(0, 255);
    }

    private void updateIndicator(int index) {
        indicator.setText((index + 1) + " / " + medias.size());
    }

    /**
     * Animates the background alpha from startValue to endValue over one second with deceleration,
     * keeping the colour black. Each frame turns the value into two hex digits and builds
     * #AARRGGBB: 10 becomes a, padded to 0a, giving #0a000000.
     */
    private void animateBackground(int startValue, int endValue) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String hexString = Integer.toHexString((Integer) animation.getAnimatedValue());
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                // getView() is read on every frame because the animation can outlive the view;
                // once the view is gone the frames do nothing.
                View view = getView();
                if (view != null) {
                    view.setBackgroundColor(Color.parseColor("#" + hexString
                            + "000000"));
                }
            }
        });
        animator.start();
    }

    /**
     * Used for images over the size limit. It fills the subsampling view through LongImageLoader
     * at high Glide priority, handing it the page's overlay view.
     */
    private void loadHighPriorityImage(ImageMetaBean bean,
                                       SubsamplingScaleImageView imageView,
                                       final View loading) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH);
        LongImageLoader imageLoader = new LongImageLoader(imageView, loading);
        imageLoader.loadImage(bean, options);
    }

    /**
     * Views of one page, stored as that page's layout tag, so a reused layout gives back the same
     * holder and listener.
     */
    class PageHolder {
        public GestureImageView imageView;

        public SubsamplingScaleImageView subsamplingView;

        public ProgressBar progressBar;

        public View overlayView;

        public MyJzvdStd videoView;

        public FrameLayout favoriteButton;

        /**
         * Shared by the photo view's animator and the video thumbnail's animator. Position 0 with
         * isLeaving true means an exit animation has finished: the view's clicks and bounds are
         * turned off, its animator state is reset, and the activity finishes without a window
         * transition. Any other update leaves the photo visible and the video untouched.
         */
        public ViewPositionAnimator.PositionUpdateListener positionListener = new ViewPositionAnimator.PositionUpdateListener() {
            @Override
            public void onPositionUpdate(float position, boolean isLeaving) {
                final int visibility = imageView.getVisibility();
                // The photo branch is checked first, so on a video page, where the photo view is
                // GONE, the call drops into the video branch.
                if (visibility == View.VISIBLE) {
                    boolean willHide = position == 0.0f && isLeaving;
                    imageView.setVisibility(willHide ? View.INVISIBLE : View.VISIBLE);
                    if (willHide) {
                        imageView.setOnClickListener(null);
                        imageView.getController().getSettings().disableBounds();
                        imageView.getPositionAnimator().setState(0f, false, false);

                        // getActivity() can be null if the fragment was detached before the
                        // animation ended.
                        if (getActivity() != null) {
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, 0);
                        }
                    }
                } else if (videoView.getVisibility() == View.VISIBLE) {
                    boolean willHide = position == 0.0f && isLeaving;
                    if (willHide) {
                        GestureImageView gestureView = (GestureImageView) videoView.thumbImageView;
                        gestureView.setOnClickListener(null);
                        gestureView.getController().getSettings().disableBounds();
                        gestureView.getPositionAnimator().setState(0f, false, false);

                        if (getActivity() != null) {
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, 0);
                        }
                    }
                }
            }
        };

        private PageHolder() {
        }
    }

    /**
     * Keeps its own copy of the media list, so a null list gives zero pages. It caches every
     * layout it builds, keyed by index, for reuse.
     */
    class MediaPagerAdapter extends PagerAdapter {

        private List<MediaMetaBean> medias = new ArrayList<>();

        /**
         * Entries are never removed, not even in destroyItem, so a page scrolled away and back
         * reuses its layout and holder instead of inflating again.
         */
        private Map<Integer, FrameLayout> layouts
                = new HashMap<>();

        public MediaPagerAdapter(List<MediaMetaBean> medias) {
            if (medias != null) {
                this.medias.addAll(medias);
            }
        }

        /**
         * Returns null for pages never instantiated. A returned layout may currently be detached
         * from the pager.
         */
        public FrameLayout getPageLayout(int position) {
            if (layouts.containsKey(position)) {
                return layouts.get(position);
            }
            return null;
        }

        /**
         * Does nothing for out-of-range positions, non-video items, or pages whose layout has not
         * been built yet.
         */
        public void playVideoAt(int position) {
            if (position >= 0
                    && position < medias.size()) {
                MediaMetaBean mediaMetaBean = medias.get(position);
                if (TextUtils.equals(mediaMetaBean.type, "video")
                        && mediaMetaBean.videoBean != null) {
                    if (layouts.containsKey(position)) {
                        FrameLayout layout = layouts.get(position);
                        PageHolder holder = (PageHolder) layout.getTag();
                        holder.videoView.startVideo();
                    }
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the map keeps it for the next instantiateItem.
            if (layouts.containsKey(position)) {
                container.removeView(layouts.get(position));
            }
        }

        @Override
        public int getCount() {
            return medias.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the layout itself as the page key, so an identity comparison
            // is enough.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MediaMetaBean media = medias.get(position);
            FrameLayout layout;
            PageHolder holder;

            // A reused layout skips the setup below, so positionListener is registered on each
            // animator only once, when the layout is first inflated.
            if (layouts.containsKey(position)) {
                layout = layouts.get(position);
                holder = (PageHolder) layout.getTag();
            } else {
                layout = (FrameLayout) ViewInflater.inflate(
                        container,
                        R.layout.layout_full_screen_media);
                holder = new PageHolder();
                layout.setTag(holder);

                holder.imageView = layout.findViewById(R.id.full_photo_view);
                holder.subsamplingView = layout.findViewById(R.id.full_long_photo_view);
                holder.progressBar = layout.findViewById(R.id.image_progress_bar);
                holder.overlayView = layout.findViewById(R.id.big_loading_view);
                holder.videoView = layout.findViewById(R.id.full_video_view);
                holder.favoriteButton = layout.findViewById(R.id.favorite_button);

                holder.progressBar.setProgress(0);
                // The same holder listener watches both animators; which one matters is decided by
                // visibility inside the listener.
                holder.imageView.getPositionAnimator().addPositionUpdateListener(holder.positionListener);
                GestureImageView gestureView = (GestureImageView) holder.videoView.thumbImageView;
                gestureView.getPositionAnimator().addPositionUpdateListener(holder.positionListener);

                layouts.put(position, layout);
            }

            if (TextUtils.equals(media.type, "image")
                    && media.imageBean != null) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.overlayView.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                holder.favoriteButton.setVisibility(View.VISIBLE);

                // Tapping anywhere on an image page closes it the same way as back.
                View.OnClickListener clickListener =  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isBackPressBlocked();
                        animateBackground(255, 0);
                    }
                };
                layout.setOnClickListener(clickListener);
                holder.imageView.setOnClickListener(clickListener);
                holder.subsamplingView.setOnClickListener(clickListener);

                // 超过此大小直接加载高优先级的超长图
                if (media.imageBean.width > 6000
                        || media.imageBean.height > 6000) {
                    // Example: a 1080 x 7000 image exceeds 6000 in height, so the photo view is
                    // hidden and the subsampling view shows the image. Because the photo view is
                    // hidden, the page also skips the enter animation below.
                    holder.imageView.setVisibility(View.GONE);
                    holder.subsamplingView.setVisibility(View.VISIBLE);
                    loadHighPriorityImage(media.imageBean,
                            holder.subsamplingView, holder.overlayView);
                } else {
                    // Taller than the screen but narrower, e.g. 720 x 3000 on a 1080 x 1920
                    // screen. The photo view is set to fill the viewport with Fit.OUTSIDE and top
                    // gravity, so the image is shown from its top edge.
                    if (media.imageBean.height
                            > ScreenUtils.getScreenHeight(getContext())
                            && media.imageBean.height < 6000
                            && media.imageBean.width < ScreenUtils.getScreenWidth(getContext())) {
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.subsamplingView.setVisibility(View.GONE);

                        holder.imageView.getController().getSettings().setFillViewport(true);
                        holder.imageView.getController().getSettings().setGravity(Gravity.TOP);
                        holder.imageView.getController().getSettings().setFitMethod(Settings.Fit.OUTSIDE);

                        RequestOptions options = new RequestOptions()
                                .priority(Priority.HIGH);
                        ProgressImageLoader loader = new ProgressImageLoader(
                                holder.imageView, holder.progressBar);
                        loader.loadImage(media.imageBean.imageUrl, options);
                    } else {
                        // All remaining images load into the photo view without changing its
                        // gesture settings, with the progress bar tracking the load.
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.subsamplingView.setVisibility(View.GONE);

                        RequestOptions options = new RequestOptions()
                                .priority(Priority.HIGH);
                        ProgressImageLoader loader = new ProgressImageLoader(
                                holder.imageView, holder.progressBar);
                        loader.loadImage(media.imageBean.imageUrl, options);
                    }
                }

                // The selected state is read from FavImageStore each time the page is built, so it
                // reflects changes made while the page was off screen.
                holder.favoriteButton.setSelected(FavImageStore.isFavorite(media.imageBean));
                holder.favoriteButton.setOnClickListener(
                        new FavoriteToggleListener(this, media, holder));

                // Only a visible photo view with a known position animates in. The starting page
                // calls enter with animation on and clears pendingIndex. Every other page enters
                // without animation, which puts it in its opened state so back can still animate
                // it out.
                if (position >= 0
                        && position < positions.size()
                        && holder.imageView.getVisibility() == View.VISIBLE) {
                    ViewPosition position1 = positions.get(position);
                    if (pendingIndex == position) {
                        holder.imageView.getPositionAnimator().enter(position1,
                                (pendingIndex == position));
                        pendingIndex = -1;
                    } else {
                        holder.imageView.getPositionAnimator().enter(position1,
                                false);
                    }
                }
            } else if (TextUtils.equals(media.type, "video")
                    && media.videoBean != null) {
                holder.imageView.setVisibility(View.GONE);
                holder.subsamplingView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.overlayView.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.VISIBLE);
                holder.favoriteButton.setVisibility(View.GONE);
                layout.setOnClickListener(null);

                JZDataSource dataSource = new JZDataSource(media.videoBean.videoUrl, "");
                // Looping keeps the clip repeating while the page is shown.
                dataSource.looping = true;

                ImageLoader.loadImage(getContext(), media.videoBean.coverUrl, holder.videoView.thumbImageView);
                holder.videoView.setUp(dataSource, Jzvd.SCREEN_NORMAL);

                // Only the current page starts playing here; pages built ahead of time wait for
                // playVideoAt when they are selected.
                if (position == viewPager.getCurrentItem()) {
                    holder.videoView.startVideo();
                }

                // The thumbnail, not the video, runs the enter animation, following the same
                // start-page rule as images but without a visibility check.
                if (position >= 0
                        && position < positions.size()) {
                    ViewPosition position1 = positions.get(position);
                    if (pendingIndex == position) {
                        ((GestureImageView) holder.videoView.thumbImageView)
                                .getPositionAnimator().enter(position1,
                                (pendingIndex == position));
                        pendingIndex = -1;
                    } else {
                        ((GestureImageView) holder.videoView.thumbImageView)
                                .getPositionAnimator().enter(position1,
                                false);
                    }
                }
            }

            // Each call adds the layout, cached or new, back to the container and returns it as
            // the key for isViewFromObject.
            container.addView(layout);
            return layout;
        }
    }

    /**
     * Reads the favorite state from FavImageStore at click time rather than from the button, then
     * adds or removes the image and leaves the button update to the callback.
     */
    class FavoriteToggleListener implements View.OnClickListener {
        final MediaMetaBean bean;

        final ScreenMediaFragment.PageHolder holder;

        FavoriteToggleListener(ScreenMediaFragment.MediaPagerAdapter adapter,
                               MediaMetaBean bean,
                               ScreenMediaFragment.PageHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (FavImageStore.isFavorite(bean.imageBean)) {
                FavImageStore.removeFavorite(bean.imageBean,
                        new UnfavoriteCallback(this));
            } else {
                FavImageStore.addFavImage(bean.imageBean,
                        new FavoriteCallback(this));
            }
        }
    }

    /**
     * Passed to addFavImage. When run, it marks the button selected and shows a toast through the
     * application context rather than the fragment's.
     */
    class FavoriteCallback implements Action {
        final FavoriteToggleListener listener;

        FavoriteCallback(FavoriteToggleListener listener) {
            this.listener = listener;
        }

        @Override
        public void call() {
            listener.holder.favoriteButton.setSelected(true);
            Toast.makeText(AppContextHolder.getAppContext(),
                    R.string.favorite_success, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passed to removeFavorite. When run, it clears the button's selected state and shows the
     * cancel message.
     */
    class UnfavoriteCallback implements Action {
        final FavoriteToggleListener listener;

        UnfavoriteCallback(FavoriteToggleListener listener) {
            this.listener = listener;
        }

        @Override
        public void call() {
            listener.holder.favoriteButton.setSelected(false);
            Toast.makeText(AppContextHolder.getAppContext(),
                    R.string.favorite_cancel_success, Toast.LENGTH_LONG).show();
        }
    }
}
