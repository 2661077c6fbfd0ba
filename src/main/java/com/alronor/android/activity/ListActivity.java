/*
 * List screen that chooses its title and fragment from the data URI path. The follow, fans and
 * invitee routes all use PersonListFragment and differ only by an EXTRA_TYPE value written into
 * the intent. The intent extras, including that value, then become the fragment's arguments. Share
 * results from QQ and Weibo are forwarded to ShareHelper.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.fragment.CashoutRecordListFragment;
import com.alronor.android.fragment.DetailsListFragment;
import com.alronor.android.fragment.MyLikedFragment;
import com.alronor.android.fragment.MyTaskFragment;
import com.alronor.android.fragment.PersonListFragment;
import com.alronor.android.share.ShareHelper;
import com.alronor.base.activity.ToolbarActivity;

/**
 * 列表页面，按跳转协议 alronor://list/... 选择页面
 */
public class ListActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        showFragment(getIntent());
    }

    private void showFragment(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        Fragment fragment = null;
        // A branch matches when the path is a suffix of the route constant; the first matching
        // branch, top to bottom, wins.
        if (RumoIntent.List.MYTASKLIST.endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.title_my_task);
            fragment = new MyTaskFragment();
        } else if ("alronor://list/cashout_record".endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.title_cashout_record);
            fragment = new CashoutRecordListFragment();
        } else if (RumoIntent.List.DETAILS.endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.title_details);
            fragment = new DetailsListFragment();
        } else if ("alronor://list/follow".endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.my_follow);
            intent.putExtra(RumoIntent.EXTRA_TYPE, "follow");
            fragment = new PersonListFragment();
        } else if ("alronor://list/fans".endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.my_follower);
            intent.putExtra(RumoIntent.EXTRA_TYPE, "fans");
            fragment = new PersonListFragment();
        } else if ("alronor://list/invitee".endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.title_my_invited);
            intent.putExtra(RumoIntent.EXTRA_TYPE, "invitee");
            fragment = new PersonListFragment();
        } else if ("alronor://list/liked".endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.title_my_liked);
            fragment = new MyLikedFragment();
        }

        // When no path matches, only the back-arrow toolbar is shown, with no title.
        if (fragment != null) {
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ、微博的分享结果交给 ShareHelper
        ShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
