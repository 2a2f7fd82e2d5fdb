/*
 * MVP contract for red packets: user info, a paged packet list and claiming one packet by id. The
 * list call returns an Observable of BaseListBean, unlike the other calls, which use BaseBean. The
 * view gets pages with their index, a list-failure callback, the user, and the raw claim response.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseListBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketBean;

import io.reactivex.Observable;

import java.util.List;

public interface IRedPacketContract {

    interface IRedPackPresenter extends IPresenter<IRedPacketView> {
        void getUserInfo();

        /**
         * Maps to the model's getPacketList; the paging arguments carry over in the same order.
         */
        void getRedPacketList(int pageIndex, int pageSize);

        void getRedPacket(String redId);
    }

    interface IRedPacketModel extends IModel {
        /**
         * 获取红包列表
         *
         * @param pageIndex
         * @param pageSize
         * @return
         */
        Observable<BaseListBean<RedPacketBean>> getPacketList(int pageIndex, int pageSize);

        /**
         * 获取指定红包
         *
         * @param redId
         * @return
         */
        Observable<BaseBean> getRedPacket(String redId);

        Observable<BaseBean<UserBean>> getUserInfo();

    }

    interface IRedPacketView extends IView {

        void getPacketListSuccess(List<RedPacketBean> data, int pageIndex);
        void getPacketListFail();
        void getUserInfoSuccess(UserBean user);

        /**
         * Gets the untyped BaseBean from getRedPacket unchanged, so success or failure of the
         * claim is read from it by the view.
         */
        void getPacketCallback(BaseBean baseBean);
    }

}
