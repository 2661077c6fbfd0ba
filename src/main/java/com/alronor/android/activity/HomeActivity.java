/*
 * Bottom-tab home screen with four tabs whose page classes, routes and view ids are kept in
 * parallel arrays indexed by tab. Pages are created by reflection the first time their tab is
 * selected. After that they are hidden and shown rather than replaced, so each keeps its state.
 * The tab comes from the launch URI in onCreate and again in onNewIntent. An unknown or missing
 * route falls back to tab 0. The message tab's dot follows the stored notification count. It is
 * refreshed at startup and on each MessageDotChangeEvent.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alronor.android.R;
import com.alronor.android.api.ApiService;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.event.MessageDotChangeEvent;
import com.alronor.android.fragment.MeFragment;
import com.alronor.android.fragment.MessageFragment;
import com.alronor.android.fragment.UgcFeedFragment;
import com.alronor.android.fragment.VideoFeedFragment;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.share.ShareHelper;
import com.alronor.base.activity.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：推荐、视频、消息、我的四个标签，中间的加号发布动态。跳转协议 alronor://home/index 等选择标签
 */
public class HomeActivity extends BaseActivity {

    /**
     * 各标签的页面，还没有页面的标签不能选
     */
    private static final Class<?>[] TAB_PAGES = {UgcFeedFragment.class, VideoFeedFragment.class, MessageFragment.class, MeFragment.class};
    /**
     * Same index order as TAB_PAGES. A null entry means no route opens that tab, though it can
     * still be tapped.
     */
    private static final String[] TAB_ROUTES = {RumoIntent.Home.INDEX, null, null, RumoIntent.Home.ME};

    private static final int[] TAB_IDS = {R.id.tab_index, R.id.tab_video, R.id.tab_message, R.id.tab_me};

    /**
     * Filled in onCreate from TAB_IDS, one view per tab.
     */
    private final TextView[] tabs = new TextView[TAB_IDS.length];
    /**
     * Starts all null. selectTab fills a slot the first time that tab is chosen.
     */
    private final Fragment[] pages = new Fragment[TAB_PAGES.length];
    /**
     * -1 means no tab has been shown yet, so the first selectTab has no previous page to hide.
     */
    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            tabs[i] = findViewById(TAB_IDS[i]);
            // Every TAB_PAGES entry is non-null, so all tabs are enabled.
            tabs[i].setEnabled(TAB_PAGES[i] != null);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
        findViewById(R.id.add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, PublishActivity.class));
            }
        });
        // Picks the starting tab from the launch URI, defaulting to 0.
        selectTab(tabOf(getIntent()));
        showMessageDot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the notice check repeats each time the user comes back to the
        // screen.
        ApiService.checkNewNotice();
    }

    /**
     * 消息标签的红点：有未读通知时显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageDotChangeEvent event) {
        showMessageDot();
    }

    private void showMessageDot() {
        // Any count above zero shows the dot. Zero or less hides it.
        findViewById(R.id.message_dot).setVisibility(AppPreferences.getMessageNotifyCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to a running instance can switch tabs; if it resolves to the
        // current tab, nothing changes.
        selectTab(tabOf(intent));
    }

    private int tabOf(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String route = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
            for (int i = 0; i < TAB_ROUTES.length; i++) {
                // Entries with a null route never match, because equals(null) is false.
                if (route.equals(TAB_ROUTES[i]) && TAB_PAGES[i] != null) {
                    return i;
                }
            }
        }
        // No URI, or a route that is not listed, selects the first tab.
        return 0;
    }

    private void selectTab(int tab) {
        // Selecting the tab already shown is ignored, which also stops a page from being added
        // twice.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            // The hidden page is told it is no longer visible, alongside the hide in the
            // transaction.
            pages[currentTab].setUserVisibleHint(false);
            transaction.hide(pages[currentTab]);
            tabs[currentTab].setSelected(false);
        }
        if (pages[tab] == null) {
            try {
                // This needs a public no-argument constructor; a failure is rethrown unchecked and
                // stops startup.
                pages[tab] = (Fragment) TAB_PAGES[tab].newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // A new page is added to the container rather than replaced, so earlier pages stay
            // attached but hidden.
            transaction.add(R.id.fragment_container, pages[tab]);
        } else {
            transaction.show(pages[tab]);
            pages[tab].setUserVisibleHint(true);
        }
        // The transaction covers both the hide and the add/show, so the two tabs switch together.
        transaction.commitAllowingStateLoss();
        tabs[tab].setSelected(true);
        currentTab = tab;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ、微博的分享结果交给 ShareHelper
        ShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
