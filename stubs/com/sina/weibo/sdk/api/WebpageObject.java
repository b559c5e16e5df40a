// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WebpageObject), which no registry serves
// here: a web page to share.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
