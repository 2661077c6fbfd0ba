package com.alronor.android.fragment;

import android.support.v4.app.Fragment;

/**
 * 收益规则页（内容未随代码保留）；由 alronor://revenue/rule 打开
 */
public class RevenueRuleFragment extends Fragment {
}
