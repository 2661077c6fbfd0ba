/*
 * Presents a bottom share panel for one TaskBean with six share actions and a cancel button. The
 * constructor captures the task and its icon bitmap, and show() builds the dialog and binds the
 * handlers. Every handler dismisses first and then passes the task's name, description and share
 * link to ShareHelper, the clipboard or a QrcodeDialog. Handlers read the dialog field that show()
 * assigns, so show() must run before any click.
 */
package com.alronor.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import lib.base.res.util.ViewInflater;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alronor.android.R;
import com.alronor.android.bean.TaskBean;
import com.alronor.android.share.ShareHelper;
import com.alronor.android.util.ClipboardUtil;

public class ShareTaskDialog {
    private Context context;
    private Dialog dialog;

    private TaskBean taskBean;
    private Bitmap iconBitmap;

    /**
     * Passes false for the flag that clickCircle sets to true; all other arguments are identical.
     */
    @OnClick(R.id.share_weixin)
    void clickWeixin() {
        dialog.dismiss();
        ShareHelper.getInstance().shareWebpageToWeChat(context, taskBean.name,
                taskBean.description, taskBean.shareLink, false, iconBitmap);
    }

    @OnClick(R.id.share_circle)
    void clickCircle() {
        dialog.dismiss();
        ShareHelper.getInstance().shareWebpageToWeChat(context, taskBean.name,
                taskBean.description, taskBean.shareLink, true, iconBitmap);
    }

    /**
     * Casts context to Activity, so this button needs the dialog to have been built with an
     * Activity context.
     */
    @OnClick(R.id.share_weibo)
    void clickWeibo() {
        dialog.dismiss();
        ShareHelper.getInstance().shareTextToWeibo((Activity) context, taskBean.name,
                taskBean.description, taskBean.shareLink);
    }

    @OnClick(R.id.share_qq)
    void clickQQ() {
        dialog.dismiss();
        // QQ sharing receives the task's icon URL rather than the bitmap, and it also needs an
        // Activity context.
        ShareHelper.getInstance().shareToQq((Activity) context, taskBean.name,
                taskBean.description, taskBean.shareLink, taskBean.iconUrl, false);
    }

    /**
     * Copies only the share link and confirms the copy with a long toast.
     */
    @OnClick(R.id.share_link)
    void clickLink() {
        dialog.dismiss();
        ClipboardUtil.copyText(context, taskBean.shareLink);
        Toast.makeText(context, R.string.link_copied, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens a separate QR code dialog built from the share link and the same icon bitmap.
     */
    @OnClick(R.id.share_qrcode)
    void clickQrcode() {
        dialog.dismiss();
        new QrcodeDialog(context, taskBean.shareLink, iconBitmap).show();
    }

    @OnClick(R.id.cancel_button)
    void clickClose() {
        dialog.dismiss();
    }

    /**
     * taskBean has to be non-null by the time a share button is clicked, because every share
     * handler reads its fields.
     */
    public ShareTaskDialog(Context context,TaskBean taskBean, Bitmap iconBitmap) {
        this.context = context;
        this.taskBean = taskBean;
        this.iconBitmap = iconBitmap;
    }

    /**
     * Creates a new Dialog on every call; back presses and taps outside the panel both cancel it.
     */
    public void show() {
        dialog = new Dialog(context, R.style.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        View contentView = ViewInflater.inflate(context, R.layout.dialog_share_panel);
        // Binding has to follow inflation so that the seven clickable views can be found in
        // contentView.
        ButterKnife.bind(ShareTaskDialog.this, contentView);

        window.setContentView(contentView);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
