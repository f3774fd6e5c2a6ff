/*
 * Lets URL-interception code ask its host screen to load a page or start login.
 */
package com.pelmevia.android.app.obvora.view.function.web;

import com.pelmevia.android.app.obvora.event.WebEvent;

public interface WebHandler  {

    void loadUrl(WebEvent event);

    void login(OnLoginListener callback);
}
