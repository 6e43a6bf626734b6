/*
 * Stand-in for the umeng social SDK's share configuration: it only records the platforms removed
 * from the share board.
 */
package com.umeng.socialize.bean;

import java.util.EnumSet;

public class SocializeConfig {
	private final EnumSet<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);

	public void removePlatform(SHARE_MEDIA... platforms) {
		for (SHARE_MEDIA p : platforms) {
			removed.add(p);
		}
	}
}
