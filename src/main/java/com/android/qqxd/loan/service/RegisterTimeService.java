/*
 * The SMS-code countdown of one screen, so each screen has its own timer.
 */
package com.android.qqxd.loan.service;

public class RegisterTimeService extends BaseTimeService {
}
