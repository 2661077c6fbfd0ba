/*
 * Bottom sheet for editing vote options, each held as a row in a container. The constructor copies
 * the starting list, show inflates the form, writes one option per row and adds rows as needed,
 * and the add-more button appends empty rows until four exist. Submitting collects the non-empty
 * rows, requires at least two, hides the keyboard and passes them to OptionsListener. Hints are
 * renumbered after each fill, add and delete so they follow row order, and a BackPressDialog lets
 * back hide the keyboard before closing.
 */
package com.alronor.android.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import lib.base.res.util.ViewInflater;

import butterknife.ButterKnife;

import com.alronor.android.R;
import com.alronor.android.media.KeyboardUtils;
import com.alronor.android.view.BackPressDialog;

import java.util.ArrayList;
import java.util.List;

public class VoteFormDialog {
    private Context context;
    private BackPressDialog dialog;

    public interface OptionsListener {
        void onSubmit(List<String> options);
    }

    LinearLayout opinionContainerView;

    LinearLayout addMoreButtonView;

    /**
     * Filled by copying, so later changes to the caller's list do not reach the form.
     */
    private List<String> options = new ArrayList<>();
    private OptionsListener listener;

    public VoteFormDialog(Context context, List<String> options, OptionsListener listener) {
        this.context = context;

        if (options != null) {
            this.options.addAll(options);
        }

        this.listener = listener;
    }

    public void show() {
        this.dialog = new BackPressDialog(context, R.style.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        View view = ViewInflater.inflate(context, R.layout.dialog_vote_form);
        ButterKnife.bind(this, view);

        // Rows already in the layout are reused; fillOptions adds a row only when the list outruns
        // them.
        fillOptions(options);

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Back hides the keyboard first, then closes the dialog.
        dialog.setBackPressListener(new BackPressDialog.BackPressListener() {
            @Override
            public void onBackPress() {
                KeyboardUtils.hideKeyboard(opinionContainerView);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void fillOptions(List<String> options) {
        for (int i = 0; i < options.size(); i++) {
            // With no rows and three options, each pass finds the count equal to i and adds a row
            // before writing into it.
            if (opinionContainerView.getChildCount() <= i) {
                // Adding through clickAddMoreButton also attaches the delete button and may hide
                // add-more, exactly as a user tap would.
                clickAddMoreButton();
            }
            View optionView = opinionContainerView.getChildAt(i);
            EditText editText = optionView.findViewById(R.id.edit_opinion);
            editText.setText(options.get(i));
        }

        refreshHints();
    }

    void clickBackButton() {
        KeyboardUtils.hideKeyboard(opinionContainerView);
        dialog.dismiss();
    }

    void clickAddButton() {
        List<String> options = collectOptions();
        // Only non-empty rows count, so three rows with one left blank pass as two.
        if (options.size() < 2) {
            Toast.makeText(context, R.string.toast_two_opinion, Toast.LENGTH_SHORT).show();
            return;
        }

        // The keyboard is hidden before the listener runs and before dismiss.
        KeyboardUtils.hideKeyboard(opinionContainerView);

        if (listener != null) {
            listener.onSubmit(options);
        }

        dialog.dismiss();
    }

    private List<String> collectOptions() {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < opinionContainerView.getChildCount(); i++) {
            View opinionView = opinionContainerView.getChildAt(i);
            EditText opinionEditText = opinionView.findViewById(R.id.edit_opinion);
            String content = opinionEditText.getText().toString();
            // Empty rows are dropped rather than sent as "", and the list keeps on-screen row
            // order.
            if (!TextUtils.isEmpty(content)) {
                options.add(content);
            }
        }
        return options;
    }

    void clickAddMoreButton() {
        final View optionView = ViewInflater.inflate(context, R.layout.item_vote_option);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 8dp in pixels, e.g. 24 at density 3.0.
        params.bottomMargin = (int)(8 * context.getResources().getDisplayMetrics().density);
        opinionContainerView.addView(optionView, params);

        View closeButton = optionView.findViewById(R.id.delete_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting any row frees a slot, so add-more is shown again whatever the remaining
                // count.
                opinionContainerView.removeView(optionView);
                addMoreButtonView.setVisibility(View.VISIBLE);
                refreshHints();
            }
        });

        // At most four options
        if (opinionContainerView.getChildCount() >= 4) {
            // Counted after the new row is added, so the button disappears as the fourth row
            // appears.
            addMoreButtonView.setVisibility(View.GONE);
        }

        refreshHints();
    }

    private void refreshHints() {
        for (int i = 0; i < opinionContainerView.getChildCount(); i++) {
            View optionView = opinionContainerView.getChildAt(i);
            EditText editText = optionView.findViewById(R.id.edit_opinion);
            // Hint numbers start at 1 and follow current position: deleting the second of three
            // rows renumbers the old third row to 2.
            editText.setHint(context.getString(R.string.opinion_hint_format, i + 1));
        }
    }
}
