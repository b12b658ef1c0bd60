package com.lantatec.network;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the web tabs: JavaScript dialogs, titles and progress get the WebView's
 * default handling.
 */
public class GHJBWebCall extends WebChromeClient {
}
