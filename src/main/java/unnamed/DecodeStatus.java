/*
 * States of the capture flow: previewing, recognition succeeded, and finished.
 */
package unnamed;

public enum DecodeStatus {
	PREVIEW, // 预览
	SUCCESS, // 成功
	DONE, // 完成
}
