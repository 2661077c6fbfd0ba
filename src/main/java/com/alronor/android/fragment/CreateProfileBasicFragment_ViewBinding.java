/*
 * Connects the fragment_create_profile_basic views to CreateProfileBasicFragment. The constructor
 * finds each required view in the source root, assigns the fragment's view fields and attaches
 * debounced click listeners that call the fragment's click methods. It also keeps every clickable
 * view so unbind can detach its listener. unbind works only once per binding; a second call
 * throws.
 */
package com.alronor.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class CreateProfileBasicFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which uses null to detect a repeated call.
   */
  private CreateProfileBasicFragment target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can remove it. Several,
   * such as the lines and buttons, have no matching field in the fragment.
   */
  private View viewBirthday;

  private View viewCity;

  private View viewFinish;

  private View viewAvatar;

  private View viewNickLine;

  private View viewGenderLine;

  private View viewSignatureLine;

  private View viewBirthdayLine;

  private View viewCityLine;

  public CreateProfileBasicFragment_ViewBinding(final CreateProfileBasicFragment target,
      View source) {
    this.target = target;

    View view;
    // These calls throw when the id is missing or the view has another type, naming the quoted
    // field in the message, so a layout that drops one of these views fails when binding.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickView = Utils.findRequiredViewAsType(source, R.id.nick_view, "field 'nickView'", EditText.class);
    target.genderIconView = Utils.findRequiredViewAsType(source, R.id.gender_icon_view, "field 'genderIconView'", ImageView.class);
    target.genderTextView = Utils.findRequiredViewAsType(source, R.id.gender_text_view, "field 'genderTextView'", TextView.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'signatureView'", EditText.class);
    // birthday_view is both a field and a click target, so it is looked up once, cast for the
    // field and then given the listener; city_view below works the same way.
    view = Utils.findRequiredView(source, R.id.birthday_view, "field 'birthdayView' and method 'clickBirthdayLine'");
    target.birthdayView = Utils.castView(view, R.id.birthday_view, "field 'birthdayView'", EditText.class);
    viewBirthday = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBirthdayLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_view, "field 'cityView' and method 'clickCityLine'");
    target.cityView = Utils.castView(view, R.id.city_view, "field 'cityView'", EditText.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCityLine();
      }
    });
    // The finish and avatar buttons are only click targets and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.finish_button, "method 'clickFinishButton'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFinishButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_button, "method 'clickAvatar'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_line, "method 'clickNickLine'");
    viewNickLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNickLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_line, "method 'clickGenderLine'");
    viewGenderLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGenderLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_line, "method 'clickSignatureLine'");
    viewSignatureLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignatureLine();
      }
    });
    // The birthday and city lines open the same pickers as their text fields, so a tap anywhere on
    // a line works.
    view = Utils.findRequiredView(source, R.id.birthday_line, "method 'clickBirthdayLine'");
    viewBirthdayLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBirthdayLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_line, "method 'clickCityLine'");
    viewCityLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCityLine();
      }
    });
  }

  @Override
  public void unbind() {
    CreateProfileBasicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the old view hierarchy be released; they are
    // unusable until the next binding.
    target.avatar = null;
    target.nickView = null;
    target.genderIconView = null;
    target.genderTextView = null;
    target.signatureView = null;
    target.birthdayView = null;
    target.cityView = null;

    // Removing each listener stops these views from holding listeners that capture the fragment.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickLine.setOnClickListener(null);
    viewNickLine = null;
    viewGenderLine.setOnClickListener(null);
    viewGenderLine = null;
    viewSignatureLine.setOnClickListener(null);
    viewSignatureLine = null;
    viewBirthdayLine.setOnClickListener(null);
    viewBirthdayLine = null;
    viewCityLine.setOnClickListener(null);
    viewCityLine = null;
  }
}
