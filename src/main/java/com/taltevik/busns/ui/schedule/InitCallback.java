package com.taltevik.busns.ui.schedule;

/**
 * Reports the outcome of the table setup chain; any true or false result counts as success.
 */
class InitCallback extends c.b.f.a_2 {

    final DataSyncPresenter presenter;

    InitCallback(DataSyncPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable e) {
        presenter.logger.error("Fail to initialize Stations and Lines Tables", e);
        presenter.onSyncFailed();
    }

    public void onInitialized(Boolean value)
    {
        presenter.onSyncSucceeded();
    }

    @Override
    public void a_(Object o) {
        onInitialized((Boolean) o);
    }

    @Override
    public void g_() {

    }

}
