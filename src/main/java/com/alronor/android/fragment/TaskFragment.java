/*
 * Paged list of TaskBean items shown through GlobalListAdapter. Pages are loaded by a
 * TaskPageListData built from getPageUrl(), with this fragment passed as its other two arguments.
 * Each bean becomes a Model tagged with the TASK template value, and an empty list shows
 * task_empty.
 */
package com.alronor.android.fragment;

import com.alronor.android.R;
import com.alronor.android.adapter.GlobalListAdapter;
import com.alronor.android.bean.TaskBean;
import com.alronor.android.model.TemplateType;
import com.alronor.android.request.TaskPageListData;
import com.alronor.base.fragment.BaseListFragment;
import com.alronor.base.model.Model;
import com.alronor.base.request.PageListData;
import com.alronor.base.view.recycler.HeaderFooterAdapter;

import java.lang.reflect.Type;

public class TaskFragment extends BaseListFragment<TaskBean> {

    @Override
    protected Type getServerModelType() {
        return null;
    }



    /**
     * MyTaskFragment repeats this body and adds one extra, so a change to the tagging here also
     * has to be made there.
     */
    @Override
    protected Model<TaskBean> convert(TaskBean taskBean) {
        Model<TaskBean> taskBeanModel = new Model<>(taskBean);
        taskBeanModel.setTemplateType(TemplateType.TASK.getValue());
        return taskBeanModel;
    }

    @Override
    protected HeaderFooterAdapter<Model<TaskBean>> createAdapter() {
        return new GlobalListAdapter<>();
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.task_empty);
    }

    /**
     * Subclasses override this to change how pages load; MyTaskFragment keeps the same URL and
     * adds an argument of 1.
     */
    @Override
    protected PageListData createPageListData() {
        return new TaskPageListData(getPageUrl(), this, this);
    }

    @Override
    protected String getPageUrl() {
        return "https://api.app.example/huotui/task/list";
    }
}
