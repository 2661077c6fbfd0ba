/*
 * Task list variant that builds its page loader with an extra argument of 1 and marks each task
 * model with extra key 5 set to true. It inherits the URL, adapter and empty text from
 * TaskFragment.
 */
package com.alronor.android.fragment;

import com.alronor.android.bean.TaskBean;
import com.alronor.android.model.TemplateType;
import com.alronor.android.request.TaskPageListData;
import com.alronor.base.model.Model;
import com.alronor.base.request.PageListData;

public class MyTaskFragment extends TaskFragment {
    @Override
    protected PageListData createPageListData() {
        return new TaskPageListData(getPageUrl(), 1, this, this);
    }

    @Override
    protected Model<TaskBean> convert(TaskBean taskBean) {
        Model<TaskBean> taskBeanModel = new Model<>(taskBean);
        taskBeanModel.setTemplateType(TemplateType.TASK.getValue());
        taskBeanModel.putExtra(5, true);
        return taskBeanModel;
    }
}
