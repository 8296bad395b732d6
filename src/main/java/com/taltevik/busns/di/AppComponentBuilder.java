package com.taltevik.busns.di;

/**
 * Collects modules for AppComponentImpl; build checks the required ones and fills defaults for the
 * rest.
 */
public final class AppComponentBuilder
{
    DatabaseModule databaseModule;
    ControllerModule controllerModule;
    NetworkModule networkModule;
    PreferencesModule preferencesModule;
    AssetsModule assetsModule;

    AppComponentBuilder()
    {

    }

    /**
     * Database, preferences and assets modules are required; network and controller modules fall
     * back to new instances when unset.
     */
    public AppComponent build()
    {
        if (databaseModule == null)
        {
            // The message names a module differently from this field; it still refers to
            // databaseModule.
            throw new IllegalStateException( "dataPresenterModule must be set" );
        }

        if (networkModule == null)
        {
            // Defaulting mutates the builder, so a later build call reuses this same module.
            this.networkModule = new NetworkModule();
        }

        if (controllerModule == null)
        {
            this.controllerModule = new ControllerModule();
        }

        if (preferencesModule == null)
        {
            throw new IllegalStateException( "sharedPreferenceModule must be set" );
        }

        if (assetsModule == null)
        {
            throw new IllegalStateException( "assetsManagerModule must be set" );
        }
        // Each call builds a new component with fresh providers, so calling build twice gives two
        // separate caches.
        return new AppComponentImpl(this);
    }

    /**
     * Setters reject null immediately, so a missing module is reported at the call that omitted
     * it.
     */
    public AppComponentBuilder setDatabaseModule(
            DatabaseModule databaseModule)
    {
        if (databaseModule == null)
        {
            throw new NullPointerException( "dataPresenterModule" );
        }
        this.databaseModule = databaseModule;
        return this;
    }

    public AppComponentBuilder setAssetsModule(
            AssetsModule assetsManagerModule)
    {
        if (assetsManagerModule == null)
        {
            throw new NullPointerException( "assetsManagerModule" );
        }
        this.assetsModule = assetsManagerModule;
        return this;
    }

    public AppComponentBuilder setPreferencesModule(
            PreferencesModule sharedPreferencesManagerModule)
    {
        if (sharedPreferencesManagerModule == null)
        {
            throw new NullPointerException( "sharedPreferenceModule" );
        }
        this.preferencesModule = sharedPreferencesManagerModule;
        return this;
    }

    public AppComponentBuilder setControllerModule(ControllerModule controllerModule)
    {
        if (controllerModule == null)
        {
            throw new NullPointerException( "controllerModule" );
        }
        this.controllerModule = controllerModule;
        return this;
    }

    public AppComponentBuilder setNetworkModule(NetworkModule networkModule)
    {
        if (networkModule == null)
        {
            throw new NullPointerException( "restModule" );
        }
        this.networkModule = networkModule;
        return this;
    }
}
