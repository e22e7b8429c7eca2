/*
 * Pairs the read detail screen's View and Presenter interfaces, each typed by the other.
 */
package com.ralreza.prototype.readdetail

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView

interface ReadDetailContact {
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter<View>
}
