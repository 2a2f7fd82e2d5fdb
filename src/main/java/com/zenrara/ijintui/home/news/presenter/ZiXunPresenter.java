/*
 * Presenter for the news screen; BasePresenter is typed by the contract's View and Model, and
 * createModel supplies a new ZiXunModel.
 */
package com.zenrara.ijintui.home.news.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.home.news.contract.IZiXunContract;
import com.zenrara.ijintui.home.news.model.ZiXunModel;

public class ZiXunPresenter extends BasePresenter<IZiXunContract.View, IZiXunContract.Model> implements IZiXunContract.Presenter{

    @Override
    protected IZiXunContract.Model createModel() {
        return new ZiXunModel();
    }
}
