/*
 * Bottom sheet that renders a URL as a QR code image drawn with a logo bitmap, plus a close
 * button. show binds the image view, builds a square bitmap sized from screen density through
 * CodeUtils.createImage, and sets it before the dialog is displayed.
 */
package com.alronor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import lib.base.res.util.ViewInflater;

import butterknife.ButterKnife;

import com.alronor.android.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrcodeDialog {
    private Context context;
    private Dialog dialog;
    private String url;
    /**
     * May be null; show then decodes the launcher icon on each call.
     */
    private Bitmap logo;

    ImageView qrcode;

    public QrcodeDialog(Context context, String url, Bitmap logo) {
        this.context = context;
        this.url = url;
        this.logo = logo;
    }

    public void show() {
        this.dialog = new Dialog(context, R.style.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        View view = ViewInflater.inflate(context, R.layout.dialog_qrcode);
        ButterKnife.bind(this, view);

        // Falls back to the app icon when no logo is given
        Bitmap bitmap = CodeUtils.createImage(
                url,
                computeQrSize(), computeQrSize(),
                logo == null ?
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher) : logo
        );
        // The bitmap is square because computeQrSize supplies both width and height, and it is set
        // before the view is attached to the window.
        qrcode.setImageBitmap(bitmap);

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // Outside touches are ignored; back and the close button still dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 300dp in pixels
    private int computeQrSize() {
        // Density scales 300dp to pixels: at density 3.0 this is 900, at 1.5 it is 450; the cast
        // drops any fraction.
        return (int)(300 * context.getResources().getDisplayMetrics().density);
    }

    void clickClose() {
        dialog.dismiss();
    }
}
