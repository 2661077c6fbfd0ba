/*
 * A TextView that shows text wrapping past foldLine lines as a cut-down version ending in "..."
 * plus a tail label (unFoldText) drawn in tailColor, sized to fill exactly foldLine lines. Folding
 * is done lazily in onDraw: applyFold lays out the full text with StaticLayout at the content
 * width. If that takes more lines, findFoldedText binary-searches the cut point using
 * measureFoldPosition. The folded string goes through setFoldedText, whose flag stops setText from
 * replacing fullText; an ordinary setText clears contentApplied so the next draw folds again.
 */
package com.alronor.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.alronor.android.R;
import com.alronor.android.text.ImageSpanHelper;

public class FolderTextView extends AppCompatTextView {

  private float lineSpacingMultiplier = 1.0f;
  private float lineSpacingExtra = 0.0f;
  private boolean contentApplied = false;
  private boolean settingFoldedText = false;

  private String unFoldText;
  private String fullText;

  private int tailColor;
  private int foldLine;

  public FolderTextView(Context context) {
    this(context, null);
  }

  /**
   * Runs from onDraw, when getWidth() holds the laid-out width; the non-folding branch resets
   * contentApplied through setText, but onDraw sets it back after drawing.
   */
  private void applyFold() {
    Layout layout = buildLayout(fullText);
    int lineCount = layout.getLineCount();
    if (lineCount <= getFoldLine()) {
      setText(ImageSpanHelper.toSpannable(getContext(), fullText));
    } else {
      SpannableString builder = buildFoldedSpannable(fullText);
      setFoldedText(builder);

      setMovementMethod(LinkMovementMethod.getInstance());
      setFocusable(false);
      setClickable(false);
      setLongClickable(false);
    }
  }

  private SpannableString buildFoldedSpannable(String text) {
    String foldText = findFoldedText(text);
    // The colour span covers only the trailing label; for example "abc...全文" has length 8 with a
    // 2-character label, giving span 6 to 8.
    int foldStart = foldText.length() - unFoldText.length();
    int foldEnd = foldText.length();
    SpannableString spanViewText = ImageSpanHelper.toSpannable(getContext(), foldText);
    spanViewText.setSpan(new ForegroundColorSpan(tailColor), foldStart, foldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spanViewText;
  }

  /**
   * Uses the content width without padding and the spacing values recorded in setLineSpacing, so
   * line counts match what the view renders.
   */
  private Layout buildLayout(String text) {
    return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL,
        lineSpacingMultiplier, lineSpacingExtra, true);
  }

  /**
   * Binary search over cut positions 0 to length - 1: a result of 1 (too many lines) moves end
   * left, -1 (room left) moves start right. For length 100 the first probe is 49, and if it is too
   * long the next is (0 + 48) / 2 = 24. It stops on an exact fit or when the range closes, and
   * without a fit it falls back to foldText.
   */
  private String findFoldedText(String text) {
    int start = 0, end = text.length() - 1;
    int index = (start + end) / 2;
    int result = measureFoldPosition(text, index);
    while (result != 0 && end > start) {
      if (result > 0) {
        end = index - 1;
      } else if (result < 0) {
        start = index + 1;
      }
      index = (start + end) / 2;
      result = measureFoldPosition(text, index);
    }
    if (result == 0) {
      return text.substring(0, index) + "..." + unFoldText;
    } else {
      return foldText(text);
    }
  }

  /**
   * Fallback: if the whole text plus the tail fits in foldLine lines, that string is used.
   * Otherwise the text is cut at the end of line foldLine (at most its length), one more character
   * is dropped, and the search reruns on the shorter text; if nothing is left, only the ellipsis
   * and tail remain.
   */
  private String foldText(String text) {
    String text1 = text + "..." + unFoldText;
    Layout layout = buildLayout(text1);
    if (layout.getLineCount() > getFoldLine()) {
      int spanStart = layout.getLineEnd(getFoldLine() - 1);
      if (text.length() < spanStart) {
        spanStart = text.length();
      }
      if (spanStart > 1) {
        return findFoldedText(text.substring(0, spanStart - 1));
      } else {
        return "..." + unFoldText;
      }
    } else {
      return text1;
    }
  }

  /**
   * @return 展开折叠行数
   */
  public int getFoldLine() {
    return foldLine;
  }

  public String getFullText() {
    return fullText;
  }

  public int getTailColor() {
    return tailColor;
  }

  /**
   * @return "展开" 文本, 默认为全文
   */
  public String getUnFoldText() {
    return unFoldText;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Folding runs once per content change; after drawing, both flags are reset so later draws
    // reuse the text already set.
    if (!contentApplied) {
      applyFold();
    }
    super.onDraw(canvas);
    contentApplied = true;
    settingFoldedText = false;
  }

  /**
   * 展开折叠行数， 如果原始文本小于行数， 则还是显示原始文本
   *
   * @param line 默认为2
   */
  public void setFoldLine(int line) {
    foldLine = line;
    invalidate();
  }

  @Override
  /**
   * 设置行距的包括折叠后的和原始文本的行距
   */
  public void setLineSpacing(float add, float mult) {
    this.lineSpacingExtra = add;
    this.lineSpacingMultiplier = mult;
    super.setLineSpacing(add, mult);
  }

  /**
   * @param color 折叠文本的颜色
   */
  public void setTailColor(int color) {
    tailColor = color;
    invalidate();
  }

  /**
   * 因为在折叠文本的过程中会不停设置文本, 所以这里需要判断是正常设置的文本还是为折叠设置的文本.
   */
  @Override
  public void setText(CharSequence text, BufferType type) {
    // An empty fullText accepts any text, even one coming from setFoldedText.
    if (TextUtils.isEmpty(fullText) || !settingFoldedText) {
      contentApplied = false;
      fullText = String.valueOf(text);
    }

    super.setText(text, type);
  }

  /**
   * @param unFoldText 默认全文
   */
  public void setUnFoldText(String unFoldText) {
    this.unFoldText = unFoldText;
    // 刷新显示
    invalidate();
  }

  public FolderTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FolderTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FolderTextView);
    unFoldText = typedArray.getString(4);
    // Defaults are the label "全文", 2 lines and gray; a fold line below 1 is rejected because the
    // folding code reads line index getFoldLine() - 1.
    if (unFoldText == null) {
      unFoldText = "全文";
    }
    foldLine = typedArray.getInt(1, 2);
    if (foldLine < 1) {
      throw new RuntimeException("foldLine must not less than 1");
    }
    tailColor = typedArray.getColor(3, Color.GRAY);
    typedArray.recycle();
  }

  /**
   * 设置折叠的文本
   *
   * @param builder
   */
  private void setFoldedText(CharSequence builder) {
    // 设置折叠文本之前,将标识置为true
    settingFoldedText = true;

    setText(builder);
  }

  /**
   * 判断截取到 end 位置后加上 "..." + unFoldText 的文本是否正好占满折叠行数.
   *
   * @param text
   * @param end
   * @return 超过折叠行数返回1; 正好占满折叠行数且再加一个字符就会多出一行时返回0; 其余返回-1.
   */
  private int measureFoldPosition(String text, int end) {
    // Appending one extra character tests whether the cut is the longest that still fits: with
    // foldLine 2, counts of 2 and 3 give 0, a count1 of 3 gives 1, and counts of 2 and 2 (or a
    // count1 of 1) give -1.
    String text1 = text.substring(0, end) + "..." + unFoldText;
    Layout layout1 = buildLayout(text1);
    Layout layout2 = buildLayout(text1 + "A");
    int count1 = layout1.getLineCount();
    int count2 = layout2.getLineCount();
    if (count1 == getFoldLine() && count2 == (getFoldLine() + 1)) {
      return 0;
    } else if (count1 > getFoldLine()) {
      return 1;
    } else {
      return -1;
    }
  }
}
