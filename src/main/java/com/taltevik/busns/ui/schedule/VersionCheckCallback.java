/*
 * Decides whether DeparturesPresenter's view should be offered the server's timetable tag; errors
 * are logged and otherwise ignored.
 */
package com.taltevik.busns.ui.schedule;

class VersionCheckCallback extends io.reactivex.observers.DisposableObserver {

    final DeparturesPresenter presenter;

    VersionCheckCallback(DeparturesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error("Fail to check departures version.", e);
    }

    public void onVersionLoaded(String versionTag) {
        String timetableTag = presenter.preferences.getString("timetables_tag_pk", "");
        boolean forceUpdate = presenter.preferences.getBoolean("force_timetable_update", true);
        // The tag is shown when forced (the flag defaults to true if unset) or when the tags
        // differ. Stored "A", server "A" and flag false shows nothing.
        if ( forceUpdate || !timetableTag.equals(versionTag) )
            presenter.view.showTimetableTag(versionTag);
    }

    @Override
    public void onNext(Object o) {
        onVersionLoaded((String) o);
    }

    @Override
    public void onComplete() {

    }

}
