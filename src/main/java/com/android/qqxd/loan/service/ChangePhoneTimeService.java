/*
 * The SMS-code countdown of the ChangePhone screen, a service of its own so that its count runs apart
 * from the other screens' counts.
 */
package com.android.qqxd.loan.service;

/**
 * 更换手机号短信验证码倒计时服务
 */
public class ChangePhoneTimeService extends BaseTimeService {
}
