/*
 * A singleton-scoped Dagger component built from AppModule. It fills the @Inject fields of the two
 * fragments that pass themselves to its inject methods.
 */
package com.ralreza.prototype.di;

import com.ralreza.prototype.hongbaolist.HongBaoListFragment;
import com.ralreza.prototype.readtask.ReadTaskFragment;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void inject(ReadTaskFragment fragment);

    void inject(HongBaoListFragment fragment);
}
