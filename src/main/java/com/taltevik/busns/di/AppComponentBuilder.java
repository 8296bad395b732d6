/*
 * Collects the five modules needed to build an AppComponentImpl. Each setter rejects null at once
 * and returns this for chaining; build() then checks that the required modules were given and
 * fills in defaults for the rest.
 */
package com.taltevik.busns.di;

public final class AppComponentBuilder
{
    DatabaseModule databaseModule;
    ControllerModule controllerModule;
    NetworkModule networkModule;
    PreferencesModule preferencesModule;
    AssetsModule assetsModule;

    /**
     * Package-private, so code outside the package gets instances from AppComponentImpl.builder().
     */
    AppComponentBuilder()
    {

    }

    /**
     * Requires the database, preferences and assets modules, whose constructors need a Context,
     * and throws IllegalStateException for the first one missing in that order. Network and
     * controller modules take no arguments and are created with defaults when absent. Calling
     * build() twice yields two independent components that share the same module objects.
     */
    public AppComponent build()
    {
        if (databaseModule == null)
        {
            throw new IllegalStateException( "databaseModule must be set" );
        }

        if (networkModule == null)
        {
            this.networkModule = new NetworkModule();
        }

        if (controllerModule == null)
        {
            this.controllerModule = new ControllerModule();
        }

        if (preferencesModule == null)
        {
            throw new IllegalStateException( "preferencesModule must be set" );
        }

        if (assetsModule == null)
        {
            throw new IllegalStateException( "assetsModule must be set" );
        }
        return new AppComponentImpl(this);
    }

    public AppComponentBuilder setDatabaseModule(
            DatabaseModule databaseModule)
    {
        if (databaseModule == null)
        {
            throw new NullPointerException( "databaseModule" );
        }
        this.databaseModule = databaseModule;
        return this;
    }

    public AppComponentBuilder setAssetsModule(
            AssetsModule assetsModule)
    {
        if (assetsModule == null)
        {
            throw new NullPointerException( "assetsModule" );
        }
        this.assetsModule = assetsModule;
        return this;
    }

    public AppComponentBuilder setPreferencesModule(
            PreferencesModule preferencesModule)
    {
        if (preferencesModule == null)
        {
            throw new NullPointerException( "preferencesModule" );
        }
        this.preferencesModule = preferencesModule;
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
            throw new NullPointerException( "networkModule" );
        }
        this.networkModule = networkModule;
        return this;
    }
}
