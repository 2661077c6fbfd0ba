/*
 * Lets the user choose and order the feed channels in their own list, with a drag-and-drop grid
 * for the user's channels and a plain grid for the rest. loadData fetches the user's channels
 * first. Only when that succeeds does its listener fetch the full list, dropping any id already in
 * the user's grid. Tapping a delete badge or a tile moves a channel between the two adapters, and
 * any move or drag enables the finish button. clickFinish posts the user's ids in grid order, and
 * a successful save finishes the activity with RESULT_OK.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.RequestBuilder;
import lib.base.res.util.ViewInflater;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import com.alronor.android.R;
import com.alronor.android.adapter.DragDropAdapter;
import com.alronor.android.bean.ChannelItemBean;
import com.alronor.android.view.DragDropGridView;
import com.alronor.base.fragment.LazyLoadFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChannelManageFragment extends LazyLoadFragment {
    /**
     * Filled by ChannelManageFragment_ViewBinding and set back to null by its unbind.
     */
    TextView finishButtonView;
    DragDropGridView myChannelGridView;
    ImageView dragOverlayView;
    GridView allChannelGridView;

    /**
     * Created in onViewCreated; the response listeners write into them through their fragment
     * reference.
     */
    MyChannelAdapter myChannelAdapter;
    AllChannelAdapter allChannelAdapter;

    /**
     * The response is parsed through the TypeToken into ContentModel<List<ChannelItemBean>> and
     * handed to LoadMyChannelsResponseListener, which is the one place that goes on to call
     * loadAllChannels.
     */
    private void loadMyChannels() {
        RequestBuilder myChannelRequest = new RequestBuilder<>();
        myChannelRequest.setMethod(Request.Method.POST);
        myChannelRequest.setUrl("https://api.backend.example/service/feed/channel/v3/list");
        myChannelRequest.setType(new LoadMyChannelsResponseType(this).getType());
        myChannelRequest.setListener(new LoadMyChannelsResponseListener(this));
        myChannelRequest.setErrorListener(new LoadMyChannelsErrorListener(this));
        myChannelRequest.execute();
    }

    /**
     * Called only from LoadMyChannelsResponseListener after the user's list is stored, because its
     * listener drops channels whose id is already in myChannelAdapter.
     */
    final void loadAllChannels() {
        RequestBuilder allChannelRequest = new RequestBuilder<>();
        allChannelRequest.setMethod(Request.Method.POST);
        allChannelRequest.setUrl("https://api.backend.example/service/anon/channel/list");
        allChannelRequest.setType(new LoadAllChannelsResponseType(this).getType());
        allChannelRequest.setListener(new LoadAllChannelsResponseListener(this));
        allChannelRequest.setErrorListener(new LoadAllChannelsErrorListener(this));
        allChannelRequest.execute();
    }

    void clickFinish() {
        // Ids are collected in the grid's current order, which the drag adapter keeps, and id 0 is
        // skipped because those rows are the fixed entries drawn without a delete badge or drag.
        // Example: grid ids [0, 12, 7] become the param "12,7".
        List<Long> ids = new ArrayList<>();
        for (ChannelItemBean channelItemBean : myChannelAdapter.getChannels()) {
            if (channelItemBean.id != 0) {
                ids.add(channelItemBean.id);
            }
        }
        // SaveChannelsResponseListener dismisses this before it checks the result code.
        showProgress(getString(R.string.loading_default));
        RequestBuilder saveRequest = new RequestBuilder<>();
        saveRequest.setMethod(Request.Method.POST);
        saveRequest.setUrl("https://api.backend.example/service/feed/channel/v3/modify");
        saveRequest.addParam("ids", TextUtils.join(",", ids));
        saveRequest.setType(new SaveChannelsResponseType(this).getType());
        saveRequest.setListener(new SaveChannelsResponseListener(this));
        saveRequest.setErrorListener(new SaveChannelsErrorListener(this));
        saveRequest.execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // MyChannelAdapter needs the bound DragDropGridView, so both adapters are built here,
        // after the view fields exist.
        this.myChannelAdapter = new MyChannelAdapter(this.myChannelGridView);
        this.myChannelGridView.setAdapter(this.myChannelAdapter);
        this.myChannelGridView.setDragShadowOverlay(this.dragOverlayView);
        this.allChannelAdapter = new AllChannelAdapter();
        this.allChannelGridView.setAdapter(this.allChannelAdapter);
    }

    @Override
    public void loadData() {
        // Only the user's list is requested here; the full list is chained from its success
        // listener.
        loadMyChannels();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_channel_manage;
    }

    /**
     * Removes the row at the bound position from the user's grid and appends it to the end of the
     * other grid. Example: deleting position 2 of [A, B, C, D] leaves [A, B, D] and adds C last.
     */
    final void moveToAllChannel(int position, ChannelItemBean channelItemBean) {
        this.finishButtonView.setEnabled(true);
        allChannelAdapter.addItem(myChannelAdapter.removeItem(position));
    }

    /**
     * Mirror of moveToAllChannel: the tapped tile leaves the full list and becomes the user's last
     * channel.
     */
    private void moveToMyChannel(int position, ChannelItemBean channelItemBean) {
        this.finishButtonView.setEnabled(true);
        myChannelAdapter.addItem(allChannelAdapter.removeItem(position));
    }

    /**
     * Used by MyChannelLongClickListener: a 1x1 shadow whose touch point is at the origin.
     */
    public class TinyDragShadowBuilder extends View.DragShadowBuilder {

        @Override
        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
            outShadowSize.set(1, 1);
            outShadowTouchPoint.set(0, 0);
        }
    }

    /**
     * Drag-enabled adapter over DragDropAdapter's items list; position 0 is reported as fixed to
     * the base class, and rows with id 0 get no long-click, so they never start a drag.
     */
    class MyChannelAdapter extends DragDropAdapter {

        public MyChannelAdapter(DragDropGridView gridView) {
            super(gridView);
        }

        /**
         * Replaces the contents in place; a null list is ignored and the old items stay.
         */
        public void setChannels(List<ChannelItemBean> channels) {
            if (channels != null) {
                this.items.clear();
                this.items.addAll(channels);
                this.notifyDataSetChanged();
            }
        }

        /**
         * A drag reorder counts as an edit, so it also enables the finish button.
         */
        @Override
        protected void onDragStateChanged() {
            finishButtonView.setEnabled(true);
        }

        /**
         * Returns the adapter's own list, not a copy, so clickFinish and the all-channels filter
         * see the current order.
         */
        public List<ChannelItemBean> getChannels() {
            return this.items;
        }

        @Override
        protected boolean isFixedPosition(int position) {
            return position == 0;
        }

        /**
         * Rows are recycled, so visibility and enabled state are set on every bind rather than
         * left to the layout defaults.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyChannelViewHolder holder;
            if (convertView == null) {
                convertView = ViewInflater.inflate(parent, R.layout.layout_drag_channel);
                holder = new MyChannelViewHolder();
                holder.nameView = convertView.findViewById(R.id.text_channel_name);
                holder.deleteView = convertView.findViewById(R.id.image_my_channel_delete);
                // Keyed tags let the holder and the bound bean sit on the same view.
                convertView.setTag(R.id.channel_view_holder_tag, holder);
            } else {
                holder = (MyChannelViewHolder) convertView.getTag(R.id.channel_view_holder_tag);
            }
            final ChannelItemBean item = getItem(position);
            convertView.setTag(R.id.channel_bean_tag, item);

            //更新可编辑状态
            if (TextUtils.isEmpty(item.name)) {
                // A nameless entry is INVISIBLE rather than GONE, so its cell keeps its space and
                // the grid does not shift.
                holder.nameView.setVisibility(View.INVISIBLE);
                holder.deleteView.setVisibility(View.INVISIBLE);
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.nameView.setText(item.name);
            }

            // id 0 marks a fixed channel. Its name is greyed through setEnabled(false) and the
            // delete badge is taken out of layout. Clearing the long-click stops a recycled view
            // from keeping a drag listener from an earlier row.
            if (item.id == 0) {
                //固定的栏
                holder.nameView.setEnabled(false);
                holder.deleteView.setVisibility(View.GONE);
                convertView.setOnLongClickListener(null);
            } else {
                if (TextUtils.isEmpty(item.name)) {
                    holder.nameView.setVisibility(View.INVISIBLE);
                    holder.deleteView.setVisibility(View.INVISIBLE);
                } else {
                    holder.nameView.setEnabled(true);
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.deleteView.setVisibility(View.VISIBLE);
                    // A fresh listener per bind; it only forwards to startDrag on this adapter.
                    convertView.setOnLongClickListener(new MyChannelLongClickListener(this));
                }

            }

            // The listener captures the position at bind time, and moveToAllChannel removes by
            // that position.
            holder.deleteView.setOnClickListener(new MyChannelRemoveClickListener(this, position, item));
            return convertView;

        }

        /**
         * Returns the removed bean so the caller can hand it to the other adapter in one
         * expression. A position past the end throws IndexOutOfBoundsException, following the List
         * contract.
         */
        public ChannelItemBean removeItem(int position) {
            ChannelItemBean item = this.items.remove(position);
            notifyDataSetChanged();
            return item;
        }

        /**
         * Appends at the end without checking for duplicates.
         */
        public void addItem(ChannelItemBean item) {
            this.items.add(item);
            notifyDataSetChanged();
        }

        private class MyChannelViewHolder {

            public TextView nameView;
            public FrameLayout deleteView;

        }

    }

    /**
     * Plain list adapter for the channels not in the user's grid; tapping a tile moves it across.
     */
    class AllChannelAdapter extends BaseAdapter {

        /**
         * Owned by this adapter; setChannels copies into it rather than keeping the caller's list.
         */
        private List<ChannelItemBean> channels = new ArrayList<>();

        public AllChannelAdapter() {
        }

        public void setChannels(List<ChannelItemBean> channels) {
            if (channels != null) {
                this.channels.clear();
                this.channels.addAll(channels);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public ChannelItemBean getItem(int position) {
            return this.channels.get(position);
        }

        public ChannelItemBean removeItem(int position) {
            ChannelItemBean item = this.channels.remove(position);
            this.notifyDataSetChanged();
            return item;
        }

        public void addItem(ChannelItemBean item) {
            this.channels.add(item);
            this.notifyDataSetChanged();
        }

        /**
         * Ids are just positions, so they shift whenever an item is removed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AllChannelViewHolder holder;
            if (convertView == null) {
                convertView = ViewInflater.inflate(parent, R.layout.layout_all_channel);
                holder = new AllChannelViewHolder();
                holder.nameView = convertView.findViewById(R.id.text_channel_name);
                // The holder uses the untagged slot, unlike the keyed tags in MyChannelAdapter.
                convertView.setTag(holder);
            } else {
                holder = (AllChannelViewHolder) convertView.getTag();
            }

            final ChannelItemBean item = getItem(position);
            holder.nameView.setText(item.name);
            // Each move calls notifyDataSetChanged, which rebinds the rows, so the captured
            // position matches the row's current index.
            convertView.setOnClickListener(new AllChannelClickListener(this, position, item));
            return convertView;
        }

        private class AllChannelViewHolder {

            public TextView nameView;

        }

    }

    /**
     * 长按我的栏目开始拖动；系统的拖动影子只有一个像素，看到的是网格放在 dragOverlayView 里的截图
     */
    class MyChannelLongClickListener implements View.OnLongClickListener {
        private final MyChannelAdapter adapter;

        MyChannelLongClickListener(MyChannelAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns startDrag's result, which tells the framework whether the long click was
            // consumed.
            return adapter.startDrag(view, new TinyDragShadowBuilder());
        }
    }

    /**
     * 删除我的栏目，移到全部栏目
     */
    class MyChannelRemoveClickListener implements View.OnClickListener {
        private final int position;
        private final ChannelItemBean item;

        MyChannelRemoveClickListener(MyChannelAdapter adapter, int position, ChannelItemBean item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // Delegates to the fragment with the position captured when the row was bound.
            moveToAllChannel(position, item);
        }
    }

    /**
     * 点击全部栏目里的一项，加到我的栏目
     */
    class AllChannelClickListener implements View.OnClickListener {
        private final int position;
        private final ChannelItemBean item;

        AllChannelClickListener(AllChannelAdapter adapter, int position, ChannelItemBean item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            moveToMyChannel(position, item);
        }
    }

    /**
     * Gson TypeToken subclass that keeps ContentModel<List<ChannelItemBean>> available at runtime
     * for parsing.
     */
    static class LoadMyChannelsResponseType extends TypeToken<ContentModel<List<ChannelItemBean>>> {
        LoadMyChannelsResponseType(ChannelManageFragment fragment) {
        }
    }

    /**
     * 我的栏目加载后再加载全部栏目
     */
    static class LoadMyChannelsResponseListener implements Response.Listener<ContentModel<List<ChannelItemBean>>> {
        private final ChannelManageFragment fragment;

        LoadMyChannelsResponseListener(ChannelManageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(ContentModel<List<ChannelItemBean>> response) {
            // A response can arrive after the fragment is detached; returning early keeps it from
            // touching adapters or showing toasts then.
            if (!fragment.isAdded()) {
                return;
            }
            if (response.getCode() == BaseModel.CODE_SUCCESS) {
                // setChannels must run before loadAllChannels, since the all-channels listener
                // reads this list to build its exclusion set.
                fragment.myChannelAdapter.setChannels(response.getData());
                fragment.loadAllChannels();
            } else {
                // On a non-success code the full list is never requested, so the lower grid stays
                // as it was.
                fragment.showToast(response.getMessage(), true);
            }
        }
    }

    /**
     * Passes the network-error string resource to ErrorToastListener for transport failures.
     */
    static class LoadMyChannelsErrorListener extends ErrorToastListener {
        LoadMyChannelsErrorListener(ChannelManageFragment fragment) {
            super(fragment, R.string.toast_network_error);
        }
    }

    static class LoadAllChannelsResponseType extends TypeToken<ContentModel<List<ChannelItemBean>>> {
        LoadAllChannelsResponseType(ChannelManageFragment fragment) {
        }
    }

    /**
     * 全部栏目里不再列出我的栏目
     */
    static class LoadAllChannelsResponseListener implements Response.Listener<ContentModel<List<ChannelItemBean>>> {
        private final ChannelManageFragment fragment;

        LoadAllChannelsResponseListener(ChannelManageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(ContentModel<List<ChannelItemBean>> response) {
            if (!fragment.isAdded()) {
                return;
            }
            if (response.getCode() == BaseModel.CODE_SUCCESS) {
                // Example: user ids {0, 3, 8} and a server list [1, 3, 5, 8] leave [1, 5]. Id 0 is
                // in the set too, so a server entry with id 0 is also dropped.
                Set<Long> myIds = new HashSet<>();
                for (ChannelItemBean channel : fragment.myChannelAdapter.getChannels()) {
                    myIds.add(channel.id);
                }
                List<ChannelItemBean> others = new ArrayList<>();
                // A null data list yields an empty lower grid rather than keeping older items,
                // because others is never null.
                if (response.getData() != null) {
                    for (ChannelItemBean channel : response.getData()) {
                        if (!myIds.contains(channel.id)) {
                            others.add(channel);
                        }
                    }
                }
                fragment.allChannelAdapter.setChannels(others);
            } else {
                fragment.showToast(response.getMessage(), true);
            }
        }
    }

    static class LoadAllChannelsErrorListener extends ErrorToastListener {
        LoadAllChannelsErrorListener(ChannelManageFragment fragment) {
            super(fragment, R.string.toast_network_error);
        }
    }

    static class SaveChannelsResponseType extends TypeToken<ContentModel<Boolean>> {
        SaveChannelsResponseType(ChannelManageFragment fragment) {
        }
    }

    /**
     * 保存成功后关闭页面
     */
    static class SaveChannelsResponseListener implements Response.Listener<ContentModel<Boolean>> {
        private final ChannelManageFragment fragment;

        SaveChannelsResponseListener(ChannelManageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(ContentModel<Boolean> response) {
            if (!fragment.isAdded()) {
                return;
            }
            // Dismissed before the code check, so the progress is gone both on success and on a
            // server-side failure.
            fragment.dismissProgress();
            if (response.getCode() == BaseModel.CODE_SUCCESS) {
                // The calling activity receives RESULT_OK; on any other code the page stays open
                // and shows the server message.
                fragment.getActivity().setResult(Activity.RESULT_OK);
                fragment.getActivity().finish();
            } else {
                fragment.showToast(response.getMessage(), true);
            }
        }
    }

    static class SaveChannelsErrorListener extends ErrorToastListener {
        SaveChannelsErrorListener(ChannelManageFragment fragment) {
            super(fragment, R.string.toast_network_error);
        }
    }
}
