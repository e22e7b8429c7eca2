/*
 * A detail presenter that only inherits ViewPresenter's attach, detach and empty message handling.
 */
package com.ralreza.prototype.readdetail

import com.ralreza.library.base.YHandler
import com.ralreza.prototype.ViewPresenter
import com.ralreza.prototype.network.NetModel

class ReadDetailPresenterImpl(netModel: NetModel, handler: YHandler) : ViewPresenter<ReadDetailContact.View>(netModel, handler), ReadDetailContact.Presenter
