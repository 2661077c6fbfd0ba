/*
 * Wires the seven buttons of ShareContentDialog's layout to its click methods, keeping each view
 * so unbind can detach it. Every lookup throws if its id is absent, and each listener is debounced
 * so a quick double tap does not share twice. Because the dialog has no bound fields, unbind only
 * clears this class's references and listeners, after checking it has not already run.
 */
package com.alronor.android.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class ShareContentDialog_ViewBinding implements Unbinder {
  private ShareContentDialog target;

  private View weixinButton;

  private View circleButton;

  private View weiboButton;

  private View qqButton;

  private View linkButton;

  private View qrcodeButton;

  private View closeButton;

  public ShareContentDialog_ViewBinding(final ShareContentDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text names the handler in the error thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.button_weixin, "method 'clickWeixin'");
    weixinButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeixin();
      }
    });
    // clickCircle differs from clickWeixin only in the flag it passes to ShareHelper.
    view = Utils.findRequiredView(source, R.id.button_circle, "method 'clickCircle'");
    circleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_weibo, "method 'clickWeibo'");
    weiboButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeibo();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_qq, "method 'clickQQ'");
    qqButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_link, "method 'clickLink'");
    linkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLink();
      }
    });
    // Its handler opens a second dialog after this one dismisses.
    view = Utils.findRequiredView(source, R.id.button_qrcode, "method 'clickQrcode'");
    qrcodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQrcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_close, "method 'clickClose'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    ShareContentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nothing on the target needs clearing, so the steps below touch only this class's views.
    this.target = null;



    // Each listener is set to null so the views stop holding the anonymous listener, which refers
    // to the dialog.
    weixinButton.setOnClickListener(null);
    weixinButton = null;
    circleButton.setOnClickListener(null);
    circleButton = null;
    weiboButton.setOnClickListener(null);
    weiboButton = null;
    qqButton.setOnClickListener(null);
    qqButton = null;
    linkButton.setOnClickListener(null);
    linkButton = null;
    qrcodeButton.setOnClickListener(null);
    qrcodeButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
