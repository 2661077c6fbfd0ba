/*
 * Click listener that passes a click to onSafeClick only when 1000 ms have passed since the last
 * accepted click.
 */
package app.ui.click;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {

    private boolean throttleEnabled = true;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        // 防止非预期的系统连点
        if (!throttleEnabled || System.currentTimeMillis() - lastClickTime >= 1000) {
            onSafeClick(view);
            if (throttleEnabled) {
                // Stamped after onSafeClick returns, so the 1000 ms window starts when the handler
                // ends.
                lastClickTime = System.currentTimeMillis();
            }
        }
    }

    protected abstract void onSafeClick(View view);
}
