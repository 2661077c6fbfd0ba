/*
 * Binds a ModifyProfileFragment to its view tree. The constructor fills nine display fields and
 * attaches debounced click listeners to nine views, each calling one of the fragment's click
 * methods. unbind clears those fields and removes the listeners. Only career is both a field and a
 * click source; the other click sources are row or panel containers with no fragment field.
 * Construct once and unbind once, because a second unbind throws.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alronor.android.R;

public class ModifyProfileFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is what the repeated-unbind check tests.
     */
    private ModifyProfileFragment target;

    /**
     * Stored click sources, kept only so unbind can detach their listeners.
     */
    private View careerView;
    private View avatarPanelView;
    private View nickLineView;
    private View emotionLineView;
    private View birthdayLineView;
    private View educationLineView;
    private View industryLineView;
    private View incomeLineView;
    private View tagLineView;

    /**
     * A missing id or a wrong view class makes the Butter Knife helper throw during construction
     * with the quoted description.
     */
    public ModifyProfileFragment_ViewBinding(final ModifyProfileFragment target, View source) {
        this.target = target;

        View view;
        target.avatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.nick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        // The career label itself receives clicks, whereas for the other rows the surrounding line
        // view does.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.career, "field 'career' and method 'clickCareer'");
        target.career = butterknife.internal.Utils.castView(view, R.id.career, "field 'career'", TextView.class);
        careerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCareer();
            }
        });
        target.emotion = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emotion, "field 'emotion'", TextView.class);
        target.birthday = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
        target.education = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
        target.industry = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
        target.income = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
        target.tag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        // The avatar click comes from its panel, not from the avatar image field bound above.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.avatar_panel, "method 'clickAvatar'");
        avatarPanelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAvatar();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.nick_line, "method 'clickNick'");
        nickLineView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.emotion_line, "method 'clickEmotion'");
        emotionLineView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEmotion();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.birthday_line, "method 'clickBirthday'");
        birthdayLineView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBirthday();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.education_line, "method 'clickEducation'");
        educationLineView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEducation();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.industry_line, "method 'clickIndustry'");
        industryLineView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIndustry();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.income_line, "method 'clickIncome'");
        incomeLineView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIncome();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tag_line, "method 'clickTag'");
        tagLineView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTag();
            }
        });
    }

    /**
     * target is read and cleared before anything else, so a repeated call throws without touching
     * the fields.
     */
    @Override
    public void unbind() {
        ModifyProfileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Drops the fragment's references to its views so the tree can be collected.
        target.avatar = null;
        target.nick = null;
        target.career = null;
        target.emotion = null;
        target.birthday = null;
        target.education = null;
        target.industry = null;
        target.income = null;
        target.tag = null;

        // Each listener captures target, so it is removed from its stored view before the view
        // reference is dropped.
        careerView.setOnClickListener(null);
        careerView = null;
        avatarPanelView.setOnClickListener(null);
        avatarPanelView = null;
        nickLineView.setOnClickListener(null);
        nickLineView = null;
        emotionLineView.setOnClickListener(null);
        emotionLineView = null;
        birthdayLineView.setOnClickListener(null);
        birthdayLineView = null;
        educationLineView.setOnClickListener(null);
        educationLineView = null;
        industryLineView.setOnClickListener(null);
        industryLineView = null;
        incomeLineView.setOnClickListener(null);
        incomeLineView = null;
        tagLineView.setOnClickListener(null);
        tagLineView = null;
    }
}
