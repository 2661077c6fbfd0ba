package com.alronor.android.fragment;

import android.support.v4.app.Fragment;

/**
 * 我的收益页下方的收益列表（内容未随代码保留）
 */
public class RevenueListFragment extends Fragment {
}
