/*
 * Fragment that shows the create-profile layout and exposes its progress bar through a
 * ButterKnife-bound field.
 */
package com.alronor.android.fragment;

import android.widget.ProgressBar;

import butterknife.BindView;

import com.alronor.android.R;
import com.alronor.base.fragment.BaseFragment;

public class CreateProfileFragment extends BaseFragment {
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_profile;
    }
}
