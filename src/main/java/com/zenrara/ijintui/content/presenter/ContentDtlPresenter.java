/*
 * Content detail presenter whose only own code is createModel, which returns a new
 * ContentDtlModel; everything else is inherited from BasePresenter.
 */
package com.zenrara.ijintui.content.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.content.contract.IContentDtlContract;
import com.zenrara.ijintui.content.model.ContentDtlModel;

public class ContentDtlPresenter extends BasePresenter<IContentDtlContract.View, IContentDtlContract.Model> implements IContentDtlContract.Presenter {

    @Override
    protected IContentDtlContract.Model createModel() {
        return new ContentDtlModel();
    }
}
