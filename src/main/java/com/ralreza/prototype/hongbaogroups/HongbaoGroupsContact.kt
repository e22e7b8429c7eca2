/*
 * Pairs the groups screen's View and Presenter interfaces, each typed by the other.
 */
package com.ralreza.prototype.hongbaogroups

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView

interface HongbaoGroupsContact {
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter<View>
}
