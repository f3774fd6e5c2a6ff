package com.pelmevia.android.app.obvora.datalayer.provider;

import com.pelmevia.android.app.obvora.datalayer.model.GameType;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.datalayer.sql.action.SqlSelect;

import java.util.List;

/**
 * Changes to cached game categories.
 */
public class GameTypeProvider {

    /**
     * Sets the "new for this user" flag of a category (1 shows it as new, 0 clears it), as when
     * the user opens the category.
     */
    public void upGameType(int gameType, int isNew) {
        List<GameType> types = new SqlSelect<>(GameType.class,
                new Where("mGameType=?", new String[]{String.valueOf(gameType)})).select();
        for (int i = 0; types != null && i < types.size(); i++) {
            types.get(i).setUserNewGameCate(isNew == 1);
            types.get(i).save();
        }
    }
}
