/*
 * Fetches the slider list for one type and caches it under that type. start sends the type and
 * signs the type, timestamp and key joined as text. finish stamps each slider with mType and
 * inserts the list from row 0 through a SqlInsert scoped by WhereProvider.slider(mType).
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetSliderAction extends AbsAction<BaseEntity<List<Slider>>> {
    int mType;

    public GetSliderAction(int type) {
        mType = type;
    }

    @Override
    public BaseEntity<List<Slider>> start() throws IOException {
        long time = timesamp();
        // The empty string forces string joining from the start. Without it, mType + time would
        // add the two numbers: type 2 and time 1000 would give 1002 instead of "21000".
        String sign = MD5.toMd5(mType + "" + time + getKey());
        return apis().getSlider(mType, time, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<List<Slider>> listActionEntity) throws ActionException {
        SqlInsert<Slider> dataOperator = new SqlInsert<>(Slider.class, WhereProvider.slider(mType));
        List<Slider> sliders = listActionEntity.body();
        // A null body skips the loop, and null is passed on to insert.
        for (int i = 0; sliders != null && i < sliders.size(); i++) {
            sliders.get(i).setType(mType);
        }
        dataOperator.insert(sliders, 0, true);
    }

    private List<Slider> mockTest() {
        List<Slider> sliders = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Slider slider = new Slider();
            slider.setUrl("http://g.hiphotos.baidu.com/image/h%3D200/sign=84a637e708d79123ffe093749d355917/0823dd54564e92589f2fe1019882d158cdbf4ec1.jpg");
            sliders.add(slider);
        }
        return sliders;
    }
}
