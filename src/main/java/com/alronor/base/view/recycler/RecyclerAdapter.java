/*
 * A RecyclerView adapter holding data items followed by LoadMoreFooter rows. Positions below the
 * data count map to data through getRealPosition and templateTypeAt. Higher positions are footers,
 * whose reserved view types count up from Integer.MIN_VALUE. Each row's view and binding live in a
 * BinderManager, created by the subclass for data rows or by the footer itself.
 */
package com.alronor.base.view.recycler;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import app.ui.binding.BinderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于模板的列表适配器：子类按模板类型创建 BinderManager，数据之后可以跟若干页脚
 *
 * @param <T> 列表项
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.Holder> {

    /**
     * 页脚的类型从这里往下排，不会和模板类型重复
     */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;

    protected final List<T> items = new ArrayList<>();
    private final List<LoadMoreFooter> footers = new ArrayList<>();

    protected abstract BinderManager createHolder(ViewGroup parent, int templateType);

    protected abstract int templateTypeAt(int position);

    /**
     * 列表位置对应的数据位置
     */
    protected int getRealPosition(int position) {
        // Identity by default. Subclasses can override it to shift positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size() + footers.size();
    }

    private int footerIndex(int position) {
        // Negative for data rows. For example, 10 items and 2 footers give a count of 12, and
        // position 11 is footer 1.
        return position - (getItemCount() - footers.size());
    }

    @Override
    public int getItemViewType(int position) {
        int footer = footerIndex(position);
        if (footer >= 0) {
            // Footer 1 gets type MIN_VALUE + 1, so a template type in that small range would be
            // read as a footer.
            return FOOTER_TYPE + footer;
        }
        return templateTypeAt(getRealPosition(position));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subtraction wraps around for template types. For example, 5 − MIN_VALUE wraps to
        // MIN_VALUE + 5, which is negative, and −1 gives MAX_VALUE, which is beyond the footer
        // count. Only footer types land in 0..footers.size()−1.
        int footer = viewType - FOOTER_TYPE;
        if (footer >= 0 && footer < footers.size()) {
            return new Holder(footers.get(footer).createBinder(parent));
        }
        return new Holder(createHolder(parent, viewType));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int footer = footerIndex(position);
        if (footer >= 0) {
            LoadMoreFooter item = footers.get(footer);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Only a staggered-grid footer can be told to span every column. Other layout managers
            // leave fullSpan unused.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(item.fullSpan);
            }
            holder.binderManager.bindAll(item.data);
        } else {
            holder.binderManager.bindAll(getItem(getRealPosition(position)));
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getDataCount() {
        return items.size();
    }

    /**
     * 数据列表本身，改动后需调用 notifyDataSetChanged
     */
    public List<T> getData() {
        return items;
    }

    public void setData(List<T> data) {
        items.clear();
        // Copies into the adapter's own list, so later changes to the argument are not seen.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void appendData(List<T> data) {
        int start = items.size();
        items.addAll(data);
        // Notifies only the new range, which starts at the old size.
        notifyItemRangeInserted(start, data.size());
    }

    public void removeItems(int start, int count) {
        // Clearing the sublist removes the range from items. An out-of-range start or count throws
        // before any notification.
        items.subList(start, start + count).clear();
        notifyItemRangeRemoved(start, count);
    }

    public void addFooter(LoadMoreFooter footer) {
        // The back-reference lets the footer refresh its own row later.
        footer.adapter = this;
        footers.add(footer);
        notifyDataSetChanged();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final BinderManager binderManager;

        Holder(BinderManager binderManager) {
            super(binderManager.view);
            this.binderManager = binderManager;
        }
    }

    /**
     * 列表底部的加载更多
     */
    public abstract static class LoadMoreFooter {
        private final boolean fullSpan;
        private RecyclerAdapter adapter;
        private Object data;

        /**
         * @param fullSpan 瀑布流中是否占满一行
         */
        public LoadMoreFooter(boolean fullSpan) {
            this.fullSpan = fullSpan;
        }

        public abstract BinderManager createBinder(ViewGroup container);

        public void setData(Object data) {
            this.data = data;
            if (adapter != null) {
                // The footer's row is the data count plus its index among footers. Before
                // addFooter, the data is only stored and is bound when the row is created.
                adapter.notifyItemChanged(adapter.getItemCount() - adapter.footers.size()
                        + adapter.footers.indexOf(this));
            }
        }
    }
}
