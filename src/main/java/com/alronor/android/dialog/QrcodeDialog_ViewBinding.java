/*
 * Binds QrcodeDialog's image view and close button; the close button's debounced click calls
 * clickClose, and unbind clears the image field and the listener, throwing if run twice.
 */
package com.alronor.android.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.android.R;

public class QrcodeDialog_ViewBinding implements Unbinder {
  private QrcodeDialog target;

  private View closeButton;

  public QrcodeDialog_ViewBinding(final QrcodeDialog target, View source) {
    this.target = target;

    View view;
    // Resolved before show sets the bitmap, because ButterKnife.bind runs first there.
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'qrcode'", ImageView.class);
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
    QrcodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcode = null;

    // closeButton is held only here, since the dialog has no field for it.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
