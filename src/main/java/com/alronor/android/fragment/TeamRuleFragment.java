package com.alronor.android.fragment;

import android.support.v4.app.Fragment;

/**
 * 团队规则页（内容未随代码保留）；由 alronor://team/rule 打开
 */
public class TeamRuleFragment extends Fragment {
}
