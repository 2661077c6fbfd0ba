/*
 * Bottom sheet of share targets for one piece of content. The constructor formats the link through
 * UrlUtils.format once, and every button dismisses the sheet and then hands the title, content and
 * that link to one route: ShareHelper for WeChat chat or moments, Weibo and QQ, the clipboard, or
 * a QrcodeDialog encoding the link. No views are bound as fields; the layout supplies only click
 * targets.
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

import com.alronor.android.R;
import com.alronor.android.media.UrlUtils;
import com.alronor.android.share.ShareHelper;
import com.alronor.android.util.ClipboardUtil;

public class ShareContentDialog {
    private Context context;
    private Dialog dialog;
    private String title;
    private String imageUrl;
    private String content;
    private String shareLink;
    private Bitmap thumbnail;

    public ShareContentDialog(Context context, String title, String content, String link, String imageUrl, Bitmap thumbnail) {
        this.context = context;
        this.title = title;
        this.content = content;
        // Formatted once here so every share route and the QR code use the same string.
        this.shareLink = UrlUtils.format(link);
        this.imageUrl = imageUrl;
        this.thumbnail = thumbnail;
    }

    public void show() {
        this.dialog = new Dialog(context, R.style.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        View view = ViewInflater.inflate(context, R.layout.dialog_share_content);
        ButterKnife.bind(this, view);

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Unlike most dialogs in this package, tapping outside closes this sheet.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    void clickWeixin() {
        dialog.dismiss();
        // The boolean picks the WeChat target: false here and true in clickCircle, the only
        // difference between the two methods.
        ShareHelper.getInstance().shareWebpageToWeChat(context, title, content, shareLink, false, thumbnail);
    }

    void clickCircle() {
        dialog.dismiss();
        ShareHelper.getInstance().shareWebpageToWeChat(context, title, content, shareLink, true, thumbnail);
    }

    void clickWeibo() {
        dialog.dismiss();
        // context must be an Activity here and in clickQQ, or the cast throws ClassCastException
        // after the sheet has already closed.
        ShareHelper.getInstance().shareTextToWeibo((Activity) context, title, content, shareLink);
    }

    void clickQQ() {
        dialog.dismiss();
        // Only QQ receives imageUrl; the WeChat routes pass the thumbnail bitmap instead.
        ShareHelper.getInstance().shareToQq((Activity) context, title, content, shareLink, imageUrl, false);
    }

    void clickLink() {
        dialog.dismiss();
        ClipboardUtil.copyText(context, shareLink);
        Toast.makeText(context, R.string.link_copied, Toast.LENGTH_LONG).show();
    }

    void clickQrcode() {
        dialog.dismiss();
        // The thumbnail doubles as the QR logo; if it is null, QrcodeDialog uses the launcher
        // icon.
        new QrcodeDialog(context, shareLink, thumbnail).show();
    }

    void clickClose() {
        dialog.dismiss();
    }
}
