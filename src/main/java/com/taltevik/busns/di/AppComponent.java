package com.taltevik.busns.di;

import com.taltevik.busns.ui.schedule.DataSyncPresenter;
import com.taltevik.busns.ui.schedule.DeparturesPresenter;
import com.taltevik.busns.ui.schedule.LinesPresenter;
import com.taltevik.busns.ui.schedule.NextDeparturesPresenter;
import com.taltevik.busns.ui.schedule.TimetablePresenter;

/**
 * Injection entry points, one per presenter type; method names do not match the presenter they
 * take, so go by the parameter type.
 */
public interface AppComponent {
	void injectListPresenter(DeparturesPresenter departuresPresenter);
    void injectDetailPresenter(LinesPresenter linesPresenter);
	void injectMainPresenter(DataSyncPresenter dataSyncPresenter);
	void injectSyncPresenter(NextDeparturesPresenter nextDeparturesPresenter);
	void injectSettingsPresenter(TimetablePresenter timetablePresenter);
}
