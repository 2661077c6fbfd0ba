package com.alronor.android.view.tiktok;

/**
 * Page callbacks from ViewPagerLayoutManager. Positions are adapter positions.
 */
public interface PageScrollListener {

    /**
     * 当空闲时回调
     *
     * @param position 新的页面位置
     * @param isLast   新的页面是否是最后一页
     */
    void onPageSelected(int position, boolean isLast);

    /**
     * 第一页被移动到{@link RecyclerView}中的时候调用
     */
    void onFirstPageAttached();

    /**
     * 当一个页面离开{@link RecyclerView}的时候被调用
     *
     * @param isNext   是否是下一页还是上一页
     * @param position 刚刚被释放的页面位置
     */
    void onPageReleased(boolean isNext, int position);
}
