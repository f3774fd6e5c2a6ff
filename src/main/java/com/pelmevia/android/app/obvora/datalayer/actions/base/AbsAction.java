/*
 * Base for the request actions. It supplies the API proxy from the data-layer singleton, a
 * timestamp in seconds, the key appended to every subclass signature, a no-op finish step, a cache
 * flag and the campaign introducer id.
 */
package com.pelmevia.android.app.obvora.datalayer.actions.base;

import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.api.RadishApis;
import com.pelmevia.android.app.obvora.datalayer.tools.CampaignUtil;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.exception.ActionException;

import java.util.Map;

public abstract class AbsAction<T extends ActionEntity> implements Action<T> {

    private boolean mCache = true;

    protected RadishApis apis() {
        return (RadishApis) RadishDataLayer.getInstance().getApis().from();
    }

    protected long timesamp() {
        // Whole seconds, with the remainder dropped: 12,345 ms becomes 12.
        return System.currentTimeMillis()/1000;
    }

    protected String getKey() {
        return "YOUR_API_SIGN_KEY";
    }

    @Override
    public void finish(T t) throws ActionException {}

    public void disableCache() {
        mCache = false;
    }

    public void enableCache() {
        mCache = true;
    }

    public boolean isCache() {
        return mCache;
    }

    /**
     * 获取介绍人ID
     */
    protected String getIntroductionId(){
        try {
            Map<String, String> stringMap = RadishDataLayer.getInstance().getCampaign();
            String str = stringMap.get(CampaignUtil.CHANNEL_INTRODUCTION);
            // TextUtils.isEmpty covers both null and the empty string, and "0" also counts as no
            // introducer, so all three return null.
            if (!TextUtils.isEmpty(str) && !str.equals("0")){
                return str;
            } else {
                return null;
            }
        } catch (Exception e){
            return null;
        }
    }

}
