/*
 * Stand-in for the Baidu Frontia SDK's FrontiaApplication: the app's Application class extends it,
 * and no Frontia method is called, so it is a plain Application.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
