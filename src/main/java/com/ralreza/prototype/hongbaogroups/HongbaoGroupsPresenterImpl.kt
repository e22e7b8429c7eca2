package com.ralreza.prototype.hongbaogroups

import com.ralreza.library.base.YHandler
import com.ralreza.prototype.ViewPresenter
import com.ralreza.prototype.network.NetModel

class HongbaoGroupsPresenterImpl(netModel: NetModel, lHandler: YHandler) : ViewPresenter<HongbaoGroupsContact.View>(netModel, lHandler), HongbaoGroupsContact.Presenter
