/*
 * The SMS-code countdown of the ForgetPassword screen, a service of its own so that its count runs apart
 * from the other screens' counts.
 */
package com.android.qqxd.loan.service;

/**
 * 找回密码短信验证码倒计时服务
 */
public class ForgetPasswordTimeService extends BaseTimeService {
}
