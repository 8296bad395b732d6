/*
 * Declares the injection contract implemented by AppComponentImpl: a caller hands in a presenter
 * it has already constructed, and the matching inject overload fills in its dependencies in place,
 * with the overload picked at compile time by the argument's static type.
 */
package com.taltevik.busns.di;

import com.taltevik.busns.ui.schedule.DataSyncPresenter;
import com.taltevik.busns.ui.schedule.DeparturesPresenter;
import com.taltevik.busns.ui.schedule.LinesPresenter;
import com.taltevik.busns.ui.schedule.NextDeparturesPresenter;
import com.taltevik.busns.ui.schedule.TimetablePresenter;

/**
 * Injection entry points, one per presenter type.
 */
public interface AppComponent {
	void inject(DeparturesPresenter departuresPresenter);
    void inject(LinesPresenter linesPresenter);
	void inject(DataSyncPresenter dataSyncPresenter);
	void inject(NextDeparturesPresenter nextDeparturesPresenter);
	void inject(TimetablePresenter timetablePresenter);
}
