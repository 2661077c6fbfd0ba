/*
 * Shows the current user's profile and lets each row change one property. The nickname, career,
 * industry, tag and avatar rows open another screen through Navigator with request code 1, and an
 * OK result from there triggers ApiService.fetchUserInfo. The emotion, education and income rows
 * open an option picker, and birthday opens a date picker. Each selection goes to updateProfile as
 * a single POST parameter and, on success, also triggers a fetch. Updated profiles arrive as
 * UserProfileBean events on the main thread, which replace profile and redraw the rows through
 * showUser.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.UserBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.router.Navigator;
import com.alronor.android.util.TimeUtil;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资料修改
 */

public class ModifyProfileFragment extends BaseFragment {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.career)
    TextView career;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.emotion)
    TextView emotion;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.industry)
    TextView industry;

    /**
     * Profile being edited. It is taken from the fragment argument in onViewCreated and replaced
     * by each event, and every click handler reads it or its user.
     */
    private UserProfileBean profile;

    /**
     * Passes the whole profile rather than just its user, and adds a source tag. Request code 1
     * routes the result to the refetch in onActivityResult.
     */
    @OnClick
    void clickAvatar() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_user_profile", profile);
        bundle.putString("extra_source", "modify");
        Navigator.openUriForResult(this, "alronor://setting/modify_avatar", bundle, 1);
    }

    @OnClick
    void clickNick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_user", profile.user);
        // Nickname, career and industry share one property editor screen, which learns which field
        // to edit from the extra_type string.
        bundle.putString("extra_type", "nickname");
        Navigator.openUriForResult(this, "alronor://setting/modify_property", bundle, 1);
    }

    @OnClick
    void clickCareer() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_user", profile.user);
        bundle.putString("extra_type", "career");
        Navigator.openUriForResult(this, "alronor://setting/modify_property", bundle, 1);
    }

    @OnClick
    void clickEmotion() {
        // The picker reports the chosen row as i, and emotionValues maps it to the value sent to
        // the server, e.g. row 2 sends "2". The other two indices are unused because only one
        // column is set.
        OptionsPickerView pickerDialog = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                updateProfile("emotion", String.valueOf(emotionValues.get(i)));
            }
        }).setCancelColor(0xFFBCBCBC)
                .setSubmitColor(0xFF4198F0)
                .setSubmitText(getString(R.string.sure))
                .build();

        pickerDialog.setPicker(emotionOptions);
        // Preselects the row whose value equals the user's current emotion, falling back to the
        // first row when none matches.
        pickerDialog.setSelectOptions(emotionIndex(profile.user.emotion));
        pickerDialog.show();
    }

    @OnClick
    void clickBirthday() {
        // setType shows only the year, month and day columns, and setRange limits the selectable
        // years. The chosen date is formatted by TimeUtil for saving under the birth key.
        TimePickerView dialog = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                updateProfile("birth", TimeUtil.formatBirthdayForSave(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(0xFFBCBCBC)
                .setSubmitColor(0xFF4198F0)
                .setSubmitText(getString(R.string.sure))
                .setRange(1940, 2017)
                .build();

        // The picker takes a Calendar, so the stored birth string is parsed to a Date and its
        // millisecond time is copied in.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtil.parseBirthday(profile.user.birth).getTime());

        dialog.setDate(calendar);
        dialog.show();
    }

    @OnClick
    void clickEducation() {
        OptionsPickerView pickerDialog = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                updateProfile("education", String.valueOf(educationValues.get(i)));
            }
        }).setCancelColor(0xFFBCBCBC)
                .setSubmitColor(0xFF4198F0)
                .setSubmitText(getString(R.string.sure))
                .build();

        pickerDialog.setPicker(educationOptions);
        // An education value outside the value list preselects row 0, as emotionIndex does.
        pickerDialog.setSelectOptions(educationIndex(profile.user.education));
        pickerDialog.show();
    }

    @OnClick
    void clickIndustry() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_user", profile.user);
        bundle.putString("extra_type", "industry");
        Navigator.openUriForResult(this, "alronor://setting/modify_property", bundle, 1);
    }

    @OnClick
    void clickIncome() {
        OptionsPickerView pickerDialog = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                updateProfile("income", String.valueOf(incomeValues.get(i)));
            }
        }).setCancelColor(0xFFBCBCBC)
                .setSubmitColor(0xFF4198F0)
                .setSubmitText(getString(R.string.sure))
                .build();

        pickerDialog.setPicker(incomeOptions);
        // An income value not in incomeValues likewise preselects row 0.
        pickerDialog.setSelectOptions(incomeIndex(profile.user.income));
        pickerDialog.show();
    }

    @OnClick
    void clickTag() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_user", profile.user);
        // Unlike the property rows, the tag screen gets no extra_type.
        Navigator.openUriForResult(this, "alronor://setting/modify_tag", bundle, 1);
    }

    /**
     * Only requests a refetch. The screen changes when a profile event arrives, not when this
     * returns.
     */
    public void refresh() {
        ApiService.fetchUserInfo();
    }

    /**
     * Sends one field as a parameter named by type, e.g. ("income", "3"). The progress dialog
     * shown first is dismissed in both callbacks while the fragment is still added.
     */
    private void updateProfile(String type, String value) {
        showProgress(getString(R.string.progress_submit));
        new RequestBuilder<ContentModel<Boolean>>()
                .setMethod(Request.Method.POST)
                .setUrl("https://api.app.example/huotui/user/update")
                .setType(new TypeToken<ContentModel<Boolean>>() {
                }.getType())
                .addParam(type, value)
                .setListener(new Response.Listener<ContentModel<Boolean>>() {
                    @Override
                    public void onResponse(ContentModel<Boolean> response) {
                        // Callbacks can arrive after the fragment is detached; returning early
                        // then skips all UI work, since the fragment no longer has a host.
                        if (!isAdded()) return;
                        dismissProgress();

                        // Success needs all three: the success code, a non-null data flag, and
                        // that flag being true. Anything else shows the server's message.
                        if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null && response.getData()) {
                            ApiService.fetchUserInfo();
                        } else {
                            showToast(response.getMessage(), true);
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) return;
                        dismissProgress();
                        showToast(R.string.toast_network_error, true);
                    }
                })
                .execute();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The argument must hold a profile with a non-null user, because showUser reads its fields
        // directly.
        profile = (UserProfileBean) getSerializableArg("extra_user_profile");
        // Fills the label and value lists that the pickers and showUser's name lookups read; it
        // must run before showUser.
        initOptions();
        showUser(profile.user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserProfileBean profile) {
        // Events without a user are ignored, so the current profile stays on screen.
        if (profile.user == null) return;

        this.profile = profile;
        showUser(this.profile.user);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled sub-screen changes nothing, so no refetch is made.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // Every sub-screen here is opened with request code 1, so this single case covers the
            // avatar, property and tag editors.
            case 1:
                ApiService.fetchUserInfo();
                break;
        }
    }

    /**
     * Picker labels and stored values are parallel lists: the label at index i stands for the
     * value at index i.
     */
    private List<String> educationOptions = new ArrayList<>();
    private List<Integer> educationValues = new ArrayList<>();

    /**
     * Linear search for the picker row holding a value; it returns 0 when nothing matches, so an
     * unknown value preselects the first row. The comparison unboxes the Integer, so numbers are
     * compared rather than object identities.
     */
    private int educationIndex(int education) {
        for (int i = 0; i < educationValues.size(); ++i) {
            if (educationValues.get(i) == education) {
                return i;
            }
        }

        return 0;
    }

    private List<String> emotionOptions = new ArrayList<>();
    private List<Integer> emotionValues = new ArrayList<>();

    private int emotionIndex(int emotion) {
        for (int i = 0; i < emotionValues.size(); ++i) {
            if (emotionValues.get(i) == emotion) {
                return i;
            }
        }

        return 0;
    }

    private List<String> incomeOptions = new ArrayList<>();
    private List<Integer> incomeValues = new ArrayList<>();

    private int incomeIndex(int income) {
        for (int i = 0; i < incomeValues.size(); ++i) {
            if (incomeValues.get(i) == income) {
                return i;
            }
        }

        return 0;
    }

    private void initOptions() {
        emotionOptions.add(getString(R.string.emo_unknown));
        emotionOptions.add(getString(R.string.emo_single));
        emotionOptions.add(getString(R.string.emo_relation));
        emotionOptions.add(getString(R.string.emo_married));
        emotionOptions.add(getString(R.string.emo_child));
        // Values equal row positions, 0 through 4 for the five emotion labels, so a row index and
        // its value coincide. The lookups rely on each label list and its value list having the
        // same length.
        for (int i = 0; i <= 4; ++i) {
            emotionValues.add(i);
        }

        educationOptions.add(getString(R.string.edu_unknown));
        educationOptions.add(getString(R.string.edu_highschool));
        educationOptions.add(getString(R.string.edu_colledge));
        educationOptions.add(getString(R.string.edu_bachelor));
        educationOptions.add(getString(R.string.edu_master));
        educationOptions.add(getString(R.string.edu_doctor));
        for (int i = 0; i <= 5; ++i) {
            educationValues.add(i);
        }

        incomeOptions.add(getString(R.string.income_0));
        incomeOptions.add(getString(R.string.income_1));
        incomeOptions.add(getString(R.string.income_2));
        incomeOptions.add(getString(R.string.income_3));
        incomeOptions.add(getString(R.string.income_4));
        incomeOptions.add(getString(R.string.income_5));
        incomeOptions.add(getString(R.string.income_6));
        for (int i = 0; i <= 6; ++i) {
            incomeValues.add(i);
        }
    }

    /**
     * Redraws every row from user. The three coded fields go through the name lookups, so an
     * out-of-range code shows a fallback label instead of throwing.
     */
    private void showUser(UserBean user) {
        ImageLoader.loadImage(getContext(), user.imageUrl, avatar);

        nick.setText(user.nickname);
        birthday.setText(TimeUtil.formatBirthday(TimeUtil.parseBirthday(user.birth)));
        career.setText(user.career);
        tag.setText(user.tag);
        industry.setText(user.industry);

        education.setText(educationName(user.education));
        emotion.setText(emotionName(user.emotion));
        income.setText(incomeName(user.income));
    }

    /**
     * Indexes the labels directly by the stored value, which works because initOptions makes
     * values equal positions. For example, level 3 gives the fourth label, while 6 or -1 gives the
     * unknown label.
     */
    private String educationName(int level) {
        if (level < 0 || level >= educationOptions.size()) {
            return getString(R.string.edu_unknown);
        }

        return educationOptions.get(level);
    }

    private String emotionName(int type) {
        if (type < 0 || type >= emotionOptions.size()) {
            return getString(R.string.emo_unknown);
        }

        return emotionOptions.get(type);
    }

    /**
     * Out-of-range income falls back to the income_0 label, the same text as the first option.
     */
    private String incomeName(int level) {
        if (level < 0 || level >= incomeOptions.size()) {
            return getString(R.string.income_0);
        }

        return incomeOptions.get(level);
    }

    /**
     * Layout resource id handed to the base class; its ids must match those looked up by the view
     * binding.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_modify_profile;
    }
}
