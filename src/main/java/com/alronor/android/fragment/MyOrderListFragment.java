package com.alronor.android.fragment;

import android.support.v4.app.Fragment;

/**
 * 交易页与火苗行情页下方的我的挂单列表（内容未随代码保留）
 */
public class MyOrderListFragment extends Fragment {
}
