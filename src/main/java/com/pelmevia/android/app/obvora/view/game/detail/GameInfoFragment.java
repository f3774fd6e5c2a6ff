/*
 * Fills the info tab of a game's page. Screenshots, tags and description come from a local
 * GameInfo loader keyed by game id. It also shows a gift list from an uncached remote request,
 * with an empty placeholder, a "guess you like" game row, and an embedded StrategyGameFragment
 * given fixNumber "5". A GiftItem event handler acts on the item's click value: 2 claims a gift
 * code (showing a login dialog first when logged out) and 3 opens the gift details. Tapping the
 * gift title row opens the game's full gift list.
 */
package com.pelmevia.android.app.obvora.view.game.detail;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftCode;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GuessYouLikeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GameInfo;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.comment.SnapshotAdapter;
import com.pelmevia.android.app.obvora.view.game.GameAdapter;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyGameFragment;
import com.pelmevia.android.app.obvora.view.gift.GiftGetDialog;
import com.pelmevia.android.app.obvora.view.gift.GiftInfoFragment;
import com.pelmevia.android.app.obvora.view.gift.GiftMoreAdapter;
import com.pelmevia.android.app.obvora.view.gift.game.GameGiftFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.ListViewEx;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GameInfoFragment extends BaseFragment {

    @Bind(R.id.rv_screen_hots)
    RecyclerView mRvScreenHots;

    @Bind(R.id.rv_tags)
    RecyclerView mRvTags;

    @Bind(R.id.tv_game_info)
    TextView mTvGame;

    @Bind(R.id.lv_game_gift)
    ListViewEx mLvGameGift;

    @Bind(R.id.lv_game_guess)
    RecyclerView mRvGuessGame;

    @Bind(R.id.include_guess_game)
    View mGuessGameGroup;

    @Bind(R.id.include_gift_empty)
    View mGiftEmpty;



    /**
     * Every load below is keyed by this game's id.
     */
    @Restore("game")
    Game mGame;

    SnapshotAdapter mScreenHotAdapter;
    TagsAdapter mTagAdapter;

    GiftMoreAdapter mGiftAdapter;

    GameAdapter mGameAdapter;




    GameInfo mGameInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_info;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Each horizontal list gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvScreenHots.setLayoutManager(lm);
        mScreenHotAdapter = new SnapshotAdapter(getActivity());
        mRvScreenHots.setAdapter(mScreenHotAdapter);

        LinearLayoutManager tag = new LinearLayoutManager(getActivity());
        tag.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTags.setLayoutManager(tag);
        mTagAdapter = new TagsAdapter(getActivity());
        mRvTags.setAdapter(mTagAdapter);
        // Runs after both adapters exist, because its callback pushes data straight into them.
        loadGameInfo();
        mGiftAdapter = new GiftMoreAdapter(getActivity());
        mLvGameGift.setAdapter(mGiftAdapter);
        loadGameGift(mGame.getGameId());
        // The placeholder stays hidden until the gift reply comes back. Then onSuccess shows it
        // for an empty or null list.
        mGiftEmpty.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGuessGame.setLayoutManager(layoutManager);
        mGameAdapter = new GameAdapter(getActivity());
        // Guess items use the list_item_game_not_play row layout instead of the adapter's default.
        mGameAdapter.setLayoutId(R.layout.list_item_game_not_play);
        mRvGuessGame.setAdapter(mGameAdapter);
        loadGuessGame();

        // With nested scrolling off, these three lists do not send nested-scroll events to a
        // nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mRvScreenHots,false);
        ViewCompat.setNestedScrollingEnabled(mRvTags,false);
        ViewCompat.setNestedScrollingEnabled(mRvGuessGame,false);

        Bundle bundle = new Bundle();
        bundle.putString("id",mGame.getGameId());
        bundle.putString("fixNumber","5");
        start(StrategyGameFragment.class,R.id.fr_game_strategy,bundle);

    }

    private void loadGameInfo() {
        loader(GameInfo.class, WhereProvider.onGameId(mGame.getGameId()),new SqlLoader.CallBack<GameInfo>(){
            @Override
            public void onUpdate(GameInfo gameInfo) {
                // Each onUpdate replaces the stored info and refreshes the screenshots, tags and
                // description together.
                mGameInfo = gameInfo;
                mScreenHotAdapter.notifyDataSetChanged(gameInfo.getScreenHots());
                // Splits on single spaces: "RPG Fantasy" gives ["RPG", "Fantasy"], while "RPG
                // Fantasy" gives ["RPG", "", "Fantasy"] with an empty tag.
                String[] tags = gameInfo.getTag().split(" ");
                mTagAdapter.notifyDataSetChanged(tags);
                mTvGame.setText(gameInfo.getGameDesc());
            }
        });
    }

    private void loadGameGift(String gameId){
        GetGiftListAction action = new GetGiftListAction(gameId);
        // The cache is turned off, so each load of the tab fetches the gift list again.
        action.disableCache();
        call(action,new SimpleAction.SimpleCallback<AbsList<GiftItem>>(){

            @Override
            public void onSuccess(AbsList<GiftItem> list, BaseEntity entity) {
                List<GiftItem> itemList = list.getList();
                // The adapter gets the list before the check, and both a null list and a size-0
                // list show the empty placeholder.
                mGiftAdapter.notifyDataSetChanged(itemList);
                if(itemList != null && itemList.size() > 0){
                    mGiftEmpty.setVisibility(View.GONE);
                }else {
                    mGiftEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void loadGuessGame(){
        call(new GuessYouLikeAction(mGame.getGameId()),new SimpleAction.SimpleCallback<List<Game>>(){

            @Override
            public void onSuccess(List<Game> itemList, BaseEntity entity) {
                try{
                    // Any exception the adapter throws hides the whole guess-game section instead
                    // of propagating.
                    mGameAdapter.notifyDataSetChanged(itemList);
                }catch (Exception e){
                    mGuessGameGroup.setVisibility(View.GONE);
                }

            }
        });
    }

    @Subscribe
    public void onItemClick(GiftItem info){
        // Null items and click values other than 2 or 3 are ignored.
        if(info != null && info.getClick() == 2){
            if(!RadishDataLayer.getInstance().getUserProvider().hasLogin()){
                // When logged out, this opens the login dialog and returns without requesting a
                // code.
                start(LoginDialogFragment.class,getFragmentManager());
                return;
            }else {
                call(new GetGiftCode(info.getGiftId()),new CallBack<ActionEntity>(){

                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        // Code 0 shows the server message as a toast. Codes 1 and 2 open
                        // GiftGetDialog, with gift_get set to the code and the body cast to String
                        // as the gift code. Any other code does nothing.
                        if(actionEntity.getCode() == 0){
                            Toast.makeText(getActivity(),actionEntity.getMessage(),Toast.LENGTH_SHORT).show();
                        }else if(actionEntity.getCode() == 1){
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get","1");
                            bundle.putString("gift_code",(String) actionEntity.body());
                            start(GiftGetDialog.class,getFragmentManager(),bundle);
                        }else if(actionEntity.getCode() == 2){
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get","2");
                            bundle.putString("gift_code",(String) actionEntity.body());
                            start(GiftGetDialog.class,getFragmentManager(),bundle);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error's message is shown as a toast after the base handling.
                        Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else if(info != null && info.getClick() == 3){
            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
            // The title is added on top of the gift fields that BundleProvider puts into the
            // bundle.
            bundle.putString("title", getString(R.string.title_gift_info));

            start(getActivity(),GiftInfoFragment.class,bundle);
        }
    }

    @OnClick(R.id.rl_gift_title)
    public void onGiftMore(){
        Bundle bundle = new Bundle();
        // The "game" key holds only the game id string here, and the title String is stored with
        // putSerializable.
        bundle.putString("game",mGame.getGameId());
        bundle.putSerializable("title",getString(R.string.game_gift));
        start(getActivity(),GameGiftFragment.class,bundle);
    }



}
