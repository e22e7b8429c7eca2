/*
 * Defines the view and presenter contract for the hong bao list. Each presenter request (list,
 * latest item, qiang) is answered through a matching View callback that carries a nullable result
 * and a nullable exception.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoProto

interface HongBaoListContact {
    interface View : BaseView<Presenter> {
        fun onGetLatestHongBao(hongbao: HongBaoProto.HongBao?, exception: Exception?)
        fun onGetList(append: Boolean, hongBaoList: List<HongBaoProto.HongBao>?, exception: Exception?)
        fun onQiangResult(response: HongBaoProto.QiangHongBaoResponse?, exception: Exception?)

    }

    interface Presenter : BasePresenter<View> {
        fun getList(groupId: Int, refresh: Boolean): Int
        fun getLatest(groupId: Int, latestId: Int): Int
        fun qiang(hongbaoId: Int): Int
    }
}
