/*
 * Receives one course's total study data from BackgroundRunner.loadStudyData.
 */
package app.loader;

import com.valdezo.thag.cqu.bean.StudyDataBean;

import java.util.List;

public interface TotalDataCallback {
    void onTotalDataLoaded(List<StudyDataBean.TotalDataBean> data);
}
