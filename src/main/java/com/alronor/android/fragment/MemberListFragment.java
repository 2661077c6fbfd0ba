package com.alronor.android.fragment;

import android.support.v4.app.Fragment;

/**
 * 团队收益页下方的成员列表（内容未随代码保留）
 */
public class MemberListFragment extends Fragment {
}
