/*
 * A groups presenter that only inherits ViewPresenter's attach, detach and empty message handling.
 */
package com.ralreza.prototype.hongbaogroups

import com.ralreza.library.base.YHandler
import com.ralreza.prototype.ViewPresenter
import com.ralreza.prototype.network.NetModel

class HongbaoGroupsPresenterImpl(netModel: NetModel, handler: YHandler) : ViewPresenter<HongbaoGroupsContact.View>(netModel, handler), HongbaoGroupsContact.Presenter
