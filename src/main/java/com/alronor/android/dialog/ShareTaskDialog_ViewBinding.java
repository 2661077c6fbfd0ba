/*
 * Connects the seven clickable views of the share panel layout to ShareTaskDialog's handlers. The
 * constructor resolves each id in source, fails if any is missing, and attaches a debouncing
 * listener that forwards clicks to target. unbind() detaches all seven listeners, clears target
 * and throws on a second call. The view fields are kept only so that unbind() can reach the same
 * views again.
 */
package com.alronor.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class ShareTaskDialog_ViewBinding<T extends ShareTaskDialog> implements Unbinder {
    protected T target;

    private View shareWeixinView;
    private View shareCircleView;
    private View shareWeiboView;
    private View shareQqView;
    private View shareLinkView;
    private View shareQrcodeView;
    private View cancelButton;

    /**
     * Lookups run in the order below, so if several ids are missing, the first failing lookup is
     * the one reported.
     */
    @UiThread
    public ShareTaskDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the handler method and appears in the failure message when
        // the id is absent from the layout.
        shareWeixinView = Utils.findRequiredView(source, R.id.share_weixin, "method 'clickWeixin'");
        // Debouncing drops rapid repeat taps, so one share action is not started twice by a quick
        // double tap.
        shareWeixinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWeixin();
            }
        });

        shareCircleView = Utils.findRequiredView(source, R.id.share_circle, "method 'clickCircle'");
        shareCircleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCircle();
            }
        });

        shareWeiboView = Utils.findRequiredView(source, R.id.share_weibo, "method 'clickWeibo'");
        shareWeiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWeibo();
            }
        });

        shareQqView = Utils.findRequiredView(source, R.id.share_qq, "method 'clickQQ'");
        shareQqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQQ();
            }
        });

        shareLinkView = Utils.findRequiredView(source, R.id.share_link, "method 'clickLink'");
        shareLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLink();
            }
        });

        shareQrcodeView = Utils.findRequiredView(source, R.id.share_qrcode, "method 'clickQrcode'");
        shareQrcodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQrcode();
            }
        });

        // The cancel view is bound to clickClose, which only dismisses the dialog.
        cancelButton = Utils.findRequiredView(source, R.id.cancel_button, "method 'clickClose'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is removed before its field is nulled, so the view stops holding target
        // through the anonymous listener.
        shareWeixinView.setOnClickListener(null);
        shareWeixinView = null;

        shareCircleView.setOnClickListener(null);
        shareCircleView = null;

        shareWeiboView.setOnClickListener(null);
        shareWeiboView = null;

        shareQqView.setOnClickListener(null);
        shareQqView = null;

        shareLinkView.setOnClickListener(null);
        shareLinkView = null;

        shareQrcodeView.setOnClickListener(null);
        shareQrcodeView = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;

        // Clearing target last arms the already-cleared guard for any later call.
        this.target = null;
    }
}
