/*
 * Fills a ViewPager with pages of emoji icons, seven columns by three rows, and a row of page
 * dots, and inserts a tapped emoji key into an attached EditText. setup builds the adapter and
 * dots from EmojiUtils.getKeys. attachTo can be called before or after setup, because each click
 * reads the edit text field at click time.
 */
package com.alronor.android.text;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 表情面板：分页显示表情，点击后插入到输入框
 */
public class EmojiPagerHelper {

    private static final int COLUMNS = 7;
    private static final int PAGE_SIZE = COLUMNS * 3;

    private final ViewPager viewPager;
    private final LinearLayout dotContainer;
    /**
     * Null until attachTo is called; clicks are ignored while it is null.
     */
    private EditText editText;

    public EmojiPagerHelper(ViewPager viewPager, LinearLayout dotContainer) {
        this.viewPager = viewPager;
        this.dotContainer = dotContainer;
    }

    public void attachTo(EditText editText) {
        this.editText = editText;
    }

    public void setup() {
        final Context context = viewPager.getContext();
        final List<String> keys = EmojiUtils.getKeys(context);
        // Ceiling division: 50 keys give (50 + 20) / 21 = 3 pages of 21, 21 and 8 icons; no keys
        // give no pages.
        final int pages = (keys.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the grid itself as the page key, so the match is by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                GridLayout grid = new GridLayout(context);
                grid.setColumnCount(COLUMNS);
                for (int i = page * PAGE_SIZE; i < Math.min(keys.size(), (page + 1) * PAGE_SIZE); i++) {
                    grid.addView(createEmojiView(context, keys.get(i)));
                }
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        // Old dots are removed so that calling setup again does not duplicate them; dots appear
        // only when there is more than one page.
        dotContainer.removeAllViews();
        for (int i = 0; pages > 1 && i < pages; i++) {
            View dot = new View(context);
            // Each dot is 6dp square with 3dp on each side.
            int size = (int) (6 * context.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundColor(0xFF9E9E9E);
            dotContainer.addView(dot, params);
        }
        dotContainer.setGravity(Gravity.CENTER);
    }

    private View createEmojiView(Context context, final String key) {
        ImageView view = new ImageView(context);
        view.setImageDrawable(EmojiUtils.getDrawable(context, key));
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText == null) {
                    return;
                }
                // A missing selection reports -1, which is clamped to 0; min and max handle a
                // selection made backwards.
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                editText.getText().replace(Math.min(start, end), Math.max(start, end), key);
                // applyImageSpans receives the insertion start and the key length. With "ab", the
                // cursor at 1 and a four-character key, the text becomes a, key, b with the key at
                // 1 to 5.
                ImageSpanHelper.applyImageSpans(v.getContext(), editText.getText(), Math.min(start, end), key.length());
            }
        });
        return view;
    }
}
