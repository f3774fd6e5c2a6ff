// Stand-in for the Tencent X5 (TBS) core's client extension type (see IX5WebViewExtension): the
// type that a host's client extension has.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewClientExtension {
}
