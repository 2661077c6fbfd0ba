/*
 * Shows a centred, content-sized dialog that reports a check-in result by formatting the awarded
 * coins and the continuous-sign count into an HTML string resource. show builds the Dialog,
 * inflates the layout and lets ButterKnife fill the result view and wire the confirm button, which
 * calls clickConfirm to dismiss.
 */
package com.alronor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lib.base.res.util.ViewInflater;

import butterknife.ButterKnife;

import com.alronor.android.R;
import com.alronor.android.bean.CheckinResultBean;

public class CheckinSuccessDialog {
    private Context context;
    private Dialog dialog;
    private CheckinResultBean checkinResult;

    /**
     * Assigned during show by the binding class, so it is null until show runs.
     */
    TextView result;

    public CheckinSuccessDialog(Context context, CheckinResultBean checkinResult) {
        this.context = context;
        this.checkinResult = checkinResult;
    }

    public void show() {
        this.dialog = new Dialog(context, R.style.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View view = ViewInflater.inflate(context, R.layout.dialog_checkin_success);
        ButterKnife.bind(this, view);

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // This overrides the earlier true, so a touch outside does not close the dialog, while
        // back still cancels it because setCancelable(true) stands.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The text is set after show, which works because binding already assigned result;
        // coinAward and continuousSign fill the format's first and second arguments.
        result.setText(Html.fromHtml(context.getString(R.string.result_format,
                checkinResult.coinAward, checkinResult.continuousSign)));
    }

    /**
     * Only reachable after show, since the button's listener is attached inside it, so dialog is
     * non-null here.
     */
    void clickConfirm() {
        dialog.dismiss();
    }
}
