/*
 * A RelativeLayout with a header child (R.id.header) and a body child (R.id.body), where dragging
 * the header vertically resizes the body. ViewDragHelper captures only the header, and each pixel
 * the header moves up adds one pixel to the body's layout height. On release, the fling direction
 * or the distance moved compared with the header height chooses expand (body height = view height
 * minus header) or collapse (body height 0), which animateBodyHeight animates. Two RelativeLayout
 * rule sets are swapped: header ABOVE body while dragging or collapsed, body BELOW header once
 * expanded.
 */
package com.alronor.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.alronor.android.R;

public class DetailDragRelativeLayout extends RelativeLayout {


  /**
   * onStateChanged fires twice per animated change: with animation true right after the animator
   * starts, then with false when the animated value reaches its target.
   */
  public interface DragStateListener {
    public void onDragging();


    public void onDragFinished(boolean animation);

    public void onStateChanged(boolean expand, boolean animation);
  }

  ViewGroup headerView;
  ViewGroup bodyView;
  /**
   * Snapshots taken when a drag is captured (and refreshed in clamp and expand); onViewReleased
   * compares the live body height against bodyHeight, the height at the start of the drag.
   */
  int headerHeight;
  int bodyHeight;
  ViewDragHelper dragHelper;

  /**
   * Set as soon as expand or collapse starts its animation, not when it ends, and not read by the
   * release logic.
   */
  private boolean expanded = false;
  private DragStateListener listener;

  /**
   * Always reports onDragFinished(true) because the body height is always animated here.
   */
  public void collapse() {
    animateBodyHeight(0);
    expanded = false;
    if (listener != null) {
      listener.onDragFinished(true);
    }
  }

  private void animateBodyHeight(final int targetHeight) {
    int currentHeight = bodyView.getHeight();
    ValueAnimator valueAnimator = ValueAnimator.ofInt(currentHeight, targetHeight);
    // Duration scales with distance over the full range and is capped at 500 ms. With a view of
    // 1000 and a header of 200, moving 400 px takes 500 * 400 / 800 = 250 ms. With no range (not
    // measured yet, or the header fills the view) it jumps.
    int range = getViewHeight() - headerHeight;
    int time = range > 0 ? Math.abs(500 * (currentHeight - targetHeight) / range) : 0;
    valueAnimator.setDuration(time > 500 ? 500 : time);
    valueAnimator.setTarget(bodyView);
    valueAnimator.setInterpolator(new DecelerateInterpolator());
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        final int h = (Integer) animation.getAnimatedValue();
        LayoutParams layoutParams = (LayoutParams) bodyView.getLayoutParams();
        layoutParams.height = h;
        bodyView.setLayoutParams(layoutParams);

        // The final animation frame carries the end value, so the rule swap and the non-animated
        // state callback happen once, when the body lands at 0 (collapsed) or at its expanded
        // height.
        if (h == targetHeight) {
          if (h == 0) {
            setDragNormalRule();
            if (listener != null) {
              listener.onStateChanged(false, false);
            }
          } else {
            setDragExpandRule();
            if (listener != null) {
              listener.onStateChanged(true, false);
            }
          }
        }
      }
    });
    valueAnimator.start();
    // Runs right after start(), so listeners get the animation=true notice before the terminal
    // call from the update listener.
    if (listener != null) {
      if (targetHeight == 0) {
        listener.onStateChanged(false, true);
      } else {
        listener.onStateChanged(true, true);
      }
    }
  }

  /**
   * Once expanded, the header is no longer positioned relative to the body; the body is anchored
   * below the header instead.
   */
  private void setDragExpandRule() {
    LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();
    layoutParams.removeRule(ABOVE);
    headerView.setLayoutParams(layoutParams);

    LayoutParams layoutParams2 = (LayoutParams) bodyView.getLayoutParams();
    layoutParams2.addRule(BELOW, headerView.getId());
    bodyView.setLayoutParams(layoutParams2);
  }

  /**
   * Called when a drag is captured so that the header's position is derived from the body, letting
   * it follow the body as its height changes.
   */
  public void setDragNormalRule() {
    LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();
    layoutParams.addRule(ABOVE, bodyView.getId());
    headerView.setLayoutParams(layoutParams);

    LayoutParams layoutParams2 = (LayoutParams) bodyView.getLayoutParams();
    layoutParams2.removeRule(BELOW);
    bodyView.setLayoutParams(layoutParams2);
  }

  private int getViewHeight() {
    // Measured height is 0 before the first measure pass; animateBodyHeight guards its division
    // for that case.
    return getMeasuredHeight();
  }

  public DetailDragRelativeLayout(Context context) {
    super(context);
    initDragHelper();
  }

  public DetailDragRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDragHelper();
  }

  public DetailDragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDragHelper();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    headerView = findViewById(R.id.header);
    bodyView = findViewById(R.id.body);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // ViewDragHelper decides interception; only gestures on the header can be captured, because
    // tryCaptureView rejects every other child.
    return dragHelper.shouldInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    dragHelper.processTouchEvent(event);
    // Returning true keeps the rest of the gesture coming here so the helper sees every move and
    // the release.
    return true;
  }

  public void setDragStateChangedListener(DragStateListener listener) {
    this.listener = listener;
  }

  /**
   * Targets the view height minus the header height measured now, for example 1000 - 200 = 800 for
   * the body. The flag is only passed to onDragFinished; the body is always animated.
   */
  public void expand(boolean animaiton) {
    headerHeight = headerView.getMeasuredHeight();
    animateBodyHeight(getViewHeight() - headerHeight);
    expanded = true;

    if (listener != null) {
      listener.onDragFinished(animaiton);
    }
  }

  void initDragHelper() {
    ViewConfiguration vc = ViewConfiguration.get(getContext());
    final int touchSlop = vc.getScaledTouchSlop();

    dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
      @Override
      public boolean tryCaptureView(View child, int pointerId) {
        // Before the first move, records the starting heights for the release decision and
        // switches to the rule set where the header sits above the body.
        if (child == headerView) {
          headerHeight = headerView.getMeasuredHeight();
          bodyHeight = bodyView.getMeasuredHeight();
          setDragNormalRule();
          return true;
        }
        return false;
      }

      @Override
      public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);

        LayoutParams layoutParams = (LayoutParams) bodyView.getLayoutParams();
        // The sign is reversed because the header moving up shrinks top: a move with dy = -30
        // grows the body by 30 px, and dy = +30 shrinks it by 30.
        layoutParams.height += dy * -1;
        bodyView.setLayoutParams(layoutParams);

        if (listener != null) {
          listener.onDragging();
        }
      }

      @Override
      public int clampViewPositionVertical(View child, int top, int dy) {
        // Keeps the header's top between 0 and view height minus header height, for example 0 to
        // 800 for a 1000 px view with a 200 px header.
        headerHeight = headerView.getMeasuredHeight();
        if (top > (getViewHeight() - headerHeight)) {
          top = getViewHeight() - headerHeight;
        } else if (top < 0) {
          top = 0;
        }
        return top;
      }

      @Override
      public int getViewVerticalDragRange(View child) {
        return getMeasuredHeight() - child.getMeasuredHeight();
      }

      @Override
      public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        Log.e("onViewReleased", "xvel:" + xvel + ";yvel:" + yvel);
        int bodyCurrentHeight = bodyView.getHeight();
        // A downward fling (positive yvel) always collapses and an upward fling always expands.
        // Without velocity, growth of at least one header height expands: with bodyHeight 300 and
        // header 200, 550 expands and 400 collapses. Shrinking by at least a header height
        // collapses, a smaller shrink expands, and an unchanged height does nothing.
        if (yvel > 0) {
          collapse();
        } else if (yvel < 0) {
          expand(true);
        } else {
          if (bodyCurrentHeight > bodyHeight) {
            if (bodyCurrentHeight - bodyHeight >= headerHeight) {
              expand(true);
            } else {
              collapse();
            }
          } else if (bodyCurrentHeight < bodyHeight) {
            if (bodyHeight - bodyCurrentHeight >= headerHeight) {
              collapse();
            } else {
              expand(true);
            }
          }
        }
      }

      @Override
      public void onViewCaptured(View capturedChild, int activePointerId) {
        super.onViewCaptured(capturedChild, activePointerId);
      }
    });
  }

  public boolean isExpanded() {
    return expanded;
  }
}
