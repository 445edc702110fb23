/*
 * List view contract for Report items from the task bean package, adding no members.
 */
package com.lorsano.mworking.view;

import mvp.model.bean.task.Report;

public interface VReportList extends VBaseList<Report> {


}
