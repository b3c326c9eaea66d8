/*
 * Share actions that a view triggers, one method per target, each given the ShareBean whose
 * content is shared.
 */
package com.cydania.souvenirhouse.share.presenter;

import com.cydania.souvenirhouse.share.model.ShareBean;

public interface ISharePresenter {

    void onShareWeiBo(ShareBean shareBean);

    void onShareWxCircle(ShareBean shareBean);

    void onShareWx(ShareBean shareBean);

    void onShareQQ(ShareBean shareBean);

    void onShareQZone(ShareBean shareBean);

    void onShareMore(ShareBean shareBean);
}
