package com.obvora.platform.shopPage.duiba;

/**
 * 回到商城页时 onDBNewOpenBack 脚本的执行结果, 同 JsResultCallback 只记日志.
 */
class ResumeJsCallback extends JsResultCallback {

    ResumeJsCallback(ShopDuiBaFragment fragment) {
        super(fragment);
    }
}
