/*
 * Fetches one page of comments for a forum thread in a channel and passes successful pages to the
 * list view on the main thread. Code "0" sends the entity to the view, code "1005" opens the login
 * screen, and any other code is dropped with no callback. Network failures call OnErrorIntent and
 * then ErrorConsumer.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.InterfaceUtils.IgetListdataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ForumOwnerCommentModel extends LoginGo {

    private static final String TAG = "ForumOwnerCommentModel";
    private OnError monerror;
    private IgetListdataView igetListdataView;


    /**
     * The view and error callback are saved in fields before subscribing because the reply handler
     * runs later on the main thread.
     */
    public void getForumOwnerCommentModel(final IgetListdataView iview, final FragmentActivity activity, String cundUserIDflg, String channelId, String forumId, String pageNumber, String pageSize, String token, final OnError onError) {
        monerror=onError;
        igetListdataView=iview;

    RetrofitRepository.get().getforumOwnerComment(cundUserIDflg,channelId,forumId,pageNumber,pageSize,token)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(err-> monerror.OnErrorIntent())
            .doOnNext(new Consumer<BaseListEntity<CommentsBean>>() {
                @Override
                public void accept(BaseListEntity<CommentsBean> entity) throws Exception {
                    // The two code checks are separate ifs but cannot both match, so each reply
                    // leads to at most one of a view update or a login redirect.
                    if (entity!=null&&entity.getCode().equals("0"))
                    {
                        setData(entity);
                    }
                    if (entity.getCode().equals("1005"))
                    {
                        GologinActivity(activity);
                        return;
                    }
                }
            }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setData(BaseListEntity<CommentsBean> entity) {
        igetListdataView.NormaldataView(entity);
    }
}
