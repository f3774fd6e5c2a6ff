/*
 * Supplies the fixed set of ActiveAndroid model classes that make up the app's local database.
 * RadishContentProvider hands this class to the repository factory at startup, and the factory
 * reads the list through the ModelApis interface. The static MODELS array is the only source of
 * that list. list() wraps the array rather than copying it, so any class added to the array shows
 * up in the list without further changes.
 */
package com.pelmevia.android.app.obvora.datalayer.activeandroid;

import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.datalayer.model.ActTableModel;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityInfo;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityModel;
import com.pelmevia.android.app.obvora.datalayer.model.Ads;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.CommentGame;
import com.pelmevia.android.app.obvora.datalayer.model.CommentReply;
import com.pelmevia.android.app.obvora.datalayer.model.CommentReplyItem;
import com.pelmevia.android.app.obvora.datalayer.model.ConsumeInfo;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GameInfo;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.datalayer.model.GameRecommend;
import com.pelmevia.android.app.obvora.datalayer.model.GameServers;
import com.pelmevia.android.app.obvora.datalayer.model.GameStrategy;
import com.pelmevia.android.app.obvora.datalayer.model.GameType;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItemMain;
import com.pelmevia.android.app.obvora.datalayer.model.HeadInfo;
import com.pelmevia.android.app.obvora.datalayer.model.InvitedUserInfo;
import com.pelmevia.android.app.obvora.datalayer.model.MsgModel;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.model.NewItemInfo;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.datalayer.model.NewsList;
import com.pelmevia.android.app.obvora.datalayer.model.PostSlider;
import com.pelmevia.android.app.obvora.datalayer.model.RechargeInfo;
import com.pelmevia.android.app.obvora.datalayer.model.RemindItem;
import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.datalayer.model.Topic;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.database.activeandroid.Model;
import com.pelmevia.android.frame.datalayer.provider.ActiveAndroidProvider;

import java.util.Arrays;
import java.util.List;

/**
 * Implements the provider's ModelApis contract. Its single job is to expose MODELS as a List of
 * Model subclasses.
 */
public class RadishModels implements ActiveAndroidProvider.ModelApis{

    /**
     * Holds 33 model classes. The array is built as a raw Class[] because Java cannot create a
     * generic array of Class<? extends Model> directly, so the assignment is unchecked. The field
     * is public, static and not final, so code that replaces or edits the array changes what
     * list() returns.
     */
    public static Class<? extends Model>[] MODELS = new Class[]{

            User.class,
            Slider.class,
            Game.class,
            Topic.class,
            GamePlaying.class,
            News.class,
            GameServers.class,
            HeadInfo.class,
            NewsInfo.class,
            NewsList.class,
            AboutModel.class,
            GameType.class,
            GiftItem.class,
            GameInfo.class,
            InvitedUserInfo.class,
            Comment.class,
            CommentReply.class,
            CommentReplyItem.class,
            CommentGame.class,
            ActivityModel.class,
            GameRecommend.class,
            Ads.class,
            ConsumeInfo.class,
            RechargeInfo.class,
            NewItem.class,
            NewItemInfo.class,
            ActivityInfo.class,
            PostSlider.class,
            GameStrategy.class,
            ActTableModel.class,
            MsgModel.class,
            RemindItem.class,
            GiftItemMain.class
    };

    /**
     * Arrays.asList returns a fixed-size view backed by MODELS. Adding or removing entries through
     * the returned list throws UnsupportedOperationException, while writes to MODELS show through
     * the view.
     */
    @Override
    public List<Class<? extends Model>> list() {
        return Arrays.asList(MODELS);
    }
}
