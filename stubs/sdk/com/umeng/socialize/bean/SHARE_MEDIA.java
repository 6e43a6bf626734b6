/*
 * Stand-in for the umeng social SDK's platform list, as far as the app's own classes name it.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	RENREN, DOUBAN
}
