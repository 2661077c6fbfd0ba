/*
 * Shows a text that, once its layout runs past collapsedLines, is cut to fit those lines with a
 * colored collapsedText suffix, and can be toggled to the full text followed by an expandedText
 * suffix. fullText holds the source text; onLayout detects the overflow and calls refreshText,
 * which builds a SpannableString and posts setText. Toggling comes from a tap on the body through
 * contentClickListener or, when suffixTrigger is set, from a tap on the suffix, which
 * touchListener locates by character offset and dispatches to suffixSpan. needsCollapse and
 * expanded are shared by all these paths.
 */
package com.alronor.android.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alronor.android.R;

/**
 * 支持通过点击展开或折叠的文本控件
 */
public class CollapsibleTextView extends AppCompatTextView {

    /**
     * Color applied to the suffix only, never to the body text.
     */
    private int suffixColor = Color.BLUE;
    /**
     * Number of lines the collapsed form must fit; refreshText throws when it is below 1 while
     * collapsed.
     */
    private int collapsedLines = 1;
    /**
     * 是否允许点击后缀进行展开或合拢
     */
    private boolean suffixTrigger = false;
    /**
     * 是否需要折叠
     */
    private boolean needsCollapse = true;
    /**
     * 是否是展开状态
     */
    private boolean expanded = false;
    /**
     * 要显示折叠时候的设置部分的原始文本
     */
    private CharSequence fullText;

    /**
     * Suffixes appended after the kept text; their length also sets how far refreshText backs off
     * from the line end.
     */
    private String collapsedText = " Show All";
    private String expandedText = " Hide";
    /**
     * Caller's listener, kept here because setOnClickListener is overridden; contentClickListener
     * calls it after any toggle.
     */
    private OnClickListener clickListener;
    private OnClickListener contentClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Text that fits in collapsedLines keeps needsCollapse set and has nothing to toggle.
            if (!suffixTrigger && !needsCollapse) {
                expanded = !expanded;
                refreshText(expanded);
            }
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    };
    /**
     * Attached only when suffixTrigger is set, so with the trigger off a tap on the suffix falls
     * through to contentClickListener.
     */
    private ClickableSpan suffixSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            if (suffixTrigger) {
                expanded = !expanded;
                refreshText(expanded);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the suffix's color but drops the link underline.
            ds.setUnderlineText(false);
        }
    };
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View textView, MotionEvent event) {
            TextView widget = (TextView) textView;
            CharSequence text = widget.getText();
            // Spans are read from the displayed text, which is the styled string built by
            // refreshText.
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point to layout coordinates by removing the padding and
                // adding the scroll offset, so the line and offset below match what was drawn.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] links = spannable.getSpans(off, off,
                        ClickableSpan.class);
                if (links.length != 0) {
                    // The span fires only on UP, so one tap toggles once even though DOWN is also
                    // consumed.
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    }
                    // 点在可点击区域上时吞掉该事件
                    return true;
                }
            }
            // Touches outside a clickable span go on to the view's normal handling, including its
            // click listener.
            return false;
        }
    };

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView,
                        defStyleAttr, 0);
        // 按样式属性的下标读取
        suffixColor = array.getColor(3, Color.BLUE);
        // Index 0 is collapsedLines, 1 and 2 the collapsed and expanded suffixes, 3 the color and
        // 4 suffixTrigger; missing suffix strings fall back to the field defaults.
        collapsedLines = array.getInt(0, 1);
        collapsedText = array.getString(1);
        if (collapsedText == null) {
            collapsedText = " Show All";
        }
        expandedText = array.getString(2);
        if (expandedText == null) {
            expandedText = " Hide";
        }
        suffixTrigger = array.getBoolean(4, false);
        // Only the XML text is captured here; later content must come through setFullString,
        // because a plain setText does not update fullText.
        fullText = getText() == null ? null : getText().toString();

        // 设置超链接支持
        setMovementMethod(LinkMovementMethod.getInstance());
        // super is used because this class's setOnClickListener only stores the caller's listener.
        super.setOnClickListener(contentClickListener);
        super.setOnTouchListener(touchListener);
    }

    public int getCollapsedLines() {
        return collapsedLines;
    }

    public void setCollapsedLines(int collapsedLines) {
        // Re-arms the overflow check and shows the full text, so the next onLayout measures it
        // against the new line count.
        this.collapsedLines = collapsedLines;
        this.needsCollapse = true;
        // 强制刷新
        setText(fullText);
    }

    public String getCollapsedText() {
        return collapsedText;
    }

    public void setCollapsedText(String collapsedText) {
        this.collapsedText = collapsedText;
        // Rebuilds the shown text with the new suffix in the current state; while collapsed with
        // no layout yet, onLayout does it later.
        refreshText(expanded);
    }

    public String getExpandedText() {
        return expandedText;
    }

    public void setExpandedText(String expandedText) {
        this.expandedText = expandedText;
        refreshText(expanded);
    }

    public int getSuffixColor() {
        return suffixColor;
    }

    public void setSuffixColor(int suffixColor) {
        this.suffixColor = suffixColor;
        refreshText(expanded);
    }

    public void setSuffixTrigger(boolean suffixTrigger) {
        this.suffixTrigger = suffixTrigger;
        refreshText(expanded);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // needsCollapse drops to false on the first layout that overflows, so later layouts,
        // including the one the posted setText causes, do not rebuild again; text that fits never
        // collapses.
        if (needsCollapse) {
            if (getLineCount() > collapsedLines) {
                needsCollapse = false;
                refreshText(expanded);
            }
        }
    }

    public void setExpanded(boolean expanded) {
        // Calls that ask for the current state do nothing.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            refreshText(expanded);
        }
    }

    private void refreshText(final boolean expanded) {
        // Nothing to cut or show when the source text is null or empty.
        if (TextUtils.isEmpty(fullText)) {
            return;
        }

        String newText = fullText.toString();
        String suffix;
        if (expanded) {
            // 计算要显示的全文本
            suffix = expandedText;
        } else {
            // The collapsed form needs collapsedLines >= 1 and a layout from an earlier pass;
            // before the first layout, onLayout collapses the text.
            int collapsedIndex = collapsedLines - 1;
            if (collapsedIndex < 0) {
                throw new RuntimeException("CollapsedLines must equal or greater than 1");
            }
            if (getLayout() == null) {
                return;
            }

            // Line ends come from the current layout; after setText(fullText) that layout holds
            // the full text, so this is the end offset of the last allowed line.
            int collapsedEndPos = getLayout().getLineEnd(collapsedIndex);
            suffix = collapsedText;

            // 为后缀留出位置，从要截取的地方向前移动
            int trimmedEndPos = collapsedEndPos - (suffix.length() + 1);
            collapsedEndPos = trimmedEndPos > 0 ? trimmedEndPos : collapsedEndPos;

            // 调整折叠后的末尾字符串截取的位置
            TextPaint textPaint = getPaint();
            // The width budget is the content width times the line count, e.g. (500 - 16 - 16) × 2
            // = 936 px, compared against prefix plus suffix measured as one run.
            int lineLimit = getMeasuredWidth();
            lineLimit -= getPaddingLeft() + getPaddingRight();
            lineLimit *= collapsedLines;

            float realWidth = textPaint.measureText(newText.substring(0, collapsedEndPos)
                    + suffix);
            // Drops one character per pass until prefix and suffix together fit the budget.
            while (realWidth > lineLimit) {
                collapsedEndPos--;
                realWidth =
                        textPaint.measureText(newText.substring(0, collapsedEndPos) + suffix);
            }

            newText = newText.substring(0, collapsedEndPos);
        }

        final SpannableString styled = new SpannableString(newText + suffix);
        if (suffixTrigger) {
            // Both spans cover only the suffix, from the end of the kept text to the end of the
            // string.
            styled.setSpan(suffixSpan, newText.length(), newText.length() + suffix.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        styled.setSpan(new ForegroundColorSpan(suffixColor), newText.length(),
                newText.length() + suffix.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 通过post()延后执行文本更新
        post(new Runnable() {
            @Override
            public void run() {
                // Deferring also keeps this setText out of the onLayout call that may have started
                // the refresh.
                setText(styled);
            }
        });
    }

    public void setFullString(CharSequence fullString) {
        // Replaces the source text, re-arms the overflow check and shows it uncut; the next layout
        // collapses it if it runs past collapsedLines.
        fullText = fullString;
        needsCollapse = true;
        setText(fullText);
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // Stores the listener instead of installing it, so contentClickListener stays the view's
        // click handler and calls this one after toggling.
        this.clickListener = clickListener;
    }
}
