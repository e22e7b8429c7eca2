/*
 * When the application is created, builds one AppComponent from an AppModule that is given this
 * application. Fragments reach that component through getComponent and inject themselves with it.
 */
package com.ralreza.prototype;

import android.app.Application;

import com.ralreza.prototype.di.AppComponent;
import com.ralreza.prototype.di.AppModule;
import com.ralreza.prototype.di.DaggerAppComponent;

public class App extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getComponent() {
        return component;
    }
}
