/*
 * Serializable task list split into newbie and daily tasks, with an award total for finishing each
 * group.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class SelfTaskListBean implements Serializable {
    public List<UserTaskBean> newbieTask;
    public List<UserTaskBean> dailyTask;
    public int allDailyFinishAward;
    public int allNewBieFinishAward;
}
