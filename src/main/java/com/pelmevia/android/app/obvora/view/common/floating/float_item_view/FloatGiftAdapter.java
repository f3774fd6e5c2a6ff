/*
 * Shows a game's gift list in the floating window, one row per GiftItem, and lets the user claim a
 * gift's code or copy a code already claimed. The fragment hands over the whole list through
 * notifyDataSetChanged(List). Each Holder.onBindView reads its item from the shared mData by
 * position, fills the name, validity time, image and remaining-stock bar, then sets up the row's
 * button and panels from the item's status. A claim calls GetGiftCode, and on success both the row
 * and the GiftItem itself switch to the claimed state. Row clicks are posted to the EventBus as
 * the GiftItem with click set to 3.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftCode;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.event.FloatGameEvent;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.Caller;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.widget.AutoLinearLayout;
import com.pelmevia.widget.AutoRelativeLayout;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FloatGiftAdapter extends AbsListAdapter {

    /**
     * Holds the caller's list reference as given. It is null until the first
     * notifyDataSetChanged(List), and getItemCount then reports 0.
     */
    List<GiftItem> mData;

    public FloatGiftAdapter(Context context) {
        super(context);
    }

    /**
     * Swaps in the list, then asks the base adapter to redraw. Passing null empties the view,
     * because getItemCount then returns 0.
     */
    public void notifyDataSetChanged(List<GiftItem> data) {
        mData = data;
        super.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_float_gift;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Reads mData directly, so it may only be called with a position below getItemCount.
        return mData.get(position);
    }

    /**
     * One gift row. Its view fields are filled by FloatGiftAdapter$Holder$$ViewBinder. All
     * per-item state lives in the GiftItem, apart from the listeners that onBindView attaches.
     */
    class Holder extends AbsViewHolder {
        @Bind(R.id.game_logo) URLImageView2 mIvGame;
        @Bind(R.id.game_gift_name) TextView mTvGiftName;
        @Bind(R.id.game_gift_time) TextView mTvGiftTime;
        @Bind(R.id.game_gift_have) ProgressBar mPbGiftHave;
        @Bind(R.id.game_gift_get) Button mGet;
        @Bind(R.id.gift_left_persion) TextView mTvLeftPs;
        @Bind(R.id.temp_01) TextView mTvTemp;
        @Bind(R.id.gift_get_code) TextView mTvcode;
        @Bind(R.id.tv_play_now) TextView mTvShow;
        @Bind(R.id.body_01) AutoLinearLayout mBody1;
        @Bind(R.id.body_02) AutoLinearLayout mBody2;
        @Bind(R.id.body) AutoRelativeLayout mBody;
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // Every listener below captures this final item, so a click acts on the item bound
            // here even if the list is later replaced.
            final GiftItem item = mData.get(position);

            mTvGiftName.setText(item.getGiftName());
            mTvGiftTime.setText("有效时间：" + item.getValidDateText());
            mIvGame.setImageURL(item.getGiftPhoto());
            // A missing count is read as 0, and surrounding spaces are trimmed before parsing. Any
            // other non-numeric text makes parseInt throw NumberFormatException out of onBindView.
            int sum = Integer.parseInt(item.getGiftNum() != null ? item.getGiftNum().trim() : "0");
            int left = Integer.parseInt(item.getGiftLeftNum() != null ? item.getGiftLeftNum().trim() : "0");
            // The bar's maximum is the total number of gifts and its progress is the number left,
            // so a full bar means full stock.
            mPbGiftHave.setMax(sum);
            mPbGiftHave.setProgress(left);
            // Integer division truncates: sum 40 and left 13 give 1300 / 40 = 32, shown as 32%.
            // The sum check keeps a zero total from dividing by zero.
            if (sum != 0) {
                mTvLeftPs.setText(left * 100 / sum + "%");
            } else {
                mTvLeftPs.setText("0%");
            }
            // These listeners are only set for claimed items, so they are cleared first. Otherwise
            // a holder rebound from a claimed item to another status would still copy or show the
            // earlier item's code.
            mTvShow.setOnClickListener(null);
            mTvTemp.setOnLongClickListener(null);
            mBody2.setOnLongClickListener(null);
            mBody.setOnLongClickListener(null);
            // status: 0 not started, 1 available, 2 already claimed, 3 none left, 4 ended
            if (item.getStatusText() == 0) {
                // mBody1 is shown for every unclaimed status, and mBody2, which holds the code,
                // only for status 2. A status outside 0 to 4 leaves both panels and the button as
                // the previous bind set them.
                mBody1.setVisibility(View.VISIBLE);
                mBody2.setVisibility(View.GONE);
                mGet.setText("未开启");
                mGet.setEnabled(false);
                mGet.setTextColor(0xff81cc3e);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_green);
            } else if (item.getStatusText() == 1) {
                mBody1.setVisibility(View.VISIBLE);
                mBody2.setVisibility(View.GONE);
                mGet.setText("领取");
                // Only this status enables the button. The claim listener attached after this
                // chain is set for every status, but a disabled button receives no clicks.
                mGet.setEnabled(true);
                mGet.setTextColor(FloatGiftAdapter.this.mContext.getResources().getColor(R.color.app_theme_common_color));
                mGet.setBackgroundResource(R.drawable.selector_float_gift_get);
            } else if (item.getStatusText() == 2) {
                mBody1.setVisibility(View.GONE);
                mBody2.setVisibility(View.VISIBLE);
                mGet.setText("已领取");
                mGet.setEnabled(false);
                mGet.setTextColor(0xffbcbcbc);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
                // For a claimed item the stored key is shown. Both a tap on mTvShow and a long
                // press on the code areas use item.getGiftKey().
                mTvcode.setText(item.getGiftKey());
                mTvShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // setPackage limits this broadcast to the app's own package.
                        // FloatGameEvent(1) is posted right after it.
                        intent.setAction("show_gift_code");
                        intent.setPackage(mContext.getPackageName());
                        intent.putExtra("gift_code", item.getGiftKey());
                        mContext.sendBroadcast(intent);
                        EventBus.getDefault().post(new FloatGameEvent(1));
                    }
                });
                // One listener serves three views, so a long press on the code text, its panel or
                // the whole row copies the code. Returning false leaves the long press unconsumed.
                View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(item.getGiftKey());
                        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                };
                mTvTemp.setOnLongClickListener(longClickListener);
                mBody2.setOnLongClickListener(longClickListener);
                mBody.setOnLongClickListener(longClickListener);
            } else if (item.getStatusText() == 3) {
                mBody1.setVisibility(View.VISIBLE);
                mBody2.setVisibility(View.GONE);
                mGet.setText("已领完");
                mGet.setEnabled(false);
                mGet.setTextColor(0xffbcbcbc);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
            } else if (item.getStatusText() == 4) {
                mBody1.setVisibility(View.VISIBLE);
                mBody2.setVisibility(View.GONE);
                mGet.setText("已结束");
                mGet.setTextColor(0xffbcbcbc);
                mGet.setEnabled(false);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
            }

            // Attached on every bind, whatever the status, and each click sends a new GetGiftCode
            // request for this item's id.
            mGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh Caller is made for each click. The reply arrives in the CallBack
                    // below, which updates this holder's views directly.
                    final Caller caller = new Caller();
                    caller.call(new GetGiftCode(item.getGiftId()), new CallBack<ActionEntity>() {
                        @Override
                        public void onSuccess(final ActionEntity actionEntity) {
                            // Code 0 means the claim was refused, and only its message is shown.
                            // Any other code casts body() to String and treats it as the claimed
                            // key; a non-String body makes that cast throw ClassCastException.
                            if (actionEntity.getCode() == 0) {
                                Toast.makeText(mContext, actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                // A broadcast with an empty gift_code goes out before the row
                                // switches to the claimed layout.
                                Intent intent = new Intent();
                                intent.setAction("show_gift_code");
                                intent.setPackage(mContext.getPackageName());
                                intent.putExtra("gift_code", "");
                                mContext.sendBroadcast(intent);
                                // The item keeps the claim, so the row binds as claimed again.
                                item.setStatusText(2);
                                item.setGiftKey((String) actionEntity.body());
                                // These lines repeat the status 2 branch of onBindView using the
                                // key from the response, so the row changes at once without
                                // waiting for a rebind.
                                mGet.setText("已领取");
                                mGet.setEnabled(false);
                                mGet.setTextColor(0xffbcbcbc);
                                mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
                                mTvcode.setText((String) actionEntity.body());
                                mTvShow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setAction("show_gift_code");
                                        intent.setPackage(mContext.getPackageName());
                                        intent.putExtra("gift_code", (String) actionEntity.body());
                                        mContext.sendBroadcast(intent);
                                        EventBus.getDefault().post(new FloatGameEvent(1));
                                    }
                                });
                                View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setText((String) actionEntity.body());
                                        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                                        return false;
                                    }
                                };
                                mBody1.setVisibility(View.GONE);
                                mBody2.setVisibility(View.VISIBLE);
                                mTvTemp.setOnLongClickListener(longClickListener);
                                mBody2.setOnLongClickListener(longClickListener);
                                mBody.setOnLongClickListener(longClickListener);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On error only the exception message is shown. The item keeps its
                            // unclaimed status, so the button stays enabled for another try.
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }

        /**
         * Reads the item at mPosition from the shared list, marks it and posts it on the default
         * EventBus. FloatGiftFragment.onItemClick subscribes to GiftItem and reads this click
         * value.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
            GiftItem item = mData.get(mPosition);
            // The click value is written onto the shared GiftItem itself, so it stays on the item
            // after the event.
            item.setClick(3);
            EventBus.getDefault().post(item);
        }
    }
}
